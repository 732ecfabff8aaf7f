/*
 * Wires RelseaseHolder's two image fields to the views under a row's root view and clears them in
 * unbind, which works once per binding; a second call throws IllegalStateException.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class RelseaseAdapter$RelseaseHolder_ViewBinding implements Unbinder {
  private RelseaseAdapter.RelseaseHolder target;

  @UiThread
  public RelseaseAdapter$RelseaseHolder_ViewBinding(RelseaseAdapter.RelseaseHolder target, View source) {
    this.target = target;

    // Field ivImg takes the view whose id is iv_img; the quoted text only labels the field in
    // lookup errors.
    target.ivImg = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.iv_delete = Utils.findOptionalViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelseaseAdapter.RelseaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.iv_delete = null;
  }
}
