/*
 * Binds the RecyclerView, SwipeRefreshLayout and WaveSideBar of an Activity_suoshugongsi layout to
 * its fields, throwing if an id is missing or has the wrong type. No listeners are attached, so
 * unbind only nulls the three fields. target is cleared first, so a second unbind throws.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;
import com.ixvafen.callme.widget.WaveSideBar;

public class Activity_suoshugongsi_ViewBinding implements Unbinder {
  private Activity_suoshugongsi target;

  @UiThread
  public Activity_suoshugongsi_ViewBinding(Activity_suoshugongsi target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_suoshugongsi_ViewBinding(Activity_suoshugongsi target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_suoshugongsi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.sideBar = null;
  }
}
