/*
 * Connects TuiJianActivity's tv_edit view to its button method with a debounced click listener,
 * and keeps the view so unbind can remove the listener. The view is looked up under the decor view
 * and must exist, otherwise binding throws. A second unbind throws IllegalStateException.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class TuiJianActivity_ViewBinding implements Unbinder {
  private TuiJianActivity target;

  private View tvEditView;

  @UiThread
  public TuiJianActivity_ViewBinding(TuiJianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiJianActivity_ViewBinding(final TuiJianActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'button'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
