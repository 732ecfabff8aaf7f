/*
 * Binds six view fields of ShunFengDriverFragment from a root view and sends clicks on tv_add and
 * tv_guanli to its onViewClicked. tv_guanli has a listener but no field, so only its View
 * reference is kept for detaching later. Each lookup throws with its description if the id is
 * missing or the view has the wrong type. unbind clears the fields and both listeners and throws
 * on a second call.
 */
package com.ixvafen.callme.dache.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ShunFengDriverFragment_ViewBinding implements Unbinder {
  private ShunFengDriverFragment target;

  private View tvAddView;
  private View tvGuanliView;

  @UiThread
  public ShunFengDriverFragment_ViewBinding(final ShunFengDriverFragment target, View source) {
    this.target = target;

    View view;
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.recycleViewXian = Utils.findRequiredViewAsType(source, R.id.recycle_view_xian, "field 'recycleViewXian'", RecyclerView.class);
    target.llLuxian = Utils.findRequiredViewAsType(source, R.id.ll_luxian, "field 'llLuxian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_luxian = Utils.findRequiredViewAsType(source, R.id.tv_luxian, "field 'tv_luxian'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // The description names only the method because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.tv_guanli, "method 'onViewClicked'");
    tvGuanliView = view;
    // Both listeners call the same onViewClicked, which tells them apart by view id.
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
    ShunFengDriverFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdd = null;
    target.recycleViewXian = null;
    target.llLuxian = null;
    target.tvAdd = null;
    target.tv_luxian = null;
    target.recycleView = null;

    // Detaching the listeners stops these views from calling into the fragment after unbind.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvGuanliView.setOnClickListener(null);
    tvGuanliView = null;
  }
}
