/*
 * Binds twelve view fields of ChuzuFragment from a root view and wires click listeners on five of
 * them. Four clickable views call their own handler first and then the shared onViewClicked with
 * the clicked view. The xuanzeshijian row calls only its own handler. The other views are only
 * looked up and cast, and each lookup throws with its description if the id is missing or the type
 * differs. unbind nulls all twelve fields, detaches the five listeners and can run only once.
 */
package com.ixvafen.callme.dache.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ixvafen.callme.R;

public class ChuzuFragment_ViewBinding implements Unbinder {
  private ChuzuFragment target;

  private View xianzaiView;
  private View yuyueView;
  private View xuanzeshijianView;
  private View igsStartView;
  private View igsEndView;

  @UiThread
  public ChuzuFragment_ViewBinding(final ChuzuFragment target, View source) {
    this.target = target;

    View view;
    // The description string becomes the failure message if the id is missing from the layout, and
    // it names every member that depends on this view.
    view = Utils.findRequiredView(source, R.id.xianzai, "field 'xianzai', method 'onXianzaiClicked', and method 'onViewClicked'");
    target.xianzai = Utils.castView(view, R.id.xianzai, "field 'xianzai'", TextView.class);
    xianzaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The order matters: the specific handler runs before onViewClicked, so onViewClicked sees
        // any state the handler changed.
        target.onXianzaiClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue, "field 'yuyue', method 'onYuyueClicked', and method 'onViewClicked'");
    target.yuyue = Utils.castView(view, R.id.yuyue, "field 'yuyue'", TextView.class);
    yuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYuyueClicked();
        target.onViewClicked(p0);
      }
    });
    // fangshi has no click handler; it is only found and cast to LinearLayout, which throws if the
    // layout gives it another type.
    target.fangshi = Utils.findRequiredViewAsType(source, R.id.fangshi, "field 'fangshi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xuanzeshijian, "field 'xuanzeshijian' and method 'onXuanzeshijianClicked'");
    target.xuanzeshijian = Utils.castView(view, R.id.xuanzeshijian, "field 'xuanzeshijian'", LinearLayout.class);
    xuanzeshijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four clickable views, this one never calls onViewClicked, and its
        // handler receives no View argument.
        target.onXuanzeshijianClicked();
      }
    });
    target.igStartadds = Utils.findRequiredViewAsType(source, R.id.ig_startadds, "field 'igStartadds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.igs_start, "field 'igsStart', method 'onIgsStartClicked', and method 'onViewClicked'");
    target.igsStart = Utils.castView(view, R.id.igs_start, "field 'igsStart'", LinearLayout.class);
    igsStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIgsStartClicked();
        target.onViewClicked(p0);
      }
    });
    target.igEndadds = Utils.findRequiredViewAsType(source, R.id.ig_endadds, "field 'igEndadds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.igs_end, "field 'igsEnd', method 'onIgsEndClicked', and method 'onViewClicked'");
    target.igsEnd = Utils.castView(view, R.id.igs_end, "field 'igsEnd'", LinearLayout.class);
    igsEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIgsEndClicked();
        target.onViewClicked(p0);
      }
    });
    target.osInfo = Utils.findRequiredViewAsType(source, R.id.os_info, "field 'osInfo'", LinearLayout.class);
    target.yuyueshijian = Utils.findRequiredViewAsType(source, R.id.yuyueshijian, "field 'yuyueshijian'", TextView.class);
    // map is a TextureMapView from the AMap SDK; binding only assigns it and calls none of its
    // lifecycle methods.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    target.dizhiCheck = Utils.findRequiredViewAsType(source, R.id.dizhi_check, "field 'dizhiCheck'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuzuFragment target = this.target;
    // target is cleared on the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xianzai = null;
    target.yuyue = null;
    target.fangshi = null;
    target.xuanzeshijian = null;
    target.igStartadds = null;
    target.igsStart = null;
    target.igEndadds = null;
    target.igsEnd = null;
    target.osInfo = null;
    target.yuyueshijian = null;
    target.map = null;
    target.dizhiCheck = null;

    // Only the five clickable views were kept, so only they need listeners detached; the other
    // seven are released through the target fields above.
    xianzaiView.setOnClickListener(null);
    xianzaiView = null;
    yuyueView.setOnClickListener(null);
    yuyueView = null;
    xuanzeshijianView.setOnClickListener(null);
    xuanzeshijianView = null;
    igsStartView.setOnClickListener(null);
    igsStartView = null;
    igsEndView.setOnClickListener(null);
    igsEndView = null;
  }
}
