/*
 * Binds the ll_kong empty-state layout of a YueFragment in addition to the parent
 * RecycleViewFragment_ViewBinding bindings. unbind clears it and then delegates to the parent.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.RecycleViewFragment_ViewBinding;

public class YueFragment_ViewBinding extends RecycleViewFragment_ViewBinding {
  private YueFragment target;

  @UiThread
  public YueFragment_ViewBinding(YueFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ll_kong = Utils.findRequiredViewAsType(source, R.id.ll_kong, "field 'll_kong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YueFragment target = this.target;
    // A repeated unbind throws here, before the parent's bindings are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_kong = null;

    super.unbind();
  }
}
