/*
 * Connects a MyAdvAdapter.MyAdvHolder to its nine row views and releases them again. The
 * constructor finds each id in the source view and assigns the matching ImageView or TextView
 * field. unbind nulls all nine fields and its own target, so a binder can be unbound only once: a
 * second call finds target null and throws IllegalStateException.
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

public class MyAdvAdapter$MyAdvHolder_ViewBinding implements Unbinder {
  private MyAdvAdapter.MyAdvHolder target;

  @UiThread
  public MyAdvAdapter$MyAdvHolder_ViewBinding(MyAdvAdapter.MyAdvHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so a layout without that id leaves the field null instead of
    // failing.
    target.iv_image = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_content = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_reason = Utils.findOptionalViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_down = Utils.findOptionalViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.tv_again_edit = Utils.findOptionalViewAsType(source, R.id.tv_again_edit, "field 'tv_again_edit'", TextView.class);
    target.tv_up = Utils.findOptionalViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdvAdapter.MyAdvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at once rather than touch the
    // holder again.
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_reason = null;
    target.tv_down = null;
    target.tv_again_edit = null;
    target.tv_up = null;
  }
}
