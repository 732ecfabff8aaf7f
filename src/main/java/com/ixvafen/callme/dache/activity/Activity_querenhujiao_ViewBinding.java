/*
 * Connects Activity_querenhujiao's fields and clicks to its layout. Twenty views are looked up
 * under the root and cast to TextView, LinearLayout, RelativeLayout or MapView. Eight of them
 * (fabu, shinei, kuacheng, fangshi, igs_start, igs_end, renshu, shijian) also get a debouncing
 * listener that forwards to the activity's onViewClicked. unbind clears all twenty fields,
 * detaches the eight listeners through the views held here, and throws if called a second time.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvafen.callme.R;

public class Activity_querenhujiao_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, so a repeated unbind throws.
   */
  private Activity_querenhujiao target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind can still reach it to
   * remove its listener after the activity fields are nulled.
   */
  private View viewFabu;

  private View viewShinei;

  private View viewKuacheng;

  private View viewFangshi;

  private View viewIgsStart;

  private View viewIgsEnd;

  private View viewRenshu;

  private View viewShijian;

  /**
   * Uses the window's decor view as the search root.
   */
  @UiThread
  public Activity_querenhujiao_ViewBinding(Activity_querenhujiao target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity's fields and onViewClicked are assigned and called directly from this class, so
   * they must be visible within this package.
   */
  @UiThread
  public Activity_querenhujiao_ViewBinding(final Activity_querenhujiao target, View source) {
    this.target = target;

    View view;
    // Views without a listener are found and type-checked in one call; a missing id or a wrong
    // class throws an exception that names the quoted field.
    target.shunfengche = Utils.findRequiredViewAsType(source, R.id.shunfengche, "field 'shunfengche'", TextView.class);
    target.chuzuche = Utils.findRequiredViewAsType(source, R.id.chuzuche, "field 'chuzuche'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // For clickable views the lookup and the cast are separate steps, so the raw View can be kept
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.fabu, "field 'fabu' and method 'onViewClicked'");
    target.fabu = Utils.castView(view, R.id.fabu, "field 'fabu'", TextView.class);
    viewFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shinei, "field 'shinei' and method 'onViewClicked'");
    target.shinei = Utils.castView(view, R.id.shinei, "field 'shinei'", TextView.class);
    viewShinei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuacheng, "field 'kuacheng' and method 'onViewClicked'");
    target.kuacheng = Utils.castView(view, R.id.kuacheng, "field 'kuacheng'", TextView.class);
    viewKuacheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field and id names differ here: the field fangshi1 receives the view with id fangshi.
    view = Utils.findRequiredView(source, R.id.fangshi, "field 'fangshi1' and method 'onViewClicked'");
    target.fangshi1 = Utils.castView(view, R.id.fangshi, "field 'fangshi1'", LinearLayout.class);
    viewFangshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The start and end address text views have no listener; taps are handled only on igs_start
    // and igs_end.
    target.igStartadds = Utils.findRequiredViewAsType(source, R.id.ig_startadds, "field 'igStartadds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.igs_start, "field 'igsStart' and method 'onViewClicked'");
    target.igsStart = Utils.castView(view, R.id.igs_start, "field 'igsStart'", LinearLayout.class);
    viewIgsStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.igEndadds = Utils.findRequiredViewAsType(source, R.id.ig_endadds, "field 'igEndadds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.igs_end, "field 'igsEnd' and method 'onViewClicked'");
    target.igsEnd = Utils.castView(view, R.id.igs_end, "field 'igsEnd'", LinearLayout.class);
    viewIgsEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The passenger-count text has no listener; only renshu forwards taps.
    target.chengcherenshu = Utils.findRequiredViewAsType(source, R.id.chengcherenshu, "field 'chengcherenshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renshu, "field 'renshu' and method 'onViewClicked'");
    target.renshu = Utils.castView(view, R.id.renshu, "field 'renshu'", LinearLayout.class);
    viewRenshu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chufashijianTxt = Utils.findRequiredViewAsType(source, R.id.chufashijian_txt, "field 'chufashijianTxt'", TextView.class);
    // As with fangshi, the field shijian1 receives the view with id shijian.
    view = Utils.findRequiredView(source, R.id.shijian, "field 'shijian1' and method 'onViewClicked'");
    target.shijian1 = Utils.castView(view, R.id.shijian, "field 'shijian1'", LinearLayout.class);
    viewShijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last five views carry no click handling.
    target.osInfo = Utils.findRequiredViewAsType(source, R.id.os_info, "field 'osInfo'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.jiageLl = Utils.findRequiredViewAsType(source, R.id.jiage_ll, "field 'jiageLl'", LinearLayout.class);
    target.dabiaoLl = Utils.findRequiredViewAsType(source, R.id.dabiao_ll, "field 'dabiaoLl'", LinearLayout.class);
    // chuzu_ll is checked against RelativeLayout, unlike the other containers, so the layout must
    // use that class or the cast check throws.
    target.chuzuLl = Utils.findRequiredViewAsType(source, R.id.chuzu_ll, "field 'chuzuLl'", RelativeLayout.class);
  }

  /**
   * After this runs, the activity's bound fields are null and none of the eight views forwards
   * clicks any more.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_querenhujiao target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shunfengche = null;
    target.chuzuche = null;
    target.map = null;
    target.fabu = null;
    target.shinei = null;
    target.kuacheng = null;
    target.fangshi1 = null;
    target.igStartadds = null;
    target.igsStart = null;
    target.igEndadds = null;
    target.igsEnd = null;
    target.chengcherenshu = null;
    target.renshu = null;
    target.chufashijianTxt = null;
    target.shijian1 = null;
    target.osInfo = null;
    target.price = null;
    target.jiageLl = null;
    target.dabiaoLl = null;
    target.chuzuLl = null;

    // Each listener is detached before the held view is dropped, which releases the anonymous
    // class's reference to the activity.
    viewFabu.setOnClickListener(null);
    viewFabu = null;
    viewShinei.setOnClickListener(null);
    viewShinei = null;
    viewKuacheng.setOnClickListener(null);
    viewKuacheng = null;
    viewFangshi.setOnClickListener(null);
    viewFangshi = null;
    viewIgsStart.setOnClickListener(null);
    viewIgsStart = null;
    viewIgsEnd.setOnClickListener(null);
    viewIgsEnd = null;
    viewRenshu.setOnClickListener(null);
    viewRenshu = null;
    viewShijian.setOnClickListener(null);
    viewShijian = null;
  }
}
