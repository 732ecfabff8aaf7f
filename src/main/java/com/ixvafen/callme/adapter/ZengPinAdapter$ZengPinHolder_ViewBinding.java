/*
 * Finds eleven views of a ZengPinAdapter holder in the row view and stores them on the holder: the
 * order number and status texts, image, name, spec, amount, count and total texts, and the
 * logistics, receive and delete buttons. unbind nulls them all once and throws on a second call.
 * Every lookup is optional, so a row layout that lacks an id leaves that field null.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ZengPinAdapter$ZengPinHolder_ViewBinding implements Unbinder {
  private ZengPinAdapter.ZengPinHolder target;

  @UiThread
  public ZengPinAdapter$ZengPinHolder_ViewBinding(ZengPinAdapter.ZengPinHolder target,
      View source) {
    this.target = target;

    // With an optional lookup, a missing id yields null rather than an exception. The quoted name
    // appears in the type-mismatch error.
    target.orderNumtv = Utils.findOptionalViewAsType(source, R.id.orderNumtv, "field 'orderNumtv'", TextView.class);
    target.orderStatetv = Utils.findOptionalViewAsType(source, R.id.orderStatetv, "field 'orderStatetv'", TextView.class);
    target.iv_img = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_guige = Utils.findOptionalViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    target.tv_jine = Utils.findOptionalViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    target.tv_num = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_all_money = Utils.findOptionalViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    // The three buttons are looked up as Button, so a view with one of these ids that is not a
    // Button causes an error.
    target.bt_wuliu = Utils.findOptionalViewAsType(source, R.id.bt_wuliu, "field 'bt_wuliu'", Button.class);
    target.bt_shouhuo = Utils.findOptionalViewAsType(source, R.id.bt_shouhuo, "field 'bt_shouhuo'", Button.class);
    target.bt_del = Utils.findOptionalViewAsType(source, R.id.bt_del, "field 'bt_del'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZengPinAdapter.ZengPinHolder target = this.target;
    // target is cleared by the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the holder drops its references to the row's views.
    target.orderNumtv = null;
    target.orderStatetv = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_guige = null;
    target.tv_jine = null;
    target.tv_num = null;
    target.tv_all_money = null;
    target.bt_wuliu = null;
    target.bt_shouhuo = null;
    target.bt_del = null;
  }
}
