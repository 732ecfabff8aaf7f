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
    }

    /**
     * me_friends_list (id, page, size): FriendBean rows, each with the friend in other_xiang, my
     * remark for them and their index letter (topc), in letter order.
     */
    private Reply friends(Request request) {
        User me = store.userById(request.require("id", "请先登录"));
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
            User from = store.userById(r.from);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", r.id);
            row.put("userid", r.from);
            row.put("belong_id", me.id);
            row.put("username", from == null ? "" : from.username);
            row.put("avatar", from == null ? "" : from.avatar);
            row.put("status", r.status);
            row.put("addtime", r.addtime);
            rows.add(row);
        }
        return Reply.ok(page(rows, request));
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
