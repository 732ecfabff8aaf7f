/*
 * Binds OpintionActivity's feedback text box and sends submit clicks to message(). unbind clears
 * the field and the listener and throws if called a second time.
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

public class OpintionActivity_ViewBinding implements Unbinder {
  private OpintionActivity target;

  private View view2131298468;

  @UiThread
  public OpintionActivity_ViewBinding(OpintionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpintionActivity_ViewBinding(final OpintionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or holds another view type,
    // rather than leaving et_content null.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'message'");
    view2131298468 = view;
    // The debouncing listener keeps a quick double tap from sending the feedback twice.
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
    OpintionActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;

    view2131298468.setOnClickListener(null);
    view2131298468 = null;
  }
}
