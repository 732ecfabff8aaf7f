/*
 * Binds the fragment's views from its inflated root, wires four of them to onViewClicked, and
 * undoes all of this in unbind. The constructor must run after the layout is inflated, because
 * each lookup is required and fails when its id is missing. unbind may run only once. The four
 * clickable views are kept in fields only so that unbind can remove their listeners.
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

public class ChuZuDriverFragment_ViewBinding implements Unbinder {
  private ChuZuDriverFragment target;

  /**
   * Held so unbind can detach the listener; the three fields below serve the same purpose.
   */
  private View view2131298266;

  private View view2131298379;

  private View view2131298505;

  private View view2131298481;

  @UiThread
  public ChuZuDriverFragment_ViewBinding(final ChuZuDriverFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once, then used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_cjl, "field 'tvCjl' and method 'onViewClicked'");
    target.tvCjl = Utils.castView(view, R.id.tv_cjl, "field 'tvCjl'", TextView.class);
    view2131298266 = view;
    // ButterKnife's debouncing listener ignores taps that arrive before an earlier tap's handling
    // has finished, so rapid repeat taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener, so each is looked up and cast in one step.
    target.tvJrls = Utils.findRequiredViewAsType(source, R.id.tv_jrls, "field 'tvJrls'", TextView.class);
    target.tvJrjd = Utils.findRequiredViewAsType(source, R.id.tv_jrjd, "field 'tvJrjd'", TextView.class);
    target.tvZxsc = Utils.findRequiredViewAsType(source, R.id.tv_zxsc, "field 'tvZxsc'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_moshi, "field 'tvMoshi' and method 'onViewClicked'");
    target.tvMoshi = Utils.castView(view, R.id.tv_moshi, "field 'tvMoshi'", TextView.class);
    view2131298379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiaban, "field 'tvXiaban' and method 'onViewClicked'");
    target.tvXiaban = Utils.castView(view, R.id.tv_xiaban, "field 'tvXiaban'", TextView.class);
    view2131298505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ting, "field 'tvTing' and method 'onViewClicked'");
    target.tvTing = Utils.castView(view, R.id.tv_ting, "field 'tvTing'", TextView.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTing = Utils.findRequiredViewAsType(source, R.id.ll_ting, "field 'llTing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuZuDriverFragment target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, then the fragment's view fields, so the fragment stops holding the
    // views.
    this.target = null;

    target.tvCjl = null;
    target.tvJrls = null;
    target.tvJrjd = null;
    target.tvZxsc = null;
    target.recycleView = null;
    target.tvMoshi = null;
    target.tvZhuangtai = null;
    target.tvType = null;
    target.tvXiaban = null;
    target.tvTing = null;
    target.llTing = null;

    // Removing each listener drops its reference to the fragment before the view field is cleared.
    view2131298266.setOnClickListener(null);
    view2131298266 = null;
    view2131298379.setOnClickListener(null);
    view2131298379 = null;
    view2131298505.setOnClickListener(null);
    view2131298505 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
  }
}
