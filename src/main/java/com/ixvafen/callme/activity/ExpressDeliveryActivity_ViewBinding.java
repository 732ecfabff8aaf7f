/*
 * Connects the views of an ExpressDeliveryActivity window to the activity's fields and sends every
 * click on them to its message(View) method, then undoes all of it in unbind. The constructor
 * looks each id up under a root view, casts it to the expected widget type, and for clickable
 * views installs a listener and keeps the view in a field. The quoted descriptions are what
 * ButterKnife reports when a required view is absent or has the wrong type. unbind must run
 * exactly once after binding, since a second call throws.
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

public class ExpressDeliveryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards is what marks the
     * bindings as cleared.
     */
    private ExpressDeliveryActivity target;

    /**
     * These seven fields each keep a view that received a listener, so unbind can detach it. The
     * last one holds ll_queren, which has no activity field, so this is its only reference here.
     */
    private View view2131297337;

    private View view2131297321;

    private View view2131297324;

    private View view2131298517;

    private View view2131298482;

    private View view2131298509;

    private View view2131297469;

    @UiThread
    public ExpressDeliveryActivity_ViewBinding(ExpressDeliveryActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // rather than a sub-layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpressDeliveryActivity_ViewBinding(final ExpressDeliveryActivity target, View source) {
        this.target = target;

        View view;
        // kd_dizhi is both a field and a click source, so it is found once and the same view is
        // cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.kd_dizhi, "field 'kd_dizhi' and method 'message'");
        target.kd_dizhi = Utils.castView(view, R.id.kd_dizhi, "field 'kd_dizhi'", ImageView.class);
        view2131297337 = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // dispatched, so a double tap does not run message twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same message(View), so the activity must tell the
                // sources apart by the view it receives.
                target.message(p0);
            }
        });
        // Views without clicks use findRequiredViewAsType and are not kept locally, because unbind
        // has no listener to remove from them.
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", TextView.class);
        target.iv_guige = Utils.findRequiredViewAsType(source, R.id.iv_guige, "field 'iv_guige'", TextView.class);
        target.iv_jine = Utils.findRequiredViewAsType(source, R.id.iv_jine, "field 'iv_jine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_kuaidi, "field 'll_kuaidi' and method 'message'");
        target.ll_kuaidi = Utils.castView(view, R.id.ll_kuaidi, "field 'll_kuaidi'", TextView.class);
        view2131297324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ziti, "field 'll_ziti' and method 'message'");
        target.ll_ziti = Utils.castView(view, R.id.ll_ziti, "field 'll_ziti'", TextView.class);
        view2131297321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.ll_xinxi = Utils.findRequiredViewAsType(source, R.id.ll_xinxi, "field 'll_xinxi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tu_one, "field 'tu_one' and method 'message'");
        target.tu_one = Utils.castView(view, R.id.tu_one, "field 'tu_one'", ImageView.class);
        view2131298517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tu_two, "field 'tu_two' and method 'message'");
        target.tu_two = Utils.castView(view, R.id.tu_two, "field 'tu_two'", ImageView.class);
        view2131298482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tu_three, "field 'tu_three' and method 'message'");
        target.tu_three = Utils.castView(view, R.id.tu_three, "field 'tu_three'", ImageView.class);
        view2131298509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        // ll_queren is only a click source; the lookup passes no field and no cast, just the view
        // for the listener.
        view = Utils.findRequiredView(source, R.id.ll_queren, "method 'message'");
        view2131297469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so the fields and listeners below are
     * still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        ExpressDeliveryActivity target = this.target;
        // Calling unbind twice fails here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it stops referencing the views; activity code that
        // reads them after unbind gets null.
        target.kd_dizhi = null;
        target.iv_img = null;
        target.iv_name = null;
        target.iv_guige = null;
        target.iv_jine = null;
        target.ll_kuaidi = null;
        target.ll_ziti = null;
        target.tv_name = null;
        target.tv_tel = null;
        target.tv_address = null;
        target.ll_xinxi = null;
        target.tu_one = null;
        target.tu_two = null;
        target.tu_three = null;

        // Each anonymous listener captures target, so detaching it ends that reference from the
        // views as well.
        view2131297337.setOnClickListener(null);
        view2131297337 = null;
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
        view2131298517.setOnClickListener(null);
        view2131298517 = null;
        view2131298482.setOnClickListener(null);
        view2131298482 = null;
        view2131298509.setOnClickListener(null);
        view2131298509 = null;
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
    }
}
