/*
 * Wires MyStudentNewActivity's view fields to the views in its layout, and routes clicks on
 * iv_fanhui and iv_tisheng to the activity's message method. The constructor looks up each view by
 * id and throws if one is missing or has the wrong type. unbind undoes all of this and may run
 * only once. The binding keeps the two clickable views itself, so their listeners can still be
 * removed after the activity's fields are cleared.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class MyStudentNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as spent.
   */
  private MyStudentNewActivity target;

  /**
   * Held apart from target.ivFanhui so unbind can detach the listener without reading the
   * activity's field.
   */
  private View ivFanhuiView;
  private View ivTishengView;

  @UiThread
  public MyStudentNewActivity_ViewBinding(MyStudentNewActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudentNewActivity_ViewBinding(final MyStudentNewActivity target, View source) {
    this.target = target;

    // Shared temporary for the two views that need both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView. The
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Looked up untyped first because the same view also gets a listener. The cast to ImageView
    // comes next.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'message'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap reaches message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", TextView.class);
    target.ivCishu = Utils.findRequiredViewAsType(source, R.id.iv_cishu, "field 'ivCishu'", TextView.class);
    target.ivXinyong = Utils.findRequiredViewAsType(source, R.id.iv_xinyong, "field 'ivXinyong'", TextView.class);
    target.ivGuoshu = Utils.findRequiredViewAsType(source, R.id.iv_guoshu, "field 'ivGuoshu'", TextView.class);
    target.ivGuo = Utils.findRequiredViewAsType(source, R.id.iv_guo, "field 'ivGuo'", TextView.class);
    target.ivShengshu = Utils.findRequiredViewAsType(source, R.id.iv_shengshu, "field 'ivShengshu'", TextView.class);
    target.ivSheng = Utils.findRequiredViewAsType(source, R.id.iv_sheng, "field 'ivSheng'", TextView.class);
    target.ivShishu = Utils.findRequiredViewAsType(source, R.id.iv_shishu, "field 'ivShishu'", TextView.class);
    target.ivShi = Utils.findRequiredViewAsType(source, R.id.iv_shi, "field 'ivShi'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Same pattern as iv_fanhui: both clickable views share the single message handler, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_tisheng, "field 'ivTisheng' and method 'message'");
    target.ivTisheng = Utils.castView(view, R.id.iv_tisheng, "field 'ivTisheng'", TextView.class);
    ivTishengView = view;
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
    MyStudentNewActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity held through its bound fields.
    target.ivBack = null;
    target.tvHead = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivBg = null;
    target.ivFanhui = null;
    target.ivHead = null;
    target.ivName = null;
    target.ivCishu = null;
    target.ivXinyong = null;
    target.ivGuoshu = null;
    target.ivGuo = null;
    target.ivShengshu = null;
    target.ivSheng = null;
    target.ivShishu = null;
    target.ivShi = null;
    target.recycleView = null;
    target.ivTisheng = null;

    // Listeners are removed through the stored views, because the activity's fields were just
    // nulled.
    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    ivTishengView.setOnClickListener(null);
    ivTishengView = null;
  }
}
