/*
 * Binds the single city TextView of a MyStudentHolder and clears it again on unbind, which may
 * succeed only once.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class MyStudentAdapter$MyStudentHolder_ViewBinding implements Unbinder {
  private MyStudentAdapter.MyStudentHolder target;

  @UiThread
  public MyStudentAdapter$MyStudentHolder_ViewBinding(MyStudentAdapter.MyStudentHolder target,
      View source) {
    this.target = target;

    // Optional lookup: tv_city stays null if the row has no view with that id, and a view of
    // another class there fails with an error naming the field.
    target.tv_city = Utils.findOptionalViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudentAdapter.MyStudentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
  }
}
