/*
 * Binds GroupInfoActivity's layout views into its fields and routes their clicks to its message
 * method, then undoes both on unbind. The constructor looks up each view by id under a root view
 * and casts it into the matching activity field. For each clickable view it installs a
 * DebouncingOnClickListener that forwards the tapped view to target.message, where the activity
 * tells views apart by id. Each clickable view is also kept in a private field of this binding so
 * unbind can detach its listener. unbind works once; it clears the activity fields and the
 * listeners together.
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

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private GroupInfoActivity target;

  /**
   * Each of these View fields holds a clickable view so unbind can remove its listener, even after
   * the matching activity field has been nulled.
   */
  private View tvAllView;

  private View ivErweimaView;

  private View ivDarao;

  private View ivTopView;

  private View tvGroupLogoView;

  private View llCleanView;

  private View llGroupGuanliView;

  private View ivNimingView;

  private View ivShuruView;

  /**
   * This view and the next three are bound for clicks only. The activity has no field for them, so
   * this binding holds the only reference used to detach them.
   */
  private View llErweimaView;

  private View llGroupNameView;

  private View llGroupNoticeView;

  private View llExitView;

  /**
   * Uses the window's decor view as the lookup root, so every id must be inside the activity's
   * content. The content view must already be set when this runs.
   */
  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // recycle_view, tv_group_name, tv_group_notice, ll_xian and tv_exit are bound without a click
    // listener.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // Pattern for each clickable field: fetch the view once, cast it into the activity field, keep
    // it in this binding, then attach a listener that passes the tapped view to message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'message'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap calls message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_group_notice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tv_group_notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'iv_erweima' and method 'message'");
    target.iv_erweima = Utils.castView(view, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    ivErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_darao, "field 'iv_darao' and method 'message'");
    target.iv_darao = Utils.castView(view, R.id.iv_darao, "field 'iv_darao'", ImageView.class);
    ivDarao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'message'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_logo, "field 'tv_group_logo' and method 'message'");
    target.tv_group_logo = Utils.castView(view, R.id.tv_group_logo, "field 'tv_group_logo'", ImageView.class);
    tvGroupLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'message'");
    target.ll_clean = Utils.castView(view, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
    llCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_guanli, "field 'll_group_guanli' and method 'message'");
    target.ll_group_guanli = Utils.castView(view, R.id.ll_group_guanli, "field 'll_group_guanli'", LinearLayout.class);
    llGroupGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.ll_xian = Utils.findRequiredView(source, R.id.ll_xian, "field 'll_xian'");
    target.tv_exit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_niming, "field 'iv_niming' and method 'message'");
    target.iv_niming = Utils.castView(view, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    ivNimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuru, "field 'iv_shuru' and method 'message'");
    target.iv_shuru = Utils.castView(view, R.id.iv_shuru, "field 'iv_shuru'", ImageView.class);
    ivShuruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The description names only the method because the activity has no field for ll_erweima. The
    // view is fetched purely to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_erweima, "method 'message'");
    llErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_name, "method 'message'");
    llGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_notice, "method 'message'");
    llGroupNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'message'");
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * Must run at most once, on the UI thread. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupInfoActivity target = this.target;
    // Clearing target before anything else makes a repeated call throw here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // lives on.
    target.recycle_view = null;
    target.tv_all = null;
    target.tv_group_name = null;
    target.tv_group_notice = null;
    target.iv_erweima = null;
    target.iv_darao = null;
    target.iv_top = null;
    target.tv_group_logo = null;
    target.ll_clean = null;
    target.ll_group_guanli = null;
    target.ll_xian = null;
    target.tv_exit = null;
    target.iv_niming = null;
    target.iv_shuru = null;

    // Removing each listener breaks the reference from the view back to the activity held by the
    // anonymous listener. After that, the binding drops its own reference to the view.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ivErweimaView.setOnClickListener(null);
    ivErweimaView = null;
    ivDarao.setOnClickListener(null);
    ivDarao = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvGroupLogoView.setOnClickListener(null);
    tvGroupLogoView = null;
    llCleanView.setOnClickListener(null);
    llCleanView = null;
    llGroupGuanliView.setOnClickListener(null);
    llGroupGuanliView = null;
    ivNimingView.setOnClickListener(null);
    ivNimingView = null;
    ivShuruView.setOnClickListener(null);
    ivShuruView = null;
    llErweimaView.setOnClickListener(null);
    llErweimaView = null;
    llGroupNameView.setOnClickListener(null);
    llGroupNameView = null;
    llGroupNoticeView.setOnClickListener(null);
    llGroupNoticeView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
  }
}
