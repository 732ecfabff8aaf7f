/*
 * Binds fourteen fields of Activity_xinyong, five star images and nine text views, to views looked
 * up by id, and sets them back to null in unbind. Each lookup is required, so a missing id or a
 * view of another type throws during construction, and the activity's layout must already be set.
 * No listeners are attached here, so unbind only clears fields.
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

public class Activity_xinyong_ViewBinding implements Unbinder {
  private Activity_xinyong target;

  @UiThread
  public Activity_xinyong_ViewBinding(Activity_xinyong target) {
    // With the decor view as the root, ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_xinyong_ViewBinding(Activity_xinyong target, View source) {
    this.target = target;

    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.dengji = Utils.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", TextView.class);
    target.pingjia = Utils.findRequiredViewAsType(source, R.id.pingjia, "field 'pingjia'", TextView.class);
    // The layout id cha_dengji maps to the field named chaDengji.
    target.chaDengji = Utils.findRequiredViewAsType(source, R.id.cha_dengji, "field 'chaDengji'", TextView.class);
    target.level1 = Utils.findRequiredViewAsType(source, R.id.level1, "field 'level1'", TextView.class);
    target.level2 = Utils.findRequiredViewAsType(source, R.id.level2, "field 'level2'", TextView.class);
    target.level3 = Utils.findRequiredViewAsType(source, R.id.level3, "field 'level3'", TextView.class);
    target.level4 = Utils.findRequiredViewAsType(source, R.id.level4, "field 'level4'", TextView.class);
    target.level5 = Utils.findRequiredViewAsType(source, R.id.level5, "field 'level5'", TextView.class);
    target.level6 = Utils.findRequiredViewAsType(source, R.id.level6, "field 'level6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_xinyong target = this.target;
    // Target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.dengji = null;
    target.pingjia = null;
    target.chaDengji = null;
    target.level1 = null;
    target.level2 = null;
    target.level3 = null;
    target.level4 = null;
    target.level5 = null;
    target.level6 = null;
  }
}
