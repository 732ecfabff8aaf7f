/*
 * BaseQuickAdapter that inflates the ui_footview_view1 layout for each StatusBean and binds no
 * item data.
 */
package com.ixvafen.callme.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.callme.R;
import com.ixvafen.callme.beans.StatusBean;

public class FooterAdapter1 extends BaseQuickAdapter<StatusBean, BaseViewHolder> {
    public FooterAdapter1( ) {
        super(R.layout.ui_footview_view1);
    }

    /**
     * Nothing is set per item, so every row looks the same.
     */
    @Override
    protected void convert(BaseViewHolder helper, StatusBean item) {
    }
}
