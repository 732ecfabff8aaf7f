/*
 * Connects the three TextView fields of an ExpressAdapter.ExpressHolder to the matching views of
 * its row, and later drops them. The constructor fills the fields from the source view, and
 * unbind() nulls them.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ExpressAdapter$ExpressHolder_ViewBinding implements Unbinder {
  private ExpressAdapter.ExpressHolder target;

  @UiThread
  public ExpressAdapter$ExpressHolder_ViewBinding(ExpressAdapter.ExpressHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional. When the row has no view with this id, the field stays null, which
    // the holder's @Nullable fields allow.
    target.dz_name = Utils.findOptionalViewAsType(source, R.id.dz_name, "field 'dz_name'", TextView.class);
    target.dz_tel = Utils.findOptionalViewAsType(source, R.id.dz_tel, "field 'dz_tel'", TextView.class);
    target.dz_dizhi = Utils.findOptionalViewAsType(source, R.id.dz_dizhi, "field 'dz_dizhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressAdapter.ExpressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind() hits the exception above instead
    // of running twice.
    this.target = null;

    target.dz_name = null;
    target.dz_tel = null;
    target.dz_dizhi = null;
  }
}
