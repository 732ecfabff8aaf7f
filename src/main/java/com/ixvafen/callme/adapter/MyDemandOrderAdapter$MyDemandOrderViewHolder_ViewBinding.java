/*
 * Connects each view field of a MyDemandOrderViewHolder to the view with the matching id inside
 * the inflated row, and later clears those fields. The constructor does every lookup at once
 * against source, so source must already be the inflated item layout; the holder reaches this
 * class through ButterKnife.bind. unbind is the only way back: it drops the held holder and nulls
 * each field the constructor set, and it may succeed only once.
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

public class MyDemandOrderAdapter$MyDemandOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private MyDemandOrderAdapter.MyDemandOrderViewHolder target;

  @UiThread
  public MyDemandOrderAdapter$MyDemandOrderViewHolder_ViewBinding(
      MyDemandOrderAdapter.MyDemandOrderViewHolder target, View source) {
    this.target = target;

    // Each optional lookup leaves its field null when source holds no view with that id, and fails
    // with an error naming the quoted field when the view found is not of the given class, so any
    // of these fields can be null for a layout lacking the id.
    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDistance = Utils.findOptionalViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivTel = Utils.findOptionalViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llDisplay = Utils.findOptionalViewAsType(source, R.id.ll_display, "field 'llDisplay'", LinearLayout.class);
    target.tvStartTime = Utils.findOptionalViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findOptionalViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDemandDetail = Utils.findOptionalViewAsType(source, R.id.tv_demand_detail, "field 'tvDemandDetail'", TextView.class);
    target.llHide = Utils.findOptionalViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    target.llNodisplay = Utils.findOptionalViewAsType(source, R.id.ll_nodisplay, "field 'llNodisplay'", LinearLayout.class);
    // underline is declared as a plain View, so it is looked up without any type check; it is
    // likewise null when the id is missing.
    target.underline = source.findViewById(R.id.underline);
    target.tvFinished = Utils.findOptionalViewAsType(source, R.id.tv_finished, "field 'tvFinished'", TextView.class);
    target.tvState = Utils.findOptionalViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tv_jiedan = Utils.findOptionalViewAsType(source, R.id.tv_jiedan, "field 'tv_jiedan'", TextView.class);
    target.ll_time = Utils.findOptionalViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before touching the fields marks the binding as spent, so a repeated
    // call throws IllegalStateException instead of working on the holder again.
    MyDemandOrderAdapter.MyDemandOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the row's views be collected even while the holder itself is
    // still referenced.
    target.ivIcon = null;
    target.tvUsername = null;
    target.tvDistance = null;
    target.ivTel = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.llDisplay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvType = null;
    target.tvDemandDetail = null;
    target.llHide = null;
    target.llNodisplay = null;
    target.underline = null;
    target.tvFinished = null;
    target.tvState = null;
    target.tv_jiedan = null;
    target.ll_time = null;
  }
}
