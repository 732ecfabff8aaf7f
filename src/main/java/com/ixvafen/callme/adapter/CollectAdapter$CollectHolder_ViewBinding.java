/*
 * Binds the seven CollectHolder view fields to the views with matching ids under the row, and
 * clears them on unbind. Six lookups are optional and leave their field null when the id is
 * missing. Unbind nulls the stored holder reference and then every field, so a second call finds
 * null and throws.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class CollectAdapter$CollectHolder_ViewBinding implements Unbinder {
  private CollectAdapter.CollectHolder target;

  @UiThread
  public CollectAdapter$CollectHolder_ViewBinding(CollectAdapter.CollectHolder target,
      View source) {
    this.target = target;

    target.tv_from = Utils.findOptionalViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_image = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_play = Utils.findOptionalViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tv_del = Utils.findOptionalViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.content_layout = Utils.findOptionalViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
    // frame_layout is required. If the layout has no view with this id, the lookup throws
    // IllegalStateException naming the field, so every row layout used with this holder must
    // include it.
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdapter.CollectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_from = null;
    target.tv_time = null;
    target.iv_image = null;
    target.iv_play = null;
    target.tv_del = null;
    target.content_layout = null;
    target.frame_layout = null;
  }
}
