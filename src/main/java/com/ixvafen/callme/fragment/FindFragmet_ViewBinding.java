/*
 * Wires the find screen's views to a FindFragmet after its layout is inflated, and tears that
 * wiring down again. The constructor looks up four views and stores them in the fragment's fields.
 * It then attaches a debounced click listener to twelve views, and each one forwards to the
 * fragment's single onViewClicked handler, which must tell the views apart by the View it
 * receives. References to the twelve clicked views are kept here so unbind can detach their
 * listeners. unbind may run only once per binding.
 */
package com.ixvafen.callme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class FindFragmet_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value marks this binding as already
     * released.
     */
    private FindFragmet target;
    /**
     * Each of these fields keeps one clicked view so unbind can remove its listener, including
     * views the fragment never stores in a field of its own.
     */
    private View viewLlVideo;
    private View viewLlPeng;
    private View viewIvCol;
    private View viewLlErweima;
    private View viewLlYaoqing;
    private View viewLlSaoyisao;
    private View viewLlSao;
    private View viewLlFujinderen;
    private View viewLlGuanggao;
    private View viewLlYao;
    private View viewLlChuxing;
    private View viewLlTuanyou;

    /**
     * Must run on the UI thread. Each findRequired call throws an IllegalStateException naming the
     * quoted field or method if the id is absent from source, so every one of these ids has to
     * exist in the inflated layout. The cast variant also fails if the view is of another class.
     */
    @UiThread
    public FindFragmet_ViewBinding(final FindFragmet target, View source) {
        this.target = target;

        View view;
        target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
        target.tv_frameloyout = Utils.findRequiredViewAsType(source, R.id.tv_frameloyout, "field 'tv_frameloyout'", FrameLayout.class);
        target.tv_tupian = Utils.findRequiredViewAsType(source, R.id.tv_tupian, "field 'tv_tupian'", ImageView.class);
        // ll_video is both a fragment field and a click source, so it is looked up once as a plain
        // View and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video' and method 'onViewClicked'");
        target.ll_video = Utils.castView(view, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        viewLlVideo = view;
        // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread
        // has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views exist only as click sources: the fragment reaches them through
        // the View passed to onViewClicked, not through fields.
        view = Utils.findRequiredView(source, R.id.ll_peng, "method 'onViewClicked'");
        viewLlPeng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_col, "method 'onViewClicked'");
        viewIvCol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_erweima, "method 'onViewClicked'");
        viewLlErweima = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'onViewClicked'");
        viewLlYaoqing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_saoyisao, "method 'onViewClicked'");
        viewLlSaoyisao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sao, "method 'onViewClicked'");
        viewLlSao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fujinderen, "method 'onViewClicked'");
        viewLlFujinderen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guanggao, "method 'onViewClicked'");
        viewLlGuanggao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yao, "method 'onViewClicked'");
        viewLlYao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chuxing, "method 'onViewClicked'");
        viewLlChuxing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tuanyou, "method 'onViewClicked'");
        viewLlTuanyou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling unbind a second time throws, because target is cleared on the first call. Subclasses
     * that override it must call through to this version, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        FindFragmet target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the resets below means the binding counts as released even if a
        // later step fails.
        this.target = null;

        // Nulling the fragment's fields drops its references to views of a layout that is being
        // torn down.
        target.ll_setting = null;
        target.tv_frameloyout = null;
        target.tv_tupian = null;
        target.ll_video = null;

        // Each listener is removed before its reference is dropped. Every anonymous listener holds
        // the fragment, so one left attached would keep the fragment reachable from its view.
        viewLlVideo.setOnClickListener(null);
        viewLlVideo = null;
        viewLlPeng.setOnClickListener(null);
        viewLlPeng = null;
        viewIvCol.setOnClickListener(null);
        viewIvCol = null;
        viewLlErweima.setOnClickListener(null);
        viewLlErweima = null;
        viewLlYaoqing.setOnClickListener(null);
        viewLlYaoqing = null;
        viewLlSaoyisao.setOnClickListener(null);
        viewLlSaoyisao = null;
        viewLlSao.setOnClickListener(null);
        viewLlSao = null;
        viewLlFujinderen.setOnClickListener(null);
        viewLlFujinderen = null;
        viewLlGuanggao.setOnClickListener(null);
        viewLlGuanggao = null;
        viewLlYao.setOnClickListener(null);
        viewLlYao = null;
        viewLlChuxing.setOnClickListener(null);
        viewLlChuxing = null;
        viewLlTuanyou.setOnClickListener(null);
        viewLlTuanyou = null;
    }
}
