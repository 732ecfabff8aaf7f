/*
 * Connects MyInfoActivity's annotated fields to views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up each id under the source view, casts it to the field's
 * type and stores it on the target. For the seven clickable ids it also keeps the view in a
 * private field and attaches a DebouncingOnClickListener. unbind reverses this once: it nulls
 * every target field, then detaches the listeners from the kept views and forgets them, and it
 * throws if called a second time.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyInfoActivity target;

  /**
   * Kept copies of the clickable views, needed because unbind removes their listeners after the
   * target's own fields are already cleared.
   */
  private View ivBackView;
  private View photoView;
  private View nichengLayoutView;
  private View xingbieLayoutView;
  private View nianlingLayoutView;
  private View phonenumberLayoutView;
  private View mycarLayoutView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper ignores rapid repeat clicks, so a quick double tap produces one call
    // to onViewClicked rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click binding are found and cast in one step and are not kept in a local
    // field.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huiyuan = Utils.findRequiredViewAsType(source, R.id.huiyuan, "field 'huiyuan'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nicheng_layout, "field 'nichengLayout' and method 'onViewClicked'");
    target.nichengLayout = Utils.castView(view, R.id.nicheng_layout, "field 'nichengLayout'", LinearLayout.class);
    nichengLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xingbie_layout, "field 'xingbieLayout' and method 'onViewClicked'");
    target.xingbieLayout = Utils.castView(view, R.id.xingbie_layout, "field 'xingbieLayout'", LinearLayout.class);
    xingbieLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nianling = Utils.findRequiredViewAsType(source, R.id.nianling, "field 'nianling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nianling_layout, "field 'nianlingLayout' and method 'onViewClicked'");
    target.nianlingLayout = Utils.castView(view, R.id.nianling_layout, "field 'nianlingLayout'", LinearLayout.class);
    nianlingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phonenumber_layout, "field 'phonenumberLayout' and method 'onViewClicked'");
    target.phonenumberLayout = Utils.castView(view, R.id.phonenumber_layout, "field 'phonenumberLayout'", LinearLayout.class);
    phonenumberLayoutView = view;
    // phonenumber_layout gets a listener too, but onViewClicked takes no action for that id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mycar = Utils.findRequiredViewAsType(source, R.id.mycar, "field 'mycar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mycar_layout, "field 'mycarLayout' and method 'onViewClicked'");
    target.mycarLayout = Utils.castView(view, R.id.mycar_layout, "field 'mycarLayout'", LinearLayout.class);
    mycarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // renzheng_layout and cheliang_layout are bound as fields only; neither receives a click
    // listener.
    target.duihao = Utils.findRequiredViewAsType(source, R.id.duihao, "field 'duihao'", ImageView.class);
    target.rzTxt = Utils.findRequiredViewAsType(source, R.id.rz_txt, "field 'rzTxt'", TextView.class);
    target.renzhengLayout = Utils.findRequiredViewAsType(source, R.id.renzheng_layout, "field 'renzhengLayout'", LinearLayout.class);
    target.duihao1 = Utils.findRequiredViewAsType(source, R.id.duihao1, "field 'duihao1'", ImageView.class);
    target.clrzTxt = Utils.findRequiredViewAsType(source, R.id.clrz_txt, "field 'clrzTxt'", TextView.class);
    target.cheliangLayout = Utils.findRequiredViewAsType(source, R.id.cheliang_layout, "field 'cheliangLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the assignments below still reach the
    // activity.
    MyInfoActivity target = this.target;
    // A second unbind fails here instead of going on to call into views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.photo = null;
    target.huiyuan = null;
    target.nickname = null;
    target.nichengLayout = null;
    target.xingbie = null;
    target.xingbieLayout = null;
    target.nianling = null;
    target.nianlingLayout = null;
    target.phonenumber = null;
    target.phonenumberLayout = null;
    target.mycar = null;
    target.mycarLayout = null;
    target.duihao = null;
    target.rzTxt = null;
    target.renzhengLayout = null;
    target.duihao1 = null;
    target.clrzTxt = null;
    target.cheliangLayout = null;

    // Removing each listener drops the reference its anonymous class holds to the activity, in the
    // same order the views were bound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    nichengLayoutView.setOnClickListener(null);
    nichengLayoutView = null;
    xingbieLayoutView.setOnClickListener(null);
    xingbieLayoutView = null;
    nianlingLayoutView.setOnClickListener(null);
    nianlingLayoutView = null;
    phonenumberLayoutView.setOnClickListener(null);
    phonenumberLayoutView = null;
    mycarLayoutView.setOnClickListener(null);
    mycarLayoutView = null;
  }
}
