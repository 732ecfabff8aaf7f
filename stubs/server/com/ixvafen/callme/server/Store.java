// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The back end's in-memory state, shared by all requests: users, uploaded files, the settings
 * tests may change, and the reference data of {@code server-data.json} (on the test class path).
 * Every method locks the store; endpoints that read and then change several things hold the
 * lock themselves with {@code synchronized (store)}.
 */
public final class Store {

    /** Where the app believes the server lives; URLs the server hands out start with it. */
    public static final String PUBLIC_BASE = "http://203.0.113.10/";
    /** The reference data file, loaded from the class path. */
    public static final String DATA_RESOURCE = "/server-data.json";

    /** A stored file, served back under its path. */
    public static final class Upload {
        public final String contentType;
        public final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A friend request: from asks to, status 0 waiting, 1 accepted, 2 refused. */
    public static final class FriendRequest {
        public String id;
        public String from;
        public String to;
        public int status;
        public String addtime;
    }

    /** A look at someone's profile: viewer opened owner's card at addtime (unix seconds). */
    public static final class Visit {
        public String viewer;
        public String owner;
        public String addtime;
    }

    /**
     * A service provider's listing shown on the nearby map: classId is its top category, className
     * its subcategories' names; fields holds the rest as certification sent it (service_xiang).
     */
    public static final class Listing {
        public String userid;
        public String title = "";
        public String classId = "";
        public String className = "";
        public String city = "";
        public String address = "";
        public String lat = "";
        public String lng = "";
        public final Map<String, String> fields = new LinkedHashMap<>();
    }

    /** A feedback sent from the mine page: text, and the pictures' upload paths. */
    public static final class Feedback {
        public String userid;
        public String content;
        public List<String> images = new ArrayList<>();
    }

    /**
     * One change of a user's balance: {@code amount} is negative for money going out; {@code kind}
     * names what moved it (e.g. "vip", "red", "transfer"), {@code title} is the text shown.
     */
    public static final class MoneyRecord {
        public String id;
        public String userid;
        public BigDecimal amount;
        public String kind;
        public String title;
        public String addtime;
    }

    /**
     * A red packet paid from userid's balance: belongId is the peer (private) or the group. The
     * shares not taken yet, and the claims as {userid, amount, unix seconds}.
     */
    public static final class RedPacket {
        public String id;
        public String userid;
        public String belongId;
        public boolean group;
        public String intro;
        public BigDecimal total;
        public final List<BigDecimal> shares = new ArrayList<>();
        public final List<String[]> claims = new ArrayList<>();
        public long sentMillis;
        /** 1 can be opened; a tutor's upgrade packet starts at 0 (awaiting review), then 1 or 2 (rejected). */
        public int state = 1;
        /** The money record kind a share is credited under ("dividend" for an upgrade packet). */
        public String kind = "red";
    }

    /** A posted service demand; state 0 open, 1 taken, 3 done, -1 cancelled. */
    public static final class Demand {
        public String id;
        public String userid;
        public String takerId = "";
        public String classId = "";
        public String city = "";
        /** -1 open for quotes, 0 open to take (paid when the publisher pays), 1 taken, 3 done, 4 cancelled. */
        public int state;
        /** The rest of the demand (DemandsApi): the published fields, the order and the quotes. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        public String orderNo = "";
        public BigDecimal price = BigDecimal.ZERO;
        public boolean paid;
        public boolean rated;
        public long addtime;
        /** provider id → quoted price, in the order quoted; the agreed provider's id. */
        public final Map<String, BigDecimal> quotes = new LinkedHashMap<>();
        public String agreed = "";
    }

