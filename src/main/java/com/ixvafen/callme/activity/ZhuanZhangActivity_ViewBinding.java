/*
 * Connects ZhuanZhangActivity to its layout. The constructor fills ivHead, tvName and tvContent
 * and sends clicks on tv_zhuan to onViewClicked(), and unbind() reverses each of these steps.
 * Every lookup is required, so a layout missing one of these ids fails at bind time rather than
 * through a null field later. unbind may run only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ZhuanZhangActivity_ViewBinding implements Unbinder {
    private ZhuanZhangActivity target;

    private View view2131298523;

    @UiThread
    public ZhuanZhangActivity_ViewBinding(ZhuanZhangActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuanZhangActivity_ViewBinding(final ZhuanZhangActivity target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Typed as EditText because onViewClicked reads the amount the user entered from this
        // field.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_zhuan, "method 'onViewClicked'");
        view2131298523 = view;
        // Debouncing drops a fast second tap, so one double tap does not open two password popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the fields can still be nulled after this.target is cleared. The null
        // check makes a second unbind throw.
        ZhuanZhangActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvContent = null;

        // Removing the listener stops the button holding on to the activity through the anonymous
        // class.
        view2131298523.setOnClickListener(null);
        view2131298523 = null;
    }
}
