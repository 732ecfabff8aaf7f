/*
 * Connects the toolbar, app bar layout and RecyclerView fields of Activity_dengdaijiedan to views
 * under a root view. It sends taps on the back and col icons to the activity's shared
 * onViewClicked, which tells them apart by view id. unbind sets those fields to null and clears
 * both listeners; a second call throws because the target is already cleared.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_dengdaijiedan_ViewBinding implements Unbinder {
  private Activity_dengdaijiedan target;

  private View backView;

  private View colView;

  @UiThread
  public Activity_dengdaijiedan_ViewBinding(Activity_dengdaijiedan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_dengdaijiedan_ViewBinding(final Activity_dengdaijiedan target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Back and col are not stored in activity fields. They are kept here only so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'onViewClicked'");
    colView = view;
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
    Activity_dengdaijiedan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    colView.setOnClickListener(null);
    colView = null;
  }
}
