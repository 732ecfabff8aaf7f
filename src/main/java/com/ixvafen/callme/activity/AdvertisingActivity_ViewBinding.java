/*
 * Binds fourteen views of an AdvertisingActivity layout into that activity's fields. Nine of them,
 * the category labels and the scope and duration rows, are wired to the activity's message method.
 * Each clickable view is looked up, cast to its field type, stored in this object and given a
 * debouncing listener. The five marker images are only looked up and cast. unbind reverses all of
 * this once: it nulls the activity's fields, then detaches and drops the nine listeners, and
 * throws on a second call.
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

public class AdvertisingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null also marks the bindings as already cleared.
   */
  private AdvertisingActivity target;

  /**
   * This field and the eight below hold the clickable views, so unbind can clear their listeners
   * after the activity's fields are nulled.
   */
  private View view2131296796;

  private View view2131296822;

  private View view2131296814;

  private View view2131296809;

  private View view2131296807;

  private View view2131296821;

  private View view2131296794;

  private View view2131296801;

  private View view2131296808;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // Views are looked up from the decor view, so ids anywhere in the window are found; a missing
    // one throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.gg_chanpin, "field 'gg_chanpin' and method 'message'");
    target.gg_chanpin = Utils.castView(view, R.id.gg_chanpin, "field 'gg_chanpin'", TextView.class);
    view2131296796 = view;
    // The listeners of all nine views call the same message method with the clicked view, and
    // message chooses the behaviour by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gg_qiche, "field 'gg_qiche' and method 'message'");
    target.gg_qiche = Utils.castView(view, R.id.gg_qiche, "field 'gg_qiche'", TextView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gg_fangchan, "field 'gg_fangchan' and method 'message'");
    target.gg_fangchan = Utils.castView(view, R.id.gg_fangchan, "field 'gg_fangchan'", TextView.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gg_qita, "field 'gg_qita' and method 'message'");
    target.gg_qita = Utils.castView(view, R.id.gg_qita, "field 'gg_qita'", TextView.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The scope and duration rows are cast to LinearLayout rather than TextView. A layout that
    // changes their view type fails at this cast.
    view = Utils.findRequiredView(source, R.id.gg_tongcheng, "field 'gg_tongcheng' and method 'message'");
    target.gg_tongcheng = Utils.castView(view, R.id.gg_tongcheng, "field 'gg_tongcheng'", LinearLayout.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Marker images use the combined find-and-cast helper and get no listener; message only shows
    // or hides them.
    target.gg_tongchengtu = Utils.findRequiredViewAsType(source, R.id.gg_tongchengtu, "field 'gg_tongchengtu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gg_quanguo, "field 'gg_quanguo' and method 'message'");
    target.gg_quanguo = Utils.castView(view, R.id.gg_quanguo, "field 'gg_quanguo'", LinearLayout.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.gg_quanguotu = Utils.findRequiredViewAsType(source, R.id.gg_quanguotu, "field 'gg_quanguotu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gg_yue, "field 'gg_yue' and method 'message'");
    target.gg_yue = Utils.castView(view, R.id.gg_yue, "field 'gg_yue'", LinearLayout.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.gg_yuetu = Utils.findRequiredViewAsType(source, R.id.gg_yuetu, "field 'gg_yuetu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gg_bannian, "field 'gg_bannian' and method 'message'");
    target.gg_bannian = Utils.castView(view, R.id.gg_bannian, "field 'gg_bannian'", LinearLayout.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.gg_banniantu = Utils.findRequiredViewAsType(source, R.id.gg_banniantu, "field 'gg_banniantu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gg_yinian, "field 'gg_yinian' and method 'message'");
    target.gg_yinian = Utils.castView(view, R.id.gg_yinian, "field 'gg_yinian'", LinearLayout.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.gg_yiniantu = Utils.findRequiredViewAsType(source, R.id.gg_yiniantu, "field 'gg_yiniantu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second call to unbind throws here, before any of the already-null fields below are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any use of these fields in the activity sees null.
    target.gg_chanpin = null;
    target.gg_qiche = null;
    target.gg_fangchan = null;
    target.gg_qita = null;
    target.gg_tongcheng = null;
    target.gg_tongchengtu = null;
    target.gg_quanguo = null;
    target.gg_quanguotu = null;
    target.gg_yue = null;
    target.gg_yuetu = null;
    target.gg_bannian = null;
    target.gg_banniantu = null;
    target.gg_yinian = null;
    target.gg_yiniantu = null;

    // Each listener is detached before its view reference is dropped. The anonymous listener holds
    // the activity, so leaving it set would keep the activity reachable from the view.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}
