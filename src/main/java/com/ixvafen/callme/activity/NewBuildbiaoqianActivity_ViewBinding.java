/*
 * Binds NewBuildbiaoqianActivity's views for Butterknife. The constructor looks up three views in
 * the source root, writes two of them into the activity's fields and sends clicks on all three to
 * the activity's message method. unbind undoes all of this and can succeed only once per binding.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class NewBuildbiaoqianActivity_ViewBinding implements Unbinder {
  private NewBuildbiaoqianActivity target;

  private View llXinjianView;

  private View ivNameView;

  private View txFanhuiView;

  @UiThread
  public NewBuildbiaoqianActivity_ViewBinding(NewBuildbiaoqianActivity target) {
    // With no root given, the window's decor view is used, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBuildbiaoqianActivity_ViewBinding(final NewBuildbiaoqianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description text in its error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_xinjian, "field 'll_xinjian' and method 'message'");
    target.ll_xinjian = Utils.castView(view, R.id.ll_xinjian, "field 'll_xinjian'", LinearLayout.class);
    llXinjianView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a quick double tap reaches message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name, "field 'iv_name' and method 'message'");
    target.iv_name = Utils.castView(view, R.id.iv_name, "field 'iv_name'", EditText.class);
    ivNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tx_fanhui has no field, only a click route; its view is kept so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tx_fanhui, "method 'message'");
    txFanhuiView = view;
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
    NewBuildbiaoqianActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_xinjian = null;
    target.iv_name = null;

    // Listeners are removed because each anonymous listener captures the activity through target.
    llXinjianView.setOnClickListener(null);
    llXinjianView = null;
    ivNameView.setOnClickListener(null);
    ivNameView = null;
    txFanhuiView.setOnClickListener(null);
    txFanhuiView = null;
  }
}
