/*
 * Butter Knife binding for the vehicle screen. The constructor looks up sixteen views in the
 * source view, by default the window's decor view, and stores them into the activity's fields. For
 * the back icon and the modify row it first fetches the view, then casts it to its field type,
 * keeps it in a field and gives it a debouncing listener. Both listeners call the same
 * onViewClicked and pass the clicked view, so that method can tell them apart by id. unbind clears
 * all sixteen fields and both listeners, and may run only once.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_wodecheliang_ViewBinding implements Unbinder {
  private Activity_wodecheliang target;

  /**
   * Back-icon view, kept so unbind can remove its click listener.
   */
  private View view2131296931;

  /**
   * Modify-row view, kept for the same reason as the back icon.
   */
  private View view2131298624;

  @UiThread
  public Activity_wodecheliang_ViewBinding(Activity_wodecheliang target) {
    // Searching from the decor view means the activity's content view must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_wodecheliang_ViewBinding(final Activity_wodecheliang target, View source) {
    this.target = target;

    View view;
    // Views that also get a click handler are fetched untyped first, so the same reference can be
    // cast for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296931 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the back icon calls
    // onViewClicked once rather than finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view on is what lets the shared onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Each typed lookup fails immediately with its description string if the id is missing from
    // the layout or the view has another class, rather than leaving the field null.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.xiugai, "field 'xiugai' and method 'onViewClicked'");
    target.xiugai = Utils.castView(view, R.id.xiugai, "field 'xiugai'", LinearLayout.class);
    view2131298624 = view;
    // Same wiring as the back icon; the shared handler opens the edit screen for this view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only fill fields; none of these views gets a listener here.
    target.chepaihao = Utils.findRequiredViewAsType(source, R.id.chepaihao, "field 'chepaihao'", TextView.class);
    target.pinpai = Utils.findRequiredViewAsType(source, R.id.pinpai, "field 'pinpai'", TextView.class);
    target.xinghao = Utils.findRequiredViewAsType(source, R.id.xinghao, "field 'xinghao'", TextView.class);
    target.cheliangsuozaidi = Utils.findRequiredViewAsType(source, R.id.cheliangsuozaidi, "field 'cheliangsuozaidi'", RelativeLayout.class);
    target.cheliangsuoshugongsi = Utils.findRequiredViewAsType(source, R.id.cheliangsuoshugongsi, "field 'cheliangsuoshugongsi'", RelativeLayout.class);
    target.chezhuxingming = Utils.findRequiredViewAsType(source, R.id.chezhuxingming, "field 'chezhuxingming'", RelativeLayout.class);
    target.cheliangzhuceriqi = Utils.findRequiredViewAsType(source, R.id.cheliangzhuceriqi, "field 'cheliangzhuceriqi'", RelativeLayout.class);
    target.suozaidiTxt = Utils.findRequiredViewAsType(source, R.id.suozaidi_txt, "field 'suozaidiTxt'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.regettime = Utils.findRequiredViewAsType(source, R.id.regettime, "field 'regettime'", TextView.class);
    target.drivername = Utils.findRequiredViewAsType(source, R.id.drivername, "field 'drivername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_wodecheliang target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat throws instead of
    // touching freed fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released with the window while the activity
    // object lives on.
    target.ivBack = null;
    target.tvHead = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.xiugai = null;
    target.chepaihao = null;
    target.pinpai = null;
    target.xinghao = null;
    target.cheliangsuozaidi = null;
    target.cheliangsuoshugongsi = null;
    target.chezhuxingming = null;
    target.cheliangzhuceriqi = null;
    target.suozaidiTxt = null;
    target.company = null;
    target.regettime = null;
    target.drivername = null;

    // Listeners are removed so neither view keeps a reference to the activity through its
    // anonymous click handler.
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131298624.setOnClickListener(null);
    view2131298624 = null;
  }
}
