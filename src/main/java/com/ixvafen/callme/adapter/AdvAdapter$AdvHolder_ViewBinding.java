/*
 * Fills the ten view fields of an AdvAdapter.AdvHolder by id from its row view: image, title,
 * price, name, phone, call icon, address, remark and the two action buttons tv_chuli and tv_del.
 * Unbind sets all ten back to null, and it may be called only once per binding.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AdvAdapter$AdvHolder_ViewBinding implements Unbinder {
  private AdvAdapter.AdvHolder target;

  @UiThread
  public AdvAdapter$AdvHolder_ViewBinding(AdvAdapter.AdvHolder target, View source) {
    this.target = target;

    // Every lookup is optional, so a layout without one of these ids leaves that field null and
    // does not fail the bind; a view of the wrong class still throws.
    target.iv_image = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findOptionalViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.iv_call = Utils.findOptionalViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.tv_address = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_liuyan = Utils.findOptionalViewAsType(source, R.id.tv_liuyan, "field 'tv_liuyan'", TextView.class);
    target.tv_chuli = Utils.findOptionalViewAsType(source, R.id.tv_chuli, "field 'tv_chuli'", TextView.class);
    target.tv_del = Utils.findOptionalViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvAdapter.AdvHolder target = this.target;
    // A second unbind finds target already null and throws, because the line after this check
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, so the holder stops referring to the row
    // views.
    target.iv_image = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.iv_call = null;
    target.tv_address = null;
    target.tv_liuyan = null;
    target.tv_chuli = null;
    target.tv_del = null;
  }
}
