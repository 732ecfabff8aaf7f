/*
 * Connects RegisterActivity to its layout. The constructor finds each required view, fills the
 * activity's annotated fields, and sets debouncing click listeners on tv_code, iv_select,
 * tv_register, tv_xieyi and tv_fenpei. Every listener calls target.message, which branches on the
 * view id. The clicked views are also held here so unbind can remove their listeners; unbind
 * clears the fields and listeners once, and calling it again throws.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Handles used only by unbind; tv_register, tv_xieyi and tv_fenpei have no field on the
   * activity, so these are the only references to them.
   */
  private View tvCodeClick;
  private View ivSelectClick;
  private View tvRegisterClick;
  private View tvXieyiClick;
  private View tvFenpeiClick;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, and the quoted text names the field in the
    // error.
    target.et_yaoqing = Utils.findRequiredViewAsType(source, R.id.et_yaoqing, "field 'et_yaoqing'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_code and iv_select are both fields and click targets, so each is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeClick = view;
    // Repeat clicks in quick succession are dropped before message sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'message'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    ivSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'message'");
    tvRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'message'");
    tvXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenpei, "method 'message'");
    tvFenpeiClick = view;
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
    RegisterActivity target = this.target;
    // A null target means unbind already ran; without this check, the nulled click handles below
    // would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; RegisterActivity's countdown checks tv_code
    // for null before using it.
    target.et_yaoqing = null;
    target.et_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.iv_select = null;

    // Each listener holds target, so detaching them lets the views release the activity.
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    ivSelectClick.setOnClickListener(null);
    ivSelectClick = null;
    tvRegisterClick.setOnClickListener(null);
    tvRegisterClick = null;
    tvXieyiClick.setOnClickListener(null);
    tvXieyiClick = null;
    tvFenpeiClick.setOnClickListener(null);
    tvFenpeiClick = null;
  }
}
