/*
 * Fills a TeamHolder's avatar, name and time views from a row view and nulls them on unbind. A
 * second unbind throws.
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

public class TeamAdapter$TeamHolder_ViewBinding implements Unbinder {
  private TeamAdapter.TeamHolder target;

  @UiThread
  public TeamAdapter$TeamHolder_ViewBinding(TeamAdapter.TeamHolder target, View source) {
    this.target = target;

    // These are optional lookups, so a missing id leaves the field null rather than failing.
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.TeamHolder target = this.target;
    // Nulling this.target first marks the binding as spent, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
