/*
 * Fills the four text views of a LuXianAdapter.LuXianHolder from a row view and clears them on
 * unbind. ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding.
 */
package com.ixvafen.callme.dache.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class LuXianAdapter$LuXianHolder_ViewBinding implements Unbinder {
  private LuXianAdapter.LuXianHolder target;

  @UiThread
  public LuXianAdapter$LuXianHolder_ViewBinding(LuXianAdapter.LuXianHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null instead of throwing when the layout lacks that id.
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_start = Utils.findOptionalViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findOptionalViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_num = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuXianAdapter.LuXianHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.tv_time = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_num = null;
  }
}
