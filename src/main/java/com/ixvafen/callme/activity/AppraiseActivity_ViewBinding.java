/*
 * Looks up AppraiseActivity's eleven views by id inside the given source view and stores each one
 * in the matching field. The lookup fails with that field's name when a view is missing or has the
 * wrong type. unbind nulls every field, after which the activity must not touch these views.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    // With only the activity given, the search covers the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the declared class. For
    // example, tvHead must be a TextView, and the RecyclerView must be exactly that type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // The five star images are bound here. AppraiseActivity later collects them in this same order
    // for its fill loop.
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'ivStar5'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all eleven fields lets the views be released together with the layout.
    target.recycler_view = null;
    target.tvHead = null;
    target.tv_submit = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.ivIcon = null;
    target.tvUsername = null;
    target.tvTimes = null;
  }
}
