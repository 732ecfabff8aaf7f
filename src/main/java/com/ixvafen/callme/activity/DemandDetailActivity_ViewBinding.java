/*
 * Connects DemandDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each id in the source view, casts it to the field's type and assigns
 * it. For the five clickable views, it also installs a debouncing listener that forwards to
 * target.button(). Those five views are kept in fields so unbind() can detach their listeners.
 * unbind() nulls every bound field and the target, and a second call throws.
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

public class DemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null value marks the binding as already released.
   */
  private DemandDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view.
   */
  private View ivTelView;

  private View tvAppraiseView;

  private View tvFinishView;

  private View tvCancelView;

  private View ivBackView;

  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong class; the quoted text names the field in that message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    // Clickable views are found once, cast into the field and kept in the matching View field,
    // because the same object has its listener set here and cleared in unbind().
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'button'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    ivTelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap calls button() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.tv_appraise, "field 'tvAppraise' and method 'button'");
    target.tvAppraise = Utils.castView(view, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
    tvAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'button'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'button'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    // space is bound as a plain View, since it is only shown or hidden.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'button'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailActivity target = this.target;
    // Guards against a second unbind: that call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after unbinding.
    target.ivIcon = null;
    target.tvUsername = null;
    target.tvTimes = null;
    target.ivTel = null;
    target.tvData = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvType = null;
    target.tvDemandDetail = null;
    target.tvAppraise = null;
    target.tvFinish = null;
    target.tvCancel = null;
    target.tv_edit = null;
    target.space = null;
    target.ivBack = null;
    target.ll_time = null;

    // Each listener captures target, so it is removed to keep the activity from staying reachable
    // through the view.
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    tvAppraiseView.setOnClickListener(null);
    tvAppraiseView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
