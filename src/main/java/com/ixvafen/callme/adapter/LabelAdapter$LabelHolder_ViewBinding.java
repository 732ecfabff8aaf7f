/*
 * Binds the single bq_name text view of a LabelHolder with ButterKnife's helper. The constructor
 * looks the view up by id in the row and keeps the holder. unbind clears the field and the holder,
 * and calling it again throws.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class LabelAdapter$LabelHolder_ViewBinding implements Unbinder {
  private LabelAdapter.LabelHolder target;

  @UiThread
  public LabelAdapter$LabelHolder_ViewBinding(LabelAdapter.LabelHolder target, View source) {
    this.target = target;

    // This is an optional lookup, so a missing id gives a null field instead of an exception.
    target.bq_name = Utils.findOptionalViewAsType(source, R.id.bq_name, "field 'bq_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelAdapter.LabelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bq_name = null;
  }
}
