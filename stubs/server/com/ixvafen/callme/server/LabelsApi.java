// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Labels: a user's own labels for their friends, made, renamed and filled from the contacts tab's
 * 标签.
 */
final class LabelsApi {

    private final Store store;

    LabelsApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Team/me_class_title", this::labels);
        server.route("api.php/Team/add_class_title", this::add);
        server.route("api.php/Team/la_class_title", this::fill);
        server.route("api.php/Team/me_class_belong", this::members);
        server.route("api.php/Team/save_class_title", this::rename);
    }

    /** me_class_title (userid): my labels (LabelBean: id, title, userid). */
    private Reply labels(Request request) {
        synchronized (store) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Label l : store.labelsOf(existing(request.text("userid")).id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", l.id);
                row.put("title", l.title);
                row.put("userid", l.userid);
                rows.add(row);
            }
            return Reply.ok(rows);
        }
    }

    /** add_class_title (userid, title): a new label; the reply's data is its id. */
    private Reply add(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            String title = request.require("title", "标签名不能为空！").trim();
            for (Store.Label l : store.labelsOf(me.id)) {
                if (l.title.equals(title)) {
                    throw new ApiError("标签已存在");
                }
            }
            return Reply.ok("创建成功", store.addLabel(me.id, title).id);
        }
    }

    /**
     * la_class_title (userid, id = my label, belong_id = friend ids, comma-joined): puts those
     * friends in the label (each once).
     */
    private Reply fill(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            Store.Label l = mine(me, request.text("id"));
            for (String friend : request.require("belong_id", "至少选一个好友").split(",")) {
                if (!store.areFriends(me.id, friend.trim())) {
                    throw new ApiError("对方不是你的好友");
                }
                if (!l.members.contains(friend.trim())) {
                    l.members.add(friend.trim());
                }
            }
            return Reply.ok("添加成功", new ArrayList<>());
        }
    }

    /**
     * me_class_belong (userid, id = my label): its friends (MybiaoqianyonghuBean), with my remark
     * for each; a friend since deleted is left out.
     */
    private Reply members(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : mine(me, request.text("id")).members) {
                User f = store.userById(id);
                if (f != null && store.areFriends(me.id, id)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", f.id);
                    row.put("username", f.username);
                    row.put("avatar", f.avatar);
                    row.put("remark_name", store.remarkOf(me.id, id));
                    rows.add(row);
                }
            }
            return Reply.ok(rows);
        }
    }

    /** save_class_title (userid, id = my label, title): renames it. */
    private Reply rename(Request request) {
        synchronized (store) {
            Store.Label l = mine(existing(request.text("userid")), request.text("id"));
            l.title = request.require("title", "标签名不能为空！").trim();
            return Reply.ok("修改成功", new ArrayList<>());
        }
    }

    private Store.Label mine(User me, String id) {
        for (Store.Label l : store.labelsOf(me.id)) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        throw new ApiError("标签不存在");
    }

    private User existing(String id) {
        User u = store.userById(id);
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }
}
