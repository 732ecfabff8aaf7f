/*
 * Connects RZShunFengActivity's view fields to the views in its layout and sends clicks on
 * fourteen of them to the activity's single onViewClicked method. The constructor looks up each id
 * under a source view, casts it to the field's widget type and stores it on the activity. Views
 * that get a click listener are also kept in this object's own fields. unbind later clears every
 * activity field, detaches each listener and drops the target, so an instance can be unbound only
 * once. Lookups run in a fixed order, and the first missing or mistyped view throws.
 */
package com.ixvafen.callme.dache.activity;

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

import com.ixvafen.callme.R;

public class RZShunFengActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind uses its null value to detect a second call.
   */
  private RZShunFengActivity target;

  /**
   * Each *View field keeps the exact View that got a click listener, so unbind can still remove
   * that listener after the activity's typed field is cleared. Only views bound to onViewClicked
   * have such a field; layout and text-input fields do not.
   */
  private View ivHeadView;

  private View shenfenzhengView;

  private View shenfenzhengfView;

  private View xingshizhengView;

  private View xingshizhengfView;

  private View jiashizhengView;

  private View jiashizhengfView;

  private View yunshuzhengView;

  private View baoxianView;

  private View cheliangView;

  private View hezhaoView;

  private View tvChengshiView;

  private View tvSureView;

  private View wangyuecheView;

  @UiThread
  public RZShunFengActivity_ViewBinding(RZShunFengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RZShunFengActivity_ViewBinding(final RZShunFengActivity target, View source) {
    this.target = target;

    View view;
    // The id is resolved once. That same View is then cast for the field, saved for unbind and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // dispatched, so rapid taps reach onViewClicked once. Like every listener here, it forwards
    // the clicked view, and the activity branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenzheng, "field 'shenfenzheng' and method 'onViewClicked'");
    target.shenfenzheng = Utils.castView(view, R.id.shenfenzheng, "field 'shenfenzheng'", ImageView.class);
    shenfenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfenzhengf, "field 'shenfenzhengf' and method 'onViewClicked'");
    target.shenfenzhengf = Utils.castView(view, R.id.shenfenzhengf, "field 'shenfenzhengf'", ImageView.class);
    shenfenzhengfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingshizheng, "field 'xingshizheng' and method 'onViewClicked'");
    target.xingshizheng = Utils.castView(view, R.id.xingshizheng, "field 'xingshizheng'", ImageView.class);
    xingshizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup and cast with no listener, used for containers that are never clicked.
    target.llXsz = Utils.findRequiredViewAsType(source, R.id.ll_xsz, "field 'llXsz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xingshizhengf, "field 'xingshizhengf' and method 'onViewClicked'");
    target.xingshizhengf = Utils.castView(view, R.id.xingshizhengf, "field 'xingshizhengf'", ImageView.class);
    xingshizhengfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXszf = Utils.findRequiredViewAsType(source, R.id.ll_xszf, "field 'llXszf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jiashizheng, "field 'jiashizheng' and method 'onViewClicked'");
    target.jiashizheng = Utils.castView(view, R.id.jiashizheng, "field 'jiashizheng'", ImageView.class);
    jiashizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJsz = Utils.findRequiredViewAsType(source, R.id.ll_jsz, "field 'llJsz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jiashizhengf, "field 'jiashizhengf' and method 'onViewClicked'");
    target.jiashizhengf = Utils.castView(view, R.id.jiashizhengf, "field 'jiashizhengf'", ImageView.class);
    jiashizhengfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJszf = Utils.findRequiredViewAsType(source, R.id.ll_jszf, "field 'llJszf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yunshuzheng, "field 'yunshuzheng' and method 'onViewClicked'");
    target.yunshuzheng = Utils.castView(view, R.id.yunshuzheng, "field 'yunshuzheng'", ImageView.class);
    yunshuzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYsz = Utils.findRequiredViewAsType(source, R.id.ll_ysz, "field 'llYsz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baoxian, "field 'baoxian' and method 'onViewClicked'");
    target.baoxian = Utils.castView(view, R.id.baoxian, "field 'baoxian'", ImageView.class);
    baoxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cheliang, "field 'cheliang' and method 'onViewClicked'");
    target.cheliang = Utils.castView(view, R.id.cheliang, "field 'cheliang'", ImageView.class);
    cheliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hezhao, "field 'hezhao' and method 'onViewClicked'");
    target.hezhao = Utils.castView(view, R.id.hezhao, "field 'hezhao'", ImageView.class);
    hezhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBx = Utils.findRequiredViewAsType(source, R.id.ll_bx, "field 'llBx'", LinearLayout.class);
    // These three inputs, and et_card, etCarcolor and etCompany below, get no listener, so this
    // class never reacts to their edits.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'etSfz'", EditText.class);
    target.et_pinpai = Utils.findRequiredViewAsType(source, R.id.et_pinpai, "field 'et_pinpai'", EditText.class);
    // tv_chengshi is a clickable TextView, so it goes through findRequiredView and is cast to
    // TextView rather than ImageView like most clickable entries.
    view = Utils.findRequiredView(source, R.id.tv_chengshi, "field 'tv_chengshi' and method 'onViewClicked'");
    target.tv_chengshi = Utils.castView(view, R.id.tv_chengshi, "field 'tv_chengshi'", TextView.class);
    tvChengshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    target.etCarcolor = Utils.findRequiredViewAsType(source, R.id.et_carcolor, "field 'etCarcolor'", EditText.class);
    // tvSure shares onViewClicked with the image views, so the activity tells it apart only by
    // R.id.tv_sure.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShunfeng = Utils.findRequiredViewAsType(source, R.id.ll_shunfeng, "field 'llShunfeng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wangyueche, "field 'wangyueche' and method 'onViewClicked'");
    target.wangyueche = Utils.castView(view, R.id.wangyueche, "field 'wangyueche'", ImageView.class);
    wangyuecheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups bind no listener. If one of these ids is absent, the constructor
    // throws after all earlier listeners are already attached.
    target.llChuzuche = Utils.findRequiredViewAsType(source, R.id.ll_chuzuche, "field 'llChuzuche'", LinearLayout.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RZShunFengActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so this object stops referring to the activity.
    this.target = null;

    // Nulls all 29 activity fields set in the constructor, including the 15 that never had a
    // listener, so the activity keeps no references to the bound views.
    target.ivHead = null;
    target.shenfenzheng = null;
    target.shenfenzhengf = null;
    target.xingshizheng = null;
    target.llXsz = null;
    target.xingshizhengf = null;
    target.llXszf = null;
    target.jiashizheng = null;
    target.llJsz = null;
    target.jiashizhengf = null;
    target.llJszf = null;
    target.yunshuzheng = null;
    target.llYsz = null;
    target.baoxian = null;
    target.cheliang = null;
    target.hezhao = null;
    target.llBx = null;
    target.etName = null;
    target.etSfz = null;
    target.et_pinpai = null;
    target.tv_chengshi = null;
    target.et_card = null;
    target.etCarcolor = null;
    target.tvSure = null;
    target.llShunfeng = null;
    target.wangyueche = null;
    target.llChuzuche = null;
    target.etCompany = null;
    target.llCompany = null;

    // Listeners are detached through the saved View references because the activity's fields are
    // already null here. Each of the fourteen listeners holds the activity, so leaving them
    // attached would keep it reachable from those views.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    shenfenzhengView.setOnClickListener(null);
    shenfenzhengView = null;
    shenfenzhengfView.setOnClickListener(null);
    shenfenzhengfView = null;
    xingshizhengView.setOnClickListener(null);
    xingshizhengView = null;
    xingshizhengfView.setOnClickListener(null);
    xingshizhengfView = null;
    jiashizhengView.setOnClickListener(null);
    jiashizhengView = null;
    jiashizhengfView.setOnClickListener(null);
    jiashizhengfView = null;
    yunshuzhengView.setOnClickListener(null);
    yunshuzhengView = null;
    baoxianView.setOnClickListener(null);
    baoxianView = null;
    cheliangView.setOnClickListener(null);
    cheliangView = null;
    hezhaoView.setOnClickListener(null);
    hezhaoView = null;
    tvChengshiView.setOnClickListener(null);
    tvChengshiView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    wangyuecheView.setOnClickListener(null);
    wangyuecheView = null;
  }
}
