/*
 * Binds DizhiActivity's layout views to its @BindView fields and routes clicks on cityAdds, back,
 * dHome and dCompany to onViewClicked. The activity's switch handles only back and city_adds, so
 * the other two listeners reach a method that ignores them. didian, home, companyText, dizhi and
 * dizhiLl are bound as fields only. unbind nulls every field and listener and throws if it is
 * called a second time.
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

public class DizhiActivity_ViewBinding implements Unbinder {
  private DizhiActivity target;

  /**
   * One private field per view given a listener, kept only so unbind can detach that listener.
   */
  private View view7f0900f3;

  private View view7f090067;

  private View view7f090129;

  private View view7f090128;

  @UiThread
  public DizhiActivity_ViewBinding(DizhiActivity target) {
    // Uses the decor view, so the layout must already be set when this runs; each findRequiredView
    // throws on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DizhiActivity_ViewBinding(final DizhiActivity target, View source) {
    this.target = target;

    View view;
    // cityAdds is both a field and a click source; tapping it opens the city picker through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.city_adds, "field 'cityAdds' and method 'onViewClicked'");
    target.cityAdds = Utils.castView(view, R.id.city_adds, "field 'cityAdds'", TextView.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.didian = Utils.findRequiredViewAsType(source, R.id.didian, "field 'didian'", EditText.class);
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
    // dizhiLl is bound without a listener; the activity only hides it.
    target.dizhiLl = Utils.findRequiredViewAsType(source, R.id.dizhi_ll, "field 'dizhiLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DizhiActivity target = this.target;
    // A cleared target means bindings were already removed, so a repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityAdds = null;
    target.didian = null;
    target.back = null;
    target.home = null;
    target.dHome = null;
    target.companyText = null;
    target.dCompany = null;
    target.dizhi = null;
    target.dizhiLl = null;

    // Removing the listeners breaks the link from each view to the captured activity.
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
