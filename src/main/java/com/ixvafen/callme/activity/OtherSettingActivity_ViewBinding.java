/*
 * Binds OtherSettingActivity's layout views into its fields and sends clicks from seventeen views
 * to its one button(View) handler, then undoes both in unbind. The constructor looks up each id
 * under the given root and casts it to the field's type. For each clickable id it also keeps the
 * View in a private field and sets a debouncing listener that forwards to target.button. unbind
 * may run only once after construction: it nulls the activity's fields, removes every listener it
 * set and drops the views it kept.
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

public class OtherSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose button handler receives clicks; it is set to null
   * by unbind, and that is how a second unbind call is caught.
   */
  private OtherSettingActivity target;

  /**
   * The View fields below exist only so unbind can remove the click listeners set on them; for ids
   * bound just for clicks (ll_delete onward) they are the only references kept.
   */
  private View ivDaraoView;

  private View ivTopView;

  private View ivHeadView;

  private View llCleanView;

  private View llFaxiaoxiView;

  private View llGengduoView;

  private View llPengyouquanView;

  private View ivZzsrView;

  private View ivYhjfView;

  private View ivCkpyqView;

  private View ivYinshenView;

  private View llDeleteView;

  private View llBlackView;

  private View ivColView;

  private View llBeiView;

  private View llLookmeView;

  private View llTuijianView;

  @UiThread
  public OtherSettingActivity_ViewBinding(OtherSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSettingActivity_ViewBinding(final OtherSettingActivity target, View source) {
    this.target = target;

    // Holds each view just looked up, so the same instance is cast into the activity field and
    // also kept for unbind.
    View view;
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_darao, "field 'iv_darao' and method 'button'");
    target.iv_darao = Utils.castView(view, R.id.iv_darao, "field 'iv_darao'", ImageView.class);
    ivDaraoView = view;
    // Every listener in this constructor passes the clicked view to target.button, so button must
    // tell the sources apart by id. DebouncingOnClickListener ignores a click that comes before it
    // re-enables itself on the next main-thread pass, so a fast double tap reaches button once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'button'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'button'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'button'");
    target.ll_clean = Utils.castView(view, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
    llCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faxiaoxi, "field 'll_faxiaoxi' and method 'button'");
    target.ll_faxiaoxi = Utils.castView(view, R.id.ll_faxiaoxi, "field 'll_faxiaoxi'", TextView.class);
    llFaxiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // ll_gdxx and the plain text and image fields up to tv_tel are bound for display only, with no
    // listener and no kept View.
    target.ll_gdxx = Utils.findRequiredViewAsType(source, R.id.ll_gdxx, "field 'll_gdxx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gengduo, "field 'll_gengduo' and method 'button'");
    target.ll_gengduo = Utils.castView(view, R.id.ll_gengduo, "field 'll_gengduo'", LinearLayout.class);
    llGengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_nianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianling'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_xingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tv_xingbie'", ImageView.class);
    target.iv_xingbie = Utils.findRequiredViewAsType(source, R.id.iv_xingbie, "field 'iv_xingbie'", LinearLayout.class);
    target.tv_xinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tv_xinyong'", TextView.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pengyouquan, "field 'll_pengyouquan' and method 'button'");
    target.ll_pengyouquan = Utils.castView(view, R.id.ll_pengyouquan, "field 'll_pengyouquan'", LinearLayout.class);
    llPengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zzsr, "field 'iv_zzsr' and method 'button'");
    target.iv_zzsr = Utils.castView(view, R.id.iv_zzsr, "field 'iv_zzsr'", ImageView.class);
    ivZzsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yhjf, "field 'iv_yhjf' and method 'button'");
    target.iv_yhjf = Utils.castView(view, R.id.iv_yhjf, "field 'iv_yhjf'", ImageView.class);
    ivYhjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ckpyq, "field 'iv_ckpyq' and method 'button'");
    target.iv_ckpyq = Utils.castView(view, R.id.iv_ckpyq, "field 'iv_ckpyq'", ImageView.class);
    ivCkpyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yinshen, "field 'iv_yinshen' and method 'button'");
    target.iv_yinshen = Utils.castView(view, R.id.iv_yinshen, "field 'iv_yinshen'", ImageView.class);
    ivYinshenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // ll_xian is bound as a plain View, so no type check or cast is done for it.
    target.ll_xian = Utils.findRequiredView(source, R.id.ll_xian, "field 'll_xian'");
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // From ll_delete onward the ids are bound only for clicks: the activity gets no field for
    // them, and the private View field is what unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'button'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black, "method 'button'");
    llBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'button'");
    ivColView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bei, "method 'button'");
    llBeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lookme, "method 'button'");
    llLookmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuijian, "method 'button'");
    llTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled, so a second call hits the null check and
    // throws instead of clearing again.
    OtherSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound view tree.
    target.ll_setting = null;
    target.iv_darao = null;
    target.iv_top = null;
    target.tv_qianming = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_nickname = null;
    target.ll_clean = null;
    target.ll_faxiaoxi = null;
    target.ll_gdxx = null;
    target.ll_gengduo = null;
    target.tv_nianling = null;
    target.tv_id = null;
    target.tv_xingbie = null;
    target.iv_xingbie = null;
    target.tv_xinyong = null;
    target.tv_diqu = null;
    target.tv_tel = null;
    target.ll_pengyouquan = null;
    target.iv_zzsr = null;
    target.iv_yhjf = null;
    target.iv_ckpyq = null;
    target.iv_yinshen = null;
    target.ll_xian = null;
    target.recycle_view = null;

    // Each anonymous listener captures target, so removing it from a view that may outlive this
    // binding stops the view from keeping the activity reachable; the kept view reference is then
    // dropped as well.
    ivDaraoView.setOnClickListener(null);
    ivDaraoView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llCleanView.setOnClickListener(null);
    llCleanView = null;
    llFaxiaoxiView.setOnClickListener(null);
    llFaxiaoxiView = null;
    llGengduoView.setOnClickListener(null);
    llGengduoView = null;
    llPengyouquanView.setOnClickListener(null);
    llPengyouquanView = null;
    ivZzsrView.setOnClickListener(null);
    ivZzsrView = null;
    ivYhjfView.setOnClickListener(null);
    ivYhjfView = null;
    ivCkpyqView.setOnClickListener(null);
    ivCkpyqView = null;
    ivYinshenView.setOnClickListener(null);
    ivYinshenView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llBlackView.setOnClickListener(null);
    llBlackView = null;
    ivColView.setOnClickListener(null);
    ivColView = null;
    llBeiView.setOnClickListener(null);
    llBeiView = null;
    llLookmeView.setOnClickListener(null);
    llLookmeView = null;
    llTuijianView.setOnClickListener(null);
    llTuijianView = null;
  }
}
