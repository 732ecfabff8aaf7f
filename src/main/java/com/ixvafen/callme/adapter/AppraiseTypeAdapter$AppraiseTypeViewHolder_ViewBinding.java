/*
 * Binds the AppraiseTypeViewHolder's single tv_appraise_type field to the row view with that id,
 * and clears it on unbind. The lookup is optional, so a missing id leaves the field null. A second
 * unbind throws, because the holder reference is already null.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AppraiseTypeAdapter$AppraiseTypeViewHolder_ViewBinding implements Unbinder {
  private AppraiseTypeAdapter.AppraiseTypeViewHolder target;

  @UiThread
  public AppraiseTypeAdapter$AppraiseTypeViewHolder_ViewBinding(
      AppraiseTypeAdapter.AppraiseTypeViewHolder target, View source) {
    this.target = target;

    target.tv_appraise_type = Utils.findOptionalViewAsType(source, R.id.tv_appraise_type, "field 'tv_appraise_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseTypeAdapter.AppraiseTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_appraise_type = null;
  }
}
