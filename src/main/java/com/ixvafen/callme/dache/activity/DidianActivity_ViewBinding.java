/*
 * Binds the views of DidianActivity's layout to fields on that activity and sends clicks on four
 * of them to the activity's onViewClicked. The constructor runs once per activity and fills the
 * target's fields. unbind undoes that work and may be called only once. Each click listener
 * captures the target, so unbind must run before the activity is dropped if the views outlive it.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class DidianActivity_ViewBinding implements Unbinder {
  private DidianActivity target;

  /**
   * Each view that got a click listener is kept in its own private field so that unbind can later
   * detach exactly that listener; the target never sees these fields.
   */
  private View view7f090067;

  private View view7f090129;

  private View view7f090128;

  private View view7f0903af;

  @UiThread
  public DidianActivity_ViewBinding(DidianActivity target) {
    // Binds against the window's decor view, so every required id must be present somewhere in the
    // activity's current layout. findRequiredView throws if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidianActivity_ViewBinding(final DidianActivity target, View source) {
    this.target = target;

    View view;
    target.city_adds = Utils.findRequiredViewAsType(source, R.id.city_adds, "field 'city_adds'", TextView.class);
    target.didian = Utils.findRequiredViewAsType(source, R.id.didian, "field 'didian'", EditText.class);
    // The description string names both the field and the click method. ButterKnife uses it only
    // in the error message when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", TextView.class);
    view = Utils.findRequiredView(source, R.id.d_home, "field 'dHome' and method 'onViewClicked'");
    target.dHome = Utils.castView(view, R.id.d_home, "field 'dHome'", LinearLayout.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The target field companyText is filled from the view with id com, which is why the
    // description still says 'com'.
    target.companyText = Utils.findRequiredViewAsType(source, R.id.com, "field 'com'", TextView.class);
    view = Utils.findRequiredView(source, R.id.d_company, "field 'dCompany' and method 'onViewClicked'");
    target.dCompany = Utils.castView(view, R.id.d_company, "field 'dCompany'", LinearLayout.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", ListView.class);
    // ll_city gets only a click listener; no field on the target holds this view.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DidianActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_adds = null;
    target.didian = null;
    target.back = null;
    target.home = null;
    target.dHome = null;
    target.companyText = null;
    target.dCompany = null;
    target.dizhi = null;

    // The anonymous listeners hold the final target, so removing them drops the views' references
    // to the activity.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
  }
}
