/*
 * Connects the activity's two view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up
 * tv_riv_tip and index, and fails with a message naming the field if either view is missing or of
 * the wrong type. unbind may run only once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;
import com.ixvafen.callme.widget.IndexView;

public class FriendsContactsActivity_ViewBinding implements Unbinder {
  private FriendsContactsActivity target;

  @UiThread
  public FriendsContactsActivity_ViewBinding(FriendsContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsContactsActivity_ViewBinding(FriendsContactsActivity target, View source) {
    this.target = target;

    target.tv_riv_tip = Utils.findRequiredViewAsType(source, R.id.tv_riv_tip, "field 'tv_riv_tip'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", IndexView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.tv_riv_tip = null;
    target.index = null;
  }
}
