/*
 * Binds HezuoActivity's views. It assigns six labelled TextViews straight into the activity's
 * fields and attaches debouncing click listeners to five rows that all call message. Only the five
 * clickable views are kept here; the TextViews are reached through the activity when unbinding.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Each View field below holds one clickable row, so unbind can remove the listener it attached.
 */
public class HezuoActivity_ViewBinding implements Unbinder {
  private HezuoActivity target;

  private View svipView;
  private View darenView;
  private View qiyeView;
  private View chengshiView;
  private View fanhuiView;

  @UiThread
  public HezuoActivity_ViewBinding(HezuoActivity target) {
    // The single-argument form searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HezuoActivity_ViewBinding(final HezuoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. It throws, naming the field in its message, if
    // the id is missing or the view is not a TextView.
    target.iv_tel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'iv_tel'", TextView.class);
    target.iv_id = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'iv_id'", TextView.class);
    target.iv_youxiang = Utils.findRequiredViewAsType(source, R.id.iv_youxiang, "field 'iv_youxiang'", TextView.class);
    target.iv_meiti = Utils.findRequiredViewAsType(source, R.id.iv_meiti, "field 'iv_meiti'", TextView.class);
    target.iv_guanggao = Utils.findRequiredViewAsType(source, R.id.iv_guanggao, "field 'iv_guanggao'", TextView.class);
    target.tv_zhaoshang = Utils.findRequiredViewAsType(source, R.id.tv_zhaoshang, "field 'tv_zhaoshang'", TextView.class);
    // These rows are bound only for clicks, not to fields, so only the method appears in the error
    // description.
    view = Utils.findRequiredView(source, R.id.hz_svip, "method 'message'");
    svipView = view;
    // All five listeners delegate to the same message method, which tells the rows apart by id.
    // The debouncing wrapper drops a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hz_daren, "method 'message'");
    darenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hz_qiye, "method 'message'");
    qiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hz_chengshi, "method 'message'");
    chengshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hz_fanhui, "method 'message'");
    fanhuiView = view;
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
    HezuoActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The TextView fields are nulled on the activity itself.
    target.iv_tel = null;
    target.iv_id = null;
    target.iv_youxiang = null;
    target.iv_meiti = null;
    target.iv_guanggao = null;
    target.tv_zhaoshang = null;

    // Each clickable view loses its listener, and then its reference here, so neither the binding
    // nor the views keep the activity reachable.
    svipView.setOnClickListener(null);
    svipView = null;
    darenView.setOnClickListener(null);
    darenView = null;
    qiyeView.setOnClickListener(null);
    qiyeView = null;
    chengshiView.setOnClickListener(null);
    chengshiView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
  }
}
