/*
 * Binds MybiaoqianyonghuActivity's iv_name EditText, and sends clicks on tv_edit and ll_xinjian to
 * the activity's message method. Only iv_name becomes a field. The two clickable views are kept
 * here so unbind can remove their listeners, and unbind may run only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class MybiaoqianyonghuActivity_ViewBinding implements Unbinder {
  private MybiaoqianyonghuActivity target;

  private View tvEditView;
  private View llXinjianView;

  @UiThread
  public MybiaoqianyonghuActivity_ViewBinding(MybiaoqianyonghuActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MybiaoqianyonghuActivity_ViewBinding(final MybiaoqianyonghuActivity target, View source) {
    this.target = target;

    View view;
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", EditText.class);
    // The description names only the method, since tv_edit has no field in the activity. A missing
    // view throws with this text.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'message'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xinjian, "method 'message'");
    llXinjianView = view;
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
    MybiaoqianyonghuActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_name = null;

    // Listeners are detached through the stored views, not through the activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llXinjianView.setOnClickListener(null);
    llXinjianView = null;
  }
}
