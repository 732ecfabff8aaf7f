/*
 * Fills an AdvGuiAdapter.AdvGuiHolder's two EditText fields and its delete icon by id from the row
 * view, and sets all three back to null on unbind.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AdvGuiAdapter$AdvGuiHolder_ViewBinding implements Unbinder {
  private AdvGuiAdapter.AdvGuiHolder target;

  @UiThread
  public AdvGuiAdapter$AdvGuiHolder_ViewBinding(AdvGuiAdapter.AdvGuiHolder target, View source) {
    this.target = target;

    // The lookups are optional, so an id missing from the layout leaves its field null; a view of
    // the wrong type throws with the quoted field name.
    target.et_gui = Utils.findOptionalViewAsType(source, R.id.et_gui, "field 'et_gui'", EditText.class);
    target.et_money = Utils.findOptionalViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.iv_del = Utils.findOptionalViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvGuiAdapter.AdvGuiHolder target = this.target;
    // Because target is cleared just after this check, any unbind after the first one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_gui = null;
    target.et_money = null;
    target.iv_del = null;
  }
}
