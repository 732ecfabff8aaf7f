/*
 * Connects GroupAphorismHolder's four view fields to views found under a row's root view, and
 * clears them again. The constructor looks up each id as an optional view, so a layout without
 * that id leaves the field null instead of failing. unbind nulls the same fields and can run only
 * once per instance.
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

public class GroupAphorismAdapter$GroupAphorismHolder_ViewBinding implements Unbinder {
  private GroupAphorismAdapter.GroupAphorismHolder target;

  @UiThread
  public GroupAphorismAdapter$GroupAphorismHolder_ViewBinding(
      GroupAphorismAdapter.GroupAphorismHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view found under iv_head is
    // not an ImageView.
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jiejin = Utils.findOptionalViewAsType(source, R.id.tv_jiejin, "field 'tv_jiejin'", TextView.class);
    target.tv_jinyan = Utils.findOptionalViewAsType(source, R.id.tv_jinyan, "field 'tv_jinyan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAphorismAdapter.GroupAphorismHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_jiejin = null;
    target.tv_jinyan = null;
  }
}
