package com.ixvafen.callme.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.BaseView;

/**
 * 页面（fragment）的基类：内容布局、ButterKnife 绑定、presenter，以及 presenter 要用的提示、加载框和跳转
 * （交给所在的界面）。Order in onCreateView: layout, binding, presenter, then initAllMembersView(view).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;
    /**
     * The fragment's own content view.
     */
    public View rootView;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    /**
     * Called once the views are bound and the presenter is attached.
     */
    protected void initAllMembersView(View view) {
    }

    /**
     * The fragment's whole view; ToolBarFragment puts a title bar above the content.
     */
    protected View createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        rootView = inflater.inflate(provideContentViewId(), container, false);
        return rootView;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createLayout(inflater, container);
        // Left bound, as BaseActivity leaves its views: the ride pages still use their map in
        // onDestroy, after onDestroyView.
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.rootView = rootView;
        }
        initAllMembersView(view);
        return view;
    }

    private BaseView host() {
        return getActivity() instanceof BaseView ? (BaseView) getActivity() : null;
    }

    @Override
    public void snb(String msg) {
        ToolsUtils.toast(getContext(), msg);
    }

    /**
     * A short message at the bottom of the screen.
     */
    public void toast(String msg) {
        ToolsUtils.toast(getContext(), msg);
    }

    @Override
    public void showDialog() {
        if (host() != null) {
            host().showDialog();
        }
    }

    @Override
    public void dismissDialog() {
        if (host() != null) {
            host().dismissDialog();
        }
    }

    @Override
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * Starts cls for a result with requestCode; the answer comes to this page's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls), requestCode);
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Hides the soft keyboard that the field opened.
     */
    public void hideSoftMethod(View editText) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
