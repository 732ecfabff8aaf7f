/*
 * Binds FriendFragment's own views on top of the bindings made by RecycleViewFragment_ViewBinding
 * and releases them in reverse order. The constructor lets the base bind first, then stores the
 * tv_count badge and routes clicks on five header entries to the fragment's message method. unbind
 * clears this class's references first and hands over to the base last.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.RecycleViewFragment_ViewBinding;

public class FriendFragment_ViewBinding extends RecycleViewFragment_ViewBinding {
    private FriendFragment target;
    private View viewTxBiaoqian;
    private View viewTxQunliao;
    private View viewTxSousuo;
    private View viewTxNew;
    private View viewTxNewfriend;

    @UiThread
    public FriendFragment_ViewBinding(final FriendFragment target, View source) {
        // The base class binds first, so its fields are set before this subclass reads the same
        // source view.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout, and the message names
        // the quoted field or method.
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        // All five views share the fragment's message handler, which branches on the clicked
        // view's id; the views are kept here only so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.tx_biaoqian, "method 'message'");
        viewTxBiaoqian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_qunliao, "method 'message'");
        viewTxQunliao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_sousuo, "method 'message'");
        viewTxSousuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_new, "method 'message'");
        viewTxNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_newfriend, "method 'message'");
        viewTxNewfriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FriendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_count = null;

        viewTxBiaoqian.setOnClickListener(null);
        viewTxBiaoqian = null;
        viewTxQunliao.setOnClickListener(null);
        viewTxQunliao = null;
        viewTxSousuo.setOnClickListener(null);
        viewTxSousuo = null;
        viewTxNew.setOnClickListener(null);
        viewTxNew = null;
        viewTxNewfriend.setOnClickListener(null);
        viewTxNewfriend = null;

        // The base unbind runs last, so the base's bindings are released after this subclass's.
        super.unbind();
    }
}
