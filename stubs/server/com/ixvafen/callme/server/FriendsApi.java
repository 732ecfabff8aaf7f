// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Friends: the contacts list and the friend requests waiting for me, from the store's friendships
 * and requests.
 */
final class FriendsApi {

    private final Store store;

    FriendsApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Team/me_friends_list", this::friends);
        server.route("api.php/Team/apply_friends_list", this::requests);
        server.route("api.php/Team/search", this::search);
        server.route("api.php/Team/apply_friends", this::apply);
        server.route("api.php/Team/apply_friends_2", this::answer);
        server.route("api.php/Team/save_me_frends", this::saveFriend);
        server.route("api.php/Team/del_me_friends", this::deleteFriend);
        server.route("api.php/Team/add_user_blacklist", this::block);
        server.route("api.php/Team/blacklist", this::blacklist);
        server.route("api.php/Team/see_user", this::visitors);
        server.route("api.php/Team/update_user", this::updateProfile);
        server.route("api.php/Team/top_list", this::invited);
        server.route("api/User/GApplyList", this::signedInRequests);
        server.route("api/User/DealApplyFriend", this::signedInAnswer);
        server.routePrefix("qrcode/user/", this::userQrCode);
    }

    /**
     * me_friends_list (id, page, size): FriendBean rows, each with the friend in other_xiang, my
     * remark for them and their index letter (topc), in letter order. Sent without an id (the
     * messages tab's search), it lists the signed-in user's friends.
     */
    private Reply friends(Request request) {
        User me = request.text("id").isEmpty() ? store.signedIn() : store.userById(request.text("id"));
        if (me == null) {
            throw new ApiError("用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User f : store.friendsOf(me.id)) {
            Map<String, Object> other = new LinkedHashMap<>();
            other.put("id", f.id);
            other.put("username", f.username);
            other.put("avatar", f.avatar);
            other.put("qian_name", "");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", f.id);
            row.put("userid", me.id);
            row.put("belong_id", f.id);
            row.put("remark_name", store.remarkOf(me.id, f.id));
            row.put("topc", indexLetter(f.username));
            row.put("other_xiang", other);
            // the older api/User form of the same row, about the friend (SelectusersActivity and
            // SearchMessageActivity read it)
            row.put("FriendId", f.id);
            row.put("UserId", f.id);
            row.put("NickName", f.username);
            row.put("RemarkName", store.remarkOf(me.id, f.id));
            row.put("HeadUrl", f.avatar);
            rows.add(row);
        }
        rows.sort((a, b) -> ((String) a.get("topc")).compareTo((String) b.get("topc")));
        return Reply.ok(page(rows, request));
    }

    /** apply_friends_list (id, page, size): the requests sent to me, as NewFriendBean. */
    private Reply requests(Request request) {
        User me = store.userById(request.require("id", "请先登录"));
        if (me == null) {
            throw new ApiError("用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.FriendRequest r : store.requestsTo(me.id)) {
            Map<String, Object> row = row(r.id, store.userById(r.from), r.from, me.id);
            row.put("status", r.status);
            row.put("addtime", r.addtime);
            rows.add(row);
        }
        return Reply.ok(page(rows, request));
    }

    /**
     * GApplyList (no user id: for the signed-in user): the requests sent to me in the older
     * api/User form (NewBean), the requester in FriendId.
     */
    private Reply signedInRequests(Request request) {
        synchronized (store) {
            User me = store.signedIn();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.FriendRequest r : store.requestsTo(me.id)) {
                User from = store.userById(r.from);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("UserId", me.id);
                row.put("FriendId", r.from);
                row.put("FNickName", from == null ? "" : from.username);
                row.put("FHeadUrl", from == null ? "" : from.avatar);
                row.put("Status", r.status);
                row.put("StatusName", r.status == 0 ? "等待同意" : r.status == 1 ? "已同意" : "已拒绝");
                row.put("CreateDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                        .format(new java.util.Date(Long.parseLong(r.addtime) * 1000)));
                rows.add(row);
            }
            return Reply.ok(rows);
        }
    }

    /**
     * DealApplyFriend (friendid = who asked me, type 1 accept / 2 refuse; for the signed-in
     * user): answers that user's waiting request.
     */
    private Reply signedInAnswer(Request request) {
        synchronized (store) {
            User me = store.signedIn();
            String from = request.require("friendid", "申请不存在");
            for (Store.FriendRequest r : store.requestsTo(me.id)) {
                if (r.from.equals(from) && r.status == 0) {
                    String message = answer(r, request.intField("type", 2));
                    return Reply.ok(message, message);
                }
            }
            throw new ApiError("该申请已处理");
        }
    }

    /**
     * search (keywords = a mobile or a user id, userid = who asks): the user found, with
     * is_friends 1 when they are the asker's friend; without an id when nobody matches.
     */
    private Reply search(Request request) {
        String keywords = request.require("keywords", "请输入搜索内容");
        synchronized (store) {
            User u = store.userByMobile(keywords);
            if (u == null) {
                u = store.userById(keywords);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            if (u != null) {
                bean.putAll(AccountApi.userBean(u, store.userById(request.text("userid"))));
                bean.put("is_friends", store.areFriends(request.text("userid"), u.id) ? 1 : 0);
            }
            return Reply.ok(bean);
        }
    }

    /** apply_friends (userid asks belong_id to be friends): files the request. */
    private Reply apply(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            User other = existing(request.text("belong_id"));
            if (me.id.equals(other.id)) {
                throw new ApiError("不能添加自己为好友");
            }
            if (store.areFriends(me.id, other.id)) {
                throw new ApiError("你们已经是好友了");
            }
            if (store.blacklist(other.id).containsKey(me.id)) {
                throw new ApiError("对方拒绝了你的好友申请");
            }
            store.addRequest(me.id, other.id);
            return Reply.ok("申请已发送", new ArrayList<>());
        }
    }

    /** apply_friends_2 (id of a request to me, status 1 accept / 2 refuse). */
    private Reply answer(Request request) {
        synchronized (store) {
            Store.FriendRequest r = store.request(request.require("id", "申请不存在"));
            if (r == null) {
                throw new ApiError("申请不存在");
            }
            if (r.status != 0) {
                throw new ApiError("该申请已处理");
            }
            return Reply.ok(answer(r, request.intField("status", 2)), new ArrayList<>());
        }
    }

    /**
     * Accepts (1: they become friends) or refuses (else) a waiting request and says which.
     * Call with the store locked.
     */
    private String answer(Store.FriendRequest r, int status) {
        r.status = status == 1 ? 1 : 2;
        if (r.status == 1) {
            store.befriend(r.from, r.to);
        }
        return r.status == 1 ? "已同意" : "已拒绝";
    }

    /**
     * save_me_frends (userid, belong_id = a friend, and one of remark_name, is_msg, is_top,
     * is_disappear, is_see_friends, is_yin, is_input): stores what is sent.
     */
    private Reply saveFriend(Request request) {
        synchronized (store) {
            String me = existing(request.text("userid")).id;
            String friend = request.text("belong_id");
            if (!store.areFriends(me, friend)) {
                throw new ApiError("对方不是你的好友");
            }
            for (Map.Entry<String, String> e : request.fields().entrySet()) {
                if (e.getKey().equals("remark_name")) {
                    store.setRemark(me, friend, e.getValue().trim());
                } else if (FLAGS.contains(e.getKey())) {
                    store.setFriendFlag(me, friend, e.getKey(), e.getValue().trim());
                }
            }
            return Reply.ok("设置成功", new ArrayList<>());
        }
    }

    /** The per-friend settings save_me_frends takes and user_xiang's is_friends shows. */
    static final List<String> FLAGS = java.util.Arrays.asList(
            "is_msg", "is_top", "is_disappear", "is_see_friends", "is_yin", "is_input");

    /** del_me_friends (userid, belong_id): no longer friends, on both sides. */
    private Reply deleteFriend(Request request) {
        synchronized (store) {
            String me = existing(request.text("userid")).id;
            if (!store.areFriends(me, request.text("belong_id"))) {
                throw new ApiError("对方不是你的好友");
            }
            store.unfriend(me, request.text("belong_id"));
            return Reply.ok("删除成功", new ArrayList<>());
        }
    }

    /** add_user_blacklist (userid, belong_id, type 1 block / 2 unblock). */
    private Reply block(Request request) {
        synchronized (store) {
            String me = existing(request.text("userid")).id;
            User other = existing(request.text("belong_id"));
            boolean block = request.intField("type", 1) != 2;
            if (block && me.equals(other.id)) {
                throw new ApiError("不能拉黑自己");
            }
            store.setBlocked(me, other.id, block);
            return Reply.ok(block ? "已加入黑名单" : "已移出黑名单", new ArrayList<>());
        }
    }

    /** blacklist (userid, page, size): BlackerBean rows, the blocked user in belong_id. */
    private Reply blacklist(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, String> e : store.blacklist(me.id).entrySet()) {
                Map<String, Object> row = row(e.getKey(), store.userById(e.getKey()), me.id, e.getKey());
                row.put("addtime", e.getValue());
                rows.add(0, row);
            }
            return Reply.ok(page(rows, request));
        }
    }

    /** see_user (userid, page, size): who opened my profile (LookmeBean), newest first. */
    private Reply visitors(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Visit v : store.visitsTo(me.id)) {
                Map<String, Object> row = row(v.viewer, store.userById(v.viewer), v.viewer, me.id);
                row.put("caozuo", "查看了你的资料");
                row.put("addtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                        .format(new java.util.Date(Long.parseLong(v.addtime) * 1000)));
                rows.add(row);
            }
            return Reply.ok(page(rows, request));
        }
    }

    /**
     * update_user (multipart: userid, and any of username, qian_name, sex, birthday, area_name2,
     * the avatar file, the moments' covers friends_img / friends_videoimg, the wallet's pay_password and
     * openid): changes my profile and returns it.
     */
    private Reply updateProfile(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            if (request.field("username") != null) {
                String name = request.text("username").trim();
                if (name.isEmpty()) {
                    throw new ApiError("昵称不能为空");
                }
                me.username = name;
            }
            if (request.field("qian_name") != null) {
                me.qianName = request.text("qian_name");
            }
            if (request.field("sex") != null) {
                me.sex = request.text("sex");
            }
            if (request.field("birthday") != null) {
                me.birthday = request.text("birthday");
            }
            if (request.field("area_name2") != null) {
                me.areaName = request.text("area_name2");
            }
            if (request.field("pay_password") != null) {
                me.payPassword = request.require("pay_password", "支付密码不能为空");
            }
            if (request.field("openid") != null) {
                me.openid = request.text("openid");
            }
            Request.Part cover = request.file("friends_img");
            if (cover != null) {
                me.friendsImg = Store.publicUrl(store.saveUpload(cover.filename, cover.contentType, cover.bytes));
            }
            cover = request.file("friends_videoimg");
            if (cover != null) {
                me.friendsVideoImg = Store.publicUrl(store.saveUpload(cover.filename, cover.contentType, cover.bytes));
            }
            Request.Part avatar = request.file("avatar");
            if (avatar != null) {
                me.avatar = Store.publicUrl(store.saveUpload(avatar.filename, avatar.contentType, avatar.bytes));
            }
            return Reply.ok("修改成功", AccountApi.userBean(me, me));
        }
    }

    /**
     * top_list (userid, type 1 / 2, page, size): my exclusive friends, the users who registered
     * with my invite code (type 1), or my team, the users they invited in turn (type 2); each
     * with is_friends "1" when already my friend.
     */
    private Reply invited(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            List<String> direct = new ArrayList<>();
            for (User u : store.users()) {
                if (me.id.equals(u.topId)) {
                    direct.add(u.id);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : store.users()) {
                boolean wanted = request.intField("type", 1) == 2 ? direct.contains(u.topId) : direct.contains(u.id);
                if (wanted) {
                    Map<String, Object> row = AccountApi.userBean(u, me);
                    row.put("is_friends", store.areFriends(me.id, u.id) ? "1" : "0");
                    TutorApi.levels(store, row, u);
                    rows.add(row);
                }
            }
            return Reply.ok(page(rows, request));
        }
    }

    /**
     * What user_xiang adds when {@code asker} looks at {@code target}'s profile: whether they are
     * friends, and in is_friends the asker's remark and settings for them. A look at someone
     * else's profile is noted for their "who viewed me" list. Call with the store locked.
     */
    static void addFriendship(Store store, Map<String, Object> bean, User target, User asker) {
        Map<String, Object> mine = new LinkedHashMap<>(bean);
        boolean friends = asker != null && store.areFriends(asker.id, target.id);
        mine.put("remark_name", friends ? store.remarkOf(asker.id, target.id) : "");
        for (String flag : FLAGS) {
            mine.put(flag, friends ? Integer.parseInt(store.friendFlag(asker.id, target.id, flag)) : 0);
        }
        bean.put("is_friends", mine);
        bean.put("remark_name", mine.get("remark_name"));
        bean.put("is_friends_s", friends ? 1 : 0);
        bean.put("IsFriend", friends);
        if (asker != null && !asker.id.equals(target.id)) {
            store.addVisit(asker.id, target.id);
        }
    }

    /** The QR card picture of a user's profile (user_code): where it is served. */
    static String qrCodeUrl(User u) {
        return Store.publicUrl("qrcode/user/" + u.id + ".png");
    }

    /**
     * qrcode/user/ID.png: a QR code holding what the app's scanners take for a user's card,
     * "call" and then {"ME_APP":"call我用户","id":ID}.
     */
    private Reply userQrCode(Request request) {
        String id = request.path.replaceAll(".*/", "").replace(".png", "");
        User u = existing(id);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("ME_APP", "call我用户");
        card.put("id", u.id);
        return qrPng("call" + Reply.GSON.toJson(card));
    }

    /** A 240 × 240 PNG of a QR code holding the text (user and group cards). */
    static Reply qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            return Reply.bytes("image/png", Png.image(240, 240, (x, y) -> m.get(x, y) ? 0 : 0xffffff));
        } catch (com.google.zxing.WriterException e) {
            throw new ApiError("二维码生成失败");
        }
    }

    /** A list row about user u (may be null): id, userid, belong_id, and u's name and avatar. */
    private static Map<String, Object> row(String id, User u, String userid, String belongId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("userid", userid);
        row.put("belong_id", belongId);
        row.put("username", u == null ? "" : u.username);
        row.put("avatar", u == null ? "" : u.avatar);
        return row;
    }

    private User existing(String id) {
        User u = store.userById(id);
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }

    /** The rows of page {@code page} (from 1) of {@code size}. */
    static <T> List<T> page(List<T> rows, Request request) {
        int size = Math.max(1, request.intField("size", 20));
        int from = (Math.max(1, request.intField("page", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A–Z for names starting with a Latin letter, "#" for the rest. */
    static String indexLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c).toUpperCase(Locale.ROOT) : "#";
    }
}
