/*
 * Connects the views of an AdvDegitalActivity layout to that activity's fields and sends clicks on
 * four of them to its onViewClicked method. A constructor looks up each view under a root view,
 * casts it to the field's type and stores it in the activity. The four clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners later. unbind may run
 * only once: it clears the activity's view fields and the listeners, and a second call throws.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.video.SampleVideo;

public class AdvDegitalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private AdvDegitalActivity target;

  /**
   * Holds a clickable view so unbind can still remove its listener after the activity's field is
   * cleared. The next three fields do the same for the other clickable views.
   */
  private View view2131296434;

  private View view2131296627;

  private View view2131296484;

  private View view2131296562;

  @UiThread
  public AdvDegitalActivity_ViewBinding(AdvDegitalActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id is searched for across
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvDegitalActivity_ViewBinding(final AdvDegitalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field from the description string, if the id is
    // absent or the view has another type. A layout change therefore fails here at bind time.
    target.ll_marquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'll_marquee'", LinearLayout.class);
    target.tv_marquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tv_marquee'", MarqueeTextView.class);
    // For clickable views, lookup and cast are separate steps because the same view object is also
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296627 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    // It passes the clicked view on, so onViewClicked receives the view and can tell the four
    // sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_banner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cb_banner'", ConvenientBanner.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_text_video = Utils.findRequiredViewAsType(source, R.id.tv_text_video, "field 'tv_text_video'", TextView.class);
    target.gsy_video = Utils.findRequiredViewAsType(source, R.id.gsy_video, "field 'gsy_video'", SampleVideo.class);
    target.recycle_view_pic = Utils.findRequiredViewAsType(source, R.id.recycle_view_pic, "field 'recycle_view_pic'", RecyclerView.class);
    target.ll_myinfo = Utils.findRequiredViewAsType(source, R.id.ll_myinfo, "field 'll_myinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onViewClicked'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lianjie, "field 'iv_lianjie' and method 'onViewClicked'");
    target.iv_lianjie = Utils.castView(view, R.id.iv_lianjie, "field 'iv_lianjie'", ImageView.class);
    view2131296434 = view;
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
    AdvDegitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes every later call fail at the check above.
    this.target = null;

    target.ll_marquee = null;
    target.tv_marquee = null;
    target.iv_close = null;
    target.cb_banner = null;
    target.tv_price = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_text_video = null;
    target.gsy_video = null;
    target.recycle_view_pic = null;
    target.ll_myinfo = null;
    target.tv_call = null;
    target.tv_buy = null;
    target.iv_lianjie = null;

    // Listeners are removed after the activity's fields are nulled; the stored view references are
    // what still make this possible.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
  }
}
