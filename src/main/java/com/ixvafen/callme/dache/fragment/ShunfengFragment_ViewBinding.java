/*
 * Connects ShunfengFragment's fields to the views in its layout and sends taps on six of them to
 * the fragment's single onViewClicked method. The constructor looks up each view by id and stores
 * it in the fragment. For the clickable views it also keeps its own reference and attaches a
 * listener. unbind clears the fragment's fields and those listeners, and it may be called only
 * once per binding.
 */
package com.ixvafen.callme.dache.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.maps.TextureMapView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Binds ShunfengFragment's views.
 */
public class ShunfengFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null; a second unbind then finds null
   * and throws.
   */
  private ShunfengFragment target;

  /**
   * The six click views are kept here as well, so unbind can still detach their listeners after it
   * has nulled the fragment's own fields.
   */
  private View viewIgsEnd;

  private View viewIgsStart;

  private View viewShinei;

  private View viewKuacheng;

  private View viewShijian;

  private View viewRenshu;

  /**
   * source is the root of the fragment's layout. Each required lookup throws when the id is
   * missing or the view has another type, and the quoted text names the field in that error, so
   * the layout and the fields must stay in step.
   */
  @UiThread
  public ShunfengFragment_ViewBinding(final ShunfengFragment target, View source) {
    this.target = target;

    // Reused for each of the six clickable views in turn: it is found, cast into the fragment's
    // field, remembered here, and given a listener.
    View view;
    target.chengcherenshu = Utils.findRequiredViewAsType(source, R.id.chengcherenshu, "field 'chengcherenshu'", TextView.class);
    target.chufashijianTxt = Utils.findRequiredViewAsType(source, R.id.chufashijian_txt, "field 'chufashijianTxt'", TextView.class);
    target.daichuli = Utils.findRequiredViewAsType(source, R.id.daichuli, "field 'daichuli'", RecyclerView.class);
    target.fangshi = Utils.findRequiredViewAsType(source, R.id.fangshi, "field 'fangshi'", LinearLayout.class);
    target.igEndadds = Utils.findRequiredViewAsType(source, R.id.ig_endadds, "field 'igEndadds'", TextView.class);
    target.igStartadds = Utils.findRequiredViewAsType(source, R.id.ig_startadds, "field 'igStartadds'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    target.osInfo = Utils.findRequiredViewAsType(source, R.id.os_info, "field 'osInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.igs_end, "field 'igsEnd' and method 'onViewClicked'");
    target.igsEnd = Utils.castView(view, R.id.igs_end, "field 'igsEnd'", LinearLayout.class);
    viewIgsEnd = view;
    // All six listeners call the same onViewClicked, so that method has to tell the views apart by
    // id; the debouncing listener also drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.igs_start, "field 'igsStart' and method 'onViewClicked'");
    target.igsStart = Utils.castView(view, R.id.igs_start, "field 'igsStart'", LinearLayout.class);
    viewIgsStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shinei, "field 'shinei' and method 'onViewClicked'");
    target.shinei = Utils.castView(view, R.id.shinei, "field 'shinei'", TextView.class);
    viewShinei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuacheng, "field 'kuacheng' and method 'onViewClicked'");
    target.kuacheng = Utils.castView(view, R.id.kuacheng, "field 'kuacheng'", TextView.class);
    viewKuacheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shijian, "field 'shijian' and method 'onViewClicked'");
    target.shijian = Utils.castView(view, R.id.shijian, "field 'shijian'", LinearLayout.class);
    viewShijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renshu, "field 'renshu' and method 'onViewClicked'");
    target.renshu = Utils.castView(view, R.id.renshu, "field 'renshu'", LinearLayout.class);
    viewRenshu = view;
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
    ShunfengFragment target = this.target;
    // Reading and clearing target before anything else means a repeated call throws before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chengcherenshu = null;
    target.chufashijianTxt = null;
    target.daichuli = null;
    target.fangshi = null;
    target.igEndadds = null;
    target.igStartadds = null;
    target.igsEnd = null;
    target.igsStart = null;
    target.kuacheng = null;
    target.map = null;
    target.osInfo = null;
    target.renshu = null;
    target.shijian = null;
    target.shinei = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment through the
    // captured target parameter, so the views no longer keep it reachable.
    viewIgsEnd.setOnClickListener(null);
    viewIgsEnd = null;
    viewIgsStart.setOnClickListener(null);
    viewIgsStart = null;
    viewShinei.setOnClickListener(null);
    viewShinei = null;
    viewKuacheng.setOnClickListener(null);
    viewKuacheng = null;
    viewShijian.setOnClickListener(null);
    viewShijian = null;
    viewRenshu.setOnClickListener(null);
    viewRenshu = null;
  }
}
