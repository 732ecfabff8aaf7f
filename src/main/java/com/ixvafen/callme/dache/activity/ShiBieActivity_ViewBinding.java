/*
 * Attaches ShiBieActivity's preview container, upload row and three buttons to their layout views,
 * and forwards clicks on tv_shibie, tv_cancel and tv_take_photo to onViewClicked. unbind clears
 * those fields, removes the three listeners and throws if called a second time.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ShiBieActivity_ViewBinding implements Unbinder {
  private ShiBieActivity target;

  /**
   * Views with a listener are kept here so unbind can detach the listeners after the activity's
   * fields are nulled.
   */
  private View tvShibieView;

  private View tvCancelView;

  private View tvTakePhotoView;

  @UiThread
  public ShiBieActivity_ViewBinding(ShiBieActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiBieActivity_ViewBinding(final ShiBieActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different class. mPreviewLayout
    // and ll_shangchuan get no listener.
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.camera_preview_layout, "field 'mPreviewLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shibie, "field 'tv_shibie' and method 'onViewClicked'");
    target.tv_shibie = Utils.castView(view, R.id.tv_shibie, "field 'tv_shibie'", TextView.class);
    tvShibieView = view;
    // The debouncing listener drops a click that arrives while another is still being dispatched,
    // so quick taps on the shutter and save buttons reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_shangchuan = Utils.findRequiredViewAsType(source, R.id.ll_shangchuan, "field 'll_shangchuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tv_take_photo' and method 'onViewClicked'");
    target.tv_take_photo = Utils.castView(view, R.id.tv_take_photo, "field 'tv_take_photo'", TextView.class);
    tvTakePhotoView = view;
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
    ShiBieActivity target = this.target;
    // A repeat call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewLayout = null;
    target.tv_shibie = null;
    target.ll_shangchuan = null;
    target.tv_cancel = null;
    target.tv_take_photo = null;

    tvShibieView.setOnClickListener(null);
    tvShibieView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
  }
}
