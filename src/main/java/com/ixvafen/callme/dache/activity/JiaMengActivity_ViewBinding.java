/*
 * Wires the two buttons of JiaMengActivity to its button method and removes those listeners again
 * in unbind. No view is stored on the activity, so the binding keeps only the two clicked views
 * for itself.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class JiaMengActivity_ViewBinding implements Unbinder {
  private JiaMengActivity target;

  private View view7f090899;

  private View view7f0907d8;

  @UiThread
  public JiaMengActivity_ViewBinding(JiaMengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaMengActivity_ViewBinding(final JiaMengActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up only to attach a listener; the description names just the method,
    // because no field is filled.
    view = Utils.findRequiredView(source, R.id.tv_shunfeng, "method 'button'");
    view7f090899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.button(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chuzu, "method 'button'");
    view7f0907d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.button(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This class has no target fields to clear, so it checks and clears its own target field
    // directly instead of copying it to a local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases the captured activity from both views.
    view7f090899.setOnClickListener(null);
    view7f090899 = null;
    view7f0907d8.setOnClickListener(null);
    view7f0907d8 = null;
  }
}
