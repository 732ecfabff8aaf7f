package io.rong.imkit.widget.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.VoiceMessage;

/**
 * Stand-in for RongCloud IMKit's VoiceMessageItemProvider (the real kit needs native libraries and
 * RongCloud's servers): "▶ n″" for a voice clip; a tap plays it.
 */
@ProviderTag(messageContent = VoiceMessage.class)
public class VoiceMessageItemProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return ProviderViews.bubble(context);
    }

    @Override
    public void bindView(View view, int position, VoiceMessage content, UIMessage message) {
        TextView text = (TextView) view;
        text.setText("\u25B6 " + content.getDuration() + "\"");
        ProviderViews.colour(text, message);
    }

    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        return new SpannableString("[语音]");
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        if (content.getUri() == null) {
            return;
        }
        try {
            // This stub plays the clip through a bare MediaPlayer, unlike IMKit, which plays it
            // through the kit's AudioPlayManager.
            MediaPlayer player = MediaPlayer.create(view.getContext(), content.getUri());
            if (player != null) {
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        } catch (RuntimeException e) {
            Log.w("RongKit", "cannot play " + content.getUri() + ": " + e);
        }
    }
}
