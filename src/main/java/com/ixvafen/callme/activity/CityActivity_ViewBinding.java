/*
 * Butter Knife binding for CityActivity. The constructor fills the seven EditText fields and the
 * two TextView buttons from the root view, and routes clicks on both buttons to message through
 * debouncing listeners. unbind nulls every view field on the activity and detaches the two
 * listeners. It throws if the bindings were already cleared.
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

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View llTijiaoView;

  private View llCodeView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // The single-argument constructor binds against the window's decor view, which must already
    // hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", EditText.class);
    target.tv_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", EditText.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
    target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", EditText.class);
    // ll_tijiao and ll_code are each both a field and a click target. The view is found once, cast
    // for the field, and kept as a plain View for unbinding.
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
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled first, so a second unbind hits the exception above instead of touching
    // views that are already null.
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

    // Listeners are cleared through the stored views, because the activity's fields were already
    // nulled above.
    llTijiaoView.setOnClickListener(null);
    llTijiaoView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
  }
}
