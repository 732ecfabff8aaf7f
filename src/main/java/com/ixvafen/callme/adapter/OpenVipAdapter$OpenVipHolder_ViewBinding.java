/*
 * Connects an OpenVipHolder to the views inside its row and later disconnects them. The
 * constructor finds each view by id in the row and stores it straight into the matching holder
 * field. unbind forgets the holder, clears those fields and works only once per binding.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class OpenVipAdapter$OpenVipHolder_ViewBinding implements Unbinder {
  private OpenVipAdapter.OpenVipHolder target;

  @UiThread
  public OpenVipAdapter$OpenVipHolder_ViewBinding(OpenVipAdapter.OpenVipHolder target, View source) {
    this.target = target;

    // The lookup is optional, so if the row layout has no view with this id the field is left null
    // instead of throwing.
    target.iv_name = Utils.findOptionalViewAsType(source, R.id.iv_name, "field 'iv_name'", TextView.class);
    target.iv_jine = Utils.findOptionalViewAsType(source, R.id.iv_jine, "field 'iv_jine'", TextView.class);
    target.iv_yuanjia = Utils.findOptionalViewAsType(source, R.id.iv_yuanjia, "field 'iv_yuanjia'", TextView.class);
    target.ll_vip = Utils.findOptionalViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.iv_fu = Utils.findOptionalViewAsType(source, R.id.iv_fu, "field 'iv_fu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipAdapter.OpenVipHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_name = null;
    target.iv_jine = null;
    target.iv_yuanjia = null;
    target.ll_vip = null;
    target.iv_fu = null;
  }
}
