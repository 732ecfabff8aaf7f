/*
 * Connects a LookmeAdapter.LookmeHolder to its avatar, name, caozuo and time views and releases
 * them again. The constructor finds each id in the source view and assigns the matching ImageView
 * or TextView field. unbind nulls all four fields and its own target, so a second call finds
 * target null and throws IllegalStateException.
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

public class LookmeAdapter$LookmeHolder_ViewBinding implements Unbinder {
  private LookmeAdapter.LookmeHolder target;

  @UiThread
  public LookmeAdapter$LookmeHolder_ViewBinding(LookmeAdapter.LookmeHolder target, View source) {
    this.target = target;

    // Lookups are optional: an id absent from the layout leaves that field null rather than
    // throwing.
    target.kw_touxiang = Utils.findOptionalViewAsType(source, R.id.kw_touxiang, "field 'kw_touxiang'", ImageView.class);
    target.kw_name = Utils.findOptionalViewAsType(source, R.id.kw_name, "field 'kw_name'", TextView.class);
    target.kw_caozuo = Utils.findOptionalViewAsType(source, R.id.kw_caozuo, "field 'kw_caozuo'", TextView.class);
    target.kw_time = Utils.findOptionalViewAsType(source, R.id.kw_time, "field 'kw_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookmeAdapter.LookmeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kw_touxiang = null;
    target.kw_name = null;
    target.kw_caozuo = null;
    target.kw_time = null;
  }
}
