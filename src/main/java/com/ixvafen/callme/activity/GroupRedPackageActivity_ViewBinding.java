/*
 * Binds GroupRedPackageActivity's ql_yaoqing text view and forwards debounced clicks on tv_edit to
 * its message method, then undoes both on unbind.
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

public class GroupRedPackageActivity_ViewBinding implements Unbinder {
  private GroupRedPackageActivity target;

  /**
   * Held only so unbind can remove the tv_edit listener, since the activity has no field for that
   * view.
   */
  private View tvEditView;

  @UiThread
  public GroupRedPackageActivity_ViewBinding(GroupRedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRedPackageActivity_ViewBinding(final GroupRedPackageActivity target, View source) {
    // Both ids must exist under source, or the lookups below throw and construction fails.
    this.target = target;

    View view;
    target.ql_yaoqing = Utils.findRequiredViewAsType(source, R.id.ql_yaoqing, "field 'ql_yaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'message'");
    tvEditView = view;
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
    GroupRedPackageActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ql_yaoqing = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
