/*
 * Swipe-refresh list of delivery addresses. The list is requested again through
 * presenter.Address() on every resume, so it is refreshed after returning from NewAddressActivity.
 * Tapping a row returns that address to the caller with result code 10010 and closes the screen.
 * The result carries the id, name, phone, one joined address string and the whole bean under
 * "dizhi". The add button opens the new-address screen.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.AddressSuperviseAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.AddressSuperviseBean;
import com.ixvafen.callme.presenter.AddressSupervisePresenter;

public class AddressSuperviseActivity extends SwipeRefreshActivity<AddressSupervisePresenter, AddressSuperviseAdapter, AddressSuperviseBean> {

    @BindView(R.id.dz_xjshdz)
    TextView dz_xjshdz;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AddressSuperviseAdapter provideAdapter() {
        return new AddressSuperviseAdapter(getContext(), presenter);
    }

    @Override
    public AddressSupervisePresenter createPresenter() {
        return new AddressSupervisePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so no separate initial load is made
        // elsewhere in this class.
        presenter.Address();
    }

    @Override
    protected String provideTitle() {
        return "收货地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        // All values come from the tapped row in the adapter's data list, and position indexes
        // into that list.
        bundle.putString("addressId",adapter.mData.get(position).addressId);
        bundle.putString("name",adapter.mData.get(position).trueName);
        bundle.putString("tel",adapter.mData.get(position).tel);
        // area, home_address and address are concatenated with no separator. For example, parts
        // "X", "Y", "Z" give "XYZ".
        bundle.putString("address",adapter.mData.get(position).area +adapter.mData.get(position).home_address + adapter.mData.get(position).address);
        // The full bean also travels as a Serializable, so the caller can read fields not copied
        // into the separate strings.
        bundle.putSerializable("dizhi",adapter.mData.get(position));
        intent.putExtras(bundle);
        // 10010 is a custom result code that the caller must match.
        setResult(10010,intent);
        finishActivity();
    }


    @OnClick(R.id.dz_xjshdz)
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.dz_xjshdz:
                startActivity(NewAddressActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shouhuodizhi;
    }
}
