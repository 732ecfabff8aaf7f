/*
 * Connects OtherInfoActivity to its layout. It looks up each @BindView id under the source view,
 * casts it and stores it in the matching field, and attaches a click listener to each of the eight
 * @OnClick ids that forwards to target.button. The listeners are DebouncingOnClickListener
 * instances, which filter out rapid repeat clicks. The clickable views are kept in private fields
 * so unbind can detach their listeners later. Construct the binding once the content view is in
 * place, and unbind it at most once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class OtherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private OtherInfoActivity target;

  /**
   * These eight fields keep each clickable view so unbind can remove its listener. Each is
   * assigned right before its listener is attached.
   */
  private View view2131296980;

  private View view2131296957;

  private View view2131297067;

  private View view2131298468;

  private View view2131297212;

  private View view2131297187;

  private View view2131296951;

  private View view2131297185;

  @UiThread
  public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view has another type, so a
    // layout change shows up at bind time.
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    // For a view that is both a field and a click target, one lookup serves both: the view is cast
    // into the field, remembered, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'button'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_bei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tv_bei'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_qianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tv_qianming'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_darao, "field 'iv_darao' and method 'button'");
    target.iv_darao = Utils.castView(view, R.id.iv_darao, "field 'iv_darao'", ImageView.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'button'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'button'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131298468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.iv_bei = Utils.findRequiredViewAsType(source, R.id.iv_bei, "field 'iv_bei'", TextView.class);
    // ll_delete, ll_black, iv_col and ll_bei are only click targets here, so their lookup
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'button'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black, "method 'button'");
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'button'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bei, "method 'button'");
    view2131297185 = view;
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
    OtherInfoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it holds no views after unbinding.
    target.ll_setting = null;
    target.iv_head = null;
    target.tv_bei = null;
    target.tv_nickname = null;
    target.tv_qianming = null;
    target.tv_id = null;
    target.iv_darao = null;
    target.iv_top = null;
    target.tv_submit = null;
    target.iv_bei = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the target activity.
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131298468.setOnClickListener(null);
    view2131298468 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
