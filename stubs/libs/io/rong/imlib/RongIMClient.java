package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Stand-in for RongCloud IMLib's RongIMClient (the real SDK needs native libraries and RongCloud's
 * servers). The client is its own server: messages live in an in-memory store, one box per user
 * and in it per conversation (type + target id), with ids the store hands out, the connected user
 * as sender, sent time and read status. The conversation list (top flag, unread count, latest
 * message) and the notification status per conversation are kept beside it. A private message
 * that is sent also waits unread in the peer's box, as RongCloud's server would deliver it, and
 * the peer sees it when they connect on this device. A sent group message waits likewise in the box
 * of every other member of the group: the member lists are what the app's server tells RongCloud's
 * server when a group is made, joined, left or dismissed; the back-end stand-in runs in the same JVM
 * and class loader and calls {@link #setGroupMembers} for it.
 * <p>
 * {@link #connect} takes the user id from the token: the token is {@code <userId>} or
 * {@code <userId>:<anything>} (what precedes the first ':'); an empty token fails with
 * {@link ConnectionErrorCode#RC_CONN_TOKEN_INCORRECT}.
 * <p>
 * Callbacks and listeners run later on the main thread, as the real SDK's do (under Robolectric:
 * when the main looper idles). Stand-in extras for the host (tests, the start):
 * {@link #receiveMessage} stores an incoming message and fires the receive listener,
 * {@link #receiveTypingStatus} fires the typing listener, {@link #changeConnectionStatus} fires the
 * connection listener, {@link #getMessages} and {@link #getConversationList()} read the store.
 */
public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final RongIMClient INSTANCE = new RongIMClient();

    /** Errors of calls after connect. */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        IPC_DISCONNECT(-2, "not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        CLIENT_NOT_INIT(33001, "client not initialised"),
        FORBIDDEN_IN_GROUP(22408, "forbidden in group"),
        MESSAGE_NOT_FOUND(33004, "message not found");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    /** Errors of {@link #connect}. */
    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_NOT_INIT(34001);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    /** Result of an asynchronous call. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Result of {@link #connect}: the database is opened first, then onSuccess(userId). */
    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    /** Progress of an image send: attached (stored), progress, then success or error. */
    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /** Told of each received message. */
    public abstract static class OnReceiveMessageWrapperListener {
        /**
         * @param left       how many messages of the same batch follow
         * @param hasPackage whether more batches wait on the server
         * @param offline    whether the message was sent while this client was offline
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, SERVER_INVALID
        }

        void onChanged(ConnectionStatus status);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId,
                                   Collection<TypingStatus> typingStatusSet);
    }

    /** Told (on the main thread) whenever the store or the kit's info caches change. */
    public interface StoreListener {
        void onStoreChanged();
    }

    /** One user's messages, conversation list and notification settings. */
    private static final class Box {
        final Map<String, List<Message>> messages = new HashMap<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    }

    /** Every user's box, by user id: what RongCloud's server keeps for each of them. */
    private final Map<String, Box> boxes = new HashMap<>();
    /** Group id → its members' user ids, as the app's server last told RongCloud's server. */
    private final Map<String, List<String>> groupMembers = new HashMap<>();
    /** Group id → the user ids its server muted (a muted member's group messages are refused). */
    private final Map<String, List<String>> groupMuted = new HashMap<>();
    /** The connected user's box (an empty one while nobody is connected), and its maps. */
    private Box box = new Box();
    private Map<String, List<Message>> messages = box.messages;
    private Map<String, Conversation> conversations = box.conversations;
    private Map<String, Conversation.ConversationNotificationStatus> notificationStatus = box.notificationStatus;
    private final Map<String, Class<? extends MessageContent>> messageTypes = new LinkedHashMap<>();
    private final List<StoreListener> storeListeners = new CopyOnWriteArrayList<>();
    private int nextMessageId = 1;
    private long lastSentTime;
    private Context context;
    private String appKey;
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener connectionStatusListener;
    private OnReceiveMessageWrapperListener receiveMessageListener;
    private TypingStatusListener typingStatusListener;
    private Handler mainHandler;

    private RongIMClient() {
        // The content types the client knows from the start.
        registerType(TextMessage.class);
        registerType(ImageMessage.class);
        registerType(VoiceMessage.class);
        registerType(RichContentMessage.class);
        registerType(InformationNotificationMessage.class);
        registerType(RecallNotificationMessage.class);
        registerType(LocationMessage.class);
        registerType(FileMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Remembers the application context and app key; needed before {@link #connect}. */
    public static void init(Context context, String appKey) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.appKey = appKey;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Connects as the user the token stands for (see the class comment) and reports that user id.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        if (client.context == null) {
            client.post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_NOT_INIT);
                }
            });
            return client;
        }
        final String userId = userIdOf(token);
        if (userId == null) {
            client.post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return client;
        }
        synchronized (client) {
            client.currentUserId = userId;
            client.use(client.boxOf(userId));
        }
        client.post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
        });
        client.changeConnectionStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        return client;
    }

    /** The user id a token stands for: the token up to its first ':', or null if that is empty. */
    public static String userIdOf(String token) {
        if (token == null) {
            return null;
        }
        String id = token.trim();
        int colon = id.indexOf(':');
        if (colon >= 0) {
            id = id.substring(0, colon);
        }
        return id.isEmpty() ? null : id;
    }

    /** Disconnects; the store stays (it belongs to the device, as the real SDK's database does). */
    public void disconnect() {
        changeConnectionStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Disconnects and forgets the user; their messages wait in their box for the next connect. */
    public void logout() {
        disconnect();
        synchronized (this) {
            currentUserId = null;
            use(new Box());
        }
    }

    private Box boxOf(String userId) {
        Box b = boxes.get(userId);
        if (b == null) {
            b = new Box();
            boxes.put(userId, b);
        }
        return b;
    }

    private void use(Box b) {
        box = b;
        messages = b.messages;
        conversations = b.conversations;
        notificationStatus = b.notificationStatus;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /**
     * Host hook: sets the connection status (e.g. KICKED_OFFLINE_BY_OTHER_CLIENT) and tells the
     * connection status listener. Any status but CONNECTED stops sends.
     */
    public void changeConnectionStatus(final ConnectionStatusListener.ConnectionStatus status) {
        synchronized (this) {
            connectionStatus = status;
        }
        post(() -> {
            ConnectionStatusListener listener = connectionStatusListener;
            if (listener != null) {
                listener.onChanged(status);
            }
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        INSTANCE.receiveMessageListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        INSTANCE.typingStatusListener = listener;
    }

    /**
     * Registers a content type. It must carry a {@link MessageTag} and have a public (byte[])
     * constructor, so that the store can decode it.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no public (byte[]) constructor");
        }
        INSTANCE.registerType(type);
    }

    private synchronized void registerType(Class<? extends MessageContent> type) {
        messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    /** The registered content class of an object name, or null. */
    public synchronized Class<? extends MessageContent> getMessageType(String objectName) {
        return messageTypes.get(objectName);
    }

    public synchronized boolean isRegistered(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag != null && messageTypes.get(tag.value()) == type;
    }

    // ------------------------------------------------------------------ sending

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * Stores the message as sent by the connected user (status SENDING), tells onAttached, then,
     * on the main thread, marks it SENT and tells onSuccess. Not connected: it is stored FAILED and
     * onError(IPC_DISCONNECT) follows. A missing conversation or an unregistered content type fails
     * with PARAMETER_ERROR without storing. The push texts are not used (there is no push).
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (!checkSendable(message)) {
            post(() -> {
                if (callback != null) {
                    callback.onError(message, ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        final boolean connected = attach(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        post(() -> {
            if (connected && refused(message)) {
                if (callback != null) {
                    callback.onError(message, ErrorCode.FORBIDDEN_IN_GROUP);
                }
            } else if (connected) {
                markSent(message);
                if (callback != null) {
                    callback.onSuccess(message);
                }
            } else if (callback != null) {
                callback.onError(message, ErrorCode.IPC_DISCONNECT);
            }
        });
    }

    /**
     * Like {@link #sendMessage}, for an image (or other media) content: attached, progress 100, then
     * success. With no upload server, an ImageMessage's remote URI becomes its local one.
     */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                 String pushContent, String pushData, final SendImageMessageCallback callback) {
        final Message message = Message.obtain(targetId, type, content);
        if (!checkSendable(message)) {
            post(() -> {
                if (callback != null) {
                    callback.onError(message, ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        final boolean connected = attach(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        post(() -> {
            if (!connected || refused(message)) {
                if (callback != null) {
                    callback.onError(message, connected ? ErrorCode.FORBIDDEN_IN_GROUP : ErrorCode.IPC_DISCONNECT);
                }
                return;
            }
            if (content instanceof ImageMessage && ((ImageMessage) content).getRemoteUri() == null) {
                ImageMessage image = (ImageMessage) content;
                image.setRemoteUri(image.getLocalUri());
            }
            if (callback != null) {
                callback.onProgress(message, 100);
            }
            markSent(message);
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    private boolean checkSendable(Message message) {
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || message.getTargetId() == null || message.getTargetId().isEmpty()) {
            Log.w(TAG, "send: missing conversation or content: " + message);
            return false;
        }
        if (!isRegistered(message.getContent().getClass())) {
            Log.w(TAG, "send: content type not registered: " + message.getContent().getClass().getName());
            return false;
        }
        return true;
    }

    /** Stores an outgoing message; returns whether the client is connected. */
    private boolean attach(Message message) {
        boolean connected;
        synchronized (this) {
            connected = connectionStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED
                    && currentUserId != null;
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(currentUserId);
            message.setSentStatus(connected ? Message.SentStatus.SENDING : Message.SentStatus.FAILED);
            message.setReceivedStatus(new Message.ReceivedStatus(true));
            store(box, message, false);
        }
        notifyChanged();
        return connected;
    }

    private void markSent(Message message) {
        synchronized (this) {
            message.setSentStatus(Message.SentStatus.SENT);
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                deliver(message, boxOf(message.getTargetId()), message.getSenderUserId());
            } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                for (String member : groupMembers.getOrDefault(message.getTargetId(), Collections.emptyList())) {
                    deliver(message, boxOf(member), message.getTargetId());
                }
            }
        }
        notifyChanged();
    }

    /**
     * What RongCloud's server does with a sent message: a copy (decoded from the content's JSON)
     * waits unread in the receiver's box, in the conversation whose target is {@code target}.
     */
    private void deliver(Message sent, Box to, String target) {
        if (to != box) {
            copyInto(sent, to, target);
        }
    }

    private void copyInto(Message sent, Box to, String target) {
        MessageContent content = sent.getContent();
        try {
            content = content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "deliver: sharing the content, it cannot be copied: " + e);
        }
        Message copy = Message.obtain(target, sent.getConversationType(), content);
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setSenderUserId(sent.getSenderUserId());
        copy.setSentStatus(Message.SentStatus.RECEIVED);
        copy.setReceivedStatus(new Message.ReceivedStatus(false));
        copy.setReceivedTime(System.currentTimeMillis());
        store(to, copy, true);
    }

    /**
     * What the app's server tells RongCloud's server: the members of a group (none = dismissed).
     * Group messages sent from now on are delivered to each of them.
     */
    /**
     * What the app's server asks RongCloud's server to post into a group as fromUserId: every
     * member gets it unread, the signed-in one too.
     */
    public void publishGroupMessage(String fromUserId, String groupId, MessageContent content) {
        synchronized (this) {
            Message sent = Message.obtain(groupId, Conversation.ConversationType.GROUP, content);
            sent.setSenderUserId(fromUserId);
            for (String member : groupMembers.getOrDefault(groupId, Collections.emptyList())) {
                copyInto(sent, boxOf(member), groupId);
            }
        }
        notifyChanged();
    }

    public synchronized void setGroupMembers(String groupId, Collection<String> userIds) {
        groupMembers.put(groupId, new ArrayList<>(userIds));
    }

    /** What the app's server tells RongCloud's server when it mutes: the muted members of a group. */
    public synchronized void setGroupMuted(String groupId, Collection<String> userIds) {
        groupMuted.put(groupId, new ArrayList<>(userIds));
    }

    /** A group message from a muted member is refused by the server: it stays FAILED. */
    private boolean refused(Message message) {
        synchronized (this) {
            if (message.getConversationType() != Conversation.ConversationType.GROUP
                    || !groupMuted.getOrDefault(message.getTargetId(), Collections.emptyList())
                    .contains(message.getSenderUserId())) {
                return false;
            }
            message.setSentStatus(Message.SentStatus.FAILED);
        }
        notifyChanged();
        return true;
    }

    // ------------------------------------------------------------------ receiving (host hooks)

    /**
     * Host hook: a message arrives from senderUserId in the conversation (type, targetId; for a
     * private chat the target is the sender). It is stored unread and the receive listener is told
     * (on the main thread). Returns the stored message.
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        final Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSenderUserId(senderUserId);
            message.setSentStatus(Message.SentStatus.RECEIVED);
            message.setReceivedStatus(new Message.ReceivedStatus(false));
            message.setReceivedTime(System.currentTimeMillis());
            store(box, message, true);
        }
        notifyChanged();
        post(() -> {
            OnReceiveMessageWrapperListener listener = receiveMessageListener;
            if (listener != null) {
                listener.onReceived(message, 0, false, false);
            }
        });
        return message;
    }

    /**
     * Host hook: as {@link #receiveMessage(Conversation.ConversationType, String, String, MessageContent)}
     * for a content given as its object name and JSON bytes, decoded through the registered type.
     * Returns null for an unregistered object name.
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  String objectName, byte[] json) {
        Class<? extends MessageContent> contentType = getMessageType(objectName);
        if (contentType == null) {
            Log.w(TAG, "receive: unregistered message type " + objectName);
            return null;
        }
        try {
            Constructor<? extends MessageContent> constructor = contentType.getConstructor(byte[].class);
            return receiveMessage(type, targetId, senderUserId, constructor.newInstance((Object) json));
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "receive: cannot decode " + objectName, e);
            return null;
        }
    }

    /**
     * Host hook: the peer of a conversation is typing content of the given object name
     * (e.g. "RC:TxtMsg"), or stopped typing (null).
     */
    public void receiveTypingStatus(final Conversation.ConversationType type, final String targetId,
                                    String typingContentType) {
        final List<TypingStatus> statuses = new ArrayList<>();
        if (typingContentType != null) {
            statuses.add(new TypingStatus(targetId, typingContentType, System.currentTimeMillis()));
        }
        post(() -> {
            TypingStatusListener listener = typingStatusListener;
            if (listener != null) {
                listener.onTypingStatusChanged(type, targetId, statuses);
            }
        });
    }

    /** Gives the message an id, uid and time, stores it if its type is persisted, updates the conversation. */
    private void store(Box to, Message message, boolean incoming) {
        long now = Math.max(System.currentTimeMillis(), lastSentTime + 1);
        lastSentTime = now;
        message.setMessageId(nextMessageId++);
        message.setUId(UUID.randomUUID().toString());
        message.setSentTime(now);
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.ISPERSISTED : tag.flag();
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = to.messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            to.messages.put(key, list);
        }
        list.add(message);
        Conversation conversation = conversationOf(to, message.getConversationType(), message.getTargetId(), true);
        conversation.setLatestMessage(message);
        if (incoming && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    // ------------------------------------------------------------------ reading and editing the store

    /** The stored messages of a conversation, oldest first (a new list of the stored messages). */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** The stored message with that id, or null. */
    public synchronized Message getMessage(int messageId) {
        for (List<Message> list : messages.values()) {
            for (Message message : list) {
                if (message.getMessageId() == messageId) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Sets the local extra of a stored message. */
    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        boolean found;
        synchronized (this) {
            Message message = getMessage(messageId);
            found = message != null;
            if (found) {
                message.setExtra(extra);
            }
        }
        if (found) {
            notifyChanged();
        }
        succeed(callback, found);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            for (Map.Entry<String, List<Message>> entry : messages.entrySet()) {
                boolean changed = false;
                for (Iterator<Message> it = entry.getValue().iterator(); it.hasNext(); ) {
                    Message message = it.next();
                    for (int id : messageIds) {
                        if (message.getMessageId() == id) {
                            it.remove();
                            changed = true;
                            break;
                        }
                    }
                }
                if (changed) {
                    refreshLatest(entry.getKey());
                }
            }
        }
        notifyChanged();
        succeed(callback, true);
    }

    /** Deletes every message of a conversation; the conversation itself stays in the list. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            String key = key(type, targetId);
            messages.remove(key);
            Conversation conversation = conversations.get(key);
            if (conversation != null) {
                conversation.setLatestMessage(null);
                conversation.setUnreadMessageCount(0);
            }
        }
        notifyChanged();
        succeed(callback, true);
    }

    /** Takes the conversation off the list; its messages stay and a new one brings it back. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        notifyChanged();
        succeed(callback, removed);
    }

    /** The conversation (a copy), or null when it is not in the list. */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        succeed(callback, getConversation(type, targetId));
    }

    /** The conversation (a copy), or null when it is not in the list. */
    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        return conversation == null ? null : conversation.copy();
    }

    /** The conversation list (copies): top ones first, then the latest activity first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            list.add(conversation.copy());
        }
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return list;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        succeed(callback, getConversationList());
    }

    /** Sets the top flag; a conversation not yet in the list is created. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conversation conversation = conversationOf(box, type, targetId, true);
            conversation.setTop(isTop);
            if (conversation.getSentTime() == 0) {
                conversation.setLatestMessage(null);
            }
        }
        notifyChanged();
        succeed(callback, true);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        succeed(callback, getConversationNotificationStatus(type, targetId));
    }

    /** NOTIFY unless set to DO_NOT_DISTURB. */
    public synchronized Conversation.ConversationNotificationStatus getConversationNotificationStatus(
            Conversation.ConversationType type, String targetId) {
        Conversation.ConversationNotificationStatus status = notificationStatus.get(key(type, targetId));
        return status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status;
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (status == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            String key = key(type, targetId);
            notificationStatus.put(key, status);
            Conversation conversation = conversations.get(key);
            if (conversation != null) {
                conversation.setNotificationStatus(status);
            }
        }
        notifyChanged();
        succeed(callback, status);
    }

    /** Marks the received messages of a conversation read and zeroes its unread count. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean changed = false;
        synchronized (this) {
            String key = key(type, targetId);
            List<Message> list = messages.get(key);
            if (list != null) {
                for (Message message : list) {
                    if (!message.getReceivedStatus().isRead()) {
                        message.getReceivedStatus().setRead();
                        changed = true;
                    }
                }
            }
            Conversation conversation = conversations.get(key);
            if (conversation != null && conversation.getUnreadMessageCount() != 0) {
                conversation.setUnreadMessageCount(0);
                changed = true;
            }
        }
        if (changed) {
            notifyChanged();
        }
        succeed(callback, true);
    }

    /**
     * Recalls a stored message: its content becomes a RecallNotificationMessage by the connected
     * user. Fails with MESSAGE_NOT_FOUND when the message is not in the store.
     */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        RecallNotificationMessage notice;
        synchronized (this) {
            Message stored = message == null ? null : getMessage(message.getMessageId());
            if (stored == null) {
                notice = null;
            } else {
                notice = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(),
                        stored.getObjectName());
                stored.setContent(notice);
                if (stored != message) {
                    message.setContent(notice);
                }
                refreshLatest(key(stored.getConversationType(), stored.getTargetId()));
            }
        }
        if (notice == null) {
            fail(callback, ErrorCode.MESSAGE_NOT_FOUND);
            return;
        }
        notifyChanged();
        succeed(callback, notice);
    }

    private Conversation conversationOf(Box in, Conversation.ConversationType type, String targetId, boolean create) {
        String key = key(type, targetId);
        Conversation conversation = in.conversations.get(key);
        if (conversation == null && create) {
            conversation = Conversation.obtain(type, targetId, targetId);
            Conversation.ConversationNotificationStatus status = in.notificationStatus.get(key);
            if (status != null) {
                conversation.setNotificationStatus(status);
            }
            in.conversations.put(key, conversation);
        }
        return conversation;
    }

    private void refreshLatest(String key) {
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            return;
        }
        List<Message> list = messages.get(key);
        conversation.setLatestMessage(list == null || list.isEmpty() ? null : list.get(list.size() - 1));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + "|" + targetId;
    }

    // ------------------------------------------------------------------ listeners and threads

    public void addStoreListener(StoreListener listener) {
        if (!storeListeners.contains(listener)) {
            storeListeners.add(listener);
        }
    }

    public void removeStoreListener(StoreListener listener) {
        storeListeners.remove(listener);
    }

    /** Tells the store listeners, on the main thread, that something changed. */
    public void notifyChanged() {
        post(() -> {
            for (StoreListener listener : storeListeners) {
                listener.onStoreChanged();
            }
        });
    }

    private <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private void fail(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback != null) {
            post(() -> callback.onError(code));
        }
    }

    /** Runs r later on the main thread. */
    public void post(Runnable r) {
        synchronized (this) {
            if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(r);
    }

    /**
     * For the host: RongCloud's server starts anew with a new back end, so every user's box and
     * every group is emptied; the connected user and the listeners stay.
     */
    public synchronized void clearServer() {
        boxes.clear();
        groupMembers.clear();
        groupMuted.clear();
        use(currentUserId == null ? new Box() : boxOf(currentUserId));
    }

    /** For tests: empties the store and forgets user, listeners and status (registered types stay). */
    public synchronized void reset() {
        clearServer();
        storeListeners.clear();
        currentUserId = null;
        connectionStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        connectionStatusListener = null;
        receiveMessageListener = null;
        typingStatusListener = null;
    }
}
