/*
 * Binds Activity_pingjia's photo, submit button, label and rating bar to the activity's fields. It
 * also connects clicks on the two clickable views. A tap on sure goes to onViewClicked(View). A
 * tap on the rating bar goes to the no-argument onViewClicked(). unbind clears all four fields and
 * both listeners, and it throws if called a second time.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ixvafen.callme.R;

public class Activity_pingjia_ViewBinding implements Unbinder {
  private Activity_pingjia target;

  /**
   * Kept only so unbind can detach the listener from sure. The next field does the same for
   * pingfen.
   */
  private View view7f090757;

  private View view7f0904f5;

  @UiThread
  public Activity_pingjia_ViewBinding(Activity_pingjia target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_pingjia_ViewBinding(final Activity_pingjia target, View source) {
    this.target = target;

    View view;
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view7f090757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pingjiafang = Utils.findRequiredViewAsType(source, R.id.pingjiafang, "field 'pingjiafang'", TextView.class);
    // The same lookup-then-cast pattern is used here, because the rating bar also gets a listener.
    view = Utils.findRequiredView(source, R.id.pingfen, "field 'pingfen' and method 'onViewClicked'");
    target.pingfen = Utils.castView(view, R.id.pingfen, "field 'pingfen'", SimpleRatingBar.class);
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, so this tap never reaches the submit logic.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_pingjia target = this.target;
    // The null check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.sure = null;
    target.pingjiafang = null;
    target.pingfen = null;

    view7f090757.setOnClickListener(null);
    view7f090757 = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
  }
}
