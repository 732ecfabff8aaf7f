/*
 * Binds the views of Activity_fuwuxq's layout to that activity's fields, and routes clicks on
 * three of them to its onViewClicked(View). The constructor looks each view up by id under a root
 * view, casts it and assigns it to the target. For the three clickable views it also keeps the
 * view in a private field, so that unbind can later detach the listener. unbind reverses all of
 * this and may run only once per binding.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvafen.callme.R;

public class Activity_fuwuxq_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value marks the binding as
   * already cleared.
   */
  private Activity_fuwuxq target;

  /**
   * Held only so unbind can remove the click listener from the message_ll view. The two fields
   * below do the same for phone_call and map_control.
   */
  private View view7f090496;

  private View view7f0904e2;

  private View view7f090477;

  @UiThread
  public Activity_fuwuxq_ViewBinding(Activity_fuwuxq target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_fuwuxq_ViewBinding(final Activity_fuwuxq target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type. It does not return null.
    target.xuqiumingcheng = Utils.findRequiredViewAsType(source, R.id.xuqiumingcheng, "field 'xuqiumingcheng'", TextView.class);
    target.xuqiuxiangqing = Utils.findRequiredViewAsType(source, R.id.xuqiuxiangqing, "field 'xuqiuxiangqing'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.reddot = Utils.findRequiredViewAsType(source, R.id.reddot, "field 'reddot'", ImageView.class);
    // The lookup and the cast are split here because the same view is needed both as the typed
    // field and as the listener holder below.
    view = Utils.findRequiredView(source, R.id.message_ll, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.message_ll, "field 'messageLl'", RelativeLayout.class);
    view7f090496 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending. All three clickable views share onViewClicked, which tells them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_call, "field 'phoneCall' and method 'onViewClicked'");
    target.phoneCall = Utils.castView(view, R.id.phone_call, "field 'phoneCall'", ImageView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.map_control, "field 'mapControl' and method 'onViewClicked'");
    target.mapControl = Utils.castView(view, R.id.map_control, "field 'mapControl'", ImageView.class);
    view7f090477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_fuwuxq target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xuqiumingcheng = null;
    target.xuqiuxiangqing = null;
    target.destination = null;
    target.time = null;
    target.phone = null;
    target.price = null;
    target.message = null;
    target.reddot = null;
    target.messageLl = null;
    target.phoneCall = null;
    target.map = null;
    target.orderInfo = null;
    target.mapControl = null;

    // Clearing the listener drops the anonymous class's reference to target, so the view no longer
    // holds onto the activity.
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f090477.setOnClickListener(null);
    view7f090477 = null;
  }
}
