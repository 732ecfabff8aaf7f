package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Binds the rules page's views.
 */
public class GradeDescriptionActivity_ViewBinding implements Unbinder {
  private GradeDescriptionActivity target;

  @UiThread
  public GradeDescriptionActivity_ViewBinding(GradeDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeDescriptionActivity_ViewBinding(final GradeDescriptionActivity target, View source) {
    this.target = target;

    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", BridgeWebView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_explain = null;
    target.webview = null;
  }
}
