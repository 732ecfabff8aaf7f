/*
 * Connects ChangeActivity's fields to views under a root view and routes clicks on tv_code and
 * tv_sure to its button method, which tells them apart by view id. tv_sure is bound only for its
 * click and has no field, while tv_code is both a field and a click target. unbind clears all
 * fields and both listeners.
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

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  private View tvCodeView;
  private View tvSureView;

  @UiThread
  public ChangeActivity_ViewBinding(ChangeActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    // et_oldpassword is looked up as a plain TextView. A required lookup throws if the id is
    // missing or the type does not match.
    target.et_oldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'et_oldpassword'", TextView.class);
    target.et_newpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'et_newpassword'", EditText.class);
    target.et_newpasswords = Utils.findRequiredViewAsType(source, R.id.et_newpasswords, "field 'et_newpasswords'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'button'");
    tvSureView = view;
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
    ChangeActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_oldpassword = null;
    target.et_newpassword = null;
    target.et_newpasswords = null;
    target.et_code = null;
    target.tv_code = null;

    // Removing the listeners drops the views' references to the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
