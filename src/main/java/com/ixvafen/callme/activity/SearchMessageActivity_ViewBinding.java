/*
 * Binds SearchMessageActivity's query field and clear icon from a root view, and sends debounced
 * clicks on the icon to the activity's message method. unbind releases the fields and the listener
 * and may be called only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class SearchMessageActivity_ViewBinding implements Unbinder {
  private SearchMessageActivity target;

  /**
   * Kept so unbind can detach the click listener from the clear icon.
   */
  private View view7f0902af;

  @UiThread
  public SearchMessageActivity_ViewBinding(SearchMessageActivity target) {
    // The window's decor view serves as the root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMessageActivity_ViewBinding(final SearchMessageActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_message = Utils.findRequiredViewAsType(source, R.id.et_search_message, "field 'et_search_message'", EditText.class);
    // One lookup serves both the iv_clean field and the click handler, so the icon is cast and
    // wired in the same step.
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'iv_clean' and method 'message'");
    target.iv_clean = Utils.castView(view, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMessageActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_message = null;
    target.iv_clean = null;

    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
  }
}
