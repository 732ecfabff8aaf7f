/*
 * Connects a TongXuLuFragment to the views of its inflated layout and later detaches them. The
 * constructor stores two views into the fragment's fields and gives four clickable views a
 * listener that forwards each tap to the fragment's message method. It keeps those four views in
 * fields so unbind can remove their listeners. unbind works once per binding: it clears target
 * first, so any later call throws.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class TongXuLuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private TongXuLuFragment target;

  private View view2131755286;

  private View view2131755651;

  private View view2131755652;

  private View view2131755653;

  @UiThread
  public TongXuLuFragment_ViewBinding(final TongXuLuFragment target, View source) {
    this.target = target;

    View view;
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.tv_my_number = Utils.findRequiredViewAsType(source, R.id.tv_my_number, "field 'tv_my_number'", TextView.class);
    // findRequiredView throws if source has no view with this id; the string names the bound
    // member in that error message.
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'message'");
    view2131755286 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap calls message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // All four views share the same handler; message receives the tapped view and must tell them
    // apart itself.
    view = Utils.findRequiredView(source, R.id.ll_create, "method 'message'");
    view2131755651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'message'");
    view2131755652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saoyisao, "method 'message'");
    view2131755653 = view;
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
    TongXuLuFragment target = this.target;
    // Read and clear target before anything else, so a second unbind fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_setting = null;
    target.tv_my_number = null;

    // Each listener is removed before its field is dropped, so the view no longer holds a
    // reference back to the fragment.
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
    view2131755651.setOnClickListener(null);
    view2131755651 = null;
    view2131755652.setOnClickListener(null);
    view2131755652 = null;
    view2131755653.setOnClickListener(null);
    view2131755653 = null;
  }
}
