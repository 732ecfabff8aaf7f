/*
 * Binds Activity_kuachengchengke's passenger-count text, sort bar, area bar, list, refresh layout
 * and sort label to the activity's fields. Clicks on the sort bar and the area bar both go to
 * onViewClicked(View), which tells them apart by id. unbind clears the fields and both listeners,
 * and it may run only once.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class Activity_kuachengchengke_ViewBinding implements Unbinder {
  private Activity_kuachengchengke target;

  /**
   * Kept only so unbind can detach the listener from the paixu view. The next field does the same
   * for mudidi.
   */
  private View view7f0904d8;

  private View view7f0904ab;

  @UiThread
  public Activity_kuachengchengke_ViewBinding(Activity_kuachengchengke target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_kuachengchengke_ViewBinding(final Activity_kuachengchengke target, View source) {
    this.target = target;

    View view;
    target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
    // Fetched untyped first, because the same view must also receive the click listener.
    view = Utils.findRequiredView(source, R.id.paixu, "field 'paixu' and method 'onViewClicked'");
    target.paixu = Utils.castView(view, R.id.paixu, "field 'paixu'", LinearLayout.class);
    view7f0904d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mudidi, "field 'mudidi' and method 'onViewClicked'");
    target.mudidi = Utils.castView(view, R.id.mudidi, "field 'mudidi'", LinearLayout.class);
    view7f0904ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing or wrongly typed view makes findRequiredViewAsType throw here, so the activity
    // never sees a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.paixuTxt = Utils.findRequiredViewAsType(source, R.id.paixu_txt, "field 'paixuTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_kuachengchengke target = this.target;
    // A second unbind throws rather than running the listener removal again on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renshu = null;
    target.paixu = null;
    target.mudidi = null;
    target.recyclerView = null;
    target.refresh = null;
    target.paixuTxt = null;

    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
  }
}
