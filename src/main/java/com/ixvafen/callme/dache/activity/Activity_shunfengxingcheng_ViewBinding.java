/*
 * Binds the views of an Activity_shunfengxingcheng layout to that activity's fields and routes
 * clicks on seven of them to its one onViewClicked method. The constructor looks up each view by
 * id in a source view, checks its type and stores it in the target's field. For each clickable
 * view it also keeps the view here, so unbind can remove the listener later. After unbind the
 * target's bound fields are null and the kept views have no listeners, and a second call to unbind
 * throws.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvafen.callme.R;

public class Activity_shunfengxingcheng_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private Activity_shunfengxingcheng target;

  /**
   * Views that got a click listener are kept here because unbind must still reach them after the
   * target's fields are cleared; tv_edit has no field on the target, so tvEditView is its only
   * reference.
   */
  private View photoView;
  private View phoneView;
  private View messageView;
  private View quxiaoView;
  private View zhedieView;
  private View sureView;
  private View tvEditView;

  @UiThread
  public Activity_shunfengxingcheng_ViewBinding(Activity_shunfengxingcheng target) {
    // With no explicit source, views are searched in the whole window through the decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_shunfengxingcheng_ViewBinding(final Activity_shunfengxingcheng target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // A clickable view is fetched once and reused three times: it is cast into the target field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    photoView = view;
    // The debouncing listener ignores a click that comes before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once; all seven listeners call the same method, which
    // must tell the views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onViewClicked'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    quxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinpai = Utils.findRequiredViewAsType(source, R.id.pinpai, "field 'pinpai'", TextView.class);
    target.xinghao = Utils.findRequiredViewAsType(source, R.id.xinghao, "field 'xinghao'", TextView.class);
    target.chepaihao = Utils.findRequiredViewAsType(source, R.id.chepaihao, "field 'chepaihao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhedie, "field 'zhedie' and method 'onViewClicked'");
    target.zhedie = Utils.castView(view, R.id.zhedie, "field 'zhedie'", ImageView.class);
    zhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
    target.tishi1 = Utils.findRequiredViewAsType(source, R.id.tishi1, "field 'tishi1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.reddot = Utils.findRequiredViewAsType(source, R.id.reddot, "field 'reddot'", ImageView.class);
    // tv_edit is wired only for clicks, and its description names no field because the target has
    // none for it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditView = view;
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
    Activity_shunfengxingcheng target = this.target;
    // target is read and nulled first, so a second unbind fails at once instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.photo = null;
    target.nickname = null;
    target.phone = null;
    target.message = null;
    target.tishi = null;
    target.quxiao = null;
    target.pinpai = null;
    target.xinghao = null;
    target.chepaihao = null;
    target.zhedie = null;
    target.addTime = null;
    target.departure = null;
    target.destination = null;
    target.xiangqing = null;
    target.tishi1 = null;
    target.sure = null;
    target.jiage = null;
    target.reddot = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    photoView.setOnClickListener(null);
    photoView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    zhedieView.setOnClickListener(null);
    zhedieView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
