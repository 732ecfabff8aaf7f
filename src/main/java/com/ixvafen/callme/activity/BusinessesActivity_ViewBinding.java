/*
 * Connects BusinessesActivity's fields to views found under a root view and routes clicks on
 * ll_tijiao and ll_code to its message method. The constructor looks up each view by id, and
 * unbind reverses it by nulling the activity's fields and detaching both click listeners.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class BusinessesActivity_ViewBinding implements Unbinder {
  private BusinessesActivity target;

  private View llTijiaoView;
  private View llCodeView;

  @UiThread
  public BusinessesActivity_ViewBinding(BusinessesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessesActivity_ViewBinding(final BusinessesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // mismatch fails here at bind time.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", EditText.class);
    target.tv_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", EditText.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
    target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_tijiao, "field 'll_tijiao' and method 'message'");
    target.ll_tijiao = Utils.castView(view, R.id.ll_tijiao, "field 'll_tijiao'", TextView.class);
    llTijiaoView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'll_code' and method 'message'");
    target.ll_code = Utils.castView(view, R.id.ll_code, "field 'll_code'", TextView.class);
    llCodeView = view;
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
    BusinessesActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_tel = null;
    target.tv_code = null;
    target.tv_gongsi = null;
    target.tv_hangye = null;
    target.tv_address = null;
    target.tv_dizhi = null;
    target.ll_tijiao = null;
    target.ll_code = null;

    // Detaching the listeners stops both views from keeping a reference to the activity after
    // unbinding.
    llTijiaoView.setOnClickListener(null);
    llTijiaoView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
