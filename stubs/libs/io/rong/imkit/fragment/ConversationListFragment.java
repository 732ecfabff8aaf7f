package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.NotificationMessage;

/**
 * Stand-in for RongCloud IMKit's ConversationListFragment (the real kit needs native libraries and
 * RongCloud's servers): the conversation list, built in code. A list ({@code android:id/list};
 * "暂无会话" when empty) of the store's conversations, top ones first then the latest first, one row
 * each: the title ({@code android:id/text1}: the user or group name from the info providers, else
 * the target id; "(n)" unread, "[置顶]", "[免打扰]") and the latest message's summary
 * ({@code android:id/text2}: from its template, after "name: " in groups). A tap opens the
 * conversation (RongIM.startConversation); a long press offers "置顶聊天"/"取消置顶" and "删除聊天".
 * The URI's query parameter names (conversation type names) choose which types are listed; none
 * means all.
 */
public class ConversationListFragment extends Fragment implements RongIMClient.StoreListener {
    private Uri uri;
    private ListView listView;
    private final List<Conversation> items = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    /** rong://package/conversationlist?private=false&amp;group=false...: the types to list. */
    public void setUri(Uri uri) {
        this.uri = uri;
        refresh();
    }

    public Uri getUri() {
        return uri;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new ListView(context);
        listView.setId(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> open(items.get(position)));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            offerActions(items.get(position));
            return true;
        });
        root.addView(listView);
        TextView empty = new TextView(context);
        empty.setId(android.R.id.empty);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addStoreListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeStoreListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
    }

    @Override
    public void onStoreChanged() {
        refresh();
    }

    private void refresh() {
        if (listView == null) {
            return;
        }
        Set<Conversation.ConversationType> types = shownTypes();
        items.clear();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            if (types.contains(conversation.getConversationType())) {
                items.add(conversation);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The types named by the URI's query parameters, or all. */
    private Set<Conversation.ConversationType> shownTypes() {
        Set<Conversation.ConversationType> types = EnumSet.noneOf(Conversation.ConversationType.class);
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                    // Only each parameter's name is read here, so "private=true" and
                    // "private=false" both just list private conversations one per row; IMKit also
                    // reads the value, where "true" folds all conversations of that type into one
                    // aggregated row and "false" lists them separately.
                    if (type.getName().equals(name)) {
                        types.add(type);
                    }
                }
            }
        }
        return types.isEmpty() ? EnumSet.allOf(Conversation.ConversationType.class) : types;
    }

    /** The user's or group's name, else the target id. */
    private static String titleOf(Conversation conversation) {
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            name = group == null ? null : group.getName();
        } else {
            UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            name = user == null ? null : user.getName();
        }
        return name == null || name.isEmpty() ? conversation.getTargetId() : name;
    }

    private void open(Conversation conversation) {
        if (getActivity() != null) {
            RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                    conversation.getTargetId(), titleOf(conversation));
        }
    }

    private void offerActions(final Conversation conversation) {
        if (getActivity() == null) {
            return;
        }
        String[] options = {conversation.isTop() ? "取消置顶" : "置顶聊天", "删除聊天"};
        OptionsPopupDialog.newInstance(getActivity(), options).setOptionsPopupDialogListener(which -> {
            if (which == 0) {
                RongIM.getInstance().setConversationToTop(conversation.getConversationType(),
                        conversation.getTargetId(), !conversation.isTop(), null);
            } else {
                RongIM.getInstance().removeConversation(conversation.getConversationType(),
                        conversation.getTargetId(), null);
            }
        }).show();
    }

    private class ConversationAdapter extends BaseAdapter {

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Conversation conversation = items.get(position);
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 16, 24, 16);
            row.setBackgroundColor(conversation.isTop() ? 0xFFF0F0F0 : 0xFFFFFFFF);

            StringBuilder title = new StringBuilder(titleOf(conversation));
            if (conversation.getUnreadMessageCount() > 0) {
                title.append(" (").append(conversation.getUnreadMessageCount()).append(')');
            }
            if (conversation.isTop()) {
                title.append(" [置顶]");
            }
            if (conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                title.append(" [免打扰]");
            }
            TextView titleView = new TextView(context);
            titleView.setId(android.R.id.text1);
            titleView.setTextSize(16);
            titleView.setTextColor(0xFF222222);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setText(title);
            row.addView(titleView);

            CharSequence summary = RongIM.getInstance().getMessageSummary(conversation.getLatestMessage());
            if (conversation.getConversationType() == Conversation.ConversationType.GROUP
                    && conversation.getSenderUserId() != null && summary.length() > 0
                    && conversation.getLatestMessage() != null
                    && !(conversation.getLatestMessage() instanceof NotificationMessage)) {
                summary = RongIM.getInstance().getDisplayName(conversation.getConversationType(),
                        conversation.getTargetId(), conversation.getSenderUserId()) + ": " + summary;
            }
            TextView summaryView = new TextView(context);
            summaryView.setId(android.R.id.text2);
            summaryView.setTextSize(13);
            summaryView.setTextColor(0xFF777777);
            summaryView.setSingleLine(true);
            summaryView.setText(summary);
            row.addView(summaryView);
            return row;
        }
    }
}
