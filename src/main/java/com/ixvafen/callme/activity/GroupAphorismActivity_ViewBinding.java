/*
 * Connects GroupAphorismActivity's two talk-setting buttons to its message method, each through a
 * DebouncingOnClickListener that drops rapid repeat taps. No fields are bound; the views are kept
 * only so unbind can detach their listeners.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class GroupAphorismActivity_ViewBinding implements Unbinder {
  private GroupAphorismActivity target;

  private View view2131296610;

  private View view2131296609;

  @UiThread
  public GroupAphorismActivity_ViewBinding(GroupAphorismActivity target) {
    // Looks the buttons up under the window's decor view, so both ids must be in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAphorismActivity_ViewBinding(final GroupAphorismActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dz_jinyan, "method 'message'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dz_jiejin, "method 'message'");
    view2131296609 = view;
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
    // Clearing target first makes any second unbind call throw instead of reaching the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
