package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.message.FileMessage;

/**
 * Stand-in for RongCloud IMKit's FilePlugin (the real kit needs native libraries and RongCloud's
 * servers): "文件" asks for a file (ACTION_GET_CONTENT, any type) and sends it as a FileMessage
 * (name and size from the content provider when it has them).
 */
public class FilePlugin implements IPluginModule {
    private static final int REQUEST_FILE = 1;

    private Conversation.ConversationType conversationType;
    private String targetId;
    private Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        // This stub gives no icon, so the "+" panel button has only its title; IMKit's FilePlugin
        // returns its own file icon drawable here.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        context = extension.getContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        extension.startActivityForPluginResult(intent, REQUEST_FILE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || targetId == null) {
            return;
        }
        Uri uri = data.getData();
        FileMessage file = FileMessage.obtain(uri);
        if ("content".equals(uri.getScheme()) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int size = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (name >= 0) {
                        file.setName(cursor.getString(name));
                    }
                    if (size >= 0) {
                        file.setSize(cursor.getLong(size));
                    }
                }
            } catch (RuntimeException e) {
                // no provider for the URI: keep the name from the path
            }
        }
        RongIM.getInstance().sendMessage(conversationType, targetId, file, null, null, null);
    }
}
