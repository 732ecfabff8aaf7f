/*
 * Binds the four BlackerHolder fields to the views with matching ids under the row, and clears
 * them on unbind. Each lookup is optional, so a missing id leaves its field null, while a view of
 * the wrong class throws. Unbind nulls the holder reference before the fields, so a repeated call
 * throws IllegalStateException.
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

public class BlackerAdapter$BlackerHolder_ViewBinding implements Unbinder {
  private BlackerAdapter.BlackerHolder target;

  @UiThread
  public BlackerAdapter$BlackerHolder_ViewBinding(BlackerAdapter.BlackerHolder target,
      View source) {
    this.target = target;

    // tv_add is looked up as an ImageView, which matches its declared type in the holder.
    target.tv_add = Utils.findOptionalViewAsType(source, R.id.tv_add, "field 'tv_add'", ImageView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yichu = Utils.findOptionalViewAsType(source, R.id.tv_yichu, "field 'tv_yichu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackerAdapter.BlackerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_yichu = null;
  }
}
