/*
 * Wires a LocationAdapter.LocationHolder to its three row views and later detaches them. The
 * constructor finds each view by id in the source view and stores it in the holder's field. unbind
 * clears those fields and the binder's own reference, so it can succeed only once.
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

public class LocationAdapter$LocationHolder_ViewBinding implements Unbinder {
  private LocationAdapter.LocationHolder target;

  @UiThread
  public LocationAdapter$LocationHolder_ViewBinding(LocationAdapter.LocationHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional, so a layout without that id leaves the field null instead of
    // failing; the quoted text names the field in error messages.
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_select = Utils.findOptionalViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAdapter.LocationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_address = null;
    target.iv_select = null;
  }
}
