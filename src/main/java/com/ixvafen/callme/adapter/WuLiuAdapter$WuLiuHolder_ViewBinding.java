/*
 * Finds the three text views of a WuLiuAdapter holder in the row view, stores them on the holder,
 * and nulls them again in unbind. Each lookup tolerates a missing id by leaving the field null.
 * unbind throws if it is called after the bindings are already cleared.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class WuLiuAdapter$WuLiuHolder_ViewBinding implements Unbinder {
  private WuLiuAdapter.WuLiuHolder target;

  @UiThread
  public WuLiuAdapter$WuLiuHolder_ViewBinding(WuLiuAdapter.WuLiuHolder target, View source) {
    this.target = target;

    // With an optional lookup, a layout without this id gives null rather than an exception.
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_content = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuAdapter.WuLiuHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_status = null;
    target.tv_content = null;
  }
}
