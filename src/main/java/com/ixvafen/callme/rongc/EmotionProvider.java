/*
 * Shows a custom emoticon message as a single image. newView inflates the item and caches its
 * ImageView in a ViewHolder on the view's tag, and bindView loads the message's url into it.
 */
package com.ixvafen.callme.rongc;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.utils.TextUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 自定义表情消息的显示：按 url 加载表情图片。
 */
@ProviderTag(messageContent = EmotionMessage.class)
public class EmotionProvider extends IContainerItemProvider.MessageProvider<EmotionMessage> {

    class ViewHolder {
        ImageView ivEmotion;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.rongc_emotion_item, null);
        ViewHolder holder = new ViewHolder();
        holder.ivEmotion = (ImageView) view.findViewById(R.id.iv_emotion);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, EmotionMessage messageContent, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The url doubles as the image's content description, so accessibility services read out
        // the address.
        holder.ivEmotion.setContentDescription(messageContent.getUrl());
        TextUtil.getImagePath(view.getContext(), messageContent.getUrl(), holder.ivEmotion, 0);
    }

    /**
     * Every emoticon shows as "[表情]" in the conversation summary.
     */
    @Override
    public Spannable getContentSummary(EmotionMessage data) {
        return new SpannableString("[表情]");
    }

    /**
     * Tapping an emoticon does nothing.
     */
    @Override
    public void onItemClick(View view, int position, EmotionMessage messageContent, UIMessage message) {

    }
}
