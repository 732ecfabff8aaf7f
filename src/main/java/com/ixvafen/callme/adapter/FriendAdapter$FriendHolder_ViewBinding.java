/*
 * Connects five fields of a FriendAdapter.FriendHolder to the views of its row: the index label,
 * avatar, name, content text and ll_seeing layout. unbind() clears all five fields, and it may run
 * only once per binding.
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

public class FriendAdapter$FriendHolder_ViewBinding implements Unbinder {
  private FriendAdapter.FriendHolder target;

  @UiThread
  public FriendAdapter$FriendHolder_ViewBinding(FriendAdapter.FriendHolder target, View source) {
    this.target = target;

    // Each lookup is optional and checks the view's class. An absent id leaves the field null,
    // while a view of a different class makes the lookup throw.
    target.tv_index = Utils.findOptionalViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.iv_avatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_seeing = Utils.findOptionalViewAsType(source, R.id.ll_seeing, "field 'll_seeing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAdapter.FriendHolder target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_index = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_content = null;
    target.ll_seeing = null;
  }
}
