/*
 * Shows friends sorted by the first pinyin letter of their display name, with a letter header on
 * the first row of each group and a toggle icon on every row. Each bind first gives every bean a
 * one-character topc: an uppercase A–Z letter or "#". The name used is remark_name, or
 * other_xiang.username when that is empty. The bind then sorts mData with PinyinFriendComparator
 * and only after that reads the bean at position. getSectionForPosition and getPositionForSection
 * compare topc characters to decide where headers appear.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.widget.PinyinFriendComparator;

import io.rong.imkit.tools.CharacterParser;

import java.util.Collections;

public class TuiJianAdapter extends BaseAdapter<TuiJianAdapter.TuiJianHolder, FriendBean> {
    public TuiJianAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(TuiJianHolder holder, int position) {
        // topc and the sort are redone before the row is read, so position always refers to the
        // freshly sorted mData.
        PinyinFriendComparator pinyinComparator = new PinyinFriendComparator();
        CharacterParser characterParser = CharacterParser.getInstance();
        for (FriendBean bean : mData) {
            // A bean without a remark name is grouped by the pinyin of its username instead.
            if (StringUtil.isEmpty(bean.remark_name)) {
                //给实体类设置首字母字段，不是英文字母的归为#


                String pinyin = characterParser.getSelling(bean.other_xiang.username);

                // An empty pinyin, or any initial outside A-Z such as a digit, becomes "#".
                String sortString = StringUtil.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();  //获取名字的首字母并把它大写

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    // This takes the same letter again, so sortString is unchanged. For example,
                    // pinyin "zhang" gives "Z", while "3abc" fails [A-Z] and becomes "#".
                    sortString = pinyin.substring(0, 1).toUpperCase();
                } else {
                    sortString = "#";
                }

                // topc is always exactly one character, which the section lookups below rely on.
                bean.topc = sortString;

            }else {
                //给实体类设置首字母字段，不是英文字母的归为#
                String pinyin = characterParser.getSelling(bean.remark_name);
                // Unlike the username branch, an empty pinyin is not guarded here, so a remark
                // name must give at least one pinyin character or substring throws.
                String sortString = pinyin.substring(0, 1).toUpperCase();  //获取名字的首字母并把它大写

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortString = pinyin.substring(0, 1).toUpperCase();
                } else {
                    sortString = "#";
                }

                bean.topc = sortString;
            }
        }
        // The sort mutates mData in place, so every holder and listener sees the new order.
        Collections.sort(mData, pinyinComparator);//根据拼音进行排序

        if(holder.getItemViewType() == 1){
            //处理内容部分...
            final FriendBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            int section = getSectionForPosition(position);
            // Example: with sorted topc values A, A, B, position 1 gives section 65 ('A'), but the
            // first 'A' is at 0, so no header. Position 2 gives 66, which is first found at 2, so
            // the header shows.
            if (position == getPositionForSection(section)) {//该分类首字母第一次出现时显示索引
                holder.tv_index.setVisibility(View.VISIBLE);
                holder.tv_index.setText(bean.topc);
            } else {
                // Setting GONE on every non-first row stops a recycled holder from keeping an old
                // header.
                holder.tv_index.setVisibility(View.GONE);
            }
            holder.iv_select.setVisibility(View.VISIBLE);
            if (bean.isSelected) {
                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
            } else {
                holder.iv_select.setImageResource(R.mipmap.xuanze_0);

            }
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bean.isSelected = !bean.isSelected;
                    // The flip has no limit on the count. notifyDataSetChanged rebinds every row,
                    // so each bind recomputes topc and sorts again.
                    notifyDataSetChanged();

                }
            });
            //处理数据部分
            if (!StringUtil.isEmpty(bean.remark_name)) {
                TextUtil.setText(holder.tv_name, bean.remark_name);
            } else {
                TextUtil.setText(holder.tv_name, bean.other_xiang.username);
            }

            TextUtil.getImagePath(context,bean.other_xiang.avatar,holder.iv_avatar,6);
        }
    }

    // 根据position获取分类的首字母的char ascii值
    public int getSectionForPosition(int position) {
        // The first character of topc is returned as its char code, such as 35 for "#". topc must
        // already have been set by a bind.
        return mData.get(position).topc.charAt(0);
    }

    /**
     * Scans from the top and returns the first index whose topc starts with the given char code,
     * or -1 when none does. Since topc is already uppercase or "#", the toUpperCase call does not
     * change the match.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).topc.toUpperCase();
            char firstChar = sortStr.charAt(0);
            Log.e("TAG", "firstChar=" + firstChar);
            if (firstChar == section) {
                Log.e("TAG", "走了这里");
                return i;
            }
        }
        // A row position is never -1, so a missing section simply leaves the header hidden.
        return -1;
    }

    @Override
    public TuiJianHolder createVH(View itemView) {
        return new TuiJianHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_friend;
    }

    public class TuiJianHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.iv_select)
        @Nullable
        ImageView  iv_select;
        @BindView(R.id.tv_index)
        @Nullable
        TextView  tv_index;
        @BindView(R.id.iv_avatar)
        @Nullable
        ImageView  iv_avatar;
        @BindView(R.id.tv_name)
        @Nullable
        TextView  tv_name;

        public TuiJianHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four fields through the generated TuiJianHolder binding.
            ButterKnife.bind(this,itemView);
            // iv_select has its own listener, so taps on it toggle selection instead of reaching
            // this row handler.
            itemView.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            // Row taps are forwarded only when an item listener has been set.
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }

        }
    }
}
