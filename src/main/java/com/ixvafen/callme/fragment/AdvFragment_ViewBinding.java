/*
 * Binds AdvFragment's ll_kong after the parent binding has bound the inherited views. On unbind it
 * clears that field first and then lets the parent clear its own.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.RecycleViewFragment_ViewBinding;

public class AdvFragment_ViewBinding extends RecycleViewFragment_ViewBinding {
    private AdvFragment target;

    @UiThread
    public AdvFragment_ViewBinding(AdvFragment target, View source) {
        super(target, source);
        this.target = target;

        // This throws if the layout has no R.id.ll_kong view or that view is not a LinearLayout.
        target.ll_kong = Utils.findRequiredViewAsType(source, R.id.ll_kong, "field 'll_kong'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdvFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_kong = null;

        super.unbind();
    }
}
