/*
 * Connects SendAdvActivity's view fields to views in a layout and sends clicks on 21 of those
 * views to the activity's single button(View) method. The constructor looks up each id under a
 * root view and stores the typed result in the activity field of the same name. For each clickable
 * view it also attaches a debouncing listener and keeps the view in one of the view1 to view21
 * fields. unbind() undoes this once: it nulls every activity field, then removes each stored
 * listener.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.yuruiyin.richeditor.RichEditText;
import com.ixvafen.callme.R;

/**
 * Implements butterknife's Unbinder, so the owner can keep one instance after binding and call
 * unbind() when the views are no longer needed.
 */
public class SendAdvActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind(); a null value means the bindings
   * were already cleared, and unbind() tests for that.
   */
  private SendAdvActivity target;

  /**
   * view1 to view21 keep each clickable view in binding order (iv_close first, tv_payandsubmint
   * last), so unbind() can detach the listeners without another lookup.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  private View view17;

  private View view18;

  private View view19;

  private View view20;

  private View view21;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the lookups fail.
   */
  @UiThread
  public SendAdvActivity_ViewBinding(SendAdvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in the order written, and the first id not found under source ends the
   * constructor with an exception. Fields set before that point stay assigned.
   */
  @UiThread
  public SendAdvActivity_ViewBinding(final SendAdvActivity target, View source) {
    // Sets target before any lookup, so the anonymous listeners and unbind() refer to the same
    // activity.
    this.target = target;

    // One local is reused for every clickable view; its value is copied into a numbered field
    // before being replaced by the next lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another class; the quoted description names the field in that message.
    target.ll_marquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'll_marquee'", LinearLayout.class);
    target.tv_marquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tv_marquee'", MarqueeTextView.class);
    // Lookup and cast are separate steps for clickable views, because the untyped View is also
    // needed for the listener and the numbered field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'button'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread loop
    // has run again, so a quick double tap calls button() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so button() must tell the source apart through the
        // passed view, for example by its id.
        target.button(p0);
      }
    });
    // Three RecyclerViews are bound (recycle_view_type, recycle_view_gui, recycle_view_time), but
    // only the views themselves are stored; adapters are not set here.
    target.recycle_view_type = Utils.findRequiredViewAsType(source, R.id.recycle_view_type, "field 'recycle_view_type'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_open_shou, "field 'iv_open_shou' and method 'button'");
    target.iv_open_shou = Utils.castView(view, R.id.iv_open_shou, "field 'iv_open_shou'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // fl_shou and iv_shou only get fields, while the close control next to them, iv_shou_close,
    // also gets a click handler.
    target.fl_shou = Utils.findRequiredViewAsType(source, R.id.fl_shou, "field 'fl_shou'", FrameLayout.class);
    target.iv_shou = Utils.findRequiredViewAsType(source, R.id.iv_shou, "field 'iv_shou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shou_close, "field 'iv_shou_close' and method 'button'");
    target.iv_shou_close = Utils.castView(view, R.id.iv_shou_close, "field 'iv_shou_close'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // The five picture slots follow one pattern: iv_picN and iv_closeN are both clickable and
    // stored as view4 to view13, in the order pic1, close1, pic2, close2 and so on.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'iv_pic1' and method 'button'");
    target.iv_pic1 = Utils.castView(view, R.id.iv_pic1, "field 'iv_pic1'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close1, "field 'iv_close1' and method 'button'");
    target.iv_close1 = Utils.castView(view, R.id.iv_close1, "field 'iv_close1'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'iv_pic2' and method 'button'");
    target.iv_pic2 = Utils.castView(view, R.id.iv_pic2, "field 'iv_pic2'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close2, "field 'iv_close2' and method 'button'");
    target.iv_close2 = Utils.castView(view, R.id.iv_close2, "field 'iv_close2'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'iv_pic3' and method 'button'");
    target.iv_pic3 = Utils.castView(view, R.id.iv_pic3, "field 'iv_pic3'", ImageView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close3, "field 'iv_close3' and method 'button'");
    target.iv_close3 = Utils.castView(view, R.id.iv_close3, "field 'iv_close3'", ImageView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic4, "field 'iv_pic4' and method 'button'");
    target.iv_pic4 = Utils.castView(view, R.id.iv_pic4, "field 'iv_pic4'", ImageView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close4, "field 'iv_close4' and method 'button'");
    target.iv_close4 = Utils.castView(view, R.id.iv_close4, "field 'iv_close4'", ImageView.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic5, "field 'iv_pic5' and method 'button'");
    target.iv_pic5 = Utils.castView(view, R.id.iv_pic5, "field 'iv_pic5'", ImageView.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close5, "field 'iv_close5' and method 'button'");
    target.iv_close5 = Utils.castView(view, R.id.iv_close5, "field 'iv_close5'", ImageView.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_open, "field 'iv_video_open' and method 'button'");
    target.iv_video_open = Utils.castView(view, R.id.iv_video_open, "field 'iv_video_open'", ImageView.class);
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // Same layout as the earlier group: fl_video and iv_video are plain fields, while
    // iv_video_open and iv_video_close both route to button().
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_close, "field 'iv_video_close' and method 'button'");
    target.iv_video_close = Utils.castView(view, R.id.iv_video_close, "field 'iv_video_close'", ImageView.class);
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // RichEditText comes from the richeditor library and is bound like any other view, so the
    // layout must declare that exact class or the cast fails.
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    view = Utils.findRequiredView(source, R.id.tu, "field 'tu' and method 'button'");
    target.tu = Utils.castView(view, R.id.tu, "field 'tu'", ImageView.class);
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.et_link = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'et_link'", EditText.class);
    target.recycle_view_gui = Utils.findRequiredViewAsType(source, R.id.recycle_view_gui, "field 'recycle_view_gui'", RecyclerView.class);
    // ll_add_gui is a LinearLayout, not an image, and receives clicks the same way; any View
    // subclass can be bound here.
    view = Utils.findRequiredView(source, R.id.ll_add_gui, "field 'll_add_gui' and method 'button'");
    target.ll_add_gui = Utils.castView(view, R.id.ll_add_gui, "field 'll_add_gui'", LinearLayout.class);
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // ll_tongcheng and ll_quanguo are clickable, while the icons inside them (iv_tongcheng,
    // iv_quanguo) are only stored.
    view = Utils.findRequiredView(source, R.id.ll_tongcheng, "field 'll_tongcheng' and method 'button'");
    target.ll_tongcheng = Utils.castView(view, R.id.ll_tongcheng, "field 'll_tongcheng'", LinearLayout.class);
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.iv_tongcheng = Utils.findRequiredViewAsType(source, R.id.iv_tongcheng, "field 'iv_tongcheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_quanguo, "field 'll_quanguo' and method 'button'");
    target.ll_quanguo = Utils.castView(view, R.id.ll_quanguo, "field 'll_quanguo'", LinearLayout.class);
    view19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.iv_quanguo = Utils.findRequiredViewAsType(source, R.id.iv_quanguo, "field 'iv_quanguo'", ImageView.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.recycle_view_time = Utils.findRequiredViewAsType(source, R.id.recycle_view_time, "field 'recycle_view_time'", RecyclerView.class);
    // tv_shuoming is a TextView that also acts as a click target, stored as view20.
    view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tv_shuoming' and method 'button'");
    target.tv_shuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    view20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_shichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tv_shichang'", TextView.class);
    target.ll_shichang = Utils.findRequiredViewAsType(source, R.id.ll_shichang, "field 'll_shichang'", LinearLayout.class);
    // tv_payandsubmint is the last binding, so a missing or wrong view anywhere above stops the
    // constructor before this view gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_payandsubmint, "field 'tv_payandsubmint' and method 'button'");
    target.tv_payandsubmint = Utils.castView(view, R.id.tv_payandsubmint, "field 'tv_payandsubmint'", TextView.class);
    view21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and then nulls it, so a second call finds null and throws
    // instead of clearing twice.
    SendAdvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 39 view fields on the activity so it no longer holds views from this layout.
    target.ll_marquee = null;
    target.tv_marquee = null;
    target.iv_close = null;
    target.recycle_view_type = null;
    target.et_title = null;
    target.et_content = null;
    target.iv_open_shou = null;
    target.fl_shou = null;
    target.iv_shou = null;
    target.iv_shou_close = null;
    target.iv_pic1 = null;
    target.iv_close1 = null;
    target.iv_pic2 = null;
    target.iv_close2 = null;
    target.iv_pic3 = null;
    target.iv_close3 = null;
    target.iv_pic4 = null;
    target.iv_close4 = null;
    target.iv_pic5 = null;
    target.iv_close5 = null;
    target.iv_video_open = null;
    target.fl_video = null;
    target.iv_video = null;
    target.iv_video_close = null;
    target.richEditText = null;
    target.tu = null;
    target.et_link = null;
    target.recycle_view_gui = null;
    target.ll_add_gui = null;
    target.ll_tongcheng = null;
    target.iv_tongcheng = null;
    target.ll_quanguo = null;
    target.iv_quanguo = null;
    target.et_tel = null;
    target.recycle_view_time = null;
    target.tv_shuoming = null;
    target.tv_shichang = null;
    target.ll_shichang = null;
    target.tv_payandsubmint = null;

    // Each listener captured the final target, so detaching it means those views no longer keep
    // the activity reachable. This assumes the constructor finished, because a numbered field that
    // was never set would be null here.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;
    view19.setOnClickListener(null);
    view19 = null;
    view20.setOnClickListener(null);
    view20 = null;
    view21.setOnClickListener(null);
    view21 = null;
  }
}
