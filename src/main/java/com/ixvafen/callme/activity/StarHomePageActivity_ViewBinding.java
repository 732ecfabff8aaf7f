/*
 * Wires StarHomePageActivity to its layout by the ButterKnife convention. The constructor looks up
 * each required view by id, stores it in the matching activity field, and gives three clickable
 * views a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it nulls
 * the activity fields, detaches the three listeners and drops the stored views. A second unbind
 * throws.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.ixvafen.callme.R;

public class StarHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is how a repeated unbind is detected.
   */
  private StarHomePageActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners; ll_dongtai has
   * no field on the activity, so this is its only reference.
   */
  private View llPengyouquanView;

  private View tvConsultView;

  private View llDongtaiView;

  @UiThread
  public StarHomePageActivity_ViewBinding(StarHomePageActivity target) {
    // Searches the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarHomePageActivity_ViewBinding(final StarHomePageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted field name is used in
    // the error message.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycle_view2, "field 'recycleView2'", RecyclerView.class);
    // The lookup and the cast are separate because this one view serves as both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.ll_pengyouquan, "field 'llPengyouquan' and method 'onViewClicked'");
    target.llPengyouquan = Utils.castView(view, R.id.ll_pengyouquan, "field 'llPengyouquan'", LinearLayout.class);
    llPengyouquanView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'");
    target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    tvConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sib_simple_usage = Utils.findRequiredViewAsType(source, R.id.sib_simple_usage, "field 'sib_simple_usage'", SimpleImageBanner.class);
    target.tv_frameloyout = Utils.findRequiredViewAsType(source, R.id.tv_frameloyout, "field 'tv_frameloyout'", FrameLayout.class);
    target.tv_tupian = Utils.findRequiredViewAsType(source, R.id.tv_tupian, "field 'tv_tupian'", ImageView.class);
    // Bound only for the click handler; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_dongtai, "method 'onViewClicked'");
    llDongtaiView = view;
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
    StarHomePageActivity target = this.target;
    // Guards against a second unbind, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the guard trips even if a later step
    // throws.
    this.target = null;

    target.recycle_view = null;
    target.ivBack = null;
    target.tvHead = null;
    target.ivIcon = null;
    target.tvUsername = null;
    target.ivGender = null;
    target.tvAge = null;
    target.llGender = null;
    target.tvId = null;
    target.llDynamic = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLabel = null;
    target.tvDescription = null;
    target.tvArea = null;
    target.tvServiceTime = null;
    target.tvPrice = null;
    target.recycleView2 = null;
    target.llPengyouquan = null;
    target.tvConsult = null;
    target.sib_simple_usage = null;
    target.tv_frameloyout = null;
    target.tv_tupian = null;

    // Removing the listeners keeps the views from holding the activity through the anonymous
    // listener classes after unbinding.
    llPengyouquanView.setOnClickListener(null);
    llPengyouquanView = null;
    tvConsultView.setOnClickListener(null);
    tvConsultView = null;
    llDongtaiView.setOnClickListener(null);
    llDongtaiView = null;
  }
}
