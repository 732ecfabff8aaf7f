/*
 * Connects AddFriendActivity's three tappable rows to its message method. The constructor looks up
 * each required view in the source hierarchy, keeps a reference to it and installs a debouncing
 * click listener. unbind later removes those listeners and drops every reference. The constructor
 * must run first, and unbind may run only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    private View view2131297303;
    private View view2131297335;
    private View view2131297301;

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        // With no explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout missing any of these rows fails
        // at binding time rather than on the first tap.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'message'");
        view2131297303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tongxunlu, "method 'message'");
        view2131297335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_saoyisao, "method 'message'");
        view2131297301 = view;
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
        // A second unbind throws, which exposes double cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131297303.setOnClickListener(null);
        view2131297303 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;
        view2131297301.setOnClickListener(null);
        view2131297301 = null;
    }
}
