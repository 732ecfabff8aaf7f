/*
 * Binds five views of a MyToExamineHolder row by id and clears them on unbind. The lookups happen
 * once, in the constructor, against the inflated row. unbind releases the holder and nulls the
 * same five fields, and throws IllegalStateException if the binding was already cleared.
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

public class MyToExamineAdapter$MyToExamineHolder_ViewBinding implements Unbinder {
  private MyToExamineAdapter.MyToExamineHolder target;

  @UiThread
  public MyToExamineAdapter$MyToExamineHolder_ViewBinding(MyToExamineAdapter.MyToExamineHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional: a missing id leaves the field null, while a view of another class
    // fails with an error naming the quoted field.
    target.xy_touxiang = Utils.findOptionalViewAsType(source, R.id.xy_touxiang, "field 'xy_touxiang'", ImageView.class);
    target.xy_name = Utils.findOptionalViewAsType(source, R.id.xy_name, "field 'xy_name'", TextView.class);
    target.xy_shijian = Utils.findOptionalViewAsType(source, R.id.xy_shijian, "field 'xy_shijian'", TextView.class);
    target.xy_neirong = Utils.findOptionalViewAsType(source, R.id.xy_neirong, "field 'xy_neirong'", TextView.class);
    target.xy_jibie = Utils.findOptionalViewAsType(source, R.id.xy_jibie, "field 'xy_jibie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToExamineAdapter.MyToExamineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xy_touxiang = null;
    target.xy_name = null;
    target.xy_shijian = null;
    target.xy_neirong = null;
    target.xy_jibie = null;
  }
}
