/*
 * Butter Knife binding for the row holder of ZhuanZhangJiLuAdapter. The constructor looks up three
 * optional TextViews by id in the row view and stores them on the holder, and unbind clears them
 * again. Because the lookups are optional, an id missing from the layout leaves its field null
 * instead of failing.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ZhuanZhangJiLuAdapter$ZhuanZhangJiLuHolder_ViewBinding implements Unbinder {
  private ZhuanZhangJiLuAdapter.ZhuanZhangJiLuHolder target;

  @UiThread
  public ZhuanZhangJiLuAdapter$ZhuanZhangJiLuHolder_ViewBinding(
      ZhuanZhangJiLuAdapter.ZhuanZhangJiLuHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findOptionalViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanZhangJiLuAdapter.ZhuanZhangJiLuHolder target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
