package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.InfoNotificationMsgItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imkit.widget.provider.UnknownMessageItemProvider;
import io.rong.imkit.widget.provider.VoiceMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;

/**
 * Stand-in for RongCloud IMKit's RongIM (the real SDK needs native libraries and RongCloud's
 * servers): the kit's entry point, over the local store of {@link RongIMClient}.
 * <ul>
 * <li>Connect: {@code RongIM.connect(token, callback)} after {@code RongIM.init(context, appKey)}.
 * The token stands for the user: the user id is the token up to its first ':' (so "42" and
 * "42:anything" both connect user "42"); onSuccess reports that id. An empty token fails with
 * TOKEN_INCORRECT.</li>
 * <li>Incoming messages (host/tests): {@link #receiveMessage} stores a received message and fires
 * the listener set with {@link #setOnReceiveMessageListener}; the open screens refresh.</li>
 * <li>Sending: {@link #sendMessage} / {@link #sendImageMessage} ask the send-message listener's
 * onSend, store the message (onAttached), then on the main thread report onSuccess and onSent.</li>
 * <li>Templates: {@link #registerMessageTemplate} keeps one template per content class (its
 * ProviderTag's messageContent); text, image, voice and notice templates come built in, and an
 * "unknown" one takes anything else.</li>
 * <li>User, group and group-member info: asked from the providers when not cached (once per id
 * until the cache is refreshed); {@code refresh*Cache} fills the cache and refreshes the screens.</li>
 * <li>Screens: {@link #startConversation} starts ACTION_VIEW on
 * {@code rong://<package>/conversation/<type>?targetId=<id>&title=<title>};
 * {@link io.rong.imkit.fragment.ConversationListFragment} and
 * {@link io.rong.imkit.fragment.ConversationFragment} build their views in code.</li>
 * </ul>
 * Callbacks run on the main thread after the call returns (under Robolectric: when the main
 * looper idles).
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates =
            new LinkedHashMap<>();
    private final Map<String, UserInfo> userCache = new ConcurrentHashMap<>();
    private final Map<String, Group> groupCache = new ConcurrentHashMap<>();
    private final Map<String, GroupUserInfo> groupUserCache = new ConcurrentHashMap<>();
    private final Set<String> asked = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;
    private GroupUserInfoProvider groupUserInfoProvider;
    private boolean cacheGroupUserInfo;
    private IGroupMembersProvider groupMembersProvider;
    private ConversationClickListener conversationClickListener;
    private OnSendMessageListener sendMessageListener;
    private RongIMClient.OnReceiveMessageWrapperListener receiveMessageListener;
    private String appKey;

    private RongIM() {
        registerTemplate(new TextMessageItemProvider());
        registerTemplate(new ImageMessageItemProvider());
        registerTemplate(new VoiceMessageItemProvider());
        registerTemplate(new InfoNotificationMsgItemProvider());
        registerTemplate(new UnknownMessageItemProvider());
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the kit: the client, the kit context and the extension modules. */
    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        RongContext.init(context);
        INSTANCE.appKey = appKey;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onInit(appKey);
        }
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                    module.onReceivedMessage(message);
                }
                RongIMClient.OnReceiveMessageWrapperListener listener = INSTANCE.receiveMessageListener;
                return listener != null && listener.onReceived(message, left, hasPackage, offline);
            }
        });
    }

    String getAppKey() {
        return appKey;
    }

    /** Connects as the user the token stands for (see the class comment). */
    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onConnect(token);
        }
        return RongIMClient.connect(token, callback);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDisconnect();
        }
        RongIMClient.getInstance().logout();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers a template for the content class its ProviderTag names (replacing an earlier one). */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        INSTANCE.registerTemplate(provider);
    }

    private synchronized void registerTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    /** The template for a content class: its own, else the nearest superclass's (at last the unknown one). */
    public synchronized IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> contentClass) {
        for (Class<?> c = contentClass; c != null; c = c.getSuperclass()) {
            IContainerItemProvider.MessageProvider<?> provider = templates.get(c);
            if (provider != null) {
                return provider;
            }
        }
        return templates.get(MessageContent.class);
    }

    /** The conversation-list summary of a content, from its template. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Spannable getMessageSummary(MessageContent content) {
        if (content == null) {
            return new SpannableString("");
        }
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(content.getClass());
        Spannable summary = provider.getContentSummary(content);
        return summary != null ? summary : new SpannableString("");
    }

    // ------------------------------------------------------------------ listeners and providers

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        INSTANCE.receiveMessageListener = listener;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        INSTANCE.conversationClickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /**
     * @param isCacheUserInfo whether what the provider returns is cached (else it is asked each time)
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        INSTANCE.userInfoProvider = provider;
        INSTANCE.cacheUserInfo = isCacheUserInfo;
        INSTANCE.asked.clear();
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        INSTANCE.groupInfoProvider = provider;
        INSTANCE.cacheGroupInfo = isCacheGroupInfo;
        INSTANCE.asked.clear();
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        INSTANCE.groupUserInfoProvider = provider;
        INSTANCE.cacheGroupUserInfo = isCacheGroupUserInfo;
        INSTANCE.asked.clear();
    }

    /** The provider the kit asks for a group's members (the "@" member picker). */
    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public IGroupMembersProvider getGroupMembersProvider() {
        return groupMembersProvider;
    }

    /**
     * The user's info: from the cache, else from the user info provider (asked once per id until
     * {@link #refreshUserInfoCache}; a provider answering later calls that). Null when unknown.
     */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = userCache.get(userId);
        UserInfoProvider provider = userInfoProvider;
        if (info != null || provider == null || !asked.add("u|" + userId)) {
            return info;
        }
        info = provider.getUserInfo(userId);
        if (info != null) {
            if (cacheUserInfo) {
                userCache.put(userId, info);
            } else {
                asked.remove("u|" + userId);
            }
        }
        return info;
    }

    /** The group's info, as {@link #getUserInfo} does for users. */
    public Group getGroupInfo(String groupId) {
        if (groupId == null) {
            return null;
        }
        Group group = groupCache.get(groupId);
        GroupInfoProvider provider = groupInfoProvider;
        if (group != null || provider == null || !asked.add("g|" + groupId)) {
            return group;
        }
        group = provider.getGroupInfo(groupId);
        if (group != null) {
            if (cacheGroupInfo) {
                groupCache.put(groupId, group);
            } else {
                asked.remove("g|" + groupId);
            }
        }
        return group;
    }

    /** A member's info inside a group, as {@link #getUserInfo} does for users. */
    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        if (groupId == null || userId == null) {
            return null;
        }
        String key = groupId + "|" + userId;
        GroupUserInfo info = groupUserCache.get(key);
        GroupUserInfoProvider provider = groupUserInfoProvider;
        if (info != null || provider == null || !asked.add("gu|" + key)) {
            return info;
        }
        info = provider.getGroupUserInfo(groupId, userId);
        if (info != null) {
            if (cacheGroupUserInfo) {
                groupUserCache.put(key, info);
            } else {
                asked.remove("gu|" + key);
            }
        }
        return info;
    }

    /**
     * The name the kit shows for a sender: in a group the member's group nickname, else the user
     * info name, else the id.
     */
    public String getDisplayName(Conversation.ConversationType type, String targetId, String userId) {
        if (type == Conversation.ConversationType.GROUP) {
            GroupUserInfo member = getGroupUserInfo(targetId, userId);
            if (member != null && member.getNickname() != null && !member.getNickname().isEmpty()) {
                return member.getNickname();
            }
        }
        UserInfo info = getUserInfo(userId);
        return info != null && info.getName() != null && !info.getName().isEmpty() ? info.getName() : userId;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        userCache.put(userInfo.getUserId(), userInfo);
        RongIMClient.getInstance().notifyChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        groupCache.put(group.getId(), group);
        RongIMClient.getInstance().notifyChanged();
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        if (groupUserInfo == null || groupUserInfo.getGroupId() == null || groupUserInfo.getUserId() == null) {
            return;
        }
        groupUserCache.put(groupUserInfo.getGroupId() + "|" + groupUserInfo.getUserId(), groupUserInfo);
        RongIMClient.getInstance().notifyChanged();
    }

    // ------------------------------------------------------------------ messages

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * Sends through the client: the send-message listener's onSend may change the message or
     * cancel it (null); its onSent follows the result (with null as error code on success).
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (listener != null) {
                    listener.onSent(message, null);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
                if (listener != null) {
                    listener.onSent(message, SentMessageErrorCode.UNKNOWN);
                }
            }
        });
    }

    /** As {@link #sendMessage}, for an image. */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage content,
                                 String pushContent, String pushData,
                                 final RongIMClient.SendImageMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null && listener.onSend(Message.obtain(targetId, type, content)) == null) {
            return;
        }
        RongIMClient.getInstance().sendImageMessage(type, targetId, content, pushContent, pushData,
                new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        if (callback != null) {
                            callback.onAttached(message);
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode code) {
                        if (callback != null) {
                            callback.onError(message, code);
                        }
                        if (listener != null) {
                            listener.onSent(message, SentMessageErrorCode.UNKNOWN);
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                        if (listener != null) {
                            listener.onSent(message, null);
                        }
                    }

                    @Override
                    public void onProgress(Message message, int progress) {
                        if (callback != null) {
                            callback.onProgress(message, progress);
                        }
                    }
                });
    }

    /**
     * Host hook: a message from senderUserId arrives in the conversation (for a private chat,
     * targetId is the sender). Stored unread; the receive listener is told. Returns it.
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        return RongIMClient.getInstance().receiveMessage(type, targetId, senderUserId, content);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void recallMessage(Message message, String pushContent) {
        recallMessage(message, pushContent, null);
    }

    public void recallMessage(Message message, String pushContent,
                              RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        RongIMClient.getInstance().recallMessage(message, pushContent, callback);
    }

    // ------------------------------------------------------------------ screens

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /**
     * Starts the app's conversation activity the way the real kit does: ACTION_VIEW on
     * rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=&lt;id&gt;&amp;title=&lt;title&gt;
     * (no title parameter when title is null), with extras from the bundle.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                  String title, Bundle extras) {
        if (context == null || type == null || targetId == null || targetId.isEmpty()) {
            throw new IllegalArgumentException("startConversation: context, type and targetId are required");
        }
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            builder.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** For tests: forgets providers, listeners and caches (templates and types stay). */
    public void reset() {
        userCache.clear();
        groupCache.clear();
        groupUserCache.clear();
        asked.clear();
        userInfoProvider = null;
        groupInfoProvider = null;
        groupUserInfoProvider = null;
        groupMembersProvider = null;
        conversationClickListener = null;
        sendMessageListener = null;
        receiveMessageListener = null;
    }

    // ------------------------------------------------------------------ kit interfaces

    public interface UserInfoProvider {
        /** The user's info, or null when it will come later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    /** Taps in the conversation screen; returning true means the app handled it. */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface OnSendMessageListener {
        /** Before sending: return the message to send, or null to cancel. */
        Message onSend(Message message);

        /** After sending: errorCode is null on success. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST
    }
}
