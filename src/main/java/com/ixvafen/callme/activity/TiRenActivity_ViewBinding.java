/*
 * Wires TiRenActivity's invite and clear labels from a source view into its fields and sends
 * clicks on the clear label to the activity's button method. The clickable view is kept so unbind
 * can detach its listener, and unbind can run only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class TiRenActivity_ViewBinding implements Unbinder {
  private TiRenActivity target;

  private View view2131297570;

  @UiThread
  public TiRenActivity_ViewBinding(TiRenActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiRenActivity_ViewBinding(final TiRenActivity target, View source) {
    this.target = target;

    View view;
    target.ql_yaoqing = Utils.findRequiredViewAsType(source, R.id.ql_yaoqing, "field 'ql_yaoqing'", TextView.class);
    // Found once and then cast, because the clear label is both a bound field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.ql_qingchu, "field 'ql_qingchu' and method 'button'");
    target.ql_qingchu = Utils.castView(view, R.id.ql_qingchu, "field 'ql_qingchu'", TextView.class);
    view2131297570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TiRenActivity target = this.target;
    // Throws on a second call rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ql_yaoqing = null;
    target.ql_qingchu = null;

    view2131297570.setOnClickListener(null);
    view2131297570 = null;
  }
}
