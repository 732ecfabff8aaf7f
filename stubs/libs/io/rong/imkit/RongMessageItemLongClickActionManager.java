package io.rong.imkit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Message;
import io.rong.message.NotificationMessage;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit's RongMessageItemLongClickActionManager (the real kit needs native
 * libraries and RongCloud's servers): the long-press menu of a message. It starts with the kit's
 * own entries "复制" (text), "删除" and "撤回" (own sent messages within two minutes); the app may
 * add entries to the list.
 */
public class RongMessageItemLongClickActionManager {
    private static final long RECALL_WINDOW_MS = 2 * 60 * 1000;
    private static final RongMessageItemLongClickActionManager INSTANCE = new RongMessageItemLongClickActionManager();

    private final List<MessageItemLongClickAction> actions = new ArrayList<>();

    private RongMessageItemLongClickActionManager() {
        actions.add(new MessageItemLongClickAction.Builder()
                .title("复制")
                .showFilter(message -> message.getContent() instanceof TextMessage)
                .actionListener((context, message) -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("text",
                                ((TextMessage) message.getContent()).getContent()));
                    }
                    return true;
                })
                .build());
        actions.add(new MessageItemLongClickAction.Builder()
                .title("删除")
                .actionListener((context, message) -> {
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                    return true;
                })
                .build());
        // The recall filter in this stub uses the local clock and a fixed two-minute window,
        // unlike the kit, which corrects the time by its server time difference and reads the
        // recall interval from a configuration resource.
        actions.add(new MessageItemLongClickAction.Builder()
                .title("撤回")
                .showFilter(message -> message.getMessageDirection() == Message.MessageDirection.SEND
                        && message.getSentStatus() == Message.SentStatus.SENT
                        && !(message.getContent() instanceof NotificationMessage)
                        && System.currentTimeMillis() - message.getSentTime() < RECALL_WINDOW_MS)
                .actionListener((context, message) -> {
                    RongIM.getInstance().recallMessage(message.getMessage(), null);
                    return true;
                })
                .build());
    }

    public static RongMessageItemLongClickActionManager getInstance() {
        return INSTANCE;
    }

    /** The live list of entries, in menu order. */
    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return actions;
    }

    /** Shows the entries whose filter accepts the message; a choice runs that entry. */
    public void showActions(final Context context, final UIMessage message) {
        final List<MessageItemLongClickAction> shown = new ArrayList<>();
        for (MessageItemLongClickAction action : new ArrayList<>(actions)) {
            if (action.filter(message)) {
                shown.add(action);
            }
        }
        if (shown.isEmpty()) {
            return;
        }
        String[] titles = new String[shown.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = shown.get(i).getTitle(context);
        }
        OptionsPopupDialog.newInstance(context, titles)
                .setOptionsPopupDialogListener(which -> shown.get(which).onClick(context, message))
                .show();
    }
}
