/*
 * Binds the fragment's two placeholder views on top of the bindings made by
 * RecycleViewFragment_ViewBinding, and releases them on unbind. super runs first in the
 * constructor and last in unbind, so the parent's views are bound before this class's views and
 * released after them.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.RecycleViewFragment_ViewBinding;

public class UpframeggFragment_ViewBinding extends RecycleViewFragment_ViewBinding {
  private UpframeggFragment target;

  @UiThread
  public UpframeggFragment_ViewBinding(UpframeggFragment target, View source) {
    super(target, source);

    this.target = target;

    target.gg_zhanwutu = Utils.findRequiredViewAsType(source, R.id.gg_zhanwutu, "field 'gg_zhanwutu'", ImageView.class);
    target.gg_zhanwuzi = Utils.findRequiredViewAsType(source, R.id.gg_zhanwuzi, "field 'gg_zhanwuzi'", TextView.class);
  }

  @Override
  public void unbind() {
    UpframeggFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call throws here, before super.unbind runs.
    this.target = null;

    target.gg_zhanwutu = null;
    target.gg_zhanwuzi = null;

    super.unbind();
  }
}
