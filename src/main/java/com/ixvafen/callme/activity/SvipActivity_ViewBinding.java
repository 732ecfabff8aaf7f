/*
 * Binds SvipActivity's five EditText fields and two TextView buttons with Butter Knife, looking
 * each up under a root view and throwing if an ID is missing or has the wrong type. Both buttons
 * get a debouncing click listener that calls the activity's message(View), which tells them apart
 * by view ID. Their views are also kept here so that unbind() can remove the listeners. unbind()
 * nulls all seven activity fields, detaches both listeners and throws if it is called a second
 * time.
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

public class SvipActivity_ViewBinding implements Unbinder {
  private SvipActivity target;

  /**
   * Kept apart from the activity's field so unbind() can still remove the listener after that
   * field is nulled; llCodeView does the same for ll_code.
   */
  private View llTijiaoView;

  private View llCodeView;

  @UiThread
  public SvipActivity_ViewBinding(SvipActivity target) {
    // The decor view is the search root, so the activity's content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SvipActivity_ViewBinding(final SvipActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
    target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_tijiao, "field 'll_tijiao' and method 'message'");
    target.ll_tijiao = Utils.castView(view, R.id.ll_tijiao, "field 'll_tijiao'", TextView.class);
    llTijiaoView = view;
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
    SvipActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_tel = null;
    target.tv_code = null;
    target.tv_address = null;
    target.tv_dizhi = null;
    target.ll_tijiao = null;
    target.ll_code = null;

    llTijiaoView.setOnClickListener(null);
    llTijiaoView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
