/*
 * ButterKnife binding for RecycleViewFragment: the constructor finds recycle_view in the source
 * view and stores it in the fragment's recyclerView field, and unbind clears that field again.
 */
package com.ixvafen.callme.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Binds RecycleViewFragment's list; the pages' own bindings extend this one.
 */
public class RecycleViewFragment_ViewBinding implements Unbinder {
  private RecycleViewFragment target;

  @UiThread
  public RecycleViewFragment_ViewBinding(RecycleViewFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted field name goes
    // into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleViewFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
