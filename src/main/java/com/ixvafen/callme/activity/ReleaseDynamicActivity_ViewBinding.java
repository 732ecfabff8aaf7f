/*
 * Connects ReleaseDynamicActivity's annotated fields to the views in its layout by id. It attaches
 * a debouncing click listener to five views, and each listener forwards to the activity's
 * onViewClicked. The constructor does all lookups and listener setup, and unbind undoes both, so
 * it may run only once per binding.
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

import com.ixvafen.callme.R;

/**
 * Each instance serves one activity. The view references it holds exist only so that unbind can
 * detach their listeners.
 */
public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private ReleaseDynamicActivity target;

  /**
   * Only these clickable views are kept. Views that are bound without a listener need no cleanup.
   */
  private View viewLlSelectFile;
  private View viewLlAddress;
  private View viewLlSee;
  private View viewTvImg;
  private View viewTvEdit;

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.ivShipin = Utils.findRequiredViewAsType(source, R.id.iv_shipin, "field 'ivShipin'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // A required lookup throws if the id is absent from the layout. The view is then cast to
    // ImageView even though its field name suggests a layout.
    view = Utils.findRequiredView(source, R.id.ll_select_file, "field 'llSelectFile' and method 'onViewClicked'");
    target.llSelectFile = Utils.castView(view, R.id.ll_select_file, "field 'llSelectFile'", ImageView.class);
    viewLlSelectFile = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so rapid taps do not, for example, start two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDynamicContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'etDynamicContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_see, "field 'll_see' and method 'onViewClicked'");
    target.ll_see = Utils.castView(view, R.id.ll_see, "field 'll_see'", LinearLayout.class);
    viewLlSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_img, "field 'tv_img' and method 'onViewClicked'");
    target.tv_img = Utils.castView(view, R.id.tv_img, "field 'tv_img'", ImageView.class);
    viewTvImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; tv_edit is not assigned by this binding.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    // A second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShipin = null;
    target.recycleView = null;
    target.llSelectFile = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etDynamicContent = null;
    target.ll_see = null;
    target.tv_see = null;
    target.tv_img = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewLlSelectFile.setOnClickListener(null);
    viewLlSelectFile = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlSee.setOnClickListener(null);
    viewLlSee = null;
    viewTvImg.setOnClickListener(null);
    viewTvImg = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
