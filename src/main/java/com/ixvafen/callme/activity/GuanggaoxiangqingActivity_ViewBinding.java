/*
 * Connects GuanggaoxiangqingActivity to its layout. It looks up the two button TextViews, stores
 * them in the activity's fields, and sends their clicks to message through debouncing listeners.
 * Each bound view is also kept here, so unbind can clear its listener and the activity's fields.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class GuanggaoxiangqingActivity_ViewBinding implements Unbinder {
  private GuanggaoxiangqingActivity target;

  private View lxkfView;
  private View ljgmView;

  @UiThread
  public GuanggaoxiangqingActivity_ViewBinding(GuanggaoxiangqingActivity target) {
    // Without an explicit root view, the activity's decor view is searched, so the ids must be
    // somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanggaoxiangqingActivity_ViewBinding(final GuanggaoxiangqingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.xq_lxkf, "field 'xq_lxkf' and method 'message'");
    target.xq_lxkf = Utils.castView(view, R.id.xq_lxkf, "field 'xq_lxkf'", TextView.class);
    lxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq_ljgm, "field 'xq_ljgm' and method 'message'");
    target.xq_ljgm = Utils.castView(view, R.id.xq_ljgm, "field 'xq_ljgm'", TextView.class);
    ljgmView = view;
    // The debouncing listener drops a repeated click that comes in before the first one has been
    // handled, so one tap cannot open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanggaoxiangqingActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xq_lxkf = null;
    target.xq_ljgm = null;

    // Removing the listener drops the anonymous class's hold on the activity after it is gone.
    lxkfView.setOnClickListener(null);
    lxkfView = null;
    ljgmView.setOnClickListener(null);
    ljgmView = null;
  }
}
