/*
 * Binds ExpressFragment's five views from the source layout and sends kd_dizhi's clicks to
 * onViewClicked. unbind nulls the fields, detaches the listener and drops its own references, and
 * it throws if called twice.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ExpressFragment_ViewBinding implements Unbinder {
  private ExpressFragment target;

  /**
   * This reference is kept so unbind can remove the click listener set on this view.
   */
  private View kdDizhiView;

  @UiThread
  public ExpressFragment_ViewBinding(final ExpressFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped once so the same instance serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.kd_dizhi, "field 'kd_dizhi' and method 'onViewClicked'");
    target.kd_dizhi = Utils.castView(view, R.id.kd_dizhi, "field 'kd_dizhi'", ImageView.class);
    kdDizhiView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding a click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", TextView.class);
    target.iv_guige = Utils.findRequiredViewAsType(source, R.id.iv_guige, "field 'iv_guige'", TextView.class);
    target.iv_jine = Utils.findRequiredViewAsType(source, R.id.iv_jine, "field 'iv_jine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kd_dizhi = null;
    target.iv_img = null;
    target.iv_name = null;
    target.iv_guige = null;
    target.iv_jine = null;

    // The anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    kdDizhiView.setOnClickListener(null);
    kdDizhiView = null;
  }
}
