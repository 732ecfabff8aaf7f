package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;

/**
 * Stand-in for RongCloud IMKit's fallback template (the real kit needs native libraries and
 * RongCloud's servers): shows any content without a template of its own as a one-line text:
 * "[位置] address", "[图文] title", "[文件] name", else "[当前版本暂不支持查看此消息]". A tap on
 * a rich message offers its link, on a file opens it.
 */
@ProviderTag(messageContent = MessageContent.class)
public class UnknownMessageItemProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return ProviderViews.bubble(context);
    }

    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage message) {
        TextView text = (TextView) view;
        text.setText(getContentSummary(content));
        ProviderViews.colour(text, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        if (data instanceof LocationMessage) {
            return new SpannableString("[位置] " + ((LocationMessage) data).getPoi());
        }
        if (data instanceof RichContentMessage) {
            return new SpannableString("[图文] " + ((RichContentMessage) data).getTitle());
        }
        if (data instanceof FileMessage) {
            return new SpannableString("[文件] " + ((FileMessage) data).getName());
        }
        return new SpannableString("[当前版本暂不支持查看此消息]");
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        if (content instanceof RichContentMessage) {
            String url = ((RichContentMessage) content).getUrl();
            if (url == null || url.isEmpty()) {
                return;
            }
            RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
            if (listener == null || !listener.onMessageLinkClick(view.getContext(), url, message.getMessage())) {
                ProviderViews.view(view.getContext(), Uri.parse(url), null);
            }
        } else if (content instanceof FileMessage) {
            ProviderViews.view(view.getContext(), ((FileMessage) content).getFileUrl(), null);
        }
    }
}
