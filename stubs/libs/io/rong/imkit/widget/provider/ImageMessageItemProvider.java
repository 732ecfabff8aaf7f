package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.ImageMessage;

/**
 * Stand-in for RongCloud IMKit's ImageMessageItemProvider (the real kit needs native libraries and
 * RongCloud's servers): the image's thumbnail (or the image) when it is a local file or content
 * URI, a grey square otherwise; a tap opens the image.
 */
@ProviderTag(messageContent = ImageMessage.class)
public class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView image = new ImageView(context);
        int size = ProviderViews.dp(context, 120);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFDDDDDD);
        return image;
    }

    @Override
    public void bindView(View view, int position, ImageMessage content, UIMessage message) {
        ImageView image = (ImageView) view;
        Uri uri = content.getThumUri() != null ? content.getThumUri() : content.getMediaUrl();
        image.setContentDescription("[图片] " + (uri == null ? "" : uri));
        try {
            boolean missingFile = uri != null && "file".equals(uri.getScheme())
                    && (uri.getPath() == null || !new File(uri.getPath()).exists());
            if (uri != null && !missingFile && !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                image.setImageURI(uri);
            }
        } catch (RuntimeException e) {
            Log.w("RongKit", "cannot show " + uri + ": " + e);
        }
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        // This stub hands the image to any app through an ACTION_VIEW intent, unlike IMKit, which
        // opens it in the kit's own picture viewer.
        ProviderViews.view(view.getContext(), content.getMediaUrl(), "image/*");
    }
}
