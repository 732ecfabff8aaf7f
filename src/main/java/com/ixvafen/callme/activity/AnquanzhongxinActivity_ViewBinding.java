/*
 * Binds AnquanzhongxinActivity's three ImageView fields by id and sends clicks on each of them to
 * the activity's message method. Each view is also kept in a field of this class, so unbind can
 * detach its listener and drop the reference.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AnquanzhongxinActivity_ViewBinding implements Unbinder {
  private AnquanzhongxinActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The two fields below serve the same
   * purpose.
   */
  private View yaoyaoView;

  private View yaoerererView;

  private View yaoerView;

  @UiThread
  public AnquanzhongxinActivity_ViewBinding(AnquanzhongxinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnquanzhongxinActivity_ViewBinding(final AnquanzhongxinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing. castView then
    // checks that the view is an ImageView before storing it in the field.
    view = Utils.findRequiredView(source, R.id.tv_yaoyao, "field 'tv_yaoyao' and method 'message'");
    target.tv_yaoyao = Utils.castView(view, R.id.tv_yaoyao, "field 'tv_yaoyao'", ImageView.class);
    yaoyaoView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one. A quick
    // double tap therefore triggers one permission request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoerer, "field 'tv_yaoerer' and method 'message'");
    target.tv_yaoerer = Utils.castView(view, R.id.tv_yaoerer, "field 'tv_yaoerer'", ImageView.class);
    yaoerererView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoer, "field 'tv_yaoer' and method 'message'");
    target.tv_yaoer = Utils.castView(view, R.id.tv_yaoer, "field 'tv_yaoer'", ImageView.class);
    yaoerView = view;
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
    AnquanzhongxinActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yaoyao = null;
    target.tv_yaoerer = null;
    target.tv_yaoer = null;

    // Listeners are removed so that the views no longer reference the activity after unbinding.
    yaoyaoView.setOnClickListener(null);
    yaoyaoView = null;
    yaoerererView.setOnClickListener(null);
    yaoerererView = null;
    yaoerView.setOnClickListener(null);
    yaoerView = null;
  }
}
