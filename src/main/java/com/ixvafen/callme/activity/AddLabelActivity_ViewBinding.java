/*
 * Butter Knife binding for AddLabelActivity. It looks up the name field and both buttons in the
 * given view tree and routes their clicks to the activity's button method through debounced
 * listeners. unbind undoes all of this.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AddLabelActivity_ViewBinding implements Unbinder {
  private AddLabelActivity target;

  private View view7f0908e1;

  private View view7f0908e2;

  @UiThread
  public AddLabelActivity_ViewBinding(AddLabelActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLabelActivity_ViewBinding(final AddLabelActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the layout, and the quoted text names
    // the field or method in the error.
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_fanhui, "method 'button'");
    view7f0908e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_new, "method 'button'");
    view7f0908e2 = view;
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
    AddLabelActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_name = null;

    // Clearing the listeners drops the anonymous classes that hold the activity. Nulling the
    // fields lets the views be released.
    view7f0908e1.setOnClickListener(null);
    view7f0908e1 = null;
    view7f0908e2.setOnClickListener(null);
    view7f0908e2 = null;
  }
}
