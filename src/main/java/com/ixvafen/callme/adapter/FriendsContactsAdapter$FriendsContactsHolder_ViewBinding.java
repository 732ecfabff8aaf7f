/*
 * Connects the eight view fields of a FriendsContactsAdapter.FriendsContactsHolder to views in its
 * row. These are the catalog header, name, avatar and number, the share, unagree and agree labels,
 * and the ai_user layout. unbind() clears all eight fields. The binding keeps the holder in target
 * until unbind(), which may be called only once.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class FriendsContactsAdapter$FriendsContactsHolder_ViewBinding implements Unbinder {
  private FriendsContactsAdapter.FriendsContactsHolder target;

  @UiThread
  public FriendsContactsAdapter$FriendsContactsHolder_ViewBinding(
      FriendsContactsAdapter.FriendsContactsHolder target, View source) {
    this.target = target;

    // Each lookup is optional. A missing id leaves the field null rather than failing, which
    // matches the holder's @Nullable fields.
    target.tv_item_indexview_catalog = Utils.findOptionalViewAsType(source, R.id.tv_item_indexview_catalog, "field 'tv_item_indexview_catalog'", TextView.class);
    target.ai_username = Utils.findOptionalViewAsType(source, R.id.ai_username, "field 'ai_username'", TextView.class);
    target.ai_userimg = Utils.findOptionalViewAsType(source, R.id.ai_userimg, "field 'ai_userimg'", ImageView.class);
    target.ai_usernumber = Utils.findOptionalViewAsType(source, R.id.ai_usernumber, "field 'ai_usernumber'", TextView.class);
    target.ai_share = Utils.findOptionalViewAsType(source, R.id.ai_share, "field 'ai_share'", TextView.class);
    target.ai_unagree = Utils.findOptionalViewAsType(source, R.id.ai_unagree, "field 'ai_unagree'", TextView.class);
    target.ai_agree = Utils.findOptionalViewAsType(source, R.id.ai_agree, "field 'ai_agree'", TextView.class);
    // ai_user is looked up as a RelativeLayout, so the row's view with this id must be a
    // RelativeLayout or a subclass of it.
    target.ai_user = Utils.findOptionalViewAsType(source, R.id.ai_user, "field 'ai_user'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsContactsAdapter.FriendsContactsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind() throw instead of running twice.
    this.target = null;

    target.tv_item_indexview_catalog = null;
    target.ai_username = null;
    target.ai_userimg = null;
    target.ai_usernumber = null;
    target.ai_share = null;
    target.ai_unagree = null;
    target.ai_agree = null;
    target.ai_user = null;
  }
}