    /** A label a user gives some of their friends, with those friends' ids. */
    public static final class Label {
        public String id;
        public String userid;
        public String title;
        public final List<String> members = new ArrayList<>();
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Label> labels = new ArrayList<>();
    /** userid → (friend id → my remark for them). */
    private final Map<String, Map<String, String>> friends = new LinkedHashMap<>();
    private final List<FriendRequest> requests = new ArrayList<>();
    /** userid → (friend id → (flag of save_me_frends, e.g. is_msg → "1")). */
    private final Map<String, Map<String, Map<String, String>>> friendFlags = new LinkedHashMap<>();
    /** userid → (blocked user id → when, unix seconds), in the order they were blocked. */
    private final Map<String, Map<String, String>> blacklists = new LinkedHashMap<>();
    private final List<Visit> visits = new ArrayList<>();
    private int requestSeq;
    private final List<Listing> listings = new ArrayList<>();
    private final List<Demand> demands = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<MoneyRecord> moneyRecords = new ArrayList<>();
    private final Map<String, RedPacket> redPackets = new LinkedHashMap<>();
    /** VIP purchases, invoices, addresses and gift claims (VipApi, ShopApi). */
    public final Shop shop = new Shop();
    /** Drivers, ride orders and ride messages (RideApi). */
    public final Rides rides = new Rides();
    /** Groups, their members and join requests (GroupsApi). */
    final GroupsApi.Groups groups = new GroupsApi.Groups();
    /** Moments: posts, likes, comments (MomentsApi). */
    public final Moments moments = new Moments();
    /** Adverts and the orders and bookings on them (AdvertsApi). */
    final AdvertsApi.Adverts adverts = new AdvertsApi.Adverts();
    /** Users' favourites from chats (ChatApi). */
    final ChatApi.Favourites favourites = new ChatApi.Favourites();
    /**
     * The user who last logged in. The old {@code api/User/...} calls carry no user id, so the
     * server answers them for this user, as a session would.
     */
    private String signedIn;
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private JsonObject data;
    private int nextUserId;
    private int inviteTurn;
    private int uploadSeq;
    private int oldVersion;
    private boolean appOpen;

    public Store() {
        reset();
    }

