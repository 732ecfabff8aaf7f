/*
 * Binds five views of an ErWeiMaQunActivity into its annotated fields and nulls them again on
 * unbind. ll_erweima is not among them, which is why the activity finds that view itself. The
 * one-argument constructor searches under the window's decor view. Each lookup requires the id to
 * exist with the stated class.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ErWeiMaQunActivity_ViewBinding implements Unbinder {
  private ErWeiMaQunActivity target;

  @UiThread
  public ErWeiMaQunActivity_ViewBinding(ErWeiMaQunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErWeiMaQunActivity_ViewBinding(ErWeiMaQunActivity target, View source) {
    this.target = target;

    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.ll_ziti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'll_ziti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErWeiMaQunActivity target = this.target;
    // A null target means unbind already ran. Throwing here turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_erweima = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_id = null;
    target.ll_ziti = null;
  }
}
