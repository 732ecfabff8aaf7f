/*
 * Butter Knife binding for PeopleNearbyActivity. It fills tv_head, fj_nv and fj_nan from the root
 * view and sends clicks on fj_fanhui and fj_gengduo to message(...) through debounced listeners.
 * unbind() clears those fields and listeners once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class PeopleNearbyActivity_ViewBinding implements Unbinder {
    private PeopleNearbyActivity target;

    /**
     * Kept only so unbind can remove the click listeners from the two buttons.
     */
    private View view7f0901f6;
    private View view7f0901f7;

    @UiThread
    public PeopleNearbyActivity_ViewBinding(PeopleNearbyActivity target) {
        // Uses the window's decor view as the root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleNearbyActivity_ViewBinding(final PeopleNearbyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has another view type.
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", LinearLayout.class);
        target.fj_nv = Utils.findRequiredViewAsType(source, R.id.fj_nv, "field 'fj_nv'", ImageView.class);
        target.fj_nan = Utils.findRequiredViewAsType(source, R.id.fj_nan, "field 'fj_nan'", ImageView.class);
        // fj_fanhui and fj_gengduo are bound only for clicks and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.fj_fanhui, "method 'message'");
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fj_gengduo, "method 'message'");
        view7f0901f7 = view;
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
        PeopleNearbyActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_head = null;
        target.fj_nv = null;
        target.fj_nan = null;

        // Removing the listeners drops their reference to the activity.
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
        view7f0901f7.setOnClickListener(null);
        view7f0901f7 = null;
    }
}
