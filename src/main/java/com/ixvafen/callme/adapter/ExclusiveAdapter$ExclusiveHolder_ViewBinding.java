/*
 * Binds the avatar, name and time views of a friend row to an ExclusiveHolder, and nulls them on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ExclusiveAdapter$ExclusiveHolder_ViewBinding implements Unbinder {
  private ExclusiveAdapter.ExclusiveHolder target;

  @UiThread
  public ExclusiveAdapter$ExclusiveHolder_ViewBinding(ExclusiveAdapter.ExclusiveHolder target,
      View source) {
    this.target = target;

    // Optional lookups: any id absent from the layout leaves its field null.
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveAdapter.ExclusiveHolder target = this.target;
    // The stored target doubles as the flag for whether bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
