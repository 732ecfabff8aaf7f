/*
 * Butter Knife binding for PengYouQuanYouActivity. It fills the activity's four annotated view
 * fields from the given root and routes clicks on four views to onViewClicked through debounced
 * listeners. unbind() clears the fields, detaches the listeners and throws if called a second
 * time.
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

public class PengYouQuanYouActivity_ViewBinding implements Unbinder {
    private PengYouQuanYouActivity target;

    /**
     * Each view that received a listener is kept here so unbind can remove it.
     */
    private View view7f09009a;
    private View view7f0903e0;
    private View view7f0907cf;
    private View view7f090879;

    @UiThread
    public PengYouQuanYouActivity_ViewBinding(PengYouQuanYouActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PengYouQuanYouActivity_ViewBinding(final PengYouQuanYouActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
        // layout change without a matching field change fails at bind time.
        target.inputRl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'inputRl'", RelativeLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        // btn_sendComment is both a bound field and a click target, hence the combined description
        // used in the error message.
        view = Utils.findRequiredView(source, R.id.btn_sendComment, "field 'btnSendComment' and method 'onViewClicked'");
        target.btnSendComment = Utils.castView(view, R.id.btn_sendComment, "field 'btnSendComment'", Button.class);
        view7f09009a = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llChangebg = Utils.findRequiredViewAsType(source, R.id.ll_changebg, "field 'llChangebg'", LinearLayout.class);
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
        PengYouQuanYouActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputRl = null;
        target.etComment = null;
        target.btnSendComment = null;
        target.llChangebg = null;

        // Detaching the listeners drops their reference to the activity.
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
