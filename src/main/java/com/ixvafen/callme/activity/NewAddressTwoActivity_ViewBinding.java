/*
 * ButterKnife view binding for NewAddressTwoActivity, using the same ids as the add screen's
 * binding. The constructor assigns each field from a lookup under the root view. It sends clicks
 * on iv_diqu, iv_baocun and iv_no, rather than tv_moren, through debouncing listeners to message.
 * unbind clears the fields and listeners and throws if it is called twice.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class NewAddressTwoActivity_ViewBinding implements Unbinder {
  private NewAddressTwoActivity target;

  private View diquView;

  private View baocunView;

  private View noView;

  @UiThread
  public NewAddressTwoActivity_ViewBinding(NewAddressTwoActivity target) {
    // The decor view is the search root, so ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressTwoActivity_ViewBinding(final NewAddressTwoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type raises an exception here, naming the field in the message
    // string.
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", EditText.class);
    target.iv_tel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'iv_tel'", EditText.class);
    target.iv_xiaoqu = Utils.findRequiredViewAsType(source, R.id.iv_xiaoqu, "field 'iv_xiaoqu'", EditText.class);
    target.iv_menpaihao = Utils.findRequiredViewAsType(source, R.id.iv_menpaihao, "field 'iv_menpaihao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_diqu, "field 'iv_diqu' and method 'message'");
    target.iv_diqu = Utils.castView(view, R.id.iv_diqu, "field 'iv_diqu'", LinearLayout.class);
    diquView = view;
    // Debouncing ignores a second tap that arrives before the listener's reset has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_baocun, "field 'iv_baocun' and method 'message'");
    target.iv_baocun = Utils.castView(view, R.id.iv_baocun, "field 'iv_baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_moren is bound without a click handler in this screen.
    target.tv_moren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tv_moren'", LinearLayout.class);
    // findRequiredView and castView split the lookup so the same View can be stored both as the
    // field and as noView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_no, "field 'iv_no' and method 'message'");
    target.iv_no = Utils.castView(view, R.id.iv_no, "field 'iv_no'", ImageView.class);
    noView = view;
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
    NewAddressTwoActivity target = this.target;
    // Guards against a double unbind; this.target is nulled before the fields so a repeat call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_name = null;
    target.iv_tel = null;
    target.iv_xiaoqu = null;
    target.iv_menpaihao = null;
    target.iv_diqu = null;
    target.tv_diqu = null;
    target.iv_baocun = null;
    target.tv_moren = null;
    target.iv_no = null;

    // Listeners are detached so the retained views stop referencing the activity after unbind.
    diquView.setOnClickListener(null);
    diquView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
