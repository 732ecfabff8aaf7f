/*
 * Fills Activity_wodechuxingdingdan's three view fields by id from a view tree, which is the
 * window's decor view when no source is given, and nulls them again in unbind.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_wodechuxingdingdan_ViewBinding implements Unbinder {
  private Activity_wodechuxingdingdan target;

  @UiThread
  public Activity_wodechuxingdingdan_ViewBinding(Activity_wodechuxingdingdan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_wodechuxingdingdan_ViewBinding(Activity_wodechuxingdingdan target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // a different type.
    target.chuxingcishu = Utils.findRequiredViewAsType(source, R.id.chuxingcishu, "field 'chuxingcishu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.chuxing = Utils.findRequiredViewAsType(source, R.id.chuxing, "field 'chuxing'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_wodechuxingdingdan target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chuxingcishu = null;
    target.recyclerView = null;
    target.chuxing = null;
  }
}
