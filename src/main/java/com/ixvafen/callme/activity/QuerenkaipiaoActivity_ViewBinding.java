/*
 * Connects QuerenkaipiaoActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's matching field, and attaches click listeners to kp_tijiao, ll_piao
 * and ll_address, all of which call target.message. The three clicked views are also kept here so
 * unbind can detach their listeners. unbind undoes the binding and may run only once: it clears
 * the activity's view fields and listeners, and a second call throws.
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

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class QuerenkaipiaoActivity_ViewBinding implements Unbinder {
  private QuerenkaipiaoActivity target;

  /**
   * Kept only so unbind can remove the listeners; ll_piao and ll_address get no activity field, so
   * piaoClick and addressClick are the only handles to those views.
   */
  private View tijiaoClick;
  private View piaoClick;
  private View addressClick;

  @UiThread
  public QuerenkaipiaoActivity_ViewBinding(QuerenkaipiaoActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuerenkaipiaoActivity_ViewBinding(final QuerenkaipiaoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the given class, and the quoted
    // text names the field in that error; a layout change that drops an id fails here at bind time
    // rather than later as a null.
    target.kp_jinruone = Utils.findRequiredViewAsType(source, R.id.kp_jinruone, "field 'kp_jinruone'", ImageView.class);
    target.kp_jinrutwo = Utils.findRequiredViewAsType(source, R.id.kp_jinrutwo, "field 'kp_jinrutwo'", ImageView.class);
    // kp_tijiao is both a field and a click target, so it is found once as a plain View, cast for
    // the field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.kp_tijiao, "field 'kp_tijiao' and method 'message'");
    target.kp_tijiao = Utils.castView(view, R.id.kp_tijiao, "field 'kp_tijiao'", TextView.class);
    tijiaoClick = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession; message
    // receives the clicked view and tells the three sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_feiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tv_feiyong'", TextView.class);
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.kp_dzone = Utils.findRequiredViewAsType(source, R.id.kp_dzone, "field 'kp_dzone'", TextView.class);
    target.kp_dztwo = Utils.findRequiredViewAsType(source, R.id.kp_dztwo, "field 'kp_dztwo'", LinearLayout.class);
    target.kp_dzthree = Utils.findRequiredViewAsType(source, R.id.kp_dzthree, "field 'kp_dzthree'", LinearLayout.class);
    target.kp_xxone = Utils.findRequiredViewAsType(source, R.id.kp_xxone, "field 'kp_xxone'", TextView.class);
    target.kp_xxtwo = Utils.findRequiredViewAsType(source, R.id.kp_xxtwo, "field 'kp_xxtwo'", TextView.class);
    target.kp_xxthree = Utils.findRequiredViewAsType(source, R.id.kp_xxthree, "field 'kp_xxthree'", TextView.class);
    target.kp_xxfour = Utils.findRequiredViewAsType(source, R.id.kp_xxfour, "field 'kp_xxfour'", TextView.class);
    target.kp_xxfive = Utils.findRequiredViewAsType(source, R.id.kp_xxfive, "field 'kp_xxfive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_piao, "method 'message'");
    piaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'message'");
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuerenkaipiaoActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive after unbinding; code that
    // reads them afterwards sees null.
    target.kp_jinruone = null;
    target.kp_jinrutwo = null;
    target.kp_tijiao = null;
    target.tv_price = null;
    target.tv_feiyong = null;
    target.tv_shuoming = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_address = null;
    target.kp_dzone = null;
    target.kp_dztwo = null;
    target.kp_dzthree = null;
    target.kp_xxone = null;
    target.kp_xxtwo = null;
    target.kp_xxthree = null;
    target.kp_xxfour = null;
    target.kp_xxfive = null;

    // Each listener captures target, so removing them releases the views' hold on the activity.
    tijiaoClick.setOnClickListener(null);
    tijiaoClick = null;
    piaoClick.setOnClickListener(null);
    piaoClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
  }
}
