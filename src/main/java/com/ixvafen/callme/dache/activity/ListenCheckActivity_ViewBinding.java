/*
 * Connects ListenCheckActivity to its layout. It looks up five status text views and the sure view
 * into the activity's fields. It gives sure a debouncing click listener that calls the activity's
 * no-argument onViewClicked. The sure view is also kept here so unbind can remove that listener
 * before nulling every field.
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

public class ListenCheckActivity_ViewBinding implements Unbinder {
  private ListenCheckActivity target;

  private View view7f090757;

  @UiThread
  public ListenCheckActivity_ViewBinding(ListenCheckActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenCheckActivity_ViewBinding(final ListenCheckActivity target, View source) {
    this.target = target;

    View view;
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", TextView.class);
    target.netStatus = Utils.findRequiredViewAsType(source, R.id.net_status, "field 'netStatus'", TextView.class);
    target.dingweiStatus = Utils.findRequiredViewAsType(source, R.id.dingwei_status, "field 'dingweiStatus'", TextView.class);
    target.zhanghaoStatus = Utils.findRequiredViewAsType(source, R.id.zhanghao_status, "field 'zhanghaoStatus'", TextView.class);
    target.tingdanStatus = Utils.findRequiredViewAsType(source, R.id.tingdan_status, "field 'tingdanStatus'", TextView.class);
    // Required lookups throw when the id is absent, so a layout that drops a bound view fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view7f090757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenCheckActivity target = this.target;
    // A binder unbinds only once: target is cleared before the fields, so a second call finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.netStatus = null;
    target.dingweiStatus = null;
    target.zhanghaoStatus = null;
    target.tingdanStatus = null;
    target.sure = null;

    view7f090757.setOnClickListener(null);
    view7f090757 = null;
  }
}
