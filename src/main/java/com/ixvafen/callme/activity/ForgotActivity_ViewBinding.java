/*
 * Attaches ForgotActivity's four input and label views and sends clicks on tv_code and tv_submit
 * to its button method, which branches on the view id. unbind clears the fields and both
 * listeners, and it must be called only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ForgotActivity_ViewBinding implements Unbinder {
    private ForgotActivity target;

    /**
     * Keep the two clickable views so unbind can remove their listeners.
     */
    private View view2131298482;

    private View view2131298468;

    @UiThread
    public ForgotActivity_ViewBinding(ForgotActivity target) {
        // Looks the ids up across the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
        this.target = target;

        View view;
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // tv_code is both a field, so the countdown can change its text, and a click source, so it
        // is found once and used for both.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
        target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
        view2131298468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button(p0);
            }
        });
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        // tv_submit only triggers button and has no activity field, so this stored view is its
        // only reference here.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'button'");
        view2131298482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgotActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_tel = null;
        target.et_code = null;
        target.tv_code = null;
        target.et_password = null;

        // Detaching the listeners drops the references they hold to the activity.
        view2131298468.setOnClickListener(null);
        view2131298468 = null;
        view2131298482.setOnClickListener(null);
        view2131298482 = null;
    }
}
