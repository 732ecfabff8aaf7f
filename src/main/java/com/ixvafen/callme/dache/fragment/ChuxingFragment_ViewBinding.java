/*
 * Connects ChuxingFragment's two tab TextViews and its content frame to views found in a given
 * root view, and routes clicks on both tabs to onViewClicked. Each lookup fails with the given
 * description if the id is missing or the view has the wrong type. unbind later clears the fields
 * and listeners and may run only once.
 */
package com.ixvafen.callme.dache.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ChuxingFragment_ViewBinding implements Unbinder {
  private ChuxingFragment target;

  private View shunfengcheView;
  private View chuzucheView;

  @UiThread
  public ChuxingFragment_ViewBinding(final ChuxingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shunfengche, "field 'shunfengche' and method 'onViewClicked'");
    target.shunfengche = Utils.castView(view, R.id.shunfengche, "field 'shunfengche'", TextView.class);
    shunfengcheView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chuzuche, "field 'chuzuche' and method 'onViewClicked'");
    target.chuzuche = Utils.castView(view, R.id.chuzuche, "field 'chuzuche'", TextView.class);
    chuzucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuxingFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shunfengche = null;
    target.chuzuche = null;
    target.content = null;

    // Listeners are detached through the saved view references, so the views no longer reach the
    // fragment through click callbacks.
    shunfengcheView.setOnClickListener(null);
    shunfengcheView = null;
    chuzucheView.setOnClickListener(null);
    chuzucheView = null;
  }
}
