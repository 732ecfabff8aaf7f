/*
 * Binds ImageBgActivity's views. It assigns iv_bg into the activity and attaches debouncing
 * listeners to the choose row and the reset button, both calling message. The two clickable views
 * are kept here, so unbind can detach their listeners.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ImageBgActivity_ViewBinding implements Unbinder {
  private ImageBgActivity target;

  private View xuanzeView;
  private View chongzhiView;

  @UiThread
  public ImageBgActivity_ViewBinding(ImageBgActivity target) {
    // With no root given, the lookup runs over the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBgActivity_ViewBinding(final ImageBgActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if iv_bg is missing from the layout or is not an ImageView.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // Both clickable ids share one handler; message tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_xuanze, "method 'message'");
    xuanzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'message'");
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBgActivity target = this.target;
    // Calling unbind again after it has run throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    xuanzeView.setOnClickListener(null);
    xuanzeView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
  }
}
