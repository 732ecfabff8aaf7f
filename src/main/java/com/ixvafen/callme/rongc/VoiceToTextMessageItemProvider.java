/*
 * Shows voice messages in a RongCloud conversation list and plays them on tap. newView builds the
 * row and stores a ViewHolder in its tag for bindView to read back; onItemClick keeps one
 * MediaPlayer in a field shared by all rows of this provider.
 */
package com.ixvafen.callme.rongc;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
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
import io.rong.message.VoiceMessage;

/**
 * 语音消息的显示，代替融云自带的语音模板：时长，以及 ConversationActivity 翻译后放进消息 extra 的
 * 文字（没有时不显示）。点击播放语音，长按由 ConversationActivity 提供"翻译"。
 */
@ProviderTag(messageContent = VoiceMessage.class)
public class VoiceToTextMessageItemProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {
    private Context context;
    /**
     * The clip playing or last played; it is released before each new one starts.
     */
    private MediaPlayer mediaPlayer;

    public VoiceToTextMessageItemProvider(Context context) {
        this.context = context;
    }

    class ViewHolder {
        LinearLayout llVoice;
        TextView tvDuration;
        TextView tvText;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rongc_voice_to_text_item, null);
        ViewHolder holder = new ViewHolder();
        holder.llVoice = (LinearLayout) view.findViewById(R.id.ll_voice);
        holder.tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        holder.tvText = (TextView) view.findViewById(R.id.tv_text);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, VoiceMessage messageContent, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Rows are recycled, so the background is set in both branches: one fixed colour for sent
        // messages, another for received.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.llVoice.setBackgroundColor(0xFFA0E75A);
        } else {
            holder.llVoice.setBackgroundColor(0xFFFFFFFF);
        }
        // e.g. a duration of 5 gives the play mark, a space and 5".
        TextUtil.setText(holder.tvDuration, "\u25B6 " + messageContent.getDuration() + "\"");
        // Visibility is set both ways, since a recycled row may still show an earlier message's
        // text.
        if (StringUtil.isEmpty(message.getExtra())) {
            holder.tvText.setVisibility(View.GONE);
        } else {
            holder.tvText.setVisibility(View.VISIBLE);
            TextUtil.setText(holder.tvText, message.getExtra());
        }
    }

    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        return new SpannableString("[语音]");
    }

    /**
     * Plays the clip; a tap while one plays stops it first.
     */
    @Override
    public void onItemClick(View view, int position, VoiceMessage messageContent, UIMessage message) {
        if (mediaPlayer != null) {
            // This runs before the Uri check, so a tap on any voice row stops the current clip,
            // even when the new one has no Uri.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (messageContent.getUri() == null) {
            return;
        }
        try {
            // create returns null when the source can't be prepared; nothing plays then and
            // mediaPlayer stays null.
            mediaPlayer = MediaPlayer.create(context, messageContent.getUri());
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            Log.e("VoiceToText", "play " + messageContent.getUri() + ": " + e.getMessage());
        }
    }
}
