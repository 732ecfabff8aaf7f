package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.NotificationMessage;
import io.rong.message.RecallNotificationMessage;

/**
 * Stand-in for RongCloud IMKit's notice templates (the real kit needs native libraries and
 * RongCloud's servers): a small grey line in the middle for every NotificationMessage: the text of
 * an InformationNotificationMessage, "你撤回了一条消息" / "name 撤回了一条消息" for a recall.
 */
@ProviderTag(messageContent = NotificationMessage.class, showPortrait = false, centerInHorizontal = true)
public class InfoNotificationMsgItemProvider extends IContainerItemProvider.MessageProvider<NotificationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        view.setTextSize(12);
        view.setTextColor(0xFF888888);
        view.setPadding(12, 4, 12, 4);
        return view;
    }

    @Override
    public void bindView(View view, int position, NotificationMessage content, UIMessage message) {
        ((TextView) view).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(NotificationMessage data) {
        if (data instanceof InformationNotificationMessage) {
            String text = ((InformationNotificationMessage) data).getMessage();
            return new SpannableString(text == null ? "" : text);
        }
        // Here recall notices share this template, unlike IMKit, where a RecallNotificationMessage
        // has its own RecallMessageItemProvider and this provider handles
        // InformationNotificationMessage only.
        if (data instanceof RecallNotificationMessage) {
            String operator = ((RecallNotificationMessage) data).getOperatorId();
            if (operator != null && operator.equals(RongIM.getInstance().getCurrentUserId())) {
                return new SpannableString("你撤回了一条消息");
            }
            return new SpannableString(RongIM.getInstance().getDisplayName(null, null, operator) + " 撤回了一条消息");
        }
        return new SpannableString("[通知]");
    }

    @Override
    public void onItemClick(View view, int position, NotificationMessage content, UIMessage message) {
    }
}
