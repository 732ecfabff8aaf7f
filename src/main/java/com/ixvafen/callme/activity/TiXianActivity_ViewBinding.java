/*
 * Connects a TiXianActivity to its layout. The constructor looks up twelve views by id and stores
 * them in the activity's fields. It also attaches debounced click listeners to three views, and
 * each of those listeners forwards the clicked view to the activity's message method. References
 * to the three clickable views are kept here so unbind can detach their listeners later. unbind
 * may run only once; it nulls the activity's fields and this object's own references.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; a null value marks the binding as already released.
   */
  private TiXianActivity target;

  private View llAccountView;

  private View tixianView;

  private View shouquanView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error, so a layout change fails at bind time instead of leaving a
    // null field to fail later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tv_shouxufei'", TextView.class);
    target.tv_shouxu = Utils.findRequiredViewAsType(source, R.id.tv_shouxu, "field 'tv_shouxu'", TextView.class);
    target.iv_account = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'iv_account'", ImageView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_al_name = Utils.findRequiredViewAsType(source, R.id.et_al_name, "field 'et_al_name'", EditText.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.ll_al_account = Utils.findRequiredViewAsType(source, R.id.ll_al_account, "field 'll_al_account'", LinearLayout.class);
    target.ll_wx_account = Utils.findRequiredViewAsType(source, R.id.ll_wx_account, "field 'll_wx_account'", LinearLayout.class);
    // ll_account is both a field and a click source, so the plain view is fetched once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'll_account' and method 'message'");
    target.ll_account = Utils.castView(view, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    llAccountView = view;
    // The debouncing listener drops extra clicks fired in quick succession, so a double tap
    // reaches message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    // tv_tixian and et_shouquan have no activity field; only this object holds them, which is why
    // they are stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'message'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_shouquan, "method 'message'");
    shouquanView = view;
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
    TiXianActivity target = this.target;
    // Reading target first and throwing on null makes a second unbind fail loudly instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_shouxufei = null;
    target.tv_shouxu = null;
    target.iv_account = null;
    target.et_account = null;
    target.et_money = null;
    target.et_al_name = null;
    target.tv_yue = null;
    target.ll_al_account = null;
    target.ll_wx_account = null;
    target.ll_account = null;
    target.tv_zhanghao = null;

    // Listeners are removed so the views no longer hold callbacks that reference the activity
    // after release.
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    shouquanView.setOnClickListener(null);
    shouquanView = null;
  }
}
