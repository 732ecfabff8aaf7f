/*
 * Connects PengYouQuanActivity's annotated fields and its click handler to views in the activity's
 * window. The constructor looks up each view by id, stores the bound ones in the activity, and
 * attaches debounced click listeners that all forward to onViewClicked. The four view fields keep
 * the clicked views so unbind can detach their listeners; unbind then clears every reference and
 * rejects a second call.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.ixvafen.callme.R;

public class PengYouQuanActivity_ViewBinding implements Unbinder {
    private PengYouQuanActivity target;

    private View view7f09009a;
    private View view7f0903e0;
    private View view7f0907cf;
    private View view7f090879;

    @UiThread
    public PengYouQuanActivity_ViewBinding(PengYouQuanActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PengYouQuanActivity_ViewBinding(final PengYouQuanActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has another type; the quoted text names the
        // field or method in that error.
        target.inputRl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'inputRl'", RelativeLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        // btn_sendComment is both a bound field and a click source, so a single lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.btn_sendComment, "field 'btnSendComment' and method 'onViewClicked'");
        target.btnSendComment = Utils.castView(view, R.id.btn_sendComment, "field 'btnSendComment'", Button.class);
        view7f09009a = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on send does not
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llChangebg = Utils.findRequiredViewAsType(source, R.id.ll_changebg, "field 'llChangebg'", LinearLayout.class);
        // ll_hide, tv_changbg and tv_quxiao only need click handling, so they are kept in this
        // class's fields for unbind and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.ll_hide, "method 'onViewClicked'");
        view7f0903e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_changbg, "method 'onViewClicked'");
        view7f0907cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
        view7f090879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PengYouQuanActivity target = this.target;
        // A null target marks a finished unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputRl = null;
        target.etComment = null;
        target.btnSendComment = null;
        target.llChangebg = null;

        // Removing the listeners drops their references back to the activity.
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
        view7f0903e0.setOnClickListener(null);
        view7f0903e0 = null;
        view7f0907cf.setOnClickListener(null);
        view7f0907cf = null;
        view7f090879.setOnClickListener(null);
        view7f090879 = null;
    }
}
