/*
 * Finds the seven views of an UpframeggAdapter holder inside the given row view, stores them in
 * the holder's fields, and clears those fields again in unbind. The constructor does all the
 * binding at once. unbind can succeed only once, because it nulls the kept target and rejects a
 * second call.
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

public class UpframeggAdapter$UpframeggHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Null after unbind, which is how a repeated unbind is
   * detected.
   */
  private UpframeggAdapter.UpframeggHolder target;

  @UiThread
  public UpframeggAdapter$UpframeggHolder_ViewBinding(UpframeggAdapter.UpframeggHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional: if an id is absent from the inflated layout, the field is set to
    // null instead of the call throwing. The quoted text names the field in the error raised when
    // the found view has another type.
    target.gg_touxiang = Utils.findOptionalViewAsType(source, R.id.gg_touxiang, "field 'gg_touxiang'", ImageView.class);
    target.gg_name = Utils.findOptionalViewAsType(source, R.id.gg_name, "field 'gg_name'", TextView.class);
    target.gg_jine = Utils.findOptionalViewAsType(source, R.id.gg_jine, "field 'gg_jine'", TextView.class);
    target.gg_dizhi = Utils.findOptionalViewAsType(source, R.id.gg_dizhi, "field 'gg_dizhi'", TextView.class);
    target.gg_time = Utils.findOptionalViewAsType(source, R.id.gg_time, "field 'gg_time'", TextView.class);
    target.gg_xiajia = Utils.findOptionalViewAsType(source, R.id.gg_xiajia, "field 'gg_xiajia'", TextView.class);
    target.gg_xiangqing = Utils.findOptionalViewAsType(source, R.id.gg_xiangqing, "field 'gg_xiangqing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpframeggAdapter.UpframeggHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the holder no longer keeps the row's views alive.
    target.gg_touxiang = null;
    target.gg_name = null;
    target.gg_jine = null;
    target.gg_dizhi = null;
    target.gg_time = null;
    target.gg_xiajia = null;
    target.gg_xiangqing = null;
  }
}
