/*
 * Connects GroupRedPackageHolder's name, money, time, avatar and ll_zuijia fields to views under a
 * row's root, and clears them again on unbind. Each lookup is optional, so a layout without one of
 * these ids leaves that field null. A view of the wrong type fails with the quoted field name in
 * the message.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class GroupRedPackageAdapter$GroupRedPackageHolder_ViewBinding implements Unbinder {
  private GroupRedPackageAdapter.GroupRedPackageHolder target;

  @UiThread
  public GroupRedPackageAdapter$GroupRedPackageHolder_ViewBinding(
      GroupRedPackageAdapter.GroupRedPackageHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findOptionalViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.ll_zuijia = Utils.findOptionalViewAsType(source, R.id.ll_zuijia, "field 'll_zuijia'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRedPackageAdapter.GroupRedPackageHolder target = this.target;
    // A second unbind on the same instance throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
    target.tv_time = null;
    target.iv_head = null;
    target.ll_zuijia = null;
  }
}
