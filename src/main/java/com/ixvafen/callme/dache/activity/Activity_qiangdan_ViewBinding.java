/*
 * Connects Activity_qiangdan's fields and click handling to its layout. The constructor finds each
 * required view under the root, checks its type and stores it in the activity's field. For
 * iv_back, xinxi and sure it also installs a debouncing listener that forwards the click to
 * onViewClicked. Those three views are kept here so unbind can detach their listeners after
 * clearing every field, and a second unbind throws IllegalStateException.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvafen.callme.R;

public class Activity_qiangdan_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private Activity_qiangdan target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View viewIvBack;

  private View viewSure;

  private View viewXinxi;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window.
   */
  @UiThread
  public Activity_qiangdan_ViewBinding(Activity_qiangdan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_qiangdan_ViewBinding(final Activity_qiangdan target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception thrown when the id is missing from the layout
    // or the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing drops rapid repeat taps; the handler passes on the clicked view so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xinxi, "field 'xinxi' and method 'onViewClicked'");
    target.xinxi = Utils.castView(view, R.id.xinxi, "field 'xinxi'", LinearLayout.class);
    viewXinxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", LinearLayout.class);
    target.yuyueTime = Utils.findRequiredViewAsType(source, R.id.yuyue_time, "field 'yuyueTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_qiangdan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind fails the check above.
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.map = null;
    target.juli = null;
    target.departure = null;
    target.destination = null;
    target.xinxi = null;
    target.time = null;
    target.sure = null;
    target.t1 = null;
    target.yuyueTime = null;

    // Removing each listener drops the anonymous class's reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewXinxi.setOnClickListener(null);
    viewXinxi = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
