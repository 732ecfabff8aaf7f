/*
 * Binds ChengjiuActivity's layout using ButterKnife's generated-binding pattern. The constructor
 * fills eleven activity fields and attaches debouncing click listeners to nine views, all of which
 * call the activity's message method. unbind undoes this once: it clears the fields, removes the
 * listeners and drops the activity reference.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ChengjiuActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it and uses that null to reject a second call.
   */
  private ChengjiuActivity target;

  /**
   * Each of these holds a view that got a listener, so unbind can remove it. The seven cj_ views
   * are held only here, since the activity has no fields for them.
   */
  private View llFanhuiClickView;
  private View llChengjiuClickView;
  private View cjShengjiView;
  private View cjTixianView;
  private View cjSrmxView;
  private View cjWdxyView;
  private View cjDjsmView;
  private View cjSjsmView;
  private View cjDdshView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  @UiThread
  public ChengjiuActivity_ViewBinding(ChengjiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws IllegalStateException whose text names the field or method, and castView
   * throws if the view has a different class. A layout change that drops any of these ids fails
   * when binding rather than on first use.
   */
  @UiThread
  public ChengjiuActivity_ViewBinding(final ChengjiuActivity target, View source) {
    this.target = target;

    View view;
    target.snack_layout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snack_layout'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    // ll_fanhui and ll_chengjiu are both stored as ImageView fields and also wired to message. The
    // layout must declare them as ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.ll_fanhui, "field 'll_fanhui' and method 'message'");
    target.ll_fanhui = Utils.castView(view, R.id.ll_fanhui, "field 'll_fanhui'", ImageView.class);
    llFanhuiClickView = view;
    // The debouncing listener ignores further clicks until its posted re-enable step runs, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chengjiu, "field 'll_chengjiu' and method 'message'");
    target.ll_chengjiu = Utils.castView(view, R.id.ll_chengjiu, "field 'll_chengjiu'", ImageView.class);
    llChengjiuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.iv_srmxzi = Utils.findRequiredViewAsType(source, R.id.iv_srmxzi, "field 'iv_srmxzi'", TextView.class);
    target.iv_wdxyzi = Utils.findRequiredViewAsType(source, R.id.iv_wdxyzi, "field 'iv_wdxyzi'", TextView.class);
    target.iv_ddshzi = Utils.findRequiredViewAsType(source, R.id.iv_ddshzi, "field 'iv_ddshzi'", TextView.class);
    target.iv_ljsy = Utils.findRequiredViewAsType(source, R.id.iv_ljsy, "field 'iv_ljsy'", TextView.class);
    // The cj_ views are click-only. Their error text names only the method, and nothing is stored
    // on the activity for them.
    view = Utils.findRequiredView(source, R.id.cj_shengji, "method 'message'");
    cjShengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cj_tixian, "method 'message'");
    cjTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cj_srmx, "method 'message'");
    cjSrmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cj_wdxy, "method 'message'");
    cjWdxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cj_djsm, "method 'message'");
    cjDjsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cj_sjsm, "method 'message'");
    cjSjsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cj_ddsh, "method 'message'");
    cjDdshView = view;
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
    ChengjiuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snack_layout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_tixian = null;
    target.ll_fanhui = null;
    target.ll_chengjiu = null;
    target.iv_srmxzi = null;
    target.iv_wdxyzi = null;
    target.iv_ddshzi = null;
    target.iv_ljsy = null;

    // The listeners are cleared through the saved views, because the activity fields were nulled
    // above and the cj_ views never had fields.
    llFanhuiClickView.setOnClickListener(null);
    llFanhuiClickView = null;
    llChengjiuClickView.setOnClickListener(null);
    llChengjiuClickView = null;
    cjShengjiView.setOnClickListener(null);
    cjShengjiView = null;
    cjTixianView.setOnClickListener(null);
    cjTixianView = null;
    cjSrmxView.setOnClickListener(null);
    cjSrmxView = null;
    cjWdxyView.setOnClickListener(null);
    cjWdxyView = null;
    cjDjsmView.setOnClickListener(null);
    cjDjsmView = null;
    cjSjsmView.setOnClickListener(null);
    cjSjsmView = null;
    cjDdshView.setOnClickListener(null);
    cjDdshView = null;
  }
}
