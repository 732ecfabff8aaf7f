/*
 * Connects VipActivity to its layout. The constructor looks up each view by id, stores the ones
 * the activity declares as fields, and gives seven of them a debounced click listener that
 * forwards to message. The views that carry listeners are also kept in the numbered fields so
 * unbind can detach them. unbind may run only once; afterwards the activity's view fields are
 * null.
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

import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.ixvafen.callme.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  private VipActivity target;

  /**
   * Holds this view only so unbind can remove its listener; each of the other numbered fields does
   * the same for its own view.
   */
  private View view2131298575;

  private View view2131298573;

  private View view2131298580;

  private View view2131298579;

  private View view2131298576;

  private View view2131298577;

  private View view2131298572;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Searches from the window's decor view, so the content layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this description when the id is missing, so
    // a layout that lacks vip_fapiao fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.vip_fapiao, "field 'vip_fapiao' and method 'message'");
    // castView rejects a view that is not a LinearLayout and reports the same field description.
    target.vip_fapiao = Utils.castView(view, R.id.vip_fapiao, "field 'vip_fapiao'", LinearLayout.class);
    view2131298575 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it resets, so a quick double tap
    // calls message once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_zengpin, "field 'vip_zengpin' and method 'message'");
    target.vip_zengpin = Utils.castView(view, R.id.vip_zengpin, "field 'vip_zengpin'", LinearLayout.class);
    view2131298580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_xufei, "field 'vip_xufei' and method 'message'");
    target.vip_xufei = Utils.castView(view, R.id.vip_xufei, "field 'vip_xufei'", TextView.class);
    view2131298579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_tequan, "field 'vip_tequan' and method 'message'");
    target.vip_tequan = Utils.castView(view, R.id.vip_tequan, "field 'vip_tequan'", TextView.class);
    view2131298576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // These display-only views get no listener and no separate reference; unbind clears them
    // through the activity's fields.
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", TextView.class);
    target.iv_daoqi = Utils.findRequiredViewAsType(source, R.id.iv_daoqi, "field 'iv_daoqi'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.iv_lipin = Utils.findRequiredViewAsType(source, R.id.iv_lipin, "field 'iv_lipin'", TextView.class);
    target.tv_svip = Utils.findRequiredViewAsType(source, R.id.tv_svip, "field 'tv_svip'", TextView.class);
    // tv_svipxian is only shown or hidden, so it is bound as a plain View without a cast.
    target.tv_svipxian = Utils.findRequiredView(source, R.id.tv_svipxian, "field 'tv_svipxian'");
    target.ll_marquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'll_marquee'", LinearLayout.class);
    target.tv_marquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tv_marquee'", MarqueeTextView.class);
    // vip_svip, vip_tequano and vip_fanhui have no field in the activity; they are looked up only
    // so the click handler can be attached.
    view = Utils.findRequiredView(source, R.id.vip_svip, "method 'message'");
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_tequano, "method 'message'");
    view2131298573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_fanhui, "method 'message'");
    view2131298572 = view;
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
    VipActivity target = this.target;
    // A second call to unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind hits the check above.
    this.target = null;

    target.vip_fapiao = null;
    target.vip_zengpin = null;
    target.vip_xufei = null;
    target.vip_tequan = null;
    target.iv_time = null;
    target.iv_daoqi = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_id = null;
    target.iv_lipin = null;
    target.tv_svip = null;
    target.tv_svipxian = null;
    target.ll_marquee = null;
    target.tv_marquee = null;

    // Removing each listener drops that listener's hold on the activity, which it has through
    // target; the view reference is then released as well.
    view2131298575.setOnClickListener(null);
    view2131298575 = null;
    view2131298580.setOnClickListener(null);
    view2131298580 = null;
    view2131298579.setOnClickListener(null);
    view2131298579 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131298572.setOnClickListener(null);
    view2131298572 = null;
  }
}
