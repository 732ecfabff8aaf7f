/*
 * Binds the views of ChangeInfoActivity's layout to the activity's fields and sends clicks on
 * thirteen of them to its onViewClicked method, using ButterKnife's generated-binding pattern. The
 * two-argument constructor looks up each view by resource id under a given root and casts it to
 * the field's declared type. For every clickable view it also keeps the view in a private field of
 * this class, so unbind can detach the listener later. unbind undoes all of this exactly once: it
 * nulls every activity field, clears every listener and drops the activity reference, and a second
 * call throws.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats null as the "already unbound" marker.
   */
  private ChangeInfoActivity target;

  /**
   * Each of these holds one view that received a click listener, kept only so unbind can call
   * setOnClickListener(null) on it. submitClickView has no matching activity field, so this is the
   * only reference to the submit view.
   */
  private View ivImage1ClickView;
  private View ivDel1ClickView;
  private View rlImage1ClickView;
  private View ivImage2ClickView;
  private View ivDel2ClickView;
  private View rlImage2ClickView;
  private View ivImage3ClickView;
  private View ivDel3ClickView;
  private View rlImage3ClickView;
  private View tvAddressClickView;
  private View llStartTimeClickView;
  private View llEndTimeClickView;
  private View submitClickView;

  /**
   * Binds straight to an activity, using the window's decor view as the root, so every id is
   * searched in the whole window. Like the other constructor, it must run on the UI thread.
   */
  @UiThread
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException if the id is not under source, and
   * castView throws if the view has a different class. A layout missing any of these ids therefore
   * fails here rather than later through a null field. The quoted description string is used only
   * in that error message.
   */
  @UiThread
  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    // The same local is reused for each clickable view: it is found once, cast into the activity
    // field, saved in its ClickView field, and then given a listener.
    View view;
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    ivImage1ClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable step, so a quick double tap calls onViewClicked once. The clicked view is passed
    // on so the activity can tell the thirteen sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onViewClicked'");
    target.ivDel1 = Utils.castView(view, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    ivDel1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image1, "field 'rlImage1' and method 'onViewClicked'");
    // The rl_image views are cast to FrameLayout, so the layout must declare that class or a
    // subclass for them, or castView throws.
    target.rlImage1 = Utils.castView(view, R.id.rl_image1, "field 'rlImage1'", FrameLayout.class);
    rlImage1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    ivImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onViewClicked'");
    target.ivDel2 = Utils.castView(view, R.id.iv_del2, "field 'ivDel2'", ImageView.class);
    ivDel2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image2, "field 'rlImage2' and method 'onViewClicked'");
    target.rlImage2 = Utils.castView(view, R.id.rl_image2, "field 'rlImage2'", FrameLayout.class);
    rlImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    ivImage3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del3, "field 'ivDel3' and method 'onViewClicked'");
    target.ivDel3 = Utils.castView(view, R.id.iv_del3, "field 'ivDel3'", ImageView.class);
    ivDel3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image3, "field 'rlImage3' and method 'onViewClicked'");
    target.rlImage3 = Utils.castView(view, R.id.rl_image3, "field 'rlImage3'", FrameLayout.class);
    rlImage3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text inputs are bound as fields only and get no listener.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    // The two time text views are bound without listeners; clicks are wired on ll_start_time and
    // ll_end_time instead.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    // tv_submit is bound only for its click. No activity field receives it, so the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitClickView = view;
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
    ChangeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivImage1 = null;
    target.ivDel1 = null;
    target.rlImage1 = null;
    target.ivImage2 = null;
    target.ivDel2 = null;
    target.rlImage2 = null;
    target.ivImage3 = null;
    target.ivDel3 = null;
    target.rlImage3 = null;
    target.etTitle = null;
    target.etLabel = null;
    target.etDescription = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etAddressDetail = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.llThird = null;

    // The saved views are used here because the activity's fields are already null at this point,
    // and the submit view never had an activity field at all.
    ivImage1ClickView.setOnClickListener(null);
    ivImage1ClickView = null;
    ivDel1ClickView.setOnClickListener(null);
    ivDel1ClickView = null;
    rlImage1ClickView.setOnClickListener(null);
    rlImage1ClickView = null;
    ivImage2ClickView.setOnClickListener(null);
    ivImage2ClickView = null;
    ivDel2ClickView.setOnClickListener(null);
    ivDel2ClickView = null;
    rlImage2ClickView.setOnClickListener(null);
    rlImage2ClickView = null;
    ivImage3ClickView.setOnClickListener(null);
    ivImage3ClickView = null;
    ivDel3ClickView.setOnClickListener(null);
    ivDel3ClickView = null;
    rlImage3ClickView.setOnClickListener(null);
    rlImage3ClickView = null;
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    llStartTimeClickView.setOnClickListener(null);
    llStartTimeClickView = null;
    llEndTimeClickView.setOnClickListener(null);
    llEndTimeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
