/*
 * Butter Knife binding for AddressSuperviseActivity. The add-address view is both an injected
 * field and a click source, with clicks going through a debounced listener to message. unbind
 * clears both.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AddressSuperviseActivity_ViewBinding implements Unbinder {
  private AddressSuperviseActivity target;

  private View view7f090168;

  @UiThread
  public AddressSuperviseActivity_ViewBinding(AddressSuperviseActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSuperviseActivity_ViewBinding(final AddressSuperviseActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used twice: castView stores it in the field, and the listener
    // is attached to the same instance. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.dz_xjshdz, "field 'dz_xjshdz' and method 'message'");
    target.dz_xjshdz = Utils.castView(view, R.id.dz_xjshdz, "field 'dz_xjshdz'", TextView.class);
    view7f090168 = view;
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
    AddressSuperviseActivity target = this.target;
    // Unbinding twice throws, because target is null after the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dz_xjshdz = null;

    // Detaching the listener breaks the link from the view back to the activity.
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
