/*
 * Wires TelActivity to its layout by finding the phone, code and send-code views inside a source
 * view and storing them in the activity's fields. Clicks on the send-code and submit views are
 * routed to the activity's button method. Both clickable views are kept so unbind can detach their
 * listeners; unbind may run once, after which the activity's view fields are null.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class TelActivity_ViewBinding implements Unbinder {
  private TelActivity target;

  private View view2131298269;

  private View view2131298468;

  @UiThread
  public TelActivity_ViewBinding(TelActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelActivity_ViewBinding(final TelActivity target, View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_code is both a bound field and a click target, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view2131298269 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call button twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'button'");
    view2131298468 = view;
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
    TelActivity target = this.target;
    // A second unbind throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_code = null;
    target.tv_code = null;

    view2131298269.setOnClickListener(null);
    view2131298269 = null;
    view2131298468.setOnClickListener(null);
    view2131298468 = null;
  }
}
