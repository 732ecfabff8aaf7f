/*
 * Connects WiseMantwoActivity to its layout. The constructor finds dr_xyb and routes its clicks to
 * message(), and unbind() removes that listener and drops both references. Binding must come
 * before any tap can reach the activity, and unbind may run only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class WiseMantwoActivity_ViewBinding implements Unbinder {
    private WiseMantwoActivity target;

    private View view2131296595;

    @UiThread
    public WiseMantwoActivity_ViewBinding(WiseMantwoActivity target) {
        // With no explicit root, the activity window's decor view is searched, so the whole
        // content hierarchy is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WiseMantwoActivity_ViewBinding(final WiseMantwoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if dr_xyb is absent, and the text names the method
        // in that error.
        view = Utils.findRequiredView(source, R.id.dr_xyb, "method 'message'");
        view2131296595 = view;
        // The debouncing listener drops a rapid second tap, so one double tap does not start the
        // next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296595.setOnClickListener(null);
        view2131296595 = null;
    }
}
