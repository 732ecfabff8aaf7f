/*
 * Binds the four optional views of a comment reply row to the fields of a CommentSonHolder, and
 * clears those fields again on unbind. The constructor runs first and stores the target. unbind
 * can succeed only once, because it nulls the stored target and a second call throws
 * IllegalStateException.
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

public class CommentSonAdapter$CommentSonHolder_ViewBinding implements Unbinder {
  private CommentSonAdapter.CommentSonHolder target;

  @UiThread
  public CommentSonAdapter$CommentSonHolder_ViewBinding(CommentSonAdapter.CommentSonHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType leaves a field null when the layout has no view with that id, which
    // matches the @Nullable fields in the holder.
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_content = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSonAdapter.CommentSonHolder target = this.target;
    // The stored target is the only record of whether the bindings are still live, so a null here
    // means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_time = null;
    target.tv_content = null;
    target.ll_content = null;
  }
}
