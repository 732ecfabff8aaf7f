/*
 * Looks up iv_banner in the source view for a BannersFragment and nulls it on unbind. The stored
 * target marks the bindings as live, so calling unbind twice throws.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class BannersFragment_ViewBinding implements Unbinder {
  private BannersFragment target;

  @UiThread
  public BannersFragment_ViewBinding(BannersFragment target, View source) {
    this.target = target;

    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_banner = null;
  }
}
