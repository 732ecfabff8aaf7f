/*
 * Wires Activity_bdsj's view fields and click handlers to the views found under a root view, and
 * undoes that on unbind. The one-argument constructor uses the activity's decor view as that root.
 * Each required lookup names the field or method it serves, and that name appears in the failure
 * message if the id is missing or has the wrong type. The three clickable views are kept so that
 * unbind can clear their listeners.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_bdsj_ViewBinding implements Unbinder {
  private Activity_bdsj target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View getCodeView;

  private View sureView;

  private View shengmingView;

  @UiThread
  public Activity_bdsj_ViewBinding(Activity_bdsj target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_bdsj_ViewBinding(final Activity_bdsj target, View source) {
    this.target = target;

    View view;
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onGetCodeClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    // Debouncing listeners pass taps on to the activity's handler methods and drop repeat taps
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onSureClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shengming, "field 'shengming' and method 'onViewClicked'");
    target.shengming = Utils.castView(view, R.id.shengming, "field 'shengming'", TextView.class);
    shengmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_bdsj target = this.target;
    // The first call sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phonenumber = null;
    target.code = null;
    target.getCode = null;
    target.sure = null;
    target.shengming = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    shengmingView.setOnClickListener(null);
    shengmingView = null;
  }
}
