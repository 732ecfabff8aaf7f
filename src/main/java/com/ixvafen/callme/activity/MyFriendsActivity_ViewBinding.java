/*
 * Connects MyFriendsActivity's annotated fields and its message click handler to views inside the
 * given source view, and undoes this on unbind. ll_faxiaoxi is bound both as a TextView field and
 * as a click target. ll_pengyouquan and ll_jiahaoyou are kept only in private fields, so that
 * unbind can remove their listeners. Each click reaches target.message with the tapped view, and
 * that view's id selects the action.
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

public class MyFriendsActivity_ViewBinding implements Unbinder {
  private MyFriendsActivity target;

  private View llFaxiaoxiView;

  private View llPengyouquanView;

  private View llJiahaoyouView;

  @UiThread
  public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
    // When only the activity is given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendsActivity_ViewBinding(final MyFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_nianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianling'", TextView.class);
    target.tv_xingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tv_xingbie'", ImageView.class);
    target.iv_xingbie = Utils.findRequiredViewAsType(source, R.id.iv_xingbie, "field 'iv_xingbie'", LinearLayout.class);
    target.tv_xinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tv_xinyong'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    // Looked up once as a plain View, so the same instance serves as the click target and, after
    // castView checks that it is a TextView, as the ll_faxiaoxi field.
    view = Utils.findRequiredView(source, R.id.ll_faxiaoxi, "field 'll_faxiaoxi' and method 'message'");
    target.ll_faxiaoxi = Utils.castView(view, R.id.ll_faxiaoxi, "field 'll_faxiaoxi'", TextView.class);
    llFaxiaoxiView = view;
    // A DebouncingOnClickListener lets one click through, then ignores further clicks until it
    // re-enables itself on the main thread. This limits rapid double taps on these actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pengyouquan, "method 'message'");
    llPengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiahaoyou, "method 'message'");
    llJiahaoyouView = view;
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
    MyFriendsActivity target = this.target;
    // Only one unbind is allowed. target is nulled just below, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_bei = null;
    target.tv_nickname = null;
    target.tv_nianling = null;
    target.tv_xingbie = null;
    target.iv_xingbie = null;
    target.tv_xinyong = null;
    target.tv_id = null;
    target.tv_diqu = null;
    target.tv_qianming = null;
    target.ll_faxiaoxi = null;

    // Removing the anonymous listeners drops their reference to the activity. Nulling the view
    // fields ends this binding's hold on the layout.
    llFaxiaoxiView.setOnClickListener(null);
    llFaxiaoxiView = null;
    llPengyouquanView.setOnClickListener(null);
    llPengyouquanView = null;
    llJiahaoyouView.setOnClickListener(null);
    llJiahaoyouView = null;
  }
}
