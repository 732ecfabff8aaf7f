/*
 * Binds the photo, nickname, verification, count and five star views of an Activity_tadezhuye
 * layout to that activity's fields, and unbind nulls them again. Each lookup throws if the id is
 * missing or the view is not of the expected class. No listeners are attached, so unbinding only
 * has to clear fields.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_tadezhuye_ViewBinding implements Unbinder {
  private Activity_tadezhuye target;

  @UiThread
  public Activity_tadezhuye_ViewBinding(Activity_tadezhuye target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_tadezhuye_ViewBinding(Activity_tadezhuye target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.isRz = Utils.findRequiredViewAsType(source, R.id.is_rz, "field 'isRz'", TextView.class);
    target.cishu = Utils.findRequiredViewAsType(source, R.id.cishu, "field 'cishu'", TextView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_tadezhuye target = this.target;
    // target is read and cleared first, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.nickname = null;
    target.isRz = null;
    target.cishu = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
  }
}
