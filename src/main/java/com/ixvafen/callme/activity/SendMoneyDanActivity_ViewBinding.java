/*
 * Connects `SendMoneyDanActivity`'s annotated fields to views in its layout and routes clicks on
 * the send button to its `message` method. The constructor must run after the layout is set, and
 * `unbind` undoes every assignment.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class SendMoneyDanActivity_ViewBinding implements Unbinder {
  private SendMoneyDanActivity target;

  private View tvSendView;

  @UiThread
  public SendMoneyDanActivity_ViewBinding(SendMoneyDanActivity target) {
    // Uses the window's decor view as the root, so every view id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMoneyDanActivity_ViewBinding(final SendMoneyDanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_liuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'et_liuyan'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_suiji = Utils.findRequiredViewAsType(source, R.id.et_suiji, "field 'et_suiji'", TextView.class);
    target.et_geshu = Utils.findRequiredViewAsType(source, R.id.et_geshu, "field 'et_geshu'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'message'");
    tvSendView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // starts one send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.message(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMoneyDanActivity target = this.target;
    // Clearing `target` first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;
    target.et_number = null;
    target.et_liuyan = null;
    target.tv_money = null;
    target.et_suiji = null;
    target.et_geshu = null;

    // Removing the listener drops the button's reference back to the activity through the
    // anonymous class.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
