/*
 * Connects YaoQingActivity to its layout. The constructor finds ql_yaoqing and routes its clicks
 * to button(), and unbind() removes that listener and drops both references. unbind may run only
 * once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class YaoQingActivity_ViewBinding implements Unbinder {
    private YaoQingActivity target;

    private View view2131297571;

    @UiThread
    public YaoQingActivity_ViewBinding(YaoQingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if ql_yaoqing is missing from the layout, and the
        // text names the method in the error.
        view = Utils.findRequiredView(source, R.id.ql_yaoqing, "method 'button'");
        view2131297571 = view;
        // Debouncing drops a quick second tap, so one double tap does not send the invitation
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a repeat call throws instead of touching a
        // cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297571.setOnClickListener(null);
        view2131297571 = null;
    }
}
