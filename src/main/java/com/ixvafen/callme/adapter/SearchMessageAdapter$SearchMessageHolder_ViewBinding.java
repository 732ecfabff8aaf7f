/*
 * Fills the four view fields of a SearchMessageAdapter.SearchMessageHolder from a row view, and
 * clears them again. The constructor looks up each view by id inside the source view and stores it
 * straight into the holder. unbind() first drops its own holder reference and then nulls the
 * holder's fields, so calling it a second time throws instead of clearing twice.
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

public class SearchMessageAdapter$SearchMessageHolder_ViewBinding implements Unbinder {
  private SearchMessageAdapter.SearchMessageHolder target;

  @UiThread
  public SearchMessageAdapter$SearchMessageHolder_ViewBinding(
      SearchMessageAdapter.SearchMessageHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so a layout without that id leaves the field null instead of
    // failing. The quoted field name only shows up in the error raised when the found view is not
    // of the requested type.
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_conent = Utils.findOptionalViewAsType(source, R.id.tv_conent, "field 'tv_conent'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMessageAdapter.SearchMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_conent = null;
    target.tv_time = null;
  }
}
