/*
 * Wires twenty view fields of GetOrderDetailActivity to its layout, and routes taps on the phone
 * icon and the take-order button to the activity's button(View). Each required lookup fails with a
 * message naming the field if the view is missing or has the wrong type. Both listeners are
 * DebouncingOnClickListener, so a tap that comes right after another is dropped. unbind clears
 * every field and removes both listeners, and it can run only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class GetOrderDetailActivity_ViewBinding implements Unbinder {
  private GetOrderDetailActivity target;

  /**
   * Kept so unbind can remove the listeners it set on these two views.
   */
  private View ivTelClickView;
  private View tvGetOrderClickView;

  @UiThread
  public GetOrderDetailActivity_ViewBinding(GetOrderDetailActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOrderDetailActivity_ViewBinding(final GetOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", ImageView.class);
    target.tvNianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tvNianling'", TextView.class);
    target.ivXingbie = Utils.findRequiredViewAsType(source, R.id.iv_xingbie, "field 'ivXingbie'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Uses a plain lookup followed by castView, because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'button'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    ivTelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can reach the activity.
        target.button(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDemandDetail = Utils.findRequiredViewAsType(source, R.id.tv_demand_detail, "field 'tvDemandDetail'", TextView.class);
    // Same pattern as the phone icon: look up, cast, keep for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_order, "field 'tvGetOrder' and method 'button'");
    target.tvGetOrder = Utils.castView(view, R.id.tv_get_order, "field 'tvGetOrder'", TextView.class);
    tvGetOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // tvCancel gets no listener here. The popup's cancel button is a separate view found inside
    // the popup.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail on the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.ivIcon = null;
    target.tvUsername = null;
    target.tvXingbie = null;
    target.tvNianling = null;
    target.ivXingbie = null;
    target.tvDistance = null;
    target.ivTel = null;
    target.tvData = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvType = null;
    target.tvDemandDetail = null;
    target.tvGetOrder = null;
    target.tvCancel = null;
    target.ll_time = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the listener objects.
    ivTelClickView.setOnClickListener(null);
    ivTelClickView = null;
    tvGetOrderClickView.setOnClickListener(null);
    tvGetOrderClickView = null;
  }
}
