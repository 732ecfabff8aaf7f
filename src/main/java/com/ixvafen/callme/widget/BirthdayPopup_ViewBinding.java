/*
 * Connects a BirthdayPopup's fields and click handler to views found by id, and undoes that on
 * unbind. The constructor looks up each required view and stores it in the popup's field. It
 * routes clicks on close and confirm through DebouncingOnClickListener to onViewClicked. unbind
 * clears those fields and listeners, and it may run only once.
 */
package com.ixvafen.callme.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.ixvafen.callme.R;

public class BirthdayPopup_ViewBinding implements Unbinder {
  private BirthdayPopup target;

  /**
   * These are kept so unbind can detach the click listeners installed here.
   */
  private View tvCloseView;
  private View tvConfirmView;

  @UiThread
  public BirthdayPopup_ViewBinding(BirthdayPopup target) {
    // The popup is itself a View, so it serves as both the binding target and the root to search.
    this(target, target);
  }

  @UiThread
  public BirthdayPopup_ViewBinding(final BirthdayPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // missing view surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'wheelYear'", WheelView.class);
    target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'wheelMonth'", WheelView.class);
    target.wheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'wheelDay'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayPopup target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvConfirm = null;
    target.wheelYear = null;
    target.wheelMonth = null;
    target.wheelDay = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
