/*
 * Binds HistoryggFragment's placeholder image and caption on top of the views bound by
 * RecycleViewFragment_ViewBinding. unbind clears them before the base class releases its own
 * views.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.RecycleViewFragment_ViewBinding;

public class HistoryggFragment_ViewBinding extends RecycleViewFragment_ViewBinding {
    private HistoryggFragment target;

    @UiThread
    public HistoryggFragment_ViewBinding(HistoryggFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups throw if the id is missing or the view is of another class, so the layout
        // must contain these two views.
        target.gg_zhanwutu = Utils.findRequiredViewAsType(source, R.id.gg_zhanwutu, "field 'gg_zhanwutu'", ImageView.class);
        target.gg_zhanwuzi = Utils.findRequiredViewAsType(source, R.id.gg_zhanwuzi, "field 'gg_zhanwuzi'", TextView.class);
    }

    /**
     * A second call throws because target is nulled on the first, and super.unbind runs last.
     */
    @Override
    public void unbind() {
        HistoryggFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gg_zhanwutu = null;
        target.gg_zhanwuzi = null;

        super.unbind();
    }
}
