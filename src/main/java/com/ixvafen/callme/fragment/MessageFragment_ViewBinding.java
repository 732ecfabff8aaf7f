/*
 * Wires MessageFragment's views by id: it fills the ll_setting field and sends clicks on the plus
 * icon and the four menu entries to the fragment's message method. Each clicked view is kept in a
 * field so that unbind can detach its listener. unbind also clears the fragment reference and may
 * run only once.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class MessageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here means the bindings are gone.
     */
    private MessageFragment target;

    /**
     * One field per click target, kept only so that unbind can remove its listener and drop the
     * reference.
     */
    private View view7f0902b7;
    private View view7f0903b9;
    private View view7f090398;
    private View view7f090415;
    private View view7f090418;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks ll_setting or if that view is not a
        // LinearLayout, so the layout and the field must agree.
        target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_col, "method 'message'");
        view7f0902b7 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again, so
        // a double tap reaches message once. All five listeners call the same method, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_create, "method 'message'");
        view7f0903b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "method 'message'");
        view7f090398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_saoyisao, "method 'message'");
        view7f090415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_message, "method 'message'");
        view7f090418 = view;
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
        MessageFragment target = this.target;
        if (target == null) {
            // A second unbind fails here instead of touching the view fields that were already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_setting = null;

        // Removing each listener breaks the link from the views back to the fragment.
        view7f0902b7.setOnClickListener(null);
        view7f0902b7 = null;
        view7f0903b9.setOnClickListener(null);
        view7f0903b9 = null;
        view7f090398.setOnClickListener(null);
        view7f090398 = null;
        view7f090415.setOnClickListener(null);
        view7f090415 = null;
        view7f090418.setOnClickListener(null);
        view7f090418 = null;
    }
}
