/*
 * Binds StarIdentityActivity's views with Butter Knife. The constructor looks up each view ID
 * under a root view, checks its type and stores it in the activity's matching field. For 18 of
 * those views it also installs a debouncing click listener that forwards to the activity's
 * message(View). The views that carry listeners are also kept in this object's own fields, so
 * unbind() can detach those listeners after the activity's fields have been cleared. unbind()
 * undoes the constructor: it nulls every field it set on the activity, removes every listener, and
 * may run only once per binding.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class StarIdentityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind(); unbind() treats a null
   * value here as proof that it has already run.
   */
  private StarIdentityActivity target;

  /**
   * Keeps the clicked view apart from the activity's own field, so unbind() can still reach it to
   * remove the listener; the other View fields below do the same for their IDs.
   */
  private View llUploadIconView;

  private View ivIconView;

  private View rlFrontView;

  private View rlBehindView;

  private View ivFrontView;

  private View ivBehindView;

  private View rlImage1View;

  private View rlImage2View;

  private View rlImage3View;

  private View ivImage1View;

  private View ivImage2View;

  private View ivImage3View;

  private View llAddressView;

  private View llStartTimeView;

  private View llEndTimeView;

  private View ivAllView;

  private View ivMinView;

  private View tvNextView;

  @UiThread
  public StarIdentityActivity_ViewBinding(StarIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarIdentityActivity_ViewBinding(final StarIdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the ID is absent
    // under source, so a layout missing any of these views fails at bind time rather than later
    // with a NullPointerException; castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_upload_icon, "field 'll_upload_icon' and method 'message'");
    target.ll_upload_icon = Utils.castView(view, R.id.ll_upload_icon, "field 'll_upload_icon'", RelativeLayout.class);
    llUploadIconView = view;
    // DebouncingOnClickListener ignores a click that arrives while the re-enable step queued by
    // the previous click is still pending on the main thread, so a quick double tap reaches
    // message once; the anonymous class holds target, which is why unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls this same method, so message has to tell them
        // apart by view.getId().
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'message'");
    target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call and get no field
    // here, because unbind() only has to null the activity's reference to them.
    target.et_shop_data = Utils.findRequiredViewAsType(source, R.id.et_shop_data, "field 'et_shop_data'", EditText.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_perfect_data = Utils.findRequiredViewAsType(source, R.id.tv_perfect_data, "field 'tv_perfect_data'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_identify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tv_identify'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_pro_content = Utils.findRequiredViewAsType(source, R.id.tv_pro_content, "field 'tv_pro_content'", TextView.class);
    target.et_true_name = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'et_true_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_front, "field 'rl_front' and method 'message'");
    target.rl_front = Utils.castView(view, R.id.rl_front, "field 'rl_front'", RelativeLayout.class);
    rlFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_behind, "field 'rl_behind' and method 'message'");
    target.rl_behind = Utils.castView(view, R.id.rl_behind, "field 'rl_behind'", RelativeLayout.class);
    rlBehindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'message'");
    target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
    ivFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_behind, "field 'iv_behind' and method 'message'");
    target.iv_behind = Utils.castView(view, R.id.iv_behind, "field 'iv_behind'", ImageView.class);
    ivBehindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The RecyclerView is only bound here; its adapter and layout manager are left for the
    // activity to set.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_image1, "field 'rl_image1' and method 'message'");
    target.rl_image1 = Utils.castView(view, R.id.rl_image1, "field 'rl_image1'", RelativeLayout.class);
    rlImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image2, "field 'rl_image2' and method 'message'");
    target.rl_image2 = Utils.castView(view, R.id.rl_image2, "field 'rl_image2'", RelativeLayout.class);
    rlImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image3, "field 'rl_image3' and method 'message'");
    target.rl_image3 = Utils.castView(view, R.id.rl_image3, "field 'rl_image3'", RelativeLayout.class);
    rlImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'iv_image1' and method 'message'");
    target.iv_image1 = Utils.castView(view, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    ivImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'iv_image2' and method 'message'");
    target.iv_image2 = Utils.castView(view, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    ivImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'iv_image3' and method 'message'");
    target.iv_image3 = Utils.castView(view, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    ivImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_label = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'et_label'", EditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'message'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'message'");
    target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time' and method 'message'");
    target.ll_end_time = Utils.castView(view, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'iv_all' and method 'message'");
    target.iv_all = Utils.castView(view, R.id.iv_all, "field 'iv_all'", ImageView.class);
    ivAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_price_times = Utils.findRequiredViewAsType(source, R.id.et_price_times, "field 'et_price_times'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_min, "field 'iv_min' and method 'message'");
    target.iv_min = Utils.castView(view, R.id.iv_min, "field 'iv_min'", ImageView.class);
    ivMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.et_price_min = Utils.findRequiredViewAsType(source, R.id.et_price_min, "field 'et_price_min'", EditText.class);
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.ll_second = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'll_second'", LinearLayout.class);
    target.ll_third = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'll_third'", LinearLayout.class);
    target.ll_forth = Utils.findRequiredViewAsType(source, R.id.ll_forth, "field 'll_forth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'message'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Here the field name and the ID differ: tvStartTime is bound from R.id.tv_start_time, and the
    // description names the field, so a failed lookup reports tvStartTime.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llPriceTimes = Utils.findRequiredViewAsType(source, R.id.ll_price_times, "field 'llPriceTimes'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // et_unit is requested as a TextView, so the layout may supply either a plain TextView or any
    // subclass such as EditText without the cast failing.
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", TextView.class);
    target.llPriceMin = Utils.findRequiredViewAsType(source, R.id.ll_price_min, "field 'llPriceMin'", LinearLayout.class);
    target.ll_fenzhong = Utils.findRequiredViewAsType(source, R.id.ll_fenzhong, "field 'll_fenzhong'", LinearLayout.class);
    target.ll_cishu = Utils.findRequiredViewAsType(source, R.id.ll_cishu, "field 'll_cishu'", LinearLayout.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before anything else, so a second call throws
    // IllegalStateException instead of writing nulls again.
    StarIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view hierarchy; from here on
    // these fields read as null, so activity code that can run after unbind must check them.
    target.ll_upload_icon = null;
    target.iv_icon = null;
    target.et_shop_data = null;
    target.tv_1 = null;
    target.tv_perfect_data = null;
    target.tv_2 = null;
    target.tv_identify = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_check = null;
    target.tv_pro_content = null;
    target.et_true_name = null;
    target.et_id_card = null;
    target.rl_front = null;
    target.rl_behind = null;
    target.iv_front = null;
    target.iv_behind = null;
    target.recycler_view = null;
    target.rl_image1 = null;
    target.rl_image2 = null;
    target.rl_image3 = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.et_title = null;
    target.et_label = null;
    target.et_description = null;
    target.ll_address = null;
    target.tv_address = null;
    target.et_address_detail = null;
    target.ll_start_time = null;
    target.ll_end_time = null;
    target.iv_all = null;
    target.et_price_times = null;
    target.iv_min = null;
    target.et_price_min = null;
    target.ll_first = null;
    target.ll_second = null;
    target.ll_third = null;
    target.ll_forth = null;
    target.tv_next = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llPriceTimes = null;
    target.tvUnit = null;
    target.et_unit = null;
    target.llPriceMin = null;
    target.ll_fenzhong = null;
    target.ll_cishu = null;
    target.tvUnit2 = null;

    // Setting the listener to null removes the anonymous listener and with it the reference it
    // holds to the activity. These calls use this binding's own View fields, not the activity's
    // fields, which are already null by this point.
    llUploadIconView.setOnClickListener(null);
    llUploadIconView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    rlFrontView.setOnClickListener(null);
    rlFrontView = null;
    rlBehindView.setOnClickListener(null);
    rlBehindView = null;
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBehindView.setOnClickListener(null);
    ivBehindView = null;
    rlImage1View.setOnClickListener(null);
    rlImage1View = null;
    rlImage2View.setOnClickListener(null);
    rlImage2View = null;
    rlImage3View.setOnClickListener(null);
    rlImage3View = null;
    ivImage1View.setOnClickListener(null);
    ivImage1View = null;
    ivImage2View.setOnClickListener(null);
    ivImage2View = null;
    ivImage3View.setOnClickListener(null);
    ivImage3View = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    ivAllView.setOnClickListener(null);
    ivAllView = null;
    ivMinView.setOnClickListener(null);
    ivMinView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
