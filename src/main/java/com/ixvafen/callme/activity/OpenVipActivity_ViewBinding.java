/*
 * Connects OpenVipActivity to its layout. The constructor looks up each required view in the
 * source view (the window's decor view by default) and stores it in the activity's fields. Clicks
 * on the submit and back views are routed to message() through debouncing listeners. unbind clears
 * those fields and listeners, and it may run only once.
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

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * Kept so unbind can detach the submit view's click listener.
   */
  private View view2131298611;

  /**
   * Kept so unbind can detach the back view's click listener.
   */
  private View view2131297226;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same reference can be cast into xf_tijiao and also
    // carry the click listener.
    view = Utils.findRequiredView(source, R.id.xf_tijiao, "field 'xf_tijiao' and method 'message'");
    target.xf_tijiao = Utils.castView(view, R.id.xf_tijiao, "field 'xf_tijiao'", TextView.class);
    view2131298611 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap reaches message() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fanhui, "method 'message'");
    view2131297226 = view;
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
    OpenVipActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xf_tijiao = null;
    target.tv_head = null;
    target.tv_name = null;
    target.iv_head = null;
    target.tv_id = null;

    view2131298611.setOnClickListener(null);
    view2131298611 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
  }
}
