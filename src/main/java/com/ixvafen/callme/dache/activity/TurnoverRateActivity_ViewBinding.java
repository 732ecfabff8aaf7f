/*
 * Connects seven views of TurnoverRateActivity's layout to its fields, and sends clicks on four of
 * them (tv_now, tv_appoint, iv_left, iv_right) to onViewClicked, which tells them apart by view
 * id. The constructor keeps each clickable view so unbind can detach its listener. unbind nulls
 * the fields, and a second call throws.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class TurnoverRateActivity_ViewBinding implements Unbinder {
  private TurnoverRateActivity target;

  /**
   * These four stored views are what unbind uses to remove listeners, since the matching activity
   * fields are nulled before that step.
   */
  private View tvNowClickTarget;

  private View tvAppointClickTarget;

  private View ivLeftClickTarget;

  private View ivRightClickTarget;

  @UiThread
  public TurnoverRateActivity_ViewBinding(TurnoverRateActivity target) {
    // Uses the window decor view, so the activity's content view must already be set, or the
    // lookup of tv_now throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnoverRateActivity_ViewBinding(final TurnoverRateActivity target, View source) {
    this.target = target;

    View view;
    // The performClick on tvNow in TurnoverRateActivity reaches onViewClicked only if this
    // listener has already been attached.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    tvNowClickTarget = view;
    // Taps that arrive before the current click has been handled are dropped, so a very fast
    // double tap on an arrow moves the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint' and method 'onViewClicked'");
    target.tvAppoint = Utils.castView(view, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
    tvAppointClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chengjiaolv = Utils.findRequiredViewAsType(source, R.id.chengjiaolv, "field 'chengjiaolv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvContent is bound for display only and gets no listener.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverRateActivity target = this.target;
    // Makes unbind one-shot: a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNow = null;
    target.tvAppoint = null;
    target.chengjiaolv = null;
    target.ivLeft = null;
    target.tvDate = null;
    target.ivRight = null;
    target.tvContent = null;

    // Removing each anonymous listener drops the reference it holds to the activity.
    tvNowClickTarget.setOnClickListener(null);
    tvNowClickTarget = null;
    tvAppointClickTarget.setOnClickListener(null);
    tvAppointClickTarget = null;
    ivLeftClickTarget.setOnClickListener(null);
    ivLeftClickTarget = null;
    ivRightClickTarget.setOnClickListener(null);
    ivRightClickTarget = null;
  }
}
