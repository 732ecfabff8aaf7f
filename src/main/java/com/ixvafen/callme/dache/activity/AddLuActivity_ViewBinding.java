/*
 * Connects AddLuActivity's view fields and clicks to its layout. The constructor looks up each
 * required view under the given root, stores it on the activity, and routes its clicks to
 * onViewClicked through a debouncing listener. Views that get listeners are also kept here, so
 * unbind can detach them and clear the activity's fields. unbind may run only once per binding.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AddLuActivity_ViewBinding implements Unbinder {
  private AddLuActivity target;

  private View tvShineiView;
  private View tvChengjiView;
  private View tvStartaddressView;
  private View igEndaddressView;
  private View tvSureView;
  private View llZuoView;
  private View llTimeView;

  @UiThread
  public AddLuActivity_ViewBinding(AddLuActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content view must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLuActivity_ViewBinding(final AddLuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_shinei, "field 'tvShinei' and method 'onViewClicked'");
    target.tvShinei = Utils.castView(view, R.id.tv_shinei, "field 'tvShinei'", TextView.class);
    tvShineiView = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread has run, so a quick double tap does not open two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengji, "field 'tvChengji' and method 'onViewClicked'");
    target.tvChengji = Utils.castView(view, R.id.tv_chengji, "field 'tvChengji'", TextView.class);
    tvChengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startaddress, "field 'tvStartaddress' and method 'onViewClicked'");
    target.tvStartaddress = Utils.castView(view, R.id.tv_startaddress, "field 'tvStartaddress'", TextView.class);
    tvStartaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_endaddress, "field 'igEndaddress' and method 'onViewClicked'");
    target.igEndaddress = Utils.castView(view, R.id.ig_endaddress, "field 'igEndaddress'", TextView.class);
    igEndaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZuo and tvTime are bound only as fields. Taps for the seat and time rows are registered on
    // ll_zuo and ll_time below.
    target.tvZuo = Utils.findRequiredViewAsType(source, R.id.tv_zuo, "field 'tvZuo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no field on the activity. They are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_zuo, "method 'onViewClicked'");
    llZuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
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
    AddLuActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references and click listeners stops the views from keeping the activity
    // reachable after unbinding.
    target.tvShinei = null;
    target.tvChengji = null;
    target.tvStartaddress = null;
    target.igEndaddress = null;
    target.tvZuo = null;
    target.tvTime = null;
    target.tvSure = null;

    tvShineiView.setOnClickListener(null);
    tvShineiView = null;
    tvChengjiView.setOnClickListener(null);
    tvChengjiView = null;
    tvStartaddressView.setOnClickListener(null);
    tvStartaddressView = null;
    igEndaddressView.setOnClickListener(null);
    igEndaddressView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llZuoView.setOnClickListener(null);
    llZuoView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
