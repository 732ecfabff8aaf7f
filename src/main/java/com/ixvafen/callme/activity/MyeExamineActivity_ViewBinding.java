/*
 * Binds MyeExamineActivity's snack_layout field to the RelativeLayout with that id, searching the
 * window's decor view when only the activity is given. A missing or wrongly typed view throws
 * during binding. unbind clears the field and throws if called a second time.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class MyeExamineActivity_ViewBinding implements Unbinder {
  private MyeExamineActivity target;

  @UiThread
  public MyeExamineActivity_ViewBinding(MyeExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyeExamineActivity_ViewBinding(MyeExamineActivity target, View source) {
    this.target = target;

    target.snack_layout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snack_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyeExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field releases the view reference the activity held.
    target.snack_layout = null;
  }
}
