/*
 * Binds LabelActivity's ll_xinjian field and routes its clicks to message through ButterKnife; the
 * same view serves as both field and click source, and unbind clears the field, the listener and
 * the target.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  private View view2131298189;

  @UiThread
  public LabelActivity_ViewBinding(LabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_xinjian, "field 'll_xinjian' and method 'message'");
    // castView checks that the found view is a LinearLayout before it is stored in the activity's
    // field.
    target.ll_xinjian = Utils.castView(view, R.id.ll_xinjian, "field 'll_xinjian'", LinearLayout.class);
    view2131298189 = view;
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
    // The local copy keeps the activity reachable so its field can still be cleared after
    // this.target is nulled.
    LabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_xinjian = null;

    view2131298189.setOnClickListener(null);
    view2131298189 = null;
  }
}
