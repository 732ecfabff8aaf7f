/*
 * Wires RequsetHolder's fields iv_head, tv_name, tv_zhunbei, tv_yes and tv_no to the views with
 * the same ids under a row's root view. A missing id leaves its field null. unbind clears them and
 * can run once per binding; a second call throws IllegalStateException.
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

public class RequsetAdapter$RequsetHolder_ViewBinding implements Unbinder {
  private RequsetAdapter.RequsetHolder target;

  @UiThread
  public RequsetAdapter$RequsetHolder_ViewBinding(RequsetAdapter.RequsetHolder target, View source) {
    this.target = target;

    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zhunbei = Utils.findOptionalViewAsType(source, R.id.tv_zhunbei, "field 'tv_zhunbei'", TextView.class);
    target.tv_yes = Utils.findOptionalViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.tv_no = Utils.findOptionalViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored holder first is what makes a second unbind fail at the check below
    // instead of clearing fields twice.
    RequsetAdapter.RequsetHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_zhunbei = null;
    target.tv_yes = null;
    target.tv_no = null;
  }
}
