/*
 * Adds a favourites entry to the chat's "+" panel; it only launches CollectActivity with the
 * conversation's target id and a numeric type.
 */
package com.ixvafen.callme.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * "+" panel: opens my favourites (CollectActivity) for this conversation; the picked favourite is
 * sent from there. type 1 = private chat, 2 = group.
 */
public class CollectionProvider implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        // No icon drawable is supplied, only the title.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "收藏";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent().setClassName(currentFragment.getContext(), "com.ixvafen.callme.activity.CollectActivity");
        intent.putExtra("id", extension.getTargetId());
        // Every type other than PRIVATE, not just GROUP, maps to 2.
        intent.putExtra("type", extension.getConversationType() == Conversation.ConversationType.PRIVATE ? 1 : 2);
        // Started with the fragment's startActivity rather than startActivityForPluginResult, so
        // no result reaches onActivityResult, which is left empty.
        currentFragment.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
