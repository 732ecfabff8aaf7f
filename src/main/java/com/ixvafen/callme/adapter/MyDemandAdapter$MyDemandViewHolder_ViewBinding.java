/*
 * Fills each view field of a MyDemandViewHolder from a row's root view, and later releases those
 * references. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus "_ViewBinding" and calls its constructor. The constructor looks up every field under
 * the given root, and unbind clears them again. The two calls must come in that order, and unbind
 * may be called only once per binding, since the held target is the state shared between them.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class MyDemandAdapter$MyDemandViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder this binding filled, kept so that unbind clears the same object; null means the
     * bindings were already released.
     */
    private MyDemandAdapter.MyDemandViewHolder target;

    /**
     * Each id is looked up under source. findOptionalViewAsType leaves the field null when the id
     * is absent rather than throwing, and throws an IllegalStateException naming the quoted field
     * only when the view found is not of the requested class.
     */
    @UiThread
    public MyDemandAdapter$MyDemandViewHolder_ViewBinding(MyDemandAdapter.MyDemandViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvStartTime = Utils.findOptionalViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findOptionalViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDemandDetail = Utils.findOptionalViewAsType(source, R.id.tv_demand_detail, "field 'tvDemandDetail'", TextView.class);
        target.llDisplay = Utils.findOptionalViewAsType(source, R.id.ll_display, "field 'llDisplay'", LinearLayout.class);
        target.llNoDisplay = Utils.findOptionalViewAsType(source, R.id.ll_nodisplay, "field 'llNoDisplay'", LinearLayout.class);
        target.llHide = Utils.findOptionalViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
        target.ll_has_price = Utils.findOptionalViewAsType(source, R.id.ll_has_price, "field 'll_has_price'", LinearLayout.class);
        target.llServiceInfo = Utils.findOptionalViewAsType(source, R.id.ll_service_info, "field 'llServiceInfo'", LinearLayout.class);
        // underline and stroke_line are plain View fields, so a bare findViewById needs no cast;
        // it also yields null when the id is missing.
        target.underline = source.findViewById(R.id.underline);
        target.stroke_line = source.findViewById(R.id.stroke_line);
        target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivTel = Utils.findOptionalViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
        target.tvCancel = Utils.findOptionalViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvCanceled = Utils.findOptionalViewAsType(source, R.id.tv_canceled, "field 'tvCanceled'", TextView.class);
        target.tvWait = Utils.findOptionalViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        target.tvFinish = Utils.findOptionalViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        target.tv_times = Utils.findOptionalViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
        target.tvAppraise = Utils.findOptionalViewAsType(source, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
        target.tv_price_number = Utils.findOptionalViewAsType(source, R.id.tv_price_number, "field 'tv_price_number'", TextView.class);
        target.ll_time = Utils.findOptionalViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, so the holder's
     * fields still get cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        MyDemandAdapter.MyDemandViewHolder target = this.target;
        // A second call finds target already null and fails here, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing fields is what makes any later unbind hit the
        // throw above.
        this.target = null;

        // After this, every view field of the holder is null, so calling onBindViewHolder with
        // this holder would throw NullPointerException on its first view access.
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvPrice = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvType = null;
        target.tvDemandDetail = null;
        target.llDisplay = null;
        target.llNoDisplay = null;
        target.llHide = null;
        target.ll_has_price = null;
        target.llServiceInfo = null;
        target.underline = null;
        target.stroke_line = null;
        target.ivIcon = null;
        target.tvUsername = null;
        target.tvTime = null;
        target.ivTel = null;
        target.tvCancel = null;
        target.tvCanceled = null;
        target.tvWait = null;
        target.tvFinish = null;
        target.tv_times = null;
        target.tvAppraise = null;
        target.tv_price_number = null;
        target.ll_time = null;
    }
}
