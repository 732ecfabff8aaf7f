/*
 * Binds six views of an AdvertisementActivity layout into that activity's fields and sends clicks
 * on four of them to its message method. Lookups use the given root view, or the window's decor
 * view when the one-argument constructor is used. Each clickable view is also held here so that
 * unbind can detach its listener. unbind clears the activity's fields and the listeners once, and
 * throws if it is called again.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  /**
   * These four view fields keep the clickable views reachable after the activity's own fields are
   * cleared, so unbind can still remove their listeners.
   */
  private View view2131296805;

  private View view2131296825;

  private View view2131296804;

  private View view2131298064;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws during binding, and the message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.gg_fabuguanggao, "field 'gg_fabuguanggao' and method 'message'");
    target.gg_fabuguanggao = Utils.castView(view, R.id.gg_fabuguanggao, "field 'gg_fabuguanggao'", TextView.class);
    view2131296805 = view;
    // Every clickable view gets a debouncing listener that forwards the clicked view to message,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The placeholder image and text get no listener, since message has no case for them.
    target.gg_zhanwutu = Utils.findRequiredViewAsType(source, R.id.gg_zhanwutu, "field 'gg_zhanwutu'", ImageView.class);
    target.gg_zhanwuzi = Utils.findRequiredViewAsType(source, R.id.gg_zhanwuzi, "field 'gg_zhanwuzi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gg_myguanggao, "field 'gg_myguanggao' and method 'message'");
    target.gg_myguanggao = Utils.castView(view, R.id.gg_myguanggao, "field 'gg_myguanggao'", TextView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gg_yuyuechuli, "field 'gg_yuyuechuli' and method 'message'");
    target.gg_yuyuechuli = Utils.castView(view, R.id.gg_yuyuechuli, "field 'gg_yuyuechuli'", TextView.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.snack_layout, "field 'snack_layout' and method 'message'");
    target.snack_layout = Utils.castView(view, R.id.snack_layout, "field 'snack_layout'", LinearLayout.class);
    view2131298064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    // A null target means unbind already ran. The field is cleared right after, so this check
    // holds on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gg_fabuguanggao = null;
    target.gg_zhanwutu = null;
    target.gg_zhanwuzi = null;
    target.gg_myguanggao = null;
    target.gg_yuyuechuli = null;
    target.snack_layout = null;

    // Removing each listener drops the anonymous listener that captured the activity.
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
  }
}
