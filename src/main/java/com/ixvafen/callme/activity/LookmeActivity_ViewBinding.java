/*
 * Connects LookmeActivity's annotated fields and its click handler to views found under a root
 * view, and later detaches them. The constructor looks up tv_head and fj_qingkong by id and fails
 * if either is missing or has the wrong type. It then puts debouncing listeners on fj_qingkong and
 * fj_fanhui, both calling message. unbind clears the fields and listeners and can succeed only
 * once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class LookmeActivity_ViewBinding implements Unbinder {
  private LookmeActivity target;

  private View fjQingkongView;
  private View fjFanhuiView;

  @UiThread
  public LookmeActivity_ViewBinding(LookmeActivity target) {
    // Uses the activity window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookmeActivity_ViewBinding(final LookmeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fj_qingkong, "field 'fj_qingkong' and method 'message'");
    target.fj_qingkong = Utils.castView(view, R.id.fj_qingkong, "field 'fj_qingkong'", TextView.class);
    // The view is kept so unbind can remove its listener.
    fjQingkongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fj_fanhui, "method 'message'");
    fjFanhuiView = view;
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
    LookmeActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_head = null;
    target.fj_qingkong = null;

    fjQingkongView.setOnClickListener(null);
    fjQingkongView = null;
    fjFanhuiView.setOnClickListener(null);
    fjFanhuiView = null;
  }
}
