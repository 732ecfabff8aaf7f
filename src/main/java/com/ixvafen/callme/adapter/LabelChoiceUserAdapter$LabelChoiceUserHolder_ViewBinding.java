/*
 * Binds the select icon, avatar and name views of a LabelChoiceUserHolder through ButterKnife's
 * Unbinder. The constructor finds each view by id in the row and stores the holder. unbind sets
 * the three fields and the holder to null. Because the holder is gone afterwards, a repeated
 * unbind throws IllegalStateException.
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

public class LabelChoiceUserAdapter$LabelChoiceUserHolder_ViewBinding implements Unbinder {
  private LabelChoiceUserAdapter.LabelChoiceUserHolder target;

  @UiThread
  public LabelChoiceUserAdapter$LabelChoiceUserHolder_ViewBinding(
      LabelChoiceUserAdapter.LabelChoiceUserHolder target, View source) {
    this.target = target;

    // The lookups are optional. A row layout without one of these ids leaves that field null,
    // which the adapter then uses without a check.
    target.iv_select = Utils.findOptionalViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelChoiceUserAdapter.LabelChoiceUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select = null;
    target.iv_head = null;
    target.tv_name = null;
  }
}
