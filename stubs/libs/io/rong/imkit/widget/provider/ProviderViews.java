package io.rong.imkit.widget.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;

/** Helpers of the stand-in kit's built-in message templates: plain bubbles built in code. */
final class ProviderViews {

    private ProviderViews() {
    }

    /** A text bubble. */
    static TextView bubble(Context context) {
        TextView view = new TextView(context);
        int pad = dp(context, 8);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(0xFF222222);
        view.setMaxWidth(dp(context, 240));
        return view;
    }

    /** Green for one's own messages, white for received ones. */
    static void colour(TextView view, UIMessage message) {
        view.setBackgroundColor(message.getMessageDirection() == Message.MessageDirection.SEND ? 0xFFA0E75A : 0xFFFFFFFF);
    }

    static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Opens a URI with whatever app handles it (nothing happens when none does). */
    static void view(Context context, Uri uri, String mimeType) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (mimeType != null) {
            intent.setDataAndType(uri, mimeType);
        } else {
            intent.setData(uri);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("RongKit", "nothing opens " + uri);
        }
    }
}
