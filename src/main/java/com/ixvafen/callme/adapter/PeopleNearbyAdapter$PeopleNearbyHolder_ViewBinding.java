/*
 * Wires a PeopleNearbyHolder's view fields to the views with matching ids under a row's root view,
 * and clears them again in unbind. findOptionalViewAsType leaves a field null when the layout
 * lacks that id, so a missing view does not stop the bind. unbind drops the stored holder before
 * touching the fields, so a second call throws IllegalStateException.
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

public class PeopleNearbyAdapter$PeopleNearbyHolder_ViewBinding implements Unbinder {
  private PeopleNearbyAdapter.PeopleNearbyHolder target;

  @UiThread
  public PeopleNearbyAdapter$PeopleNearbyHolder_ViewBinding(PeopleNearbyAdapter.PeopleNearbyHolder target,
      View source) {
    // The holder is kept only so unbind can reach the same fields later; unbind nulls it, and that
    // is what makes a repeat call fail.
    this.target = target;

    target.fj_touxiang = Utils.findOptionalViewAsType(source, R.id.fj_touxiang, "field 'fj_touxiang'", ImageView.class);
    target.fj_name = Utils.findOptionalViewAsType(source, R.id.fj_name, "field 'fj_name'", TextView.class);
    target.fj_juli = Utils.findOptionalViewAsType(source, R.id.fj_juli, "field 'fj_juli'", TextView.class);
    target.iv_sex = Utils.findOptionalViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.ll_head = Utils.findOptionalViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleNearbyAdapter.PeopleNearbyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fj_touxiang = null;
    target.fj_name = null;
    target.fj_juli = null;
    target.iv_sex = null;
    target.ll_head = null;
  }
}
