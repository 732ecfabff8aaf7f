/*
 * Binds the selection mark, avatar and name views of a group-creation row to the fields of a
 * CreateGroupHolder, and nulls them on unbind. A second unbind throws IllegalStateException,
 * because the first one clears the stored target.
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

public class CreateGroupAdapter$CreateGroupHolder_ViewBinding implements Unbinder {
  private CreateGroupAdapter.CreateGroupHolder target;

  @UiThread
  public CreateGroupAdapter$CreateGroupHolder_ViewBinding(CreateGroupAdapter.CreateGroupHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional: a missing id leaves that field null instead of failing the bind.
    target.iv_select = Utils.findOptionalViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupAdapter.CreateGroupHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select = null;
    target.iv_head = null;
    target.tv_name = null;
  }
}
