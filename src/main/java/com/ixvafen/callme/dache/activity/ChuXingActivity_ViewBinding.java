/*
 * Binds ChuXingActivity's layout to its fields and click handling. The constructor looks up each
 * required view under a source view and stores four of them in the activity's fields. It attaches
 * a debounced click listener to ten views, and each of those listeners forwards to
 * target.message(v). The ten clickable views are also kept in this object's own fields so unbind
 * can later detach their listeners. The target field records whether the bindings are still live,
 * and unbind may run only once.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ChuXingActivity_ViewBinding implements Unbinder {
  private ChuXingActivity target;

  /**
   * The view* fields hold the clicked views only so that unbind can remove their listeners. A view
   * that is also an activity field is still kept here, because unbind clears activity fields and
   * listeners in separate steps.
   */
  private View viewIvQiehuan;

  private View viewFlMenu;

  private View viewIvCol;

  private View viewTvXiaoxi;

  private View viewTvShun;

  private View viewTvChu;

  private View viewTvGuanli;

  private View viewTvXinxi;

  private View viewTvPingjia;

  private View viewTvQianbao;

  @UiThread
  public ChuXingActivity_ViewBinding(ChuXingActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuXingActivity_ViewBinding(final ChuXingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type, and the quoted
    // description names the member in that error.
    target.llChengke = Utils.findRequiredViewAsType(source, R.id.ll_chengke, "field 'llChengke'", LinearLayout.class);
    target.llSiji = Utils.findRequiredViewAsType(source, R.id.ll_siji, "field 'llSiji'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, so the id is found once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_qiehuan, "field 'iv_qiehuan' and method 'message'");
    target.iv_qiehuan = Utils.castView(view, R.id.iv_qiehuan, "field 'iv_qiehuan'", ImageView.class);
    viewIvQiehuan = view;
    // Each listener captures the final target and passes the clicked view, so message receives v
    // and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_menu, "field 'fl_menu' and method 'message'");
    target.fl_menu = Utils.castView(view, R.id.fl_menu, "field 'fl_menu'", FrameLayout.class);
    viewFlMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    // From here on the views are only click sources, so they are kept solely in this class and are
    // never cast.
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'message'");
    viewIvCol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoxi, "method 'message'");
    viewTvXiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shun, "method 'message'");
    viewTvShun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chu, "method 'message'");
    viewTvChu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanli, "method 'message'");
    viewTvGuanli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinxi, "method 'message'");
    viewTvXinxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "method 'message'");
    viewTvPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qianbao, "method 'message'");
    viewTvQianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuXingActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of repeating the
    // cleanup on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChengke = null;
    target.llSiji = null;
    target.iv_qiehuan = null;
    target.fl_menu = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referring to the activity after unbind.
    viewIvQiehuan.setOnClickListener(null);
    viewIvQiehuan = null;
    viewFlMenu.setOnClickListener(null);
    viewFlMenu = null;
    viewIvCol.setOnClickListener(null);
    viewIvCol = null;
    viewTvXiaoxi.setOnClickListener(null);
    viewTvXiaoxi = null;
    viewTvShun.setOnClickListener(null);
    viewTvShun = null;
    viewTvChu.setOnClickListener(null);
    viewTvChu = null;
    viewTvGuanli.setOnClickListener(null);
    viewTvGuanli = null;
    viewTvXinxi.setOnClickListener(null);
    viewTvXinxi = null;
    viewTvPingjia.setOnClickListener(null);
    viewTvPingjia = null;
    viewTvQianbao.setOnClickListener(null);
    viewTvQianbao = null;
  }
}
