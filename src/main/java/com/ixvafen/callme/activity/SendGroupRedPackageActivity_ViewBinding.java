/*
 * Binds the red-packet screen's amount, count, message and tv_money views into activity fields and
 * sends tv_send clicks to message(). unbind clears those fields and detaches the listener, and it
 * throws if called twice.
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

public class SendGroupRedPackageActivity_ViewBinding implements Unbinder {
  private SendGroupRedPackageActivity target;

  /**
   * Kept only so unbind can remove the send button's listener.
   */
  private View view2131298441;

  @UiThread
  public SendGroupRedPackageActivity_ViewBinding(SendGroupRedPackageActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGroupRedPackageActivity_ViewBinding(final SendGroupRedPackageActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_liuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'et_liuyan'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // tv_send has no activity field; only its click is wired, which is why the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'message'");
    view2131298441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Debounced, so rapid repeat taps reach message() only once.
        target.message(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGroupRedPackageActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;
    target.et_number = null;
    target.et_liuyan = null;
    target.tv_money = null;

    // Removing the listener drops its capture of the activity before the reference is cleared.
    view2131298441.setOnClickListener(null);
    view2131298441 = null;
  }
}
