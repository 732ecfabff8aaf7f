package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.SightMessage;

/**
 * Stand-in for RongCloud's SightMessageItemProvider (the real kit needs native libraries and
 * RongCloud's servers): "[小视频] n″" for a short video; a tap opens the video.
 */
@ProviderTag(messageContent = SightMessage.class)
public class SightMessageItemProvider extends IContainerItemProvider.MessageProvider<SightMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return ProviderViews.bubble(context);
    }

    @Override
    public void bindView(View view, int position, SightMessage content, UIMessage message) {
        // Draws only one line of text, whereas RongCloud's provider shows the video's thumbnail
        // with its duration.
        TextView text = (TextView) view;
        text.setText("[小视频] " + content.getDuration() + "\"");
        ProviderViews.colour(text, message);
    }

    @Override
    public Spannable getContentSummary(SightMessage data) {
        return new SpannableString("[小视频]");
    }

    @Override
    public void onItemClick(View view, int position, SightMessage content, UIMessage message) {
        ProviderViews.view(view.getContext(), content.getMediaUrl(), "video/*");
    }
}
