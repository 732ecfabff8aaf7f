/*
 * Finds sixteen views in NearFragment's layout by id and assigns each one to the fragment field of
 * matching type; no click handling is set up. unbind sets all of those fields back to null and
 * clears the target. unbind may run only once.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ixvafen.callme.R;

public class NearFragment_ViewBinding implements Unbinder {
    private NearFragment target;

    /**
     * Every lookup is required: a missing id, or a view whose class differs from the field's
     * declared type, throws at bind time with the field named in the message.
     */
    @UiThread
    public NearFragment_ViewBinding(NearFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.ll_send_demand = Utils.findRequiredViewAsType(source, R.id.ll_send_demand, "field 'll_send_demand'", LinearLayout.class);
        target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The AMap TextureMapView is bound like any other view; this class does no map setup.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
        // llSearchMessage is bound as a RelativeLayout, so the ll_search_message view in this
        // layout must be one.
        target.llSearchMessage = Utils.findRequiredViewAsType(source, R.id.ll_search_message, "field 'llSearchMessage'", RelativeLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.ivStarIdentity = Utils.findRequiredViewAsType(source, R.id.iv_starIdentity, "field 'ivStarIdentity'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlIdentity = Utils.findRequiredViewAsType(source, R.id.rl_identity, "field 'rlIdentity'", RelativeLayout.class);
        target.rl_location = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
        target.tv_counts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tv_counts'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the null check reject a repeated unbind before
        // any field is touched.
        NearFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the view tree be collected while the fragment object lives on.
        target.ivBack = null;
        target.tvHead = null;
        target.ll_send_demand = null;
        target.ivCol = null;
        target.tvEdit = null;
        target.rlToolbar = null;
        target.toolbar = null;
        target.map = null;
        target.llSearchMessage = null;
        target.et_search = null;
        target.ll_search = null;
        target.ivStarIdentity = null;
        target.ivClose = null;
        target.rlIdentity = null;
        target.rl_location = null;
        target.tv_counts = null;
    }
}
