/*
 * Binds the views of one post-row holder to their layout ids and releases them again. The
 * constructor looks up each id inside the row's root view with Utils.findOptionalViewAsType and
 * stores the typed view in the matching holder field. Because every lookup is optional, an id
 * absent from the layout leaves its field null instead of failing the bind. unbind() may run once
 * after construction: it first drops its own reference to the holder, then nulls every field, so a
 * second call throws.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;
import com.ixvafen.callme.widget.GridViewForListView;

public class PengYouQuanYouAdapter$PengYouQuanYouHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind(), which is how a repeated
   * unbind is detected.
   */
  private PengYouQuanYouAdapter.PengYouQuanYouHolder target;

  @UiThread
  public PengYouQuanYouAdapter$PengYouQuanYouHolder_ViewBinding(PengYouQuanYouAdapter.PengYouQuanYouHolder target,
      View source) {
    // Kept so unbind() later clears exactly the holder that was filled here.
    this.target = target;

    // Each lookup casts the found view to the given class; the quoted text names the field in the
    // error raised when the view exists but has another type.
    target.ll_dianzan = Utils.findOptionalViewAsType(source, R.id.ll_dianzan, "field 'll_dianzan'", LinearLayout.class);
    target.recycle_view_comment = Utils.findOptionalViewAsType(source, R.id.recycle_view_comment, "field 'recycle_view_comment'", RecyclerView.class);
    target.fl_video = Utils.findOptionalViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.iv_video = Utils.findOptionalViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent1 = Utils.findOptionalViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvAll = Utils.findOptionalViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvPutaway = Utils.findOptionalViewAsType(source, R.id.tv_putaway, "field 'tvPutaway'", TextView.class);
    target.giImg = Utils.findOptionalViewAsType(source, R.id.gi_img, "field 'giImg'", ImageView.class);
    target.gi_usercomimg = Utils.findOptionalViewAsType(source, R.id.gi_usercomimg, "field 'gi_usercomimg'", ImageView.class);
    target.giPics = Utils.findOptionalViewAsType(source, R.id.gi_pics, "field 'giPics'", LinearLayout.class);
    // The class passed here must match the holder field's declared type, or the cast fails at bind
    // time.
    target.gridViewForListView = Utils.findOptionalViewAsType(source, R.id.gridViewForListView, "field 'gridViewForListView'", GridViewForListView.class);
    target.imgVideo = Utils.findOptionalViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    target.rlVideo = Utils.findOptionalViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    target.imgPlace = Utils.findOptionalViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    target.tvPlace = Utils.findOptionalViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    target.rlPlace = Utils.findOptionalViewAsType(source, R.id.rlPlace, "field 'rlPlace'", RelativeLayout.class);
    target.giUserdate = Utils.findOptionalViewAsType(source, R.id.gi_userdate, "field 'giUserdate'", TextView.class);
    target.giDelete = Utils.findOptionalViewAsType(source, R.id.gi_delete, "field 'giDelete'", TextView.class);
    target.giBottom = Utils.findOptionalViewAsType(source, R.id.gi_bottom, "field 'giBottom'", RelativeLayout.class);
    target.ll_comment = Utils.findOptionalViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_zan = Utils.findOptionalViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
  }

  /**
   * Releases the holder's view references; the annotation means subclasses overriding it must call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the fields can still be cleared after this.target has been nulled.
    PengYouQuanYouAdapter.PengYouQuanYouHolder target = this.target;
    // Guards against a second unbind, since the first one has already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the exception above.
    this.target = null;

    // Nulling every view field stops the holder from keeping the row's views alive after
    // unbinding.
    target.ll_dianzan = null;
    target.recycle_view_comment = null;
    target.fl_video = null;
    target.iv_video = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvContent1 = null;
    target.tvAll = null;
    target.tvPutaway = null;
    target.giImg = null;
    target.gi_usercomimg = null;
    target.giPics = null;
    target.gridViewForListView = null;
    target.imgVideo = null;
    target.rlVideo = null;
    target.imgPlace = null;
    target.tvPlace = null;
    target.rlPlace = null;
    target.giUserdate = null;
    target.giDelete = null;
    target.giBottom = null;
    target.ll_comment = null;
    target.tv_zan = null;
  }
}
