/*
 * Fills the three view fields of an AddViPAdapter.AddViPHolder by id from its row view, and sets
 * them back to null on unbind so the holder no longer keeps the views.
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

public class AddViPAdapter$AddViPHolder_ViewBinding implements Unbinder {
  private AddViPAdapter.AddViPHolder target;

  @UiThread
  public AddViPAdapter$AddViPHolder_ViewBinding(AddViPAdapter.AddViPHolder target, View source) {
    this.target = target;

    // Each lookup is optional: a missing id leaves the field null instead of failing, and the
    // quoted field name is only used in the error raised when the view has the wrong type.
    target.iv_select = Utils.findOptionalViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddViPAdapter.AddViPHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call throws at the check above.
    this.target = null;

    target.iv_select = null;
    target.iv_head = null;
    target.tv_name = null;
  }
}
