/*
 * Wires SendDemandSingleActivity to its layout: the constructor looks up each required view, casts
 * it to the declared widget type and stores it in the matching activity field. Seven of those
 * views also get a click listener that forwards to the activity's single onViewClicked method.
 * unbind reverses both steps, so the binding must be built once while the layout exists and
 * unbound once. A second unbind throws.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.ixvafen.callme.R;

public class SendDemandSingleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; a null here marks the binding as already cleared, which unbind checks
   * before doing anything.
   */
  private SendDemandSingleActivity target;

  /**
   * Each view field like this keeps one click-wired view so unbind can detach its listener later;
   * there is one field per view that gets a listener.
   */
  private View view2131297062;

  private View view2131297178;

  private View view2131297325;

  private View view2131297327;

  private View view2131298272;

  private View view2131298399;

  private View view2131298517;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or each
   * required lookup fails.
   */
  @UiThread
  public SendDemandSingleActivity_ViewBinding(SendDemandSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDemandSingleActivity_ViewBinding(final SendDemandSingleActivity target,
      View source) {
    // Stored before any lookup so the later unbind can find the activity.
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, cast, storage and
    // listener wiring.
    View view;
    // findRequiredViewAsType finds the view by id and casts it, throwing with the quoted field
    // description if the id is absent or the type differs.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    target.llMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'llMarquee'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    // Clickable views are looked up as plain Views first and cast separately, so the same uncast
    // reference can be stored for unbind and given a listener; the description names both the
    // field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    view2131297062 = view;
    // Butter Knife's debouncing listener drops further clicks until the pending one has been
    // handled, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same handler, so the activity must tell the views apart by
        // the id of the clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.etNeedName = Utils.findRequiredViewAsType(source, R.id.et_need_name, "field 'etNeedName'", EditText.class);
    target.etNeedDetail = Utils.findRequiredViewAsType(source, R.id.et_need_detail, "field 'etNeedDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131297178 = view;
    // Same pattern as above for the address row: stored for unbind, then routed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.llStartNoLimit = Utils.findRequiredViewAsType(source, R.id.ll_start_no_limit, "field 'llStartNoLimit'", LinearLayout.class);
    target.ivStartLimit = Utils.findRequiredViewAsType(source, R.id.iv_start_limit, "field 'ivStartLimit'", ImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
    target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    view2131297325 = view;
    // The start-date and start-time rows below follow the same wiring, each with its own stored
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMyPrice = Utils.findRequiredViewAsType(source, R.id.ll_my_price, "field 'llMyPrice'", LinearLayout.class);
    target.etMyPrice = Utils.findRequiredViewAsType(source, R.id.et_my_price, "field 'etMyPrice'", EditText.class);
    target.llOthersPrice = Utils.findRequiredViewAsType(source, R.id.ll_others_price, "field 'llOthersPrice'", LinearLayout.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'");
    target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    view2131298272 = view;
    // The consult, now and tvYue text views are also clickable and go to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_start_no_limit = Utils.findRequiredViewAsType(source, R.id.iv_start_no_limit, "field 'iv_start_no_limit'", ImageView.class);
    target.iv_my_price = Utils.findRequiredViewAsType(source, R.id.iv_my_price, "field 'iv_my_price'", ImageView.class);
    target.iv_other_price = Utils.findRequiredViewAsType(source, R.id.iv_other_price, "field 'iv_other_price'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view2131298517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound for reading and display only and get no listener.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.etMyUnit = Utils.findRequiredViewAsType(source, R.id.et_my_unit, "field 'etMyUnit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDemandSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity stops referencing the views; any later use of
    // these fields in the activity sees null.
    target.tvHead = null;
    target.ivCol = null;
    target.tvMarquee = null;
    target.llMarquee = null;
    target.ivIcon = null;
    target.tvUsername = null;
    target.tvTimes = null;
    target.ivTel = null;
    target.etNeedName = null;
    target.etNeedDetail = null;
    target.llAddress = null;
    target.etAddressDetail = null;
    target.llStartNoLimit = null;
    target.ivStartLimit = null;
    target.tvStartDate = null;
    target.llStartDate = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.llMyPrice = null;
    target.etMyPrice = null;
    target.llOthersPrice = null;
    target.etTel = null;
    target.ivSelected = null;
    target.tvRule = null;
    target.tv_address = null;
    target.tvConsult = null;
    target.iv_start_no_limit = null;
    target.iv_my_price = null;
    target.iv_other_price = null;
    target.tvNow = null;
    target.tvYue = null;
    target.llSelect = null;
    target.llTime = null;
    target.etMyUnit = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the activity, reachable.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131298272.setOnClickListener(null);
    view2131298272 = null;
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
    view2131298517.setOnClickListener(null);
    view2131298517 = null;
  }
}
