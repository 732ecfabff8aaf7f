/*
 * Wires the tv_edit view of LabelChoiceUserActivity to its message method with a debounced click
 * listener, and on unbind removes that listener and releases the references so the activity is no
 * longer held.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class LabelChoiceUserActivity_ViewBinding implements Unbinder {
  private LabelChoiceUserActivity target;

  private View view2131298307;

  @UiThread
  public LabelChoiceUserActivity_ViewBinding(LabelChoiceUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelChoiceUserActivity_ViewBinding(final LabelChoiceUserActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_edit, naming the message method in the error.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'message'");
    view2131298307 = view;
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
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131298307.setOnClickListener(null);
    view2131298307 = null;
  }
}
