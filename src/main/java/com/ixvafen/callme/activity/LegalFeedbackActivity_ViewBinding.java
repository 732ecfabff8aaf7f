package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Binds the page's WebView.
 */
public class LegalFeedbackActivity_ViewBinding implements Unbinder {
  private LegalFeedbackActivity target;

  @UiThread
  public LegalFeedbackActivity_ViewBinding(LegalFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalFeedbackActivity_ViewBinding(final LegalFeedbackActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
