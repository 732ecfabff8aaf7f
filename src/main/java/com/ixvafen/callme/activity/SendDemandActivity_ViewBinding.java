/*
 * Connects the views of a SendDemandActivity screen to the activity's fields and sends clicks on
 * thirteen of them to the activity's onViewClicked(View). The constructor looks up each id under a
 * root view, checks it against the field's type and assigns it on the activity. For each clickable
 * view it also keeps a private reference and attaches a listener. unbind later clears every
 * assigned field, detaches those listeners and drops the references, and it can succeed only once
 * per instance.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class SendDemandActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is cleared by unbind, and a null value here is how a second
   * unbind call is detected.
   */
  private SendDemandActivity target;

  /**
   * Each *ClickView field holds the same view object as the matching activity field, typed as
   * plain View. unbind nulls the activity fields before it removes listeners, so it removes them
   * through these references.
   */
  private View llAddressClickView;

  private View llStartNoLimitClickView;

  private View ivStartLimitClickView;

  private View llStartDateClickView;

  private View llStartTimeClickView;

  private View llMyPriceClickView;

  private View llOthersPriceClickView;

  private View tvConsultClickView;

  private View tvBuyClickView;

  private View tvDeliverClickView;

  private View tvDoClickView;

  private View tvNowClickView;

  private View tvYueClickView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the inflated
   * content. Construct this only after the activity has set its content view, or the first
   * required lookup throws.
   */
  @UiThread
  public SendDemandActivity_ViewBinding(SendDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, one view at a time. A required lookup throws IllegalStateException
   * when the id is absent, and castView throws when the view is not of the requested class. The
   * quoted description names the field, and the method where one applies, so the error points at
   * the failing binding. A failure stops binding at that point and leaves earlier fields already
   * assigned.
   */
  @UiThread
  public SendDemandActivity_ViewBinding(final SendDemandActivity target, View source) {
    this.target = target;

    // A local that each clickable binding below reuses. It holds the looked-up view while it is
    // cast, stored and given a listener.
    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    target.llMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'llMarquee'", LinearLayout.class);
    target.etNeedName = Utils.findRequiredViewAsType(source, R.id.et_need_name, "field 'etNeedName'", EditText.class);
    target.etNeedDetail = Utils.findRequiredViewAsType(source, R.id.et_need_detail, "field 'etNeedDetail'", EditText.class);
    // Clickable views take four steps: find the view untyped, cast it for the activity's field,
    // keep the raw reference for unbind, then attach the click listener. Plain fields need only
    // the single typed lookup.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one from any
    // debounced view is still pending. It re-enables clicks on the main thread's next pass, so a
    // quick tap on two of these views delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the thirteen listeners calls this same activity method with the clicked view, so
        // the activity must tell them apart, for example by v.getId(). Each anonymous listener
        // captures the final target, which keeps the activity reachable from the view until unbind
        // removes it.
        target.onViewClicked(v);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_start_no_limit, "field 'llStartNoLimit' and method 'onViewClicked'");
    target.llStartNoLimit = Utils.castView(view, R.id.ll_start_no_limit, "field 'llStartNoLimit'", LinearLayout.class);
    llStartNoLimitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_limit, "field 'ivStartLimit' and method 'onViewClicked'");
    target.ivStartLimit = Utils.castView(view, R.id.iv_start_limit, "field 'ivStartLimit'", ImageView.class);
    ivStartLimitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
    target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    llStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field and the others that use underscores are assigned exactly like the camel-case
    // ones. The field names must match the activity's declarations as written.
    target.iv_start_no_limit = Utils.findRequiredViewAsType(source, R.id.iv_start_no_limit, "field 'iv_start_no_limit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_price, "field 'llMyPrice' and method 'onViewClicked'");
    target.llMyPrice = Utils.castView(view, R.id.ll_my_price, "field 'llMyPrice'", LinearLayout.class);
    llMyPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_second_category = Utils.findRequiredViewAsType(source, R.id.ll_second_category, "field 'll_second_category'", LinearLayout.class);
    target.etMyPrice = Utils.findRequiredViewAsType(source, R.id.et_my_price, "field 'etMyPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_others_price, "field 'llOthersPrice' and method 'onViewClicked'");
    target.llOthersPrice = Utils.castView(view, R.id.ll_others_price, "field 'llOthersPrice'", LinearLayout.class);
    llOthersPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // Binds the consult view as a clickable TextView. Its clicks go through the same shared
    // handler as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'");
    target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    tvConsultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_my_price = Utils.findRequiredViewAsType(source, R.id.iv_my_price, "field 'iv_my_price'", ImageView.class);
    target.iv_other_price = Utils.findRequiredViewAsType(source, R.id.iv_other_price, "field 'iv_other_price'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // Binds the tvBuy, tvDeliver and tvDo views in the same way, each as a TextView with its own
    // stored click reference.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = Utils.castView(view, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    tvDeliverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'onViewClicked'");
    target.tvDo = Utils.castView(view, R.id.tv_do, "field 'tvDo'", TextView.class);
    tvDoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Binds the tvNow and tvYue views in the same way. Their clicks also reach the single
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onViewClicked'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    tvNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onViewClicked'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    tvYueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three lookups take no listener. Like every other lookup here they still throw if
    // the id is missing.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.etMyUnit = Utils.findRequiredViewAsType(source, R.id.et_my_unit, "field 'etMyUnit'", EditText.class);
  }

  /**
   * Clears the bindings made by the constructor. Calling it twice throws IllegalStateException
   * with a message saying the bindings are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step throws, another call
    // still fails fast at the null check.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer points at these views.
    // Activity code that runs after unbind and uses one of these fields gets a
    // NullPointerException.
    target.tvHead = null;
    target.ivCol = null;
    target.tvMarquee = null;
    target.llMarquee = null;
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
    target.iv_start_no_limit = null;
    target.llMyPrice = null;
    target.ll_second_category = null;
    target.etMyPrice = null;
    target.llOthersPrice = null;
    target.etTel = null;
    target.ivSelected = null;
    target.tvRule = null;
    target.tvConsult = null;
    target.iv_my_price = null;
    target.iv_other_price = null;
    target.recycler_view = null;
    target.tvBuy = null;
    target.tvDeliver = null;
    target.tvDo = null;
    target.tvAddress = null;
    target.tvNow = null;
    target.tvYue = null;
    target.llSelect = null;
    target.llTime = null;
    target.etMyUnit = null;

    // Removes each listener through the saved reference, because the activity fields were nulled
    // above. Removing it breaks the view-to-listener-to-activity chain that each captured target
    // creates. Nulling the saved references then leaves this binder holding no views.
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    llStartNoLimitClickView.setOnClickListener(null);
    llStartNoLimitClickView = null;
    ivStartLimitClickView.setOnClickListener(null);
    ivStartLimitClickView = null;
    llStartDateClickView.setOnClickListener(null);
    llStartDateClickView = null;
    llStartTimeClickView.setOnClickListener(null);
    llStartTimeClickView = null;
    llMyPriceClickView.setOnClickListener(null);
    llMyPriceClickView = null;
    llOthersPriceClickView.setOnClickListener(null);
    llOthersPriceClickView = null;
    tvConsultClickView.setOnClickListener(null);
    tvConsultClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    tvDeliverClickView.setOnClickListener(null);
    tvDeliverClickView = null;
    tvDoClickView.setOnClickListener(null);
    tvDoClickView = null;
    tvNowClickView.setOnClickListener(null);
    tvNowClickView = null;
    tvYueClickView.setOnClickListener(null);
    tvYueClickView = null;
  }
}
