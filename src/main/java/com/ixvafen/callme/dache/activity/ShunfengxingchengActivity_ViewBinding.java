/*
 * Connects the views of ShunfengxingchengActivity's layout to the activity's fields, and sends
 * clicks on seven of them (photo, phone, message, zhedie, daohang, sure, quxiao) to the activity's
 * single onViewClicked method. The constructor looks up every view by id in a source view and
 * assigns it to the matching field. For each clickable view it also keeps the view in a private
 * slot, so unbind can later remove its listener. unbind clears the activity fields and those
 * slots, and it may run only once.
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

public class ShunfengxingchengActivity_ViewBinding implements Unbinder {
  /**
   * This field is cleared by unbind, and unbind also uses it as the flag that shows binding has
   * already been undone.
   */
  private ShunfengxingchengActivity target;

  /**
   * Each *ClickTarget field keeps the exact view that a listener was attached to, so unbind can
   * detach it after the activity's own field has been nulled.
   */
  private View photoClickTarget;

  private View phoneClickTarget;

  private View messageClickTarget;

  private View zhedieClickTarget;

  private View daohangClickTarget;

  private View sureClickTarget;

  private View quxiaoClickTarget;

  @UiThread
  public ShunfengxingchengActivity_ViewBinding(ShunfengxingchengActivity target) {
    // Searches the whole window decor view, so this constructor works only after the activity's
    // content view is set; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShunfengxingchengActivity_ViewBinding(final ShunfengxingchengActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source, and the cast fails if the view is of another class, so binding stops at
    // the first bad id and later fields stay unset.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // For clickable views the lookup and cast are done in separate steps, so the same instance can
    // be stored for unbind and given a listener; the description names both the field and the
    // method for the error text.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    photoClickTarget = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, then
    // passes the clicked view on so onViewClicked can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.dengji = Utils.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    phoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhedie, "field 'zhedie' and method 'onViewClicked'");
    target.zhedie = Utils.castView(view, R.id.zhedie, "field 'zhedie'", ImageView.class);
    zhedieClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views like this one get a field but no listener and no click-target slot.
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.daohang, "field 'daohang' and method 'onViewClicked'");
    target.daohang = Utils.castView(view, R.id.daohang, "field 'daohang'", TextView.class);
    daohangClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.reddot = Utils.findRequiredViewAsType(source, R.id.reddot, "field 'reddot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onViewClicked'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    quxiaoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShunfengxingchengActivity target = this.target;
    // Calling unbind a second time throws here instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the method stays one-shot even if a later
    // listener detach throws.
    this.target = null;

    // After this point the activity must not read any of these fields; they are null until a new
    // binding is made.
    target.map = null;
    target.photo = null;
    target.nickname = null;
    target.dengji = null;
    target.phone = null;
    target.message = null;
    target.zhedie = null;
    target.addTime = null;
    target.departure = null;
    target.destination = null;
    target.xiangqing = null;
    target.daohang = null;
    target.tishi = null;
    target.sure = null;
    target.jiage = null;
    target.reddot = null;
    target.quxiao = null;

    // Each anonymous listener holds the final target, so removing it breaks the reference from the
    // view back to the activity.
    photoClickTarget.setOnClickListener(null);
    photoClickTarget = null;
    phoneClickTarget.setOnClickListener(null);
    phoneClickTarget = null;
    messageClickTarget.setOnClickListener(null);
    messageClickTarget = null;
    zhedieClickTarget.setOnClickListener(null);
    zhedieClickTarget = null;
    daohangClickTarget.setOnClickListener(null);
    daohangClickTarget = null;
    sureClickTarget.setOnClickListener(null);
    sureClickTarget = null;
    quxiaoClickTarget.setOnClickListener(null);
    quxiaoClickTarget = null;
  }
}
