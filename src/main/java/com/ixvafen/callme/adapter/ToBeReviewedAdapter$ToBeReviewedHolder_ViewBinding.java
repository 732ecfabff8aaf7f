/*
 * Fills the seven view fields of a ToBeReviewedHolder from a row view and nulls them all on
 * unbind. The binding can be cleared only once; a second unbind throws.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ToBeReviewedAdapter$ToBeReviewedHolder_ViewBinding implements Unbinder {
  private ToBeReviewedAdapter.ToBeReviewedHolder target;

  @UiThread
  public ToBeReviewedAdapter$ToBeReviewedHolder_ViewBinding(ToBeReviewedAdapter.ToBeReviewedHolder target,
      View source) {
    this.target = target;

    // Every lookup is optional, so a view id missing from the layout leaves that field null
    // instead of raising an error.
    target.gg_touxiang = Utils.findOptionalViewAsType(source, R.id.gg_touxiang, "field 'gg_touxiang'", ImageView.class);
    target.gg_name = Utils.findOptionalViewAsType(source, R.id.gg_name, "field 'gg_name'", TextView.class);
    target.gg_jine = Utils.findOptionalViewAsType(source, R.id.gg_jine, "field 'gg_jine'", TextView.class);
    target.gg_dizhi = Utils.findOptionalViewAsType(source, R.id.gg_dizhi, "field 'gg_dizhi'", TextView.class);
    target.gg_time = Utils.findOptionalViewAsType(source, R.id.gg_time, "field 'gg_time'", TextView.class);
    target.gg_bianji = Utils.findOptionalViewAsType(source, R.id.gg_bianji, "field 'gg_bianji'", TextView.class);
    // gg_xiangqing is typed as a LinearLayout, so the view under that id must be one, or the typed
    // lookup fails.
    target.gg_xiangqing = Utils.findOptionalViewAsType(source, R.id.gg_xiangqing, "field 'gg_xiangqing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeReviewedAdapter.ToBeReviewedHolder target = this.target;
    // The target is read and then cleared, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gg_touxiang = null;
    target.gg_name = null;
    target.gg_jine = null;
    target.gg_dizhi = null;
    target.gg_time = null;
    target.gg_bianji = null;
    target.gg_xiangqing = null;
  }
}
