/*
 * Connects SelfInfoActivity's profile views to the layout and sends taps on twelve views to its
 * message method, which switches on the view id. Nine views are fields only, seven are tap targets
 * only, and five (head, sex, exit, region, QR code) are both. Each tap target is also kept in a
 * field here so that unbind can remove its listener. unbind then nulls the activity's fields and
 * refuses a second call.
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

/**
 * Binds the profile rows; every row's tap goes to message, which switches on the view id.
 */
public class SelfInfoActivity_ViewBinding implements Unbinder {
  private SelfInfoActivity target;

  /**
   * These views exist only so unbind can detach their listeners; the activity does not see them.
   */
  private View viewIvHead;

  private View viewLlName;

  private View viewLlQianming;

  private View viewLlDizhi;

  private View viewTvEdit;

  private View viewLlJingyan;

  private View viewLlSex;

  private View viewLlShengri;

  private View viewTvExit;

  private View viewLlDiqu;

  private View viewLlErweima;

  private View viewLlShenfen;

  @UiThread
  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    // Looks in the window's decor view, so tv_edit and tv_exit are found even if they sit outside
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfInfoActivity_ViewBinding(final SelfInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the id is missing or the view is not of the
    // given class.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_nianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianling'", TextView.class);
    target.tv_shengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tv_shengri'", TextView.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_jingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tv_jingyan'", TextView.class);
    // ll_nianling is a field only, with no listener, so taps on the age row are not sent to
    // message.
    target.ll_nianling = Utils.findRequiredViewAsType(source, R.id.ll_nianling, "field 'll_nianling'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports every use it
    // had.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'message'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    viewIvHead = view;
    // A debounced listener: a second tap that comes before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Tap-only rows like this one get no activity field; message identifies them by id alone.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'message'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qianming, "method 'message'");
    viewLlQianming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dizhi, "method 'message'");
    viewLlDizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_edit is handled by message alongside the rows, through the same id switch.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'message'");
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingyan, "method 'message'");
    viewLlJingyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // ll_sex is both a field and a tap target, so the activity can change the row as well as react
    // to it.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'message'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shengri, "method 'message'");
    viewLlShengri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The exit view is also kept as a field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'message'");
    target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The region and QR code rows below are likewise field plus tap target.
    view = Utils.findRequiredView(source, R.id.ll_diqu, "field 'll_diqu' and method 'message'");
    target.ll_diqu = Utils.castView(view, R.id.ll_diqu, "field 'll_diqu'", LinearLayout.class);
    viewLlDiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_erweima, "field 'll_erweima' and method 'message'");
    target.ll_erweima = Utils.castView(view, R.id.ll_erweima, "field 'll_erweima'", LinearLayout.class);
    viewLlErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Last of the twelve tap targets, tap only.
    view = Utils.findRequiredView(source, R.id.ll_shenfen, "method 'message'");
    viewLlShenfen = view;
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
    SelfInfoActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its references to the layout's views.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_qianming = null;
    target.tv_sex = null;
    target.tv_nianling = null;
    target.tv_shengri = null;
    target.tv_diqu = null;
    target.tv_jingyan = null;
    target.tv_exit = null;
    target.ll_sex = null;
    target.ll_nianling = null;
    target.ll_diqu = null;
    target.ll_erweima = null;

    // The kept views are used because tap-only rows such as ll_name have no activity field to
    // reach them through.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlQianming.setOnClickListener(null);
    viewLlQianming = null;
    viewLlDizhi.setOnClickListener(null);
    viewLlDizhi = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewLlJingyan.setOnClickListener(null);
    viewLlJingyan = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlShengri.setOnClickListener(null);
    viewLlShengri = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewLlDiqu.setOnClickListener(null);
    viewLlDiqu = null;
    viewLlErweima.setOnClickListener(null);
    viewLlErweima = null;
    viewLlShenfen.setOnClickListener(null);
    viewLlShenfen = null;
  }
}
