/*
 * Attaches the five views of an InvoiceHolder: three text fields and the change and delete areas.
 * The constructor resolves each one by id from the row view. unbind releases them all and forgets
 * the holder. A second unbind finds no holder and throws IllegalStateException.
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

public class InvoiceAdapter$InvoiceHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.InvoiceHolder target;

  @UiThread
  public InvoiceAdapter$InvoiceHolder_ViewBinding(InvoiceAdapter.InvoiceHolder target, View source) {
    this.target = target;

    // Every field uses an optional lookup, so any id that is absent from the row layout leaves
    // that field null.
    target.tv_type = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_taitou = Utils.findOptionalViewAsType(source, R.id.tv_taitou, "field 'tv_taitou'", TextView.class);
    target.tv_shuihao = Utils.findOptionalViewAsType(source, R.id.tv_shuihao, "field 'tv_shuihao'", TextView.class);
    // The two LinearLayout areas are looked up the same way as the text views, just with a
    // different view class.
    target.ll_change = Utils.findOptionalViewAsType(source, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    target.ll_delete = Utils.findOptionalViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAdapter.InvoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_taitou = null;
    target.tv_shuihao = null;
    target.ll_change = null;
    target.ll_delete = null;
  }
}
