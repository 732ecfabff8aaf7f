/*
 * Connects HistoryggHolder's eight fields (an avatar image, six text views and the gg_xiangqing
 * layout) to views under a row's root, and clears each of them on unbind. Each lookup is optional:
 * a missing id leaves its field null, while a view of the wrong class raises an error that quotes
 * the field name. unbind works once per instance and throws on a repeated call.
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

public class HistoryggAdapter$HistoryggHolder_ViewBinding implements Unbinder {
  private HistoryggAdapter.HistoryggHolder target;

  @UiThread
  public HistoryggAdapter$HistoryggHolder_ViewBinding(HistoryggAdapter.HistoryggHolder target,
      View source) {
    this.target = target;

    target.gg_touxiang = Utils.findOptionalViewAsType(source, R.id.gg_touxiang, "field 'gg_touxiang'", ImageView.class);
    target.gg_name = Utils.findOptionalViewAsType(source, R.id.gg_name, "field 'gg_name'", TextView.class);
    target.gg_jine = Utils.findOptionalViewAsType(source, R.id.gg_jine, "field 'gg_jine'", TextView.class);
    target.gg_dizhi = Utils.findOptionalViewAsType(source, R.id.gg_dizhi, "field 'gg_dizhi'", TextView.class);
    target.gg_time = Utils.findOptionalViewAsType(source, R.id.gg_time, "field 'gg_time'", TextView.class);
    target.gg_bianji = Utils.findOptionalViewAsType(source, R.id.gg_bianji, "field 'gg_bianji'", TextView.class);
    target.gg_shangjia = Utils.findOptionalViewAsType(source, R.id.gg_shangjia, "field 'gg_shangjia'", TextView.class);
    // gg_xiangqing is the only LinearLayout here; HistoryggAdapter attaches a click listener to it
    // on each bind.
    target.gg_xiangqing = Utils.findOptionalViewAsType(source, R.id.gg_xiangqing, "field 'gg_xiangqing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryggAdapter.HistoryggHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as spent before its fields are cleared.
    this.target = null;

    target.gg_touxiang = null;
    target.gg_name = null;
    target.gg_jine = null;
    target.gg_dizhi = null;
    target.gg_time = null;
    target.gg_bianji = null;
    target.gg_shangjia = null;
    target.gg_xiangqing = null;
  }
}
