/*
 * Connects GroupVipHolder's two image fields and two text fields to views found under a row's
 * root, and clears them on unbind. A missing id leaves its field null rather than failing, while a
 * view of the wrong type raises an error naming the quoted field.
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

public class GroupVipAdapter$GroupVipHolder_ViewBinding implements Unbinder {
  private GroupVipAdapter.GroupVipHolder target;

  @UiThread
  public GroupVipAdapter$GroupVipHolder_ViewBinding(GroupVipAdapter.GroupVipHolder target,
      View source) {
    this.target = target;

    target.iv_yichu = Utils.findOptionalViewAsType(source, R.id.iv_yichu, "field 'iv_yichu'", ImageView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yichu = Utils.findOptionalViewAsType(source, R.id.tv_yichu, "field 'tv_yichu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before it is nulled, so the fields can still be cleared after
    // this binding is marked as spent.
    GroupVipAdapter.GroupVipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yichu = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_yichu = null;
  }
}
