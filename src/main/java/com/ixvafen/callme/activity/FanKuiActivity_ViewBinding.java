/*
 * Attaches FanKuiActivity's four bound views and sends clicks on ll_select_file and ll_tijiao to
 * onViewClicked, which branches on the view id. unbind clears the fields and both listeners, and
 * it may run only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class FanKuiActivity_ViewBinding implements Unbinder {
    private FanKuiActivity target;

    /**
     * Keep the two clickable views so unbind can remove their listeners.
     */
    private View view2131297330;

    private View view2131297310;

    @UiThread
    public FanKuiActivity_ViewBinding(FanKuiActivity target) {
        // Searches the whole window via its decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FanKuiActivity_ViewBinding(final FanKuiActivity target, View source) {
        this.target = target;

        View view;
        // ll_select_file is needed both as an ImageView field and as a click source, so it is
        // found once and used for both.
        view = Utils.findRequiredView(source, R.id.ll_select_file, "field 'll_select_file' and method 'onViewClicked'");
        target.ll_select_file = Utils.castView(view, R.id.ll_select_file, "field 'll_select_file'", ImageView.class);
        view2131297330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_content has no click handler, so it is only looked up and cast.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_tijiao, "field 'll_tijiao' and method 'onViewClicked'");
        target.ll_tijiao = Utils.castView(view, R.id.ll_tijiao, "field 'll_tijiao'", TextView.class);
        view2131297310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recycleView is bound here but only configured once the first images arrive in
        // onActivityResult.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FanKuiActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_select_file = null;
        target.tv_content = null;
        target.ll_tijiao = null;
        target.recycleView = null;

        // Removing the listeners drops the references they hold to the activity.
        view2131297330.setOnClickListener(null);
        view2131297330 = null;
        view2131297310.setOnClickListener(null);
        view2131297310 = null;
    }
}
