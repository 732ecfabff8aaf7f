/*
 * Binds MyAssistantTutorActivity's view fields to views looked up in its layout and routes clicks
 * on three of them to its message method. The clickable views are kept in fields so that unbind
 * can remove their listeners and clear every bound field of the target.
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

/**
 * Holds the activity and its clickable views from construction until unbind.
 */
public class MyAssistantTutorActivity_ViewBinding implements Unbinder {
  private MyAssistantTutorActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View llShengjiView;
  private View llFaxiaoxiView;
  private View llPengyouquanView;

  @UiThread
  public MyAssistantTutorActivity_ViewBinding(MyAssistantTutorActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAssistantTutorActivity_ViewBinding(final MyAssistantTutorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the string names the
    // field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_nianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianling'", TextView.class);
    target.tv_xingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tv_xingbie'", ImageView.class);
    target.iv_xingbie = Utils.findRequiredViewAsType(source, R.id.iv_xingbie, "field 'iv_xingbie'", LinearLayout.class);
    target.tv_xinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tv_xinyong'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    target.tv_xinyongs = Utils.findRequiredViewAsType(source, R.id.tv_xinyongs, "field 'tv_xinyongs'", TextView.class);
    target.tv_sjjine = Utils.findRequiredViewAsType(source, R.id.tv_sjjine, "field 'tv_sjjine'", TextView.class);
    // The same view both fills the field and gets the click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_shengji, "field 'll_shengji' and method 'message'");
    target.ll_shengji = Utils.castView(view, R.id.ll_shengji, "field 'll_shengji'", TextView.class);
    llShengjiView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one rapid double tap cannot open two payment popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faxiaoxi, "field 'll_faxiaoxi' and method 'message'");
    target.ll_faxiaoxi = Utils.castView(view, R.id.ll_faxiaoxi, "field 'll_faxiaoxi'", TextView.class);
    llFaxiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // This view has no field on the activity; it is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.ll_pengyouquan, "method 'message'");
    llPengyouquanView = view;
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
    MyAssistantTutorActivity target = this.target;
    // Clearing target first makes any second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_bei = null;
    target.tv_nickname = null;
    target.tv_nianling = null;
    target.tv_xingbie = null;
    target.iv_xingbie = null;
    target.tv_xinyong = null;
    target.tv_id = null;
    target.tv_diqu = null;
    target.tv_qianming = null;
    target.tv_xinyongs = null;
    target.tv_sjjine = null;
    target.ll_shengji = null;
    target.ll_faxiaoxi = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    llShengjiView.setOnClickListener(null);
    llShengjiView = null;
    llFaxiaoxiView.setOnClickListener(null);
    llFaxiaoxiView = null;
    llPengyouquanView.setOnClickListener(null);
    llPengyouquanView = null;
  }
}
