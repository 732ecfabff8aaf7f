/*
 * Connects PerfectPasswordActivity's password field and confirm view to the layout and sends taps
 * on the confirm view and on tv_edit to its button method. button receives the tapped view, so it
 * can tell the two apart. unbind releases everything once and throws on a second call.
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

/**
 * Binds the password field and the confirm button; confirm and skip both go to button.
 */
public class PerfectPasswordActivity_ViewBinding implements Unbinder {
  private PerfectPasswordActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View viewWsQueding;

  private View viewTvEdit;

  @UiThread
  public PerfectPasswordActivity_ViewBinding(PerfectPasswordActivity target) {
    // Searches the whole window's decor view, so views outside the content layout are found as
    // well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectPasswordActivity_ViewBinding(final PerfectPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // This view is both assigned to a field and given a listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ws_queding, "field 'ws_queding' and method 'button'");
    target.ws_queding = Utils.castView(view, R.id.ws_queding, "field 'ws_queding'", TextView.class);
    viewWsQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // tv_edit gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'button'");
    viewTvEdit = view;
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
    PerfectPasswordActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.ws_queding = null;

    // Removing the listeners drops the views' references to the activity.
    viewWsQueding.setOnClickListener(null);
    viewWsQueding = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
