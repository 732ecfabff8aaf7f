/*
 * Connects OtherActivity's view fields and its message() handler to a view tree. The constructor
 * looks up each required view under source, casts it and assigns it to the matching field. For the
 * four clickable views it also stores the view and attaches a debouncing listener that forwards
 * the click to target.message. unbind() may run once: it nulls the activity's view fields, then
 * detaches and drops the four stored views.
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

public class OtherActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind() so the listeners and the repeat-call check can reach the activity.
   */
  private OtherActivity target;

  private View view2131296980;

  private View view2131298229;

  private View view2131297228;

  private View view2131297279;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    // Uses the activity's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'message'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view2131296980 = view;
    // The debouncing wrapper lets rapid repeated taps reach message() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.message(clicked);
      }
    });
    // Each lookup throws if the id is missing under source or the view has another type.
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_nianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianling'", TextView.class);
    target.tv_xingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tv_xingbie'", ImageView.class);
    target.iv_xingbie = Utils.findRequiredViewAsType(source, R.id.iv_xingbie, "field 'iv_xingbie'", LinearLayout.class);
    target.tv_xinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tv_xinyong'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    // The last three views are click-only: no field is set, only the stored view and its listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'message'");
    view2131298229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.message(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faxiaoxi, "method 'message'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.message(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pengyouquan, "method 'message'");
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.message(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherActivity target = this.target;
    // A second unbind fails at once instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above catch repeat calls.
    this.target = null;

    target.iv_head = null;
    target.tv_from = null;
    target.tv_bei = null;
    target.tv_nickname = null;
    target.tv_nianling = null;
    target.tv_xingbie = null;
    target.iv_xingbie = null;
    target.tv_xinyong = null;
    target.tv_id = null;
    target.tv_diqu = null;
    target.tv_qianming = null;

    // Removing the listeners stops these views from holding the activity through the listeners,
    // which refer to target.
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131298229.setOnClickListener(null);
    view2131298229 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
  }
}
