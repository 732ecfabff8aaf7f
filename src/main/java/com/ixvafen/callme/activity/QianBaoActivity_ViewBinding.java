/*
 * Wires QianBaoActivity's views to it: it looks up the balance TextView and four clickable rows,
 * sends every row's clicks to the activity's single onViewClicked, and undoes all of it in unbind.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class QianBaoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private QianBaoActivity target;

    /**
     * Each of these four fields keeps one bound row so unbind can remove its listener after the
     * target reference is gone.
     */
    private View view7f0902f8;
    private View view7f0902ed;
    private View view7f090341;
    private View view7f090286;

    @UiThread
    public QianBaoActivity_ViewBinding(QianBaoActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QianBaoActivity_ViewBinding(final QianBaoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the quoted string only names
        // the member in that error.
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_paypassword, "method 'onViewClicked'");
        view7f0902f8 = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so one tap reaches
        // onViewClicked once; all four rows share the handler and it tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'onViewClicked'");
        view7f0902ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tixian, "method 'onViewClicked'");
        view7f090341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhuanzhang, "method 'onViewClicked'");
        view7f090286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QianBaoActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYue = null;

        // Clearing each listener drops the anonymous class that holds the activity, so the rows
        // stop referencing it.
        view7f0902f8.setOnClickListener(null);
        view7f0902f8 = null;
        view7f0902ed.setOnClickListener(null);
        view7f0902ed = null;
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f090286.setOnClickListener(null);
        view7f090286 = null;
    }
}
