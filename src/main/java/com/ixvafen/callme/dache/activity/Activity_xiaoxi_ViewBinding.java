/*
 * Binds eleven view fields of Activity_xiaoxi by id and sets click listeners on the four message
 * rows that forward to onViewClicked. unbind nulls every field and detaches those listeners. The
 * four clickable views are kept in their own fields so unbind can reach them after the activity's
 * fields are cleared.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_xiaoxi_ViewBinding implements Unbinder {
  private Activity_xiaoxi target;

  /**
   * Kept only so unbind can remove the click listeners; the target's own fields are nulled first.
   */
  private View xitongxiaoxiView;
  private View jiedanxiaoxiView;
  private View gerenxiaoxiView;
  private View liwuxiaoxiView;

  @UiThread
  public Activity_xiaoxi_ViewBinding(Activity_xiaoxi target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_xiaoxi_ViewBinding(final Activity_xiaoxi target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming both the field and the click method if the id
    // is missing; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.xitongxiaoxi, "field 'xitongxiaoxi' and method 'onViewClicked'");
    target.xitongxiaoxi = Utils.castView(view, R.id.xitongxiaoxi, "field 'xitongxiaoxi'", RelativeLayout.class);
    xitongxiaoxiView = view;
    // Butter Knife's debouncing listener drops a click that arrives before a previous one has been
    // handled. doClick passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiedanxiaoxi, "field 'jiedanxiaoxi' and method 'onViewClicked'");
    target.jiedanxiaoxi = Utils.castView(view, R.id.jiedanxiaoxi, "field 'jiedanxiaoxi'", RelativeLayout.class);
    jiedanxiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gerenxiaoxi, "field 'gerenxiaoxi' and method 'onViewClicked'");
    target.gerenxiaoxi = Utils.castView(view, R.id.gerenxiaoxi, "field 'gerenxiaoxi'", RelativeLayout.class);
    gerenxiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red dot and the text and count views are bound as fields only, with no listeners.
    target.reddot = Utils.findRequiredViewAsType(source, R.id.reddot, "field 'reddot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.liwuxiaoxi, "field 'liwuxiaoxi' and method 'onViewClicked'");
    target.liwuxiaoxi = Utils.castView(view, R.id.liwuxiaoxi, "field 'liwuxiaoxi'", RelativeLayout.class);
    liwuxiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.xitongNum = Utils.findRequiredViewAsType(source, R.id.xitong_num, "field 'xitongNum'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.jiedanNum = Utils.findRequiredViewAsType(source, R.id.jiedan_num, "field 'jiedanNum'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.liwuNum = Utils.findRequiredViewAsType(source, R.id.liwu_num, "field 'liwuNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_xiaoxi target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xitongxiaoxi = null;
    target.jiedanxiaoxi = null;
    target.gerenxiaoxi = null;
    target.reddot = null;
    target.liwuxiaoxi = null;
    target.txt1 = null;
    target.xitongNum = null;
    target.txt2 = null;
    target.jiedanNum = null;
    target.txt3 = null;
    target.liwuNum = null;

    // Detaches the listeners so the row views no longer call onViewClicked on this activity after
    // unbinding.
    xitongxiaoxiView.setOnClickListener(null);
    xitongxiaoxiView = null;
    jiedanxiaoxiView.setOnClickListener(null);
    jiedanxiaoxiView = null;
    gerenxiaoxiView.setOnClickListener(null);
    gerenxiaoxiView = null;
    liwuxiaoxiView.setOnClickListener(null);
    liwuxiaoxiView = null;
  }
}
