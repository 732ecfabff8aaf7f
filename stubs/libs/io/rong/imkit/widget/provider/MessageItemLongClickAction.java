package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.model.UIMessage;

/**
 * Stand-in for RongCloud IMKit's MessageItemLongClickAction (the real kit needs native libraries
 * and RongCloud's servers): one entry of a message's long-press menu: a title, a filter saying for
 * which messages it shows, and what it does.
 */
public class MessageItemLongClickAction {
    private final String title;
    private final Filter filter;
    private final MessageItemLongClickListener listener;

    private MessageItemLongClickAction(String title, Filter filter, MessageItemLongClickListener listener) {
        this.title = title;
        this.filter = filter;
        this.listener = listener;
    }

    public String getTitle(Context context) {
        return title;
    }

    /** Whether the entry shows for the message (always, without a filter). */
    public boolean filter(UIMessage message) {
        return filter == null || filter.filter(message);
    }

    /** Runs the entry; returns whether it handled the message. */
    public boolean onClick(Context context, UIMessage message) {
        return listener != null && listener.onMessageItemLongClick(context, message);
    }

    public interface Filter {
        boolean filter(UIMessage message);
    }

    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UIMessage message);
    }

    public static class Builder {
        private String title;
        private Filter filter;
        private MessageItemLongClickListener listener;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder showFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public Builder actionListener(MessageItemLongClickListener listener) {
            this.listener = listener;
            return this;
        }

        public MessageItemLongClickAction build() {
            return new MessageItemLongClickAction(title, filter, listener);
        }
    }
}
