/*
 * Lets the user pick one set of invoicing details from a list that InvoicePresenter loads into
 * InvoiceAdapter. The list is requested on every resume, so it is fetched again after returning
 * from NewInvoiceActivity, which the add button opens. Tapping a row hands that row's bean back to
 * the caller as the activity result and closes the screen.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.InvoiceAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.PiaoInfoBean;
import com.ixvafen.callme.presenter.InvoicePresenter;

public class InvoiceActivity extends RecycleViewActivity<InvoicePresenter, InvoiceAdapter, PiaoInfoBean> {

    @Override
    protected String provideTitle() {
        return "选择开票信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xuanzekaipiaoxinxi;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected InvoiceAdapter provideAdapter() {
        // The adapter gets the presenter as well as the context, so rows can call back into it.
        return new InvoiceAdapter(getContext(), presenter);
    }

    @Override
    public InvoicePresenter createPresenter() {
        return new InvoicePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getList(rootView,1,20);
    }

    @OnClick({ R.id.fp_tjkpxx})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.fp_tjkpxx:
                startActivity(NewInvoiceActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
       // The caller must match result code 10086 and read the bean from the "fapiao" extra; the
       // bean travels inside the Intent, so its type must stay one that putExtra accepts.
       setResult(10086, new Intent().putExtra("fapiao", adapter.mData.get(position)));
       finishActivity();


    }
}
