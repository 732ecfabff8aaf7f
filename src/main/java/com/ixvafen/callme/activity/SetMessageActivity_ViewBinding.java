/*
 * Connects SetMessageActivity's iv_shengyin and iv_zhendong fields to their layout views and
 * routes clicks on both to message. On unbind it clears the fields and removes both listeners.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class SetMessageActivity_ViewBinding implements Unbinder {
  private SetMessageActivity target;

  /**
   * The raw views are kept apart from the typed fields so unbind can still remove listeners after
   * the fields are cleared.
   */
  private View ivShengyinView;

  private View ivZhendongView;

  @UiThread
  public SetMessageActivity_ViewBinding(SetMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMessageActivity_ViewBinding(final SetMessageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the description names both for
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_shengyin, "field 'iv_shengyin' and method 'message'");
    // Throws if the view found under this id is not an ImageView.
    target.iv_shengyin = Utils.castView(view, R.id.iv_shengyin, "field 'iv_shengyin'", ImageView.class);
    ivShengyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhendong, "field 'iv_zhendong' and method 'message'");
    target.iv_zhendong = Utils.castView(view, R.id.iv_zhendong, "field 'iv_zhendong'", ImageView.class);
    ivZhendongView = view;
    // Debouncing drops a second tap that arrives too soon after the first, so a fast double tap
    // does not flip the setting twice.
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
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled, and a second unbind throws.
    SetMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shengyin = null;
    target.iv_zhendong = null;

    // Removing the listeners drops their captured reference to the activity.
    ivShengyinView.setOnClickListener(null);
    ivShengyinView = null;
    ivZhendongView.setOnClickListener(null);
    ivZhendongView = null;
  }
}
