/*
 * Connects the cancellation screen's seven views to its fields and routes their clicks to
 * onViewClicked, and undoes this on unbind. The constructor looks up each id in the source view,
 * casts it to the expected widget type and stores it in the target's field. It also keeps its own
 * reference so it can attach a debouncing listener that forwards to onViewClicked. unbind clears
 * the target's fields and detaches every listener; a second call throws.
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

public class Activity_quxiaodingdan_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private Activity_quxiaodingdan target;

  /**
   * These private references let unbind detach the listeners after the target's fields have been
   * nulled.
   */
  private View viewLl1;

  private View viewLl2;

  private View viewLl3;

  private View viewLl4;

  private View viewLl5;

  private View viewLl6;

  private View viewSure;

  @UiThread
  public Activity_quxiaodingdan_ViewBinding(Activity_quxiaodingdan activity_quxiaodingdan) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole window.
    this(activity_quxiaodingdan, activity_quxiaodingdan.getWindow().getDecorView());
  }

  @UiThread
  public Activity_quxiaodingdan_ViewBinding(final Activity_quxiaodingdan target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", ImageView.class);
    viewLl1 = view;
    // A debouncing listener filters rapid repeated clicks before calling onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", ImageView.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", ImageView.class);
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", ImageView.class);
    viewLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", ImageView.class);
    viewLl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onViewClicked'");
    target.ll6 = Utils.castView(view, R.id.ll_6, "field 'll6'", ImageView.class);
    viewLl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The confirm button shares the same handler; onViewClicked tells it apart from the rows by
    // its id.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_quxiaodingdan target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so that any later unbind call sees null and throws.
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.sure = null;

    // Removing the listeners drops the anonymous instances that capture target, so the views no
    // longer reference the activity.
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
    viewLl5.setOnClickListener(null);
    viewLl5 = null;
    viewLl6.setOnClickListener(null);
    viewLl6 = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
