/*
 * Connects GiftxiangqingActivity's fields to the views in its layout and routes clicks on the
 * claim button and the close icon to target.message. The constructor looks up each view under the
 * given root and fails with an exception when a required one is missing. Click handlers are
 * wrapped in DebouncingOnClickListener, so rapid repeated taps are dropped. unbind reverses all of
 * this by nulling fields and listeners, and it can succeed only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.ixvafen.callme.R;

public class GiftxiangqingActivity_ViewBinding implements Unbinder {
  private GiftxiangqingActivity target;

  /**
   * These two views are kept only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View view2131298654;

  private View view2131296945;

  @UiThread
  public GiftxiangqingActivity_ViewBinding(GiftxiangqingActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftxiangqingActivity_ViewBinding(final GiftxiangqingActivity target, View source) {
    this.target = target;

    View view;
    // zp_lijilingqu is both stored in a field and given a click handler, so a single lookup serves
    // both uses.
    view = Utils.findRequiredView(source, R.id.zp_lijilingqu, "field 'zp_lijilingqu' and method 'message'");
    target.zp_lijilingqu = Utils.castView(view, R.id.zp_lijilingqu, "field 'zp_lijilingqu'", TextView.class);
    view2131298654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_jine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", BridgeWebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    target.cb_banner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cb_banner'", ConvenientBanner.class);
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
    target.ll_marquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'll_marquee'", LinearLayout.class);
    target.tv_marquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tv_marquee'", MarqueeTextView.class);
    // iv_close gets only a click handler, no field; message tells it apart from the claim button
    // by view id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'message'");
    view2131296945 = view;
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
    GiftxiangqingActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zp_lijilingqu = null;
    target.tv_jine = null;
    target.tv_name = null;
    target.tv_jianjie = null;
    target.tv_img = null;
    target.container = null;
    target.cb_banner = null;
    target.tv_pos = null;
    target.ll_marquee = null;
    target.tv_marquee = null;

    view2131298654.setOnClickListener(null);
    view2131298654 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
  }
}
