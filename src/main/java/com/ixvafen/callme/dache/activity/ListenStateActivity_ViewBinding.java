/*
 * Connects ListenStateActivity to its layout. The constructor looks up eight views into the
 * activity's fields and gives six ids (tv_now, tv_appoint, start_time, end_time, sure and iv_col)
 * a debouncing click listener. Each listener passes the clicked view to onViewClicked, which
 * switches on its id. Each clicked view is also kept in a private field so unbind can detach its
 * listener. unbind may run only once per binder.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ListenStateActivity_ViewBinding implements Unbinder {
  private ListenStateActivity target;

  private View view7f09085f;

  private View view7f0907be;

  private View view7f090745;

  private View view7f090172;

  private View view7f090757;

  private View view7f0902b7;

  @UiThread
  public ListenStateActivity_ViewBinding(ListenStateActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenStateActivity_ViewBinding(final ListenStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout change that
    // drops a bound view fails here at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    view7f09085f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint' and method 'onViewClicked'");
    target.tvAppoint = Utils.castView(view, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
    view7f0907be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAll and shezhisihjian are looked up without listeners; only the six ids above and below
    // get click handling.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.shezhisihjian = Utils.findRequiredViewAsType(source, R.id.shezhisihjian, "field 'shezhisihjian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view7f090745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shezhi = Utils.findRequiredViewAsType(source, R.id.shezhi, "field 'shezhi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view7f090757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_col gets a listener but no activity field; this binder's own field is the only reference
    // kept to it, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'onViewClicked'");
    view7f0902b7 = view;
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
    ListenStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw instead of nulling and detaching twice.
    this.target = null;

    target.tvNow = null;
    target.tvAppoint = null;
    target.tvAll = null;
    target.shezhisihjian = null;
    target.startTime = null;
    target.endTime = null;
    target.shezhi = null;
    target.sure = null;

    // Detaching the listeners stops later taps from calling into an activity whose view fields are
    // now null.
    view7f09085f.setOnClickListener(null);
    view7f09085f = null;
    view7f0907be.setOnClickListener(null);
    view7f0907be = null;
    view7f090745.setOnClickListener(null);
    view7f090745 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090757.setOnClickListener(null);
    view7f090757 = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
  }
}
