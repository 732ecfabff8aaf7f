/*
 * Binds GroupGuanActivity's view fields and clicks without reflection. The constructor finds each
 * required view by id in a source view, casts it to the field's type, stores it in the target, and
 * attaches a debouncing listener that forwards to target.message. Each clicked view is also kept
 * in a private field so unbind can detach its listener. unbind clears the target's fields and can
 * run only once per binding.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class GroupGuanActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there uses it to reject a second call.
   */
  private GroupGuanActivity target;

  private View shenheView;
  private View jinyanView;
  private View jiahaoyouView;
  private View yaoqingView;
  private View guanliView;
  private View shenqingView;
  private View tvJinyanView;
  private View llShenheView;

  @UiThread
  public GroupGuanActivity_ViewBinding(GroupGuanActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupGuanActivity_ViewBinding(final GroupGuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // absent, and castView throws when the view is not of the given class. A layout change
    // therefore surfaces here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_shenhe, "field 'iv_shenhe' and method 'message'");
    target.iv_shenhe = Utils.castView(view, R.id.iv_shenhe, "field 'iv_shenhe'", TextView.class);
    shenheView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been posted back on
    // the main thread, so a quick double tap calls message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jinyan, "field 'iv_jinyan' and method 'message'");
    target.iv_jinyan = Utils.castView(view, R.id.iv_jinyan, "field 'iv_jinyan'", ImageView.class);
    jinyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiahaoyou, "field 'iv_jiahaoyou' and method 'message'");
    target.iv_jiahaoyou = Utils.castView(view, R.id.iv_jiahaoyou, "field 'iv_jiahaoyou'", ImageView.class);
    jiahaoyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaoqing, "field 'iv_yaoqing' and method 'message'");
    target.iv_yaoqing = Utils.castView(view, R.id.iv_yaoqing, "field 'iv_yaoqing'", ImageView.class);
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_guanli, "field 'll_group_guanli' and method 'message'");
    target.ll_group_guanli = Utils.castView(view, R.id.ll_group_guanli, "field 'll_group_guanli'", LinearLayout.class);
    guanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_shenqing, "field 'll_group_shenqing' and method 'message'");
    target.ll_group_shenqing = Utils.castView(view, R.id.ll_group_shenqing, "field 'll_group_shenqing'", LinearLayout.class);
    shenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinyan, "field 'tv_jinyan' and method 'message'");
    target.tv_jinyan = Utils.castView(view, R.id.tv_jinyan, "field 'tv_jinyan'", LinearLayout.class);
    tvJinyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // ll_shenhe has no field in the activity, so only its view is looked up and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_shenhe, "method 'message'");
    llShenheView = view;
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
    GroupGuanActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind; any later use of
    // them in the activity sees null.
    target.iv_shenhe = null;
    target.iv_jinyan = null;
    target.iv_jiahaoyou = null;
    target.iv_yaoqing = null;
    target.ll_group_guanli = null;
    target.ll_group_shenqing = null;
    target.tv_jinyan = null;

    // Listeners are removed before dropping each kept view, so the views no longer reach the
    // activity through target.message.
    shenheView.setOnClickListener(null);
    shenheView = null;
    jinyanView.setOnClickListener(null);
    jinyanView = null;
    jiahaoyouView.setOnClickListener(null);
    jiahaoyouView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    guanliView.setOnClickListener(null);
    guanliView = null;
    shenqingView.setOnClickListener(null);
    shenqingView = null;
    tvJinyanView.setOnClickListener(null);
    tvJinyanView = null;
    llShenheView.setOnClickListener(null);
    llShenheView = null;
  }
}
