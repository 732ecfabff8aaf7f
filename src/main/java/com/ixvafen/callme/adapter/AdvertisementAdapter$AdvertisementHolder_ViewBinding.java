/*
 * Binds the AdvertisementHolder's ten view fields to the views with matching ids under the row's
 * root view, and clears them again on unbind. The constructor looks up each id in the source view
 * and stores the typed view straight into the target holder. Unbind drops the stored holder
 * reference first and then nulls every field, so the holder no longer points at those views.
 * Because the reference is already gone, a second unbind call throws instead of clearing twice.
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

public class AdvertisementAdapter$AdvertisementHolder_ViewBinding implements Unbinder {
  /**
   * This reference is set only between construction and unbind; null marks bindings that were
   * already cleared.
   */
  private AdvertisementAdapter.AdvertisementHolder target;

  @UiThread
  public AdvertisementAdapter$AdvertisementHolder_ViewBinding(
      AdvertisementAdapter.AdvertisementHolder target, View source) {
    this.target = target;

    // Every lookup here is optional. An id missing from the layout leaves its field null instead
    // of failing, while a view of a different class makes the lookup throw.
    target.sp_touxiang = Utils.findOptionalViewAsType(source, R.id.sp_touxiang, "field 'sp_touxiang'", ImageView.class);
    target.sp_name = Utils.findOptionalViewAsType(source, R.id.sp_name, "field 'sp_name'", TextView.class);
    target.sp_jine = Utils.findOptionalViewAsType(source, R.id.sp_jine, "field 'sp_jine'", TextView.class);
    target.sp_xingming = Utils.findOptionalViewAsType(source, R.id.sp_xingming, "field 'sp_xingming'", TextView.class);
    target.sp_tel = Utils.findOptionalViewAsType(source, R.id.sp_tel, "field 'sp_tel'", TextView.class);
    target.sp_dadianhua = Utils.findOptionalViewAsType(source, R.id.sp_dadianhua, "field 'sp_dadianhua'", ImageView.class);
    target.sp_dizhi = Utils.findOptionalViewAsType(source, R.id.sp_dizhi, "field 'sp_dizhi'", TextView.class);
    target.sp_liuyan = Utils.findOptionalViewAsType(source, R.id.sp_liuyan, "field 'sp_liuyan'", TextView.class);
    target.sp_chuli = Utils.findOptionalViewAsType(source, R.id.sp_chuli, "field 'sp_chuli'", TextView.class);
    target.gg_xiangqing = Utils.findOptionalViewAsType(source, R.id.gg_xiangqing, "field 'gg_xiangqing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementAdapter.AdvertisementHolder target = this.target;
    // The first call takes the holder and nulls the reference, so any later call sees null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_touxiang = null;
    target.sp_name = null;
    target.sp_jine = null;
    target.sp_xingming = null;
    target.sp_tel = null;
    target.sp_dadianhua = null;
    target.sp_dizhi = null;
    target.sp_liuyan = null;
    target.sp_chuli = null;
    target.gg_xiangqing = null;
  }
}