    /**
     * Back to the first state: the data file's seed users only, its placeholder pictures, and the
     * settings from system properties ({@code server.oldversion}) or the data file.
     */
    public synchronized void reset() {
        data = loadData();
        users.clear();
        uploads.clear();
        friends.clear();
        requests.clear();
        friendFlags.clear();
        blacklists.clear();
        visits.clear();
        labels.clear();
        requestSeq = 0;
        listings.clear();
        demands.clear();
        feedbacks.clear();
        moneyRecords.clear();
        redPackets.clear();
        shop.clear();
        rides.clear();
        groups.clear();
        moments.clear();
        adverts.clear();
        favourites.clear();
        signedIn = null;
        nextUserId = 10001;
        inviteTurn = 0;
        uploadSeq = 0;
        appOpen = true;
        JsonObject version = data.getAsJsonObject("version");
        oldVersion = Integer.getInteger("server.oldversion", version.get("oldversion").getAsInt());
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsString();
            u.mobile = str(o, "mobile");
            u.password = str(o, "password");
            u.username = str(o, "username");
            u.avatar = str(o, "avatar");
            u.payPassword = str(o, "payPassword");
            u.zhenState = str(o, "zhenState");
            u.money = new BigDecimal(o.has("money") ? o.get("money").getAsString() : "0");
            u.topId = "0";
            u.addtime = nowSeconds();
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.id) + 1);
        }
        rides.seed(this, data.getAsJsonObject("ride"));
        for (JsonElement e : data.getAsJsonArray("listings")) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                fields.put(f.getKey(), f.getValue().getAsString());
            }
            addListing(ServicesApi.listing(data, fields));
        }
        for (JsonElement e : data.getAsJsonArray("emoticons")) {
            JsonObject pack = e.getAsJsonObject();
            putUpload(emoticonPath(str(pack, "classId")), "image/png", Png.solid(48, 48, str(pack, "color")));
            for (JsonElement i : pack.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                putUpload(emoticonPath(str(item, "biaoId")), "image/png", Png.solid(96, 96, str(item, "color")));
            }
        }
    }

    // ---- labels ----

    /** The labels a user made, oldest first (change a label only under the store's lock). */
    public synchronized List<Label> labelsOf(String userid) {
        List<Label> out = new ArrayList<>();
        for (Label l : labels) {
            if (l.userid.equals(userid)) {
                out.add(l);
            }
        }
        return out;
    }

    public synchronized Label addLabel(String userid, String title) {
        Label l = new Label();
        l.id = String.valueOf(labels.size() + 1);
        l.userid = userid;
        l.title = title;
        labels.add(l);
        return l;
    }

    // ---- users ----

    /** The user with this id, or null. */
    public synchronized User userById(String id) {
        return id == null ? null : users.get(id.trim());
    }

    /** The user registered with this mobile number, or null. */
    public synchronized User userByMobile(String mobile) {
        if (mobile == null || mobile.trim().isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (mobile.trim().equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** All users in id order (a copy of the list; the users themselves are live). */
    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /**
     * Makes a new account with the next id.
     *
     * @param password "" when the account has none yet (SMS login)
     * @param topId    the inviter's id, or "0"
     */
    public synchronized User createUser(String mobile, String password, String topId) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.mobile = mobile;
        u.password = password == null ? "" : password;
        u.topId = topId == null || topId.isEmpty() ? "0" : topId;
        u.username = maskedMobile(mobile);
        u.addtime = nowSeconds();
        users.put(u.id, u);
        return u;
    }

    /**
     * The invite code the register screen's "分配" button fills in: a user's number (the app
     * labels the field 邀请码用户编号). Users are handed out in turn, in id order; null when
     * there are none.
     */
    public synchronized String nextInviteCode() {
        if (users.isEmpty()) {
            return null;
        }
        List<User> all = users();
        return all.get(inviteTurn++ % all.size()).id;
    }

    /** Remembers who logged in last (see {@link #signedIn}). */
    public synchronized void signIn(User u) {
        signedIn = u.id;
    }

    /** The user who logged in last; fails with 请先登录 when nobody did. */
    public synchronized User signedIn() {
        User u = userById(signedIn);
        if (u == null) {
            throw new ApiError("请先登录");
        }
        return u;
    }

    // ---- money ----

    /**
     * A payment from the balance, checked as the app's wallet payments are: the payment password
     * must be set and match, and the balance must cover the amount. Debits and records it.
     */
    public synchronized MoneyRecord pay(User u, BigDecimal amount, String payPassword, String kind, String title) {
        if (u.payPassword.isEmpty()) {
            throw new ApiError("请先设置支付密码");
        }
        if (!u.payPassword.equals(payPassword)) {
            throw new ApiError("支付密码错误");
        }
        if (u.money.compareTo(amount) < 0) {
            throw new ApiError("余额不足");
        }
        return credit(u, amount.negate(), kind, title);
    }

    /** Adds {@code amount} (negative to take) to the balance, with its record. */
    public synchronized MoneyRecord credit(User u, BigDecimal amount, String kind, String title) {
        u.money = u.money.add(amount);
        MoneyRecord r = new MoneyRecord();
        r.id = String.valueOf(moneyRecords.size() + 1);
        r.userid = u.id;
        r.amount = amount;
        r.kind = kind;
        r.title = title;
        r.addtime = nowSeconds();
        moneyRecords.add(r);
        return r;
    }

    /** A user's balance changes, newest first. */
    public synchronized List<MoneyRecord> moneyRecords(String userid) {
        List<MoneyRecord> out = new ArrayList<>();
        for (MoneyRecord r : moneyRecords) {
            if (r.userid.equals(userid)) {
                out.add(0, r);
            }
        }
        return out;
    }

    /** Stores a new red packet under the next id. */
    public synchronized void addRedPacket(RedPacket p) {
        p.id = String.valueOf(redPackets.size() + 1);
        redPackets.put(p.id, p);
    }

    public synchronized RedPacket redPacket(String id) {
        return id == null ? null : redPackets.get(id);
    }

    /** Every red packet, oldest first. */
    public synchronized List<RedPacket> redPackets() {
        return new ArrayList<>(redPackets.values());
    }

    // ---- feedback ----

    public synchronized void addFeedback(Feedback feedback) {
        feedbacks.add(feedback);
    }

    /** The feedback received so far, oldest first (a copy). */
    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    // ---- friends ----

    /** The friends of a user, in the order they became friends. */
    public synchronized List<User> friendsOf(String userid) {
        List<User> out = new ArrayList<>();
        for (String id : friends.getOrDefault(userid, new LinkedHashMap<>()).keySet()) {
            User u = users.get(id);
            if (u != null) {
                out.add(u);
            }
        }
        return out;
    }

    /** The remark a user gave a friend ("" when none). */
    public synchronized String remarkOf(String userid, String friendId) {
        return friends.getOrDefault(userid, new LinkedHashMap<>()).getOrDefault(friendId, "");
    }

    /** Makes two users friends of each other. */
    public synchronized void befriend(String a, String b) {
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, "");
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).putIfAbsent(a, "");
    }

    /** The requests sent to a user, newest first. */
    public synchronized List<FriendRequest> requestsTo(String userid) {
        List<FriendRequest> out = new ArrayList<>();
        for (FriendRequest r : requests) {
            if (r.to.equals(userid)) {
                out.add(0, r);
            }
        }
        return out;
    }

    /** True when the two users are friends. */
    public synchronized boolean areFriends(String a, String b) {
        return friends.getOrDefault(a, new LinkedHashMap<>()).containsKey(b);
    }

    /** Sets the remark a user gives a friend. */
    public synchronized void setRemark(String userid, String friendId, String remark) {
        Map<String, String> mine = friends.get(userid);
        if (mine != null && mine.containsKey(friendId)) {
            mine.put(friendId, remark);
        }
    }

    /** One of a user's settings for a friend ("0" when never set). */
    public synchronized String friendFlag(String userid, String friendId, String flag) {
        return friendFlags.getOrDefault(userid, new LinkedHashMap<>())
                .getOrDefault(friendId, new LinkedHashMap<>()).getOrDefault(flag, "0");
    }

    public synchronized void setFriendFlag(String userid, String friendId, String flag, String value) {
        friendFlags.computeIfAbsent(userid, k -> new LinkedHashMap<>())
                .computeIfAbsent(friendId, k -> new LinkedHashMap<>()).put(flag, value);
    }

    /** Ends a friendship on both sides, with the remarks and settings. */
    public synchronized void unfriend(String a, String b) {
        friends.getOrDefault(a, new LinkedHashMap<>()).remove(b);
        friends.getOrDefault(b, new LinkedHashMap<>()).remove(a);
        friendFlags.getOrDefault(a, new LinkedHashMap<>()).remove(b);
        friendFlags.getOrDefault(b, new LinkedHashMap<>()).remove(a);
    }

    /**
     * A request from one user to another: the waiting one if there is one (sent again, it moves
     * to the top), else a new one.
     */
    public synchronized FriendRequest addRequest(String from, String to) {
        for (FriendRequest r : requests) {
            if (r.from.equals(from) && r.to.equals(to) && r.status == 0) {
                requests.remove(r);
                requests.add(r);
                r.addtime = nowSeconds();
                return r;
            }
        }
        FriendRequest r = new FriendRequest();
        r.id = String.valueOf(++requestSeq);
        r.from = from;
        r.to = to;
        r.addtime = nowSeconds();
        requests.add(r);
        return r;
    }

    /** The request with this id, or null. */
    public synchronized FriendRequest request(String id) {
        for (FriendRequest r : requests) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** Puts other on (or, with false, takes them off) a user's blacklist. */
    public synchronized void setBlocked(String userid, String other, boolean blocked) {
        Map<String, String> list = blacklists.computeIfAbsent(userid, k -> new LinkedHashMap<>());
        if (blocked) {
            list.putIfAbsent(other, nowSeconds());
        } else {
            list.remove(other);
        }
    }

    /** A user's blacklist: blocked id → when, newest last. */
    public synchronized Map<String, String> blacklist(String userid) {
        return new LinkedHashMap<>(blacklists.getOrDefault(userid, new LinkedHashMap<>()));
    }

    /** Notes that viewer opened owner's profile. */
    public synchronized void addVisit(String viewer, String owner) {
        Visit v = new Visit();
        v.viewer = viewer;
        v.owner = owner;
        v.addtime = nowSeconds();
        visits.add(v);
    }

    /** Who opened a user's profile, newest first. */
    public synchronized List<Visit> visitsTo(String owner) {
        List<Visit> out = new ArrayList<>();
        for (Visit v : visits) {
            if (v.owner.equals(owner)) {
                out.add(0, v);
            }
        }
        return out;
    }

    // ---- nearby services ----

    /**
     * The listings in a city (any when empty), of a top category and one of its subcategories
     * ("0" or empty = any), matching a keyword.
     */
    public synchronized List<Listing> listings(String city, String type, String subId, String keyword) {
        List<Listing> out = new ArrayList<>();
        for (Listing l : listings) {
            boolean cityOk = city == null || city.isEmpty() || city.equals(l.city);
            boolean typeOk = type == null || type.isEmpty() || "0".equals(type) || type.equals(l.classId);
            boolean subOk = subId == null || subId.isEmpty() || "0".equals(subId)
                    || Arrays.asList(l.fields.getOrDefault("title_many", "").split(",")).contains(subId);
            boolean wordOk = keyword == null || keyword.isEmpty() || l.title.contains(keyword) || l.className.contains(keyword);
            if (cityOk && typeOk && subOk && wordOk) {
                out.add(l);
            }
        }
        return out;
    }

    /** A user's listing, or null when they have none. */
    public synchronized Listing listingOf(String userid) {
        for (Listing l : listings) {
            if (l.userid.equals(userid)) {
                return l;
            }
        }
        return null;
    }

    /** Adds a provider's listing, in place of the one they had. */
    public synchronized void addListing(Listing listing) {
        listings.remove(listingOf(listing.userid));
        listings.add(listing);
    }

    /** Adds a published demand. */
    public synchronized void addDemand(Demand demand) {
        demands.add(demand);
    }

    /** The posted demands (live objects). */
    public synchronized List<Demand> demands() {
        return new ArrayList<>(demands);
    }

    // ---- uploads ----

    /**
     * Keeps an uploaded file and returns its path ({@code uploads/<n>.<ext>}), which the server
     * then serves; {@link #publicUrl} turns it into the URL the app can load.
     */
    public synchronized String saveUpload(String filename, String contentType, byte[] bytes) {
        String ext = "";
        if (filename != null && filename.lastIndexOf('.') > 0) {
            ext = filename.substring(filename.lastIndexOf('.')).toLowerCase(Locale.ROOT);
            if (!ext.matches("\\.[a-z0-9]{1,5}")) {
                ext = "";
            }
        }
        String path = "uploads/" + (++uploadSeq) + ext;
        if (contentType == null || contentType.contains("*")) {
            // e.g. "image/*" from the app's RequestBody: name the real type from the extension
            contentType = URLConnection.guessContentTypeFromName(path);
        }
        putUpload(path, contentType, bytes);
        return path;
    }

    /** A stored file by its path (with or without a leading slash), or null. */
    public synchronized Upload upload(String path) {
        return uploads.get(Request.normalizePath(path));
    }

    private void putUpload(String path, String contentType, byte[] bytes) {
        uploads.put(path, new Upload(contentType == null ? "application/octet-stream" : contentType, bytes));
    }

    /** Path of the placeholder picture of an emoticon or pack. */
    static String emoticonPath(String id) {
        return "uploads/biao/" + id + ".png";
    }

    /** The absolute URL the app uses for a stored path. */
    public static String publicUrl(String path) {
        return PUBLIC_BASE + Request.normalizePath(path);
    }

    // ---- settings ----

    /** The version below which the app is told to update (VersonBean.oldversion). */
    public synchronized int oldVersion() {
        return oldVersion;
    }

    public synchronized void setOldVersion(int oldVersion) {
        this.oldVersion = oldVersion;
    }

    /** The start-up switch (Index/open): false makes it answer a failure. */
    public synchronized boolean appOpen() {
        return appOpen;
    }

    public synchronized void setAppOpen(boolean appOpen) {
        this.appOpen = appOpen;
    }

    // ---- reference data ----

    /** The reference data (a copy, so callers cannot change it). */
    public synchronized JsonObject data() {
        return data.deepCopy();
    }

    private static JsonObject loadData() {
        InputStream in = Store.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            throw new IllegalStateException(DATA_RESOURCE + " is not on the class path"
                    + " (it lives in src/test/resources)");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_RESOURCE, e);
        }
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** 13800001234 → 138****1234, the default nickname of a new account. */
    static String maskedMobile(String mobile) {
        if (mobile != null && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return "用户" + (mobile == null ? "" : mobile);
    }

    static String nowSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
