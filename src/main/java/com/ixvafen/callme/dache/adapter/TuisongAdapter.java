/*
 * Lists TongzhiBean.Tongzhi notices in tuisong_item rows. BaseQuickAdapter calls convert once for
 * each row it binds, with that row's item.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.callme.R;
import com.ixvafen.callme.dache.beans.TongzhiBean;

import java.util.List;

public class TuisongAdapter extends BaseQuickAdapter<TongzhiBean.Tongzhi, BaseViewHolder> {
    Context mContext;
    public TuisongAdapter(@Nullable List<TongzhiBean.Tongzhi> data, Context context) {
        super(R.layout.tuisong_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TongzhiBean.Tongzhi item) {
        // content goes to the shijian view and addtime to neirong; title is not shown.
        helper.setText(R.id.shijian, item.content);
        helper.setText(R.id.neirong, item.addtime);
    }
}
