/*
 * Binds the seven optional views of a GiftReceiveAdapter row holder to its fields and clears them
 * on unbind. Six of the views are text views and one is a clickable container. Each id is looked
 * up in the source view and cast, and an absent id leaves its field null. Once unbind has run, the
 * holder reference is gone and a further unbind throws IllegalStateException.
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

public class GiftReceiveAdapter$GiftReceiveHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null so that a repeated call is rejected.
   */
  private GiftReceiveAdapter.GiftReceiveHolder target;

  @UiThread
  public GiftReceiveAdapter$GiftReceiveHolder_ViewBinding(GiftReceiveAdapter.GiftReceiveHolder target,
      View source) {
    this.target = target;

    target.sp_time = Utils.findOptionalViewAsType(source, R.id.sp_time, "field 'sp_time'", TextView.class);
    target.sp_yikaipiao = Utils.findOptionalViewAsType(source, R.id.sp_yikaipiao, "field 'sp_yikaipiao'", TextView.class);
    target.sp_yaokaipiao = Utils.findOptionalViewAsType(source, R.id.sp_yaokaipiao, "field 'sp_yaokaipiao'", TextView.class);
    target.sp_zhonglei = Utils.findOptionalViewAsType(source, R.id.sp_zhonglei, "field 'sp_zhonglei'", TextView.class);
    target.sp_yongtu = Utils.findOptionalViewAsType(source, R.id.sp_yongtu, "field 'sp_yongtu'", TextView.class);
    target.sp_jine = Utils.findOptionalViewAsType(source, R.id.sp_jine, "field 'sp_jine'", TextView.class);
    target.sp_sp = Utils.findOptionalViewAsType(source, R.id.sp_sp, "field 'sp_sp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftReceiveAdapter.GiftReceiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the check above fails on any later call.
    this.target = null;

    target.sp_time = null;
    target.sp_yikaipiao = null;
    target.sp_yaokaipiao = null;
    target.sp_zhonglei = null;
    target.sp_yongtu = null;
    target.sp_jine = null;
    target.sp_sp = null;
  }
}
