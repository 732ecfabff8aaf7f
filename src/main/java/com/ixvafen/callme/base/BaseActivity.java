package com.ixvafen.callme.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.BaseView;

/**
 * 所有界面的基类：内容布局、ButterKnife 绑定、presenter，以及 presenter 要用的提示、加载框和跳转。
 * Order in onCreate: layout, binding, presenter, then initAllMembersView().
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    public P presenter;
    /**
     * The screen's own content view (the layout of provideContentViewId).
     */
    public View rootView;
    public Context context;
    private Unbinder unbinder;
    private Dialog dialog;

    /**
     * The state the screen was created with (null on a first start); map views restore from it.
     */
    public Bundle bundle;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    /**
     * Text of the title bar's right-hand button, or null for none.
     */
    protected abstract String provideButton();

    public abstract P createPresenter();

    /**
     * Called once the views are bound and the presenter is attached.
     */
    protected void initAllMembersView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        bundle = savedInstanceState;
        setContentLayout();
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.rootView = rootView;
        }
        initAllMembersView();
    }

    /**
     * Sets the content view and rootView; ToolBarActivity puts a title bar above it.
     */
    protected void setContentLayout() {
        rootView = getLayoutInflater().inflate(provideContentViewId(), null);
        setContentView(rootView);
    }

    /**
     * The bound views are left bound: screens call super.onDestroy() first and then still use
     * them (the ride screens' map.onDestroy(), cancelling their timers), so unbinding here would
     * null them before that.
     */
    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void snb(String msg) {
        ToolsUtils.toast(this, msg);
    }

    /**
     * A short message at the bottom of the screen.
     */
    public void toast(String msg) {
        ToolsUtils.toast(this, msg);
    }

    @Override
    public void showDialog() {
        if (dialog == null) {
            ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("加载中...");
            pd.setCancelable(false);
            dialog = pd;
        }
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Starts cls with bundle as the extra "data".
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    /**
     * Starts cls for a result with requestCode.
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Hides the soft keyboard that the field opened.
     */
    public void hideSoftMethod(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
