/*
 * Binds a new-friend row's avatar, name and two buttons into a NewFriendAdapter.NewFriendHolder.
 * The constructor resolves each id against the row view and stores the result. unbind() nulls all
 * four fields and clears the target, and it may be called only once.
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

public class NewFriendAdapter$NewFriendHolder_ViewBinding implements Unbinder {
  private NewFriendAdapter.NewFriendHolder target;

  @UiThread
  public NewFriendAdapter$NewFriendHolder_ViewBinding(NewFriendAdapter.NewFriendHolder target,
      View source) {
    this.target = target;

    // Each field uses an optional lookup, so a layout without that id yields null rather than an
    // exception.
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = Utils.findOptionalViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_agree = Utils.findOptionalViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendAdapter.NewFriendHolder target = this.target;
    // A second unbind() finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_no = null;
    target.tv_agree = null;
  }
}
