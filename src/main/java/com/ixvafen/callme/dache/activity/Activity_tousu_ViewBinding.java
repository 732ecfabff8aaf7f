/*
 * Butter Knife binding for the complaint screen: the constructor finds the two text views, the two
 * edit fields and the confirm view in the source view and stores them into the activity's fields.
 * It gives the confirm view a debouncing listener that calls onViewClicked. unbind reverses all of
 * this and may run only once.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_tousu_ViewBinding implements Unbinder {
  private Activity_tousu target;

  /**
   * Kept so unbind can detach the click listener from the confirm view.
   */
  private View view2131298135;

  @UiThread
  public Activity_tousu_ViewBinding(Activity_tousu target) {
    // Uses the window's decor view as the search root, so this constructor must run after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_tousu_ViewBinding(final Activity_tousu target, View source) {
    this.target = target;

    View view;
    target.neirong = Utils.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", TextView.class);
    target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", EditText.class);
    target.tousuneirong = Utils.findRequiredViewAsType(source, R.id.tousuneirong, "field 'tousuneirong'", EditText.class);
    // The description string is used in the error Butter Knife raises when the view is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131298135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_tousu target = this.target;
    // A second unbind finds target already null and throws, which marks this binding as
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.neirong = null;
    target.biaoti = null;
    target.tousuneirong = null;
    target.sure = null;

    view2131298135.setOnClickListener(null);
    view2131298135 = null;
  }
}
