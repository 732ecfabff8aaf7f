/*
 * Renders a card message as a bubble and sends a tap to the card owner's profile. newView inflates
 * the layout and keeps its views in a ViewHolder on the view's tag, and bindView reuses that
 * holder for each message it shows. onItemClick compares the card's memberId with the logged-in
 * user's id. For anyone else it asks the server through SearchFriendById before choosing which
 * screen to open.
 */
package com.ixvafen.callme.rongc;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.HashMap;

/**
 * 个人名片消息的显示：头像、昵称和"个人名片"。点击后打开名片主人的资料：自己 → SelfInfoActivity，
 * 好友 → OtherInfoActivity，非好友 → OtherActivity（先用 SearchFriendById 查是否好友）。
 */
@ProviderTag(messageContent = CardMessage.class)
public class CardProvider extends IContainerItemProvider.MessageProvider<CardMessage> {
    Context context;

    /**
     * Cached child views of one card item, stored as the view tag so bindView skips findViewById.
     */
    class ViewHolder {
        LinearLayout llCard;
        ImageView ivHead;
        TextView tvName;
        TextView tvDesc;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.rongc_card_item, null);
        ViewHolder holder = new ViewHolder();
        holder.llCard = (LinearLayout) view.findViewById(R.id.ll_card);
        holder.ivHead = (ImageView) view.findViewById(R.id.iv_head);
        holder.tvName = (TextView) view.findViewById(R.id.tv_name);
        holder.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, CardMessage messageContent, UIMessage message) {
        // The tag is set in newView, so views passed here must come from this provider's newView.
        ViewHolder holder = (ViewHolder) view.getTag();
        // Sent cards get a green background (0xFFA0E75A) and received ones white; both branches
        // set a colour because item views are reused across messages.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.llCard.setBackgroundColor(0xFFA0E75A);
        } else {
            holder.llCard.setBackgroundColor(0xFFFFFFFF);
        }
        // StringUtil.toString is given "未设置" and "个人名片" as the fallback texts for the name and
        // description.
        TextUtil.setText(holder.tvName, StringUtil.toString(messageContent.getNickName(), "未设置"));
        TextUtil.setText(holder.tvDesc, StringUtil.toString(messageContent.getDesc(), "个人名片"));
        TextUtil.getImagePath(view.getContext(), messageContent.getImageHead(), holder.ivHead, 6);
    }

    @Override
    public Spannable getContentSummary(CardMessage data) {
        // The same fixed summary is used for every card, whatever its fields hold.
        return new SpannableString("[个人名片]");
    }

    @Override
    public void onItemClick(View view, int position, CardMessage messageContent, UIMessage message) {
        final Context context = view.getContext();
        final String memberId = messageContent.getMemberId();
        // A card without an owner id opens nothing.
        if (StringUtil.isEmpty(memberId)) {
            return;
        }
        // Own card: the self screen gets the user's id as fid, and no request is made.
        if (memberId.equals(UserUtil.getUser().id)) {
            context.startActivity(new Intent().setClassName(context, "com.ixvafen.callme.activity.SelfInfoActivity")
                    .putExtra("fid", UserUtil.getUser().id));
            return;
        }
        // Request fields: userid is the viewer and belong_id is the card's owner. The reply's
        // IsFriend picks the screen, and its id is passed on.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", memberId);
        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean obj) {
                if (obj.IsFriend) {
                    context.startActivity(new Intent().setClassName(context, "com.ixvafen.callme.activity.OtherInfoActivity")
                            .putExtra("userId", obj.id));
                } else {
                    context.startActivity(new Intent().setClassName(context, "com.ixvafen.callme.activity.OtherActivity")
                            .putExtra("friendid", obj.id)
                            .putExtra("userBean", obj)
                            .putExtra("from", "个人名片"));
                }
            }

            // Overridden with no body, so nothing extra runs when the request completes.
            @Override
            public void completeDialog() {

            }
        };
    }
}
