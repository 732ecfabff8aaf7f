/*
 * Lists FriendBean contacts in a RecyclerView, sorted by the spelling of each friend's remark name
 * or nickname. A letter header sits above the first friend of each letter, and a share label opens
 * an SMS composer. On every bind, onBindViewHolder recomputes topc for all of mData and re-sorts
 * mData with PinyinFriendComparator. Only then does it read the bean at the given position.
 * getSectionForPosition and getPositionForSection decide where headers go, and row clicks reach
 * the base adapter's listener.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.widget.PinyinFriendComparator;

import io.rong.imkit.tools.CharacterParser;

import java.util.Collections;

public class FriendsContactsAdapter extends BaseAdapter<FriendsContactsAdapter.FriendsContactsHolder, FriendBean> {


    public FriendsContactsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_friends_contacts;
    }

    @Override
    public FriendsContactsHolder createVH(View root) {
        return new FriendsContactsHolder(root);
    }

    @Override
    public void onBindViewHolder(FriendsContactsHolder holder, int position) {
        //根据a-z进行排序
        PinyinFriendComparator pinyinComparator =new PinyinFriendComparator();
        // The index letter comes from the first character of the string that getSelling returns
        // for a name.
        CharacterParser characterParser= CharacterParser.getInstance();
        for (FriendBean friendsmodel : mData) {

            // The remark name takes precedence over the nickname. Example: with no remark and a
            // nickname spelling of "wang", topc is "W". A spelling starting with a digit, like
            // "3d", fails [A-Z] and gives "#".
            if (StringUtil.isEmpty(friendsmodel.RemarkName)) {
                if (characterParser.getSelling(friendsmodel.NickName).substring(0, 1).toUpperCase().matches("[A-Z]")) {
                    friendsmodel.topc = characterParser.getSelling(friendsmodel.NickName).substring(0, 1).toUpperCase();
                } else {
                    friendsmodel.topc = "#";
                }
            } else {
                if (characterParser.getSelling(friendsmodel.RemarkName).substring(0, 1).toUpperCase().matches("[A-Z]")) {
                    friendsmodel.topc = characterParser.getSelling(friendsmodel.RemarkName).substring(0, 1).toUpperCase();
                } else {
                    friendsmodel.topc = "#";
                }
            }
        }
        // Sorting runs before mData.get(position), so position indexes the list in sorted order.
        Collections.sort(mData, pinyinComparator);
        if (holder.getItemViewType() == 1) {
            FriendBean model = mData.get(position);
            if (model == null) return;
            //如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
            if (position == getPositionForSection(getSectionForPosition(position))) {
                holder.tv_item_indexview_catalog.setVisibility(View.VISIBLE);
                holder.tv_item_indexview_catalog.setText(model.topc);
            } else {
                holder.tv_item_indexview_catalog.setVisibility(View.GONE);
            }

            // The avatar from HeadUrl is loaded through TextUtil.getImagePath with the extra
            // argument 6.
            TextUtil.getImagePath(context,model.HeadUrl,holder.ai_userimg,6);

            // The name line shows RemarkName, or NickName when the remark is empty, matching the
            // index letter.
            holder.ai_username.setText(StringUtil.isEmpty(model.RemarkName) ? model.NickName : model.RemarkName);
            holder.ai_usernumber.setText(model.Tel);
            // A new listener is set on every bind. This way a recycled row sends to the phone
            // number of the bean it now shows, not an earlier one.
            holder.ai_share.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // The smsto: URI addresses the message to model.Tel. sms_body pre-fills text
                    // that ends with the current user's id from UserUtil.getUser().
                    Uri uri = Uri.parse("smsto:"+model.Tel);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.putExtra("sms_body", "我现在在使用Call我，快来跟我一起体验吧，这是下载地址：http://203.0.113.10/api.php/Team/tui/userid/"+UserUtil.getUser().id);
                    context.startActivity(intent);
                }
            });
        }


    }

    //返回该项分类首字母的Char
    public int getSectionForPosition(int position) {
        // Returns the char code of topc's first letter as an int, so "W" gives 87. The loop in
        // onBindViewHolder sets every topc to a one-character string before this is called.
        return mData.get(position).topc.charAt(0);
    }

    public int getPositionForSection(int section) {

        // Returns the first index whose upper-cased topc starts with section, or -1 when no bean
        // matches. It scans mData.size() entries, not getItemCount().
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).topc.toUpperCase();
            char firstChar = sortStr.charAt(0);

            if (firstChar == section) {

                return i;

            }
        }

        return -1;

    }

    public class FriendsContactsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item_indexview_catalog)
        @Nullable
        TextView tv_item_indexview_catalog;
        @BindView(R.id.ai_username)
        @Nullable
        TextView ai_username;
        @BindView(R.id.ai_userimg)
        @Nullable
        ImageView ai_userimg;
        @BindView(R.id.ai_usernumber)
        @Nullable
        TextView ai_usernumber;
        /**
         * These three fields are bound like the ones above. Any of them stays null if the layout
         * lacks its id.
         */
        @BindView(R.id.ai_share)
        @Nullable
        TextView ai_share;     @BindView(R.id.ai_unagree)
        @Nullable
        TextView ai_unagree;     @BindView(R.id.ai_agree)
        @Nullable
        TextView ai_agree;     @BindView(R.id.ai_user)
        @Nullable
        RelativeLayout ai_user;

        public FriendsContactsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards the click with the holder's current adapter position. That position is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
