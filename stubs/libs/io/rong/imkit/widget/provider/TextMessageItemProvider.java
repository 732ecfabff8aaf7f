package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit's TextMessageItemProvider (the real kit needs native libraries and
 * RongCloud's servers): a text bubble. Tapping a text holding a link offers the link to the
 * conversation click listener (onMessageLinkClick), else opens it.
 */
@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    private static final Pattern LINK = Pattern.compile("(https?://|www\\.)[^\\s]+");

    @Override
    public View newView(Context context, ViewGroup group) {
        return ProviderViews.bubble(context);
    }

    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        TextView text = (TextView) view;
        text.setText(content.getContent());
        ProviderViews.colour(text, message);
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
        if (content.getContent() == null) {
            return;
        }
        // Only the first link is found, and a tap anywhere on the bubble acts on it, whereas
        // RongCloud's provider makes each link a separate tappable span.
        Matcher matcher = LINK.matcher(content.getContent());
        if (!matcher.find()) {
            return;
        }
        String link = matcher.group();
        RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
        if (listener != null && listener.onMessageLinkClick(view.getContext(), link, message.getMessage())) {
            return;
        }
        ProviderViews.view(view.getContext(), android.net.Uri.parse(link.startsWith("www.") ? "http://" + link : link), null);
    }
}
