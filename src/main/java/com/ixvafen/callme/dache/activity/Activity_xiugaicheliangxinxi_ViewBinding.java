/*
 * Connects Activity_xiugaicheliangxinxi to its layout, in the Butter Knife Unbinder form. The
 * constructor finds each view by id, stores it in the activity's field, and gives the clickable
 * ones debouncing listeners. Those listeners forward to onViewClicked(View), or to the no-arg
 * onViewClicked for riqi_ll. The clickable views are also kept here so that unbind can later
 * remove their listeners and clear every reference.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_xiugaicheliangxinxi_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind detects this and throws.
   */
  private Activity_xiugaicheliangxinxi target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener. viewIvBack has
   * no matching field in the activity.
   */
  private View viewCheliangsuozaidi;
  private View viewCheliangzhuceriqi;
  private View viewSure;
  private View viewSuoshugongsiLl;
  private View viewRiqiLl;
  private View viewIvBack;

  @UiThread
  public Activity_xiugaicheliangxinxi_ViewBinding(Activity_xiugaicheliangxinxi target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_xiugaicheliangxinxi_ViewBinding(final Activity_xiugaicheliangxinxi target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw an exception naming the field if the id is absent from the
    // layout or has another type.
    target.pingpai = Utils.findRequiredViewAsType(source, R.id.pingpai, "field 'pingpai'", EditText.class);
    target.xinghao = Utils.findRequiredViewAsType(source, R.id.xinghao, "field 'xinghao'", EditText.class);
    target.chepaihao = Utils.findRequiredViewAsType(source, R.id.chepaihao, "field 'chepaihao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cheliangsuozaidi, "field 'cheliangsuozaidi' and method 'onViewClicked'");
    target.cheliangsuozaidi = Utils.castView(view, R.id.cheliangsuozaidi, "field 'cheliangsuozaidi'", TextView.class);
    viewCheliangsuozaidi = view;
    // Debouncing filters out rapid repeat taps before they reach onViewClicked(View), which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cheliangsuoshugongsi = Utils.findRequiredViewAsType(source, R.id.cheliangsuoshugongsi, "field 'cheliangsuoshugongsi'", TextView.class);
    target.chezhuxingming = Utils.findRequiredViewAsType(source, R.id.chezhuxingming, "field 'chezhuxingming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cheliangzhuceriqi, "field 'cheliangzhuceriqi' and method 'onViewClicked'");
    target.cheliangzhuceriqi = Utils.castView(view, R.id.cheliangzhuceriqi, "field 'cheliangzhuceriqi'", TextView.class);
    viewCheliangzhuceriqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suoshugongsi_ll, "field 'suoshugongsiLl' and method 'onViewClicked'");
    target.suoshugongsiLl = Utils.castView(view, R.id.suoshugongsi_ll, "field 'suoshugongsiLl'", RelativeLayout.class);
    viewSuoshugongsiLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riqi_ll, "field 'riqiLl' and method 'onViewClicked'");
    target.riqiLl = Utils.castView(view, R.id.riqi_ll, "field 'riqiLl'", RelativeLayout.class);
    viewRiqiLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // riqi_ll calls the no-arg overload, unlike every other listener here.
        target.onViewClicked();
      }
    });
    // iv_back is looked up only to attach its click listener. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_xiugaicheliangxinxi target = this.target;
    // Guards against a double unbind. The target is cleared before the fields so the guard holds
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pingpai = null;
    target.xinghao = null;
    target.chepaihao = null;
    target.cheliangsuozaidi = null;
    target.cheliangsuoshugongsi = null;
    target.chezhuxingming = null;
    target.cheliangzhuceriqi = null;
    target.sure = null;
    target.suoshugongsiLl = null;
    target.riqiLl = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer hold the activity.
    viewCheliangsuozaidi.setOnClickListener(null);
    viewCheliangsuozaidi = null;
    viewCheliangzhuceriqi.setOnClickListener(null);
    viewCheliangzhuceriqi = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewSuoshugongsiLl.setOnClickListener(null);
    viewSuoshugongsiLl = null;
    viewRiqiLl.setOnClickListener(null);
    viewRiqiLl = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
