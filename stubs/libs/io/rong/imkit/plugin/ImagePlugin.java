package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

/**
 * Stand-in for RongCloud IMKit's ImagePlugin (the real kit needs native libraries and RongCloud's
 * servers): "图片" asks for an image (ACTION_GET_CONTENT, image/*) and sends the picked one (the
 * result's data URI, or each item of its ClipData) as an ImageMessage.
 */
public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 1;

    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // This stub gives no icon, so the "+" panel button has only its title; IMKit's ImagePlugin
        // returns its own picture icon drawable here.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        extension.startActivityForPluginResult(intent, REQUEST_IMAGE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null || targetId == null) {
            return;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                send(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            send(data.getData());
        }
    }

    private void send(Uri uri) {
        if (uri != null) {
            RongIM.getInstance().sendImageMessage(conversationType, targetId, ImageMessage.obtain(uri, uri, false),
                    null, null, null);
        }
    }
}
