/*
 * Attaches LoginActivity's views with ButterKnife. It fills the et_tel and et_password fields and
 * sends clicks on the four buttons tv_login, tv_regist, tv_forgot and tv_tel to the single message
 * method, which tells them apart by id. Each clickable view is kept in its own field so unbind can
 * remove its listener. unbind also nulls the text fields and the target.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131298474;

  private View view2131298427;

  private View view2131298320;

  private View view2131298370;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the view is missing or is not an
    // EditText.
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The local view variable is reused for each button, so each one is copied to its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'message'");
    view2131298474 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // post, which keeps a rapid double tap from calling message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'message'");
    view2131298427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'message'");
    view2131298320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "method 'message'");
    view2131298370 = view;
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
    // The activity is kept in a local so its fields can be nulled after this.target is cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_password = null;

    // Each listener is removed so the views no longer reference the activity through the anonymous
    // listener classes.
    view2131298474.setOnClickListener(null);
    view2131298474 = null;
    view2131298427.setOnClickListener(null);
    view2131298427 = null;
    view2131298320.setOnClickListener(null);
    view2131298320 = null;
    view2131298370.setOnClickListener(null);
    view2131298370 = null;
  }
}
