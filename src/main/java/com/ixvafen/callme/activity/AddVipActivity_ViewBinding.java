package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Butter Knife binding for AddVipActivity. It binds the invite view and sends clicks on the edit
 * button to the activity's button method through a debounced listener. unbind removes both.
 */
public class AddVipActivity_ViewBinding implements Unbinder {
  private AddVipActivity target;

  private View view7f090803;

  @UiThread
  public AddVipActivity_ViewBinding(AddVipActivity target) {
    // Searches from the window's decor view, so the content view must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVipActivity_ViewBinding(final AddVipActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView.
    target.ql_yaoqing = Utils.findRequiredViewAsType(source, R.id.ql_yaoqing, "field 'ql_yaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'button'");
    view7f090803 = view;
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
    AddVipActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ql_yaoqing = null;

    // Removing the listener stops the edit view from holding the activity after unbinding.
    view7f090803.setOnClickListener(null);
    view7f090803 = null;
  }
}
