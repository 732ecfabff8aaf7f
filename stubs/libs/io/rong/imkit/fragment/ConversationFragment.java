package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit's ConversationFragment (the real kit needs native libraries and
 * RongCloud's servers): one conversation, built in code. The conversation comes from
 * {@link #setUri} (rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=&lt;id&gt;), or else
 * from the activity's intent data. A list ({@code android:id/list}) shows the stored messages, one
 * row each: the sender's name (a tap is the portrait click) above the view of the content's
 * registered template (newView + bindView), right for own messages, left for received ones,
 * centred for notices; "发送失败" under a failed one. A tap on a message asks the conversation
 * click listener first, then the template's onItemClick; a long press likewise with
 * onItemLongClick (the kit's action menu). Below it the {@link RongExtension} input area.
 * Messages are marked read while the screen shows; it refreshes on store changes and on a Message
 * posted to RongContext's event bus (whose extra it keeps).
 */
public class ConversationFragment extends Fragment implements RongIMClient.StoreListener, EventBus.Subscriber {
    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private RongExtension extension;
    private final List<UIMessage> items = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private boolean resumed;

    /** Sets the conversation: rong://package/conversation/&lt;type name&gt;?targetId=&lt;id&gt;. */
    public void setUri(Uri uri) {
        this.uri = uri;
        String type = uri == null ? null : uri.getLastPathSegment();
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        targetId = uri == null ? null : uri.getQueryParameter("targetId");
        if (extension != null) {
            extension.setConversation(this, conversationType, targetId);
        }
        refresh();
    }

    public Uri getUri() {
        return uri;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public RongExtension getRongExtension() {
        return extension;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFEDEDED);
        listView = new ListView(context);
        listView.setId(android.R.id.list);
        listView.setDivider(null);
        listView.setStackFromBottom(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMessageClick(position, contentOf(view)));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            onMessageLongClick(position, contentOf(view));
            return true;
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        RongMentionManager.getInstance().attach(extension);
        if (uri == null) {
            FragmentActivity activity = getActivity();
            Uri data = activity == null ? null : activity.getIntent().getData();
            if (data != null && data.isHierarchical() && data.getQueryParameter("targetId") != null) {
                setUri(data);
            }
        } else {
            extension.setConversation(this, conversationType, targetId);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        RongIMClient.getInstance().addStoreListener(this);
        RongContext.getInstance().getEventBus().register(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        RongIMClient.getInstance().removeStoreListener(this);
        RongContext.getInstance().getEventBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (extension != null) {
            extension.onDestroy();
            RongMentionManager.getInstance().detach(extension);
        }
        extension = null;
        listView = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension == null || !extension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStoreChanged() {
        refresh();
    }

    /** A posted Message of this conversation: keeps its extra in the store and redraws. */
    @Override
    public void onEvent(Object event) {
        if (event instanceof Message) {
            Message message = (Message) event;
            if (message.getConversationType() == conversationType && targetId != null
                    && targetId.equals(message.getTargetId())) {
                Message stored = RongIMClient.getInstance().getMessage(message.getMessageId());
                if (stored != null && stored != message) {
                    stored.setExtra(message.getExtra());
                }
                refresh();
            }
        }
    }

    /** Reloads the messages from the store and marks them read while the screen shows. */
    private void refresh() {
        if (listView == null || conversationType == null || targetId == null) {
            return;
        }
        if (resumed) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
        items.clear();
        // This stub reloads every stored message of the conversation on each refresh, unlike the
        // kit, which loads history in pages as the list is scrolled to the top.
        for (Message message : RongIMClient.getInstance().getMessages(conversationType, targetId)) {
            ProviderTag tag = tagOf(message);
            if (tag == null || !tag.hide()) {
                items.add(UIMessage.obtain(message));
            }
        }
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            listView.setSelection(items.size() - 1);
        }
    }

    private static IContainerItemProvider.MessageProvider<?> templateOf(Message message) {
        return RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
    }

    private static ProviderTag tagOf(Message message) {
        return templateOf(message).getClass().getAnnotation(ProviderTag.class);
    }

    private static View contentOf(View row) {
        Object tag = row.getTag();
        return tag instanceof View ? (View) tag : row;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onMessageClick(int position, View view) {
        UIMessage message = items.get(position);
        RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
        if (listener != null && listener.onMessageClick(view.getContext(), view, message.getMessage())) {
            return;
        }
        IContainerItemProvider.MessageProvider provider = templateOf(message.getMessage());
        provider.onItemClick(view, position, message.getContent(), message);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onMessageLongClick(int position, View view) {
        UIMessage message = items.get(position);
        RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
        if (listener != null && listener.onMessageLongClick(view.getContext(), view, message.getMessage())) {
            return;
        }
        IContainerItemProvider.MessageProvider provider = templateOf(message.getMessage());
        provider.onItemLongClick(view, position, message.getContent(), message);
    }

    private void onPortraitClick(UIMessage message, boolean longClick) {
        RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
        if (listener == null || getActivity() == null) {
            return;
        }
        UserInfo user = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        if (user == null) {
            user = new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
        }
        if (longClick) {
            listener.onUserPortraitLongClick(getActivity(), conversationType, user, targetId);
        } else {
            listener.onUserPortraitClick(getActivity(), conversationType, user, targetId);
        }
    }

    /** Rows are built afresh each time through the content's template. */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(final int position, View convertView, ViewGroup parent) {
            final UIMessage message = items.get(position);
            Context context = parent.getContext();
            IContainerItemProvider.MessageProvider provider = templateOf(message.getMessage());
            ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
            boolean centre = tag != null && tag.centerInHorizontal();
            boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND;

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(16, 8, 16, 8);
            row.setGravity(centre ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
            if (!centre && (tag == null || tag.showPortrait())) {
                // This stub shows the sender only as a text name, and taps on it stand in for
                // portrait clicks; the kit shows a portrait image there.
                TextView name = new TextView(context);
                name.setTextSize(12);
                name.setTextColor(0xFF888888);
                name.setText(RongIM.getInstance().getDisplayName(conversationType, targetId, message.getSenderUserId()));
                name.setOnClickListener(v -> onPortraitClick(message, false));
                name.setOnLongClickListener(v -> {
                    onPortraitClick(message, true);
                    return true;
                });
                row.addView(name);
            }
            final View content = provider.newView(context, row);
            provider.bindView(content, position, message.getContent(), message);
            content.setOnClickListener(v -> onMessageClick(position, content));
            content.setOnLongClickListener(v -> {
                onMessageLongClick(position, content);
                return true;
            });
            ViewGroup.LayoutParams params = content.getLayoutParams();
            row.addView(content, params != null ? new LinearLayout.LayoutParams(params)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (mine && message.getSentStatus() == Message.SentStatus.FAILED) {
                TextView failed = new TextView(context);
                failed.setTextSize(12);
                failed.setTextColor(0xFFE53935);
                failed.setText("发送失败");
                row.addView(failed);
            }
            row.setTag(content);
            return row;
        }
    }
}
