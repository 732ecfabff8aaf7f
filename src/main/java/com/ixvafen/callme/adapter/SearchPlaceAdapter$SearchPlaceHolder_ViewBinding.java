/*
 * Fills the three view fields of a SearchPlaceAdapter.SearchPlaceHolder by id from a row view, and
 * nulls them again in unbind(). unbind() drops its holder reference before clearing the fields, so
 * a second call throws.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class SearchPlaceAdapter$SearchPlaceHolder_ViewBinding implements Unbinder {
  private SearchPlaceAdapter.SearchPlaceHolder target;

  @UiThread
  public SearchPlaceAdapter$SearchPlaceHolder_ViewBinding(
      SearchPlaceAdapter.SearchPlaceHolder target, View source) {
    this.target = target;

    target.tv_place = Utils.findOptionalViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_place_detail = Utils.findOptionalViewAsType(source, R.id.tv_place_detail, "field 'tv_place_detail'", TextView.class);
    // The itemview lookup yields a LinearLayout, or null when the layout lacks that id.
    // SearchPlaceAdapter sets a click listener on it on every bind, so that id has to be present
    // in the row layout.
    target.itemview = Utils.findOptionalViewAsType(source, R.id.itemview, "field 'itemview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlaceAdapter.SearchPlaceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_place = null;
    target.tv_place_detail = null;
    target.itemview = null;
  }
}
