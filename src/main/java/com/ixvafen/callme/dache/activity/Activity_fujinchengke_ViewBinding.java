/*
 * Connects the passenger-list activity's fields to views found by id and wires the sort row's
 * click to onViewClicked. The one-argument constructor uses the window's decor view as the search
 * root. Every lookup is required, so a missing view fails at bind time rather than later. unbind
 * nulls each field and detaches the click listener, and it may run only once.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_fujinchengke_ViewBinding implements Unbinder {
  private Activity_fujinchengke target;

  /**
   * Holds the clickable sort view so unbind can remove its listener.
   */
  private View view2131297496;

  @UiThread
  public Activity_fujinchengke_ViewBinding(Activity_fujinchengke target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_fujinchengke_ViewBinding(final Activity_fujinchengke target, View source) {
    this.target = target;

    View view;
    target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paixu, "field 'paixu' and method 'onViewClicked'");
    target.paixu = Utils.castView(view, R.id.paixu, "field 'paixu'", LinearLayout.class);
    view2131297496 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.paixuTxt = Utils.findRequiredViewAsType(source, R.id.paixu_txt, "field 'paixuTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_fujinchengke target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renshu = null;
    target.paixu = null;
    target.recyclerView = null;
    target.refresh = null;
    target.paixuTxt = null;

    // Removing the listener releases the anonymous class that captured the activity.
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
  }
}
