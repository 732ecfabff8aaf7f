/*
 * Connects VipPrivilegeActivity's two web views to the layout: tv_explain, a BridgeWebView, and
 * webview, a plain WebView. Both lookups run in the constructor, so the layout must already be
 * set. unbind nulls both fields and throws if called a second time.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.callme.R;

/**
 * Binds the VIP privileges page's two web views.
 */
public class VipPrivilegeActivity_ViewBinding implements Unbinder {
  private VipPrivilegeActivity target;

  @UiThread
  public VipPrivilegeActivity_ViewBinding(VipPrivilegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPrivilegeActivity_ViewBinding(final VipPrivilegeActivity target, View source) {
    this.target = target;

    // tv_explain must be a BridgeWebView in the layout; a plain WebView under this id fails the
    // type check.
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", BridgeWebView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can be cleared after this.target is set to null.
    VipPrivilegeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_explain = null;
    target.webview = null;
  }
}
