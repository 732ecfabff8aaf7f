/*
 * Binds the five optional views of a GiftAdapter row holder to its fields and clears them on
 * unbind. Each lookup is by resource id, with a cast to the expected widget type, and a missing id
 * leaves the field null. unbind drops the holder reference before clearing the fields, so calling
 * it twice throws IllegalStateException.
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

public class GiftAdapter$GiftHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private GiftAdapter.GiftHolder target;

  @UiThread
  public GiftAdapter$GiftHolder_ViewBinding(GiftAdapter.GiftHolder target, View source) {
    this.target = target;

    target.zp_tupian = Utils.findOptionalViewAsType(source, R.id.zp_tupian, "field 'zp_tupian'", ImageView.class);
    target.zp_name = Utils.findOptionalViewAsType(source, R.id.zp_name, "field 'zp_name'", TextView.class);
    target.zp_jine = Utils.findOptionalViewAsType(source, R.id.zp_jine, "field 'zp_jine'", TextView.class);
    target.zp_lingqu = Utils.findOptionalViewAsType(source, R.id.zp_lingqu, "field 'zp_lingqu'", TextView.class);
    target.ll_item = Utils.findOptionalViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdapter.GiftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zp_tupian = null;
    target.zp_name = null;
    target.zp_jine = null;
    target.zp_lingqu = null;
    target.ll_item = null;
  }
}
