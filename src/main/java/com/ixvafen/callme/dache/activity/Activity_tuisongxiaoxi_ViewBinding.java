/*
 * Attaches Activity_tuisongxiaoxi's RecyclerView to its recyclerView field when the binding is
 * built, and detaches it on unbind. The binding keeps the activity only until unbind runs.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Binds Activity_tuisongxiaoxi's views.
 */
public class Activity_tuisongxiaoxi_ViewBinding implements Unbinder {
  private Activity_tuisongxiaoxi target;

  @UiThread
  public Activity_tuisongxiaoxi_ViewBinding(Activity_tuisongxiaoxi target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_tuisongxiaoxi_ViewBinding(final Activity_tuisongxiaoxi target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_tuisongxiaoxi target = this.target;
    // A binding can be undone only once: target is cleared here, so a second unbind call finds
    // null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
