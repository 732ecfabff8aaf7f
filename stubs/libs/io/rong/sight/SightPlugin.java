package io.rong.sight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.message.SightMessage;

/**
 * Stand-in for RongCloud's SightPlugin (the real kit needs native libraries and RongCloud's
 * servers): "小视频" asks the camera for a video (MediaStore.ACTION_VIDEO_CAPTURE) and sends the
 * returned one as a SightMessage (SightMessage must be registered with RongIM.registerMessageType).
 */
public class SightPlugin implements IPluginModule {
    private static final int REQUEST_SIGHT = 1;

    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // Gives no icon here, unlike RongCloud's SightPlugin, which returns its own drawable for
        // the extension board.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "小视频";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        extension.startActivityForPluginResult(intent, REQUEST_SIGHT, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SIGHT || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || targetId == null) {
            return;
        }
        int duration = data.getIntExtra("duration", 0);
        RongIM.getInstance().sendMessage(conversationType, targetId, SightMessage.obtain(data.getData(), duration),
                null, null, null);
    }
}
