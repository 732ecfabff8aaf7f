/*
 * Binds the seven views of an AddressSuperviseHolder by id from its row view: the images dz_tu and
 * dz_no, the texts dz_name, dz_tel and dz_dizhi, and the layouts dz_bianji and dz_delete. Unbind
 * drops the target and then sets all seven fields to null.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AddressSuperviseAdapter$AddressSuperviseHolder_ViewBinding implements Unbinder {
  private AddressSuperviseAdapter.AddressSuperviseHolder target;

  @UiThread
  public AddressSuperviseAdapter$AddressSuperviseHolder_ViewBinding(AddressSuperviseAdapter.AddressSuperviseHolder target,
      View source) {
    this.target = target;

    // The lookups are optional, so an id that is missing from the row layout leaves its field
    // null; a view of the wrong type still throws.
    target.dz_tu = Utils.findOptionalViewAsType(source, R.id.dz_tu, "field 'dz_tu'", ImageView.class);
    target.dz_no = Utils.findOptionalViewAsType(source, R.id.dz_no, "field 'dz_no'", ImageView.class);
    target.dz_name = Utils.findOptionalViewAsType(source, R.id.dz_name, "field 'dz_name'", TextView.class);
    target.dz_tel = Utils.findOptionalViewAsType(source, R.id.dz_tel, "field 'dz_tel'", TextView.class);
    target.dz_dizhi = Utils.findOptionalViewAsType(source, R.id.dz_dizhi, "field 'dz_dizhi'", TextView.class);
    target.dz_bianji = Utils.findOptionalViewAsType(source, R.id.dz_bianji, "field 'dz_bianji'", LinearLayout.class);
    target.dz_delete = Utils.findOptionalViewAsType(source, R.id.dz_delete, "field 'dz_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSuperviseAdapter.AddressSuperviseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call hits the IllegalStateException above.
    this.target = null;

    target.dz_tu = null;
    target.dz_no = null;
    target.dz_name = null;
    target.dz_tel = null;
    target.dz_dizhi = null;
    target.dz_bianji = null;
    target.dz_delete = null;
  }
}
