/*
 * Binds the views of one review-list row to the fields of a MyeExamineAdapter.MyeExamineHolder and
 * later clears them. The constructor looks up each id inside the given row view and stores the
 * match in the holder. unbind() then nulls the same fields and drops the target, so it works only
 * once.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class MyeExamineAdapter$MyeExamineHolder_ViewBinding implements Unbinder {
  private MyeExamineAdapter.MyeExamineHolder target;

  @UiThread
  public MyeExamineAdapter$MyeExamineHolder_ViewBinding(MyeExamineAdapter.MyeExamineHolder target,
      View source) {
    this.target = target;

    // Optional lookup: an id missing from the row layout leaves the field null instead of
    // throwing, which is why every holder field is @Nullable.
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zhunbei = Utils.findOptionalViewAsType(source, R.id.tv_zhunbei, "field 'tv_zhunbei'", TextView.class);
    target.tv_yes = Utils.findOptionalViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.tv_no = Utils.findOptionalViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyeExamineAdapter.MyeExamineHolder target = this.target;
    // The first unbind() nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_zhunbei = null;
    target.tv_yes = null;
    target.tv_no = null;
  }
}
