/*
 * Wires AddFriendsActivity's views. The constructor resolves each required view from the source
 * root and assigns the ten display fields with type checks. It also attaches debouncing click
 * listeners to the avatar, add, feed and message views, all routed to message. The four clickable
 * views are kept here so unbind can remove their listeners. unbind clears both the activity's
 * fields and these references, and may run only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AddFriendsActivity_ViewBinding implements Unbinder {
    private AddFriendsActivity target;

    private View view2131296980;
    private View view2131298229;
    private View view2131297279;
    private View view2131297228;

    @UiThread
    public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
        // The root defaults to the window's decor view, so lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
        this.target = target;

        View view;
        // The avatar is both a field and a click target, so one lookup serves both, with castView
        // checking that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'message'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        view2131296980 = view;
        // Clicks that arrive in quick succession are ignored, which guards message against double
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        // findRequiredViewAsType looks up a view and checks its type in one step. A missing id or
        // a wrong widget class fails at once; for example, iv_xingbie must be a LinearLayout to
        // match the activity field.
        target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
        target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_nianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianling'", TextView.class);
        target.tv_xingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tv_xingbie'", ImageView.class);
        target.iv_xingbie=Utils.findRequiredViewAsType(source, R.id.iv_xingbie, "field 'iv_xingbie'", LinearLayout.class);
        target.tv_xinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tv_xinyong'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
        target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
        // These clickable views have no fields in the activity, so only the listener and the local
        // reference are kept.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'message'");
        view2131298229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pengyouquan, "method 'message'");
        view2131297279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_faxiaoxi, "method 'message'");
        view2131297228 = view;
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
        // The target is copied to a local so this.target can be cleared first, which makes a
        // repeated call throw.
        AddFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head = null;
        target.tv_from = null;
        target.tv_bei = null;
        target.tv_nickname = null;
        target.tv_nianling = null;
        target.tv_xingbie = null;
        target.iv_xingbie = null;
        target.tv_xinyong = null;
        target.tv_id = null;
        target.tv_diqu = null;
        target.tv_qianming = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the activity.
        view2131296980.setOnClickListener(null);
        view2131296980 = null;
        view2131298229.setOnClickListener(null);
        view2131298229 = null;
        view2131297279.setOnClickListener(null);
        view2131297279 = null;
        view2131297228.setOnClickListener(null);
        view2131297228 = null;
    }
}
