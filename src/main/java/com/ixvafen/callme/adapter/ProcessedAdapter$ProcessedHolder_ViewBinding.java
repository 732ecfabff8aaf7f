/*
 * Wires each of ProcessedHolder's ten view fields to the view with the same id under a row's root
 * view, and sets them all back to null in unbind. findOptionalViewAsType returns null for an id
 * the layout lacks, so a missing view leaves its field null rather than stopping the bind. unbind
 * clears the stored holder before the fields, so the binding can be released once; a second call
 * throws IllegalStateException.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ProcessedAdapter$ProcessedHolder_ViewBinding implements Unbinder {
  private ProcessedAdapter.ProcessedHolder target;

  @UiThread
  public ProcessedAdapter$ProcessedHolder_ViewBinding(ProcessedAdapter.ProcessedHolder target, View source) {
    this.target = target;

    // Each lookup also checks the found view against the given class; if a view of another type
    // sits at that id, the quoted field text names the field in the error that is thrown.
    target.gg_touxiang = Utils.findOptionalViewAsType(source, R.id.gg_touxiang, "field 'gg_touxiang'", ImageView.class);
    target.gg_name = Utils.findOptionalViewAsType(source, R.id.gg_name, "field 'gg_name'", TextView.class);
    target.gg_jine = Utils.findOptionalViewAsType(source, R.id.gg_jine, "field 'gg_jine'", TextView.class);
    target.gg_xingming = Utils.findOptionalViewAsType(source, R.id.gg_xingming, "field 'gg_xingming'", TextView.class);
    target.gg_tel = Utils.findOptionalViewAsType(source, R.id.gg_tel, "field 'gg_tel'", TextView.class);
    target.gg_dadianhua = Utils.findOptionalViewAsType(source, R.id.gg_dadianhua, "field 'gg_dadianhua'", ImageView.class);
    target.gg_dizhi = Utils.findOptionalViewAsType(source, R.id.gg_dizhi, "field 'gg_dizhi'", TextView.class);
    target.gg_liuyan = Utils.findOptionalViewAsType(source, R.id.gg_liuyan, "field 'gg_liuyan'", TextView.class);
    target.gg_delete = Utils.findOptionalViewAsType(source, R.id.gg_delete, "field 'gg_delete'", TextView.class);
    target.gg_xiangqing = Utils.findOptionalViewAsType(source, R.id.gg_xiangqing, "field 'gg_xiangqing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the holder into a local first lets the stored reference be nulled before the fields
    // are cleared.
    ProcessedAdapter.ProcessedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gg_touxiang = null;
    target.gg_name = null;
    target.gg_jine = null;
    target.gg_xingming = null;
    target.gg_tel = null;
    target.gg_dadianhua = null;
    target.gg_dizhi = null;
    target.gg_liuyan = null;
    target.gg_delete = null;
    target.gg_xiangqing = null;
  }
}
