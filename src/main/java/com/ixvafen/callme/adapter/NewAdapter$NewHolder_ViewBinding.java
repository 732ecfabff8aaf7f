/*
 * Binds one friend-request row's five views to a NewAdapter.NewHolder and can later release them.
 * The constructor searches the row view for each id and assigns what it finds. unbind() sets those
 * fields back to null and clears the target, so a repeat call fails.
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

public class NewAdapter$NewHolder_ViewBinding implements Unbinder {
  private NewAdapter.NewHolder target;

  @UiThread
  public NewAdapter$NewHolder_ViewBinding(NewAdapter.NewHolder target, View source) {
    this.target = target;

    // Optional lookups return null for ids missing from the layout instead of failing, which fits
    // the @Nullable holder fields.
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_no = Utils.findOptionalViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_agree = Utils.findOptionalViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAdapter.NewHolder target = this.target;
    // Reached when unbind() runs a second time, after the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_no = null;
    target.tv_agree = null;
  }
}
