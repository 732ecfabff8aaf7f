/*
 * Renders transfer messages in the conversation list and opens the transfer history on tap.
 * newView builds the row and tags it with a ViewHolder that bindView reads back. The provider
 * keeps no other state, so one instance can serve every row.
 */
package com.ixvafen.callme.rongc;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 转账消息的显示：金额和说明（自己发的 "转账给对方"，收到的 "转账给你"）。点击打开转账记录。
 */
@ProviderTag(messageContent = ZhuanZhangMessage.class)
public class ZhuanZhangProvider extends IContainerItemProvider.MessageProvider<ZhuanZhangMessage> {

    class ViewHolder {
        LinearLayout llZhuanzhang;
        TextView tvMoney;
        TextView tvDesc;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rongc_zhuanzhang_item, null);
        ViewHolder holder = new ViewHolder();
        holder.llZhuanzhang = (LinearLayout) view.findViewById(R.id.ll_zhuanzhang);
        holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
        holder.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, ZhuanZhangMessage messageContent, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The money string is shown as stored, with no formatting.
        TextUtil.setText(holder.tvMoney, messageContent.getMoney());
        // A non-empty description wins in both directions; only without one does the direction
        // pick the default, e.g. an empty desc on a received message shows 转账给你.
        if (!StringUtil.isEmpty(messageContent.getDesc())) {
            TextUtil.setText(holder.tvDesc, messageContent.getDesc());
        } else if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            TextUtil.setText(holder.tvDesc, "转账给对方");
        } else {
            TextUtil.setText(holder.tvDesc, "转账给你");
        }
    }

    @Override
    public Spannable getContentSummary(ZhuanZhangMessage data) {
        // The summary shows this fixed label, never the amount.
        return new SpannableString("[转账]");
    }

    @Override
    public void onItemClick(View view, int position, ZhuanZhangMessage messageContent, UIMessage message) {
        Context context = view.getContext();
        // The activity is named by a string, so renaming or moving it still compiles but fails
        // only when a row is tapped.
        context.startActivity(new Intent().setClassName(context, "com.ixvafen.callme.activity.ZhuanZhangJiLuActivity"));
    }
}
