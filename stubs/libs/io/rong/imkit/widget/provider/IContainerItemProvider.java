package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMKit's IContainerItemProvider (the real kit needs native libraries and
 * RongCloud's servers): something that makes the view of a row.
 */
public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    /**
     * A message template: shows one content class (named by its
     * {@link io.rong.imkit.model.ProviderTag}) in the conversation screen, and summarises it for
     * the conversation list. Register it with {@code RongIM.registerMessageTemplate}.
     */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider {

        /** Fills a view made by {@link #newView} for the message at position. */
        public abstract void bindView(View view, int position, K content, UIMessage message);

        /** A short text for the conversation list, e.g. "[图片]". */
        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        /**
         * By default shows the long-press actions of RongMessageItemLongClickActionManager whose
         * filter accepts the message.
         */
        public void onItemLongClick(View view, int position, K content, UIMessage message) {
            RongMessageItemLongClickActionManager.getInstance().showActions(view.getContext(), message);
        }
    }
}
