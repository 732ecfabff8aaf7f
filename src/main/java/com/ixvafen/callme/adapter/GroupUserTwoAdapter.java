/*
 * Fills group member rows for BaseQuickAdapter using the ui_item_group_people layout. convert
 * writes each member's username into tv_name and loads the avatar into iv_head. The Context is
 * kept in its own field only so it can be passed to the image loader.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvafen.callme.R;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

import java.util.List;

public class GroupUserTwoAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {
    private Context mContext;

    public GroupUserTwoAdapter(Context context, List<GroupMemberBean> data) {
        super(R.layout.ui_item_group_people, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean item) {
        StringUtil.isEmpty(item.username);
        helper.setText(R.id.tv_name, item.username);
        TextUtil.getImagePath(mContext, item.avatar, (ImageView) helper.getView(R.id.iv_head), 6);
    }
}
