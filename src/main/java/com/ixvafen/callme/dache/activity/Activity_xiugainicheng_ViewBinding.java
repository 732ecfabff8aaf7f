/*
 * Connects Activity_xiugainicheng's eight view fields to the layout and routes taps on four of
 * them (iv_back, clear, sure, cancel) into the activity's single onViewClicked. That method gets
 * the tapped view and must tell the four apart itself. The constructor must run after the content
 * view exists. unbind reverses both parts, nulling the fields and removing the four click
 * listeners.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Binds Activity_xiugainicheng's views.
 */
public class Activity_xiugainicheng_ViewBinding implements Unbinder {
  private Activity_xiugainicheng target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View viewIvBack;

  private View viewClear;

  private View viewSure;

  private View viewCancel;

  @UiThread
  public Activity_xiugainicheng_ViewBinding(Activity_xiugainicheng target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_xiugainicheng_ViewBinding(final Activity_xiugainicheng target, View source) {
    this.target = target;

    // One local is reused for each clickable view. It is first found without a type check and then
    // cast with a message naming both the field and the method, so a wrong view type fails with a
    // clear error.
    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_xiugainicheng target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.cancel = null;
    target.clear = null;
    target.ivBack = null;
    target.nicheng = null;
    target.sure = null;
    target.toolbar = null;
    target.tvHead = null;

    // Each anonymous listener captures the activity, so removing the listeners keeps a view that
    // outlives the binding from still reaching it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
