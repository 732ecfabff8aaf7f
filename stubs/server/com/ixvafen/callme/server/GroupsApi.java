// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups: making one from friends, my groups, the group's card and members, per-member switches,
 * the owner's and admins' edits and management (join review, invites, admins, mutes), joining by
 * QR code with requests, leaving, removing and dismissing. Every change of the members is told to
 * RongCloud's server (the IM stand-in), so group messages reach the members.
 */
final class GroupsApi {

    /** A member of a group: is_admin 1 owner, 2 admin, 0 member; is_jin 1 muted; own switches. */
    static final class Member {
        String rowId;
        String userid;
        int isAdmin;
        String isJin = "0";
        String addtime;
        /** is_stop (do not disturb), is_top, is_ni (anonymous), is_input → "0" / "1". */
        final Map<String, String> flags = new LinkedHashMap<>();
    }

    /** A group: the owner, its card, its switches and its members in the order they joined. */
    static final class Group {
        String id;
        String owner;
        String name;
        String head = "";
        String title = "";
        /** is_shen 1: joining needs approval; is_jia 0: members may add each other as friends. */
        String isShen = "0";
        String isJia = "0";
        /** is_jin 1: everyone but the owner and admins is muted. */
        String isJin = "0";
        /** Whether scanning the group's QR code joins (the QR-invite switch). */
        boolean qrJoin = true;
        String addtime;
        final Map<String, Member> members = new LinkedHashMap<>();
    }

    /** A request to join a group (by its QR code while join review is on); state 0, 1, 2. */
    static final class JoinRequest {
        String id;
        String groupId;
        String userid;
        int state;
    }

    /** The groups' state; the store holds one and clears it on reset. Used under the store's lock. */
    static final class Groups {
        final Map<String, Group> groups = new LinkedHashMap<>();
        final List<JoinRequest> requests = new ArrayList<>();
        int seq;

        void clear() {
            groups.clear();
            requests.clear();
            seq = 0;
        }
    }

    private final Store store;
    private final Groups state;

    GroupsApi(Store store) {
        this.store = store;
        this.state = store.groups;
    }

    void register(BackendServer server) {
        server.route("api.php/Team/add_group", this::create);
        server.route("api.php/Team/me_group", this::myGroups);
        server.route("api/Team/GGroupList", this::myGroupsOld);
        server.route("api.php/Team/group_xiang_2", this::info);
        server.route("api.php/Team/group_jin_list", this::members);
        server.route("api.php/Team/group_jin_list2", this::friendsOutside);
        server.route("api.php/Team/add_group_other", this::inviteOrRemove);
        server.route("api.php/Team/del_group", this::dismiss);
        server.route("api.php/Team/save_group", this::edit);
        server.route("api.php/Team/save_me_group", this::mySwitches);
        server.route("api.php/Team/add_group_admin", this::setAdmins);
        server.route("api.php/Team/group_admin", this::admins);
        server.route("api.php/Team/add_group_jin", this::muteOne);
        server.route("api.php/Team/add_group_jin_all", this::muteAll);
        server.route("api.php/Team/add_group_sao", this::scanJoin);
        server.route("api.php/Team/apply_group_list", this::joinRequests);
        server.route("api.php/Team/apply_group_zu", this::answerRequest);
        server.route("api/Team/SetTeamQrCodeJoinIn", r -> setQrJoin(r, 1));
        server.route("api/Team/SetIsOpenYaoQing", r -> setQrJoin(r, 0));
        server.routePrefix("qrcode/group/", this::qrCode);
    }

    /**
     * add_group (multipart: userid = owner, belong_id = friends' ids, comma-joined, group_name,
     * group_title, group_head file): the group with the owner and the friends.
     */
    private Reply create(Request request) {
        synchronized (store) {
            User me = user(request.text("userid"));
            String name = request.require("group_name", "请输入群名称");
            Group g = new Group();
            g.id = String.valueOf(++state.seq);
            g.owner = me.id;
            g.name = name;
            g.title = request.text("group_title");
            g.addtime = Store.nowSeconds();
            Request.Part head = request.file("group_head");
            if (head != null) {
                g.head = Store.publicUrl(store.saveUpload(head.filename, head.contentType, head.bytes));
            }
            join(g, me.id).isAdmin = 1;
            for (String id : ids(request.text("belong_id"))) {
                join(g, user(id).id);
            }
            state.groups.put(g.id, g);
            tellIm(g);
            return Reply.ok("建群成功", card(g));
        }
    }

    /** me_group (userid, page, size): my groups (GroupChatBean), with my switches and the head count. */
    private Reply myGroups(Request request) {
        synchronized (store) {
            User me = user(request.text("userid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Group g : groupsOf(me.id)) {
                Member m = g.members.get(me.id);
                Map<String, Object> row = card(g);
                row.putAll(mine(m));
                row.put("id", m.rowId);
                row.put("userid", me.id);
                row.put("group_id", g.id);
                row.put("addtime", m.addtime);
                rows.add(row);
            }
            return Reply.ok(FriendsApi.page(rows, request));
        }
    }

    /** GGroupList (the old api/Team form, for the signed-in user): my groups as Id, Name, ImagePath. */
    private Reply myGroupsOld(Request request) {
        synchronized (store) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Group g : groupsOf(store.signedIn().id)) {
                Map<String, Object> row = card(g);
                row.put("Id", g.id);
                row.put("Name", g.name);
                row.put("ImagePath", g.head);
                rows.add(row);
            }
            return Reply.ok(rows);
        }
    }

    /** group_xiang_2 (userid, group_id): {group: the card, me_group: my role and switches}. */
    private Reply info(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            Member m = member(g, request.text("userid"));
            Map<String, Object> mine = mine(m);
            for (String flag : Arrays.asList("is_admin", "is_stop", "is_top", "is_ni", "is_input")) {
                mine.put(flag, Integer.parseInt(String.valueOf(mine.get(flag))));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("group", card(g));
            bean.put("me_group", mine);
            // GroupGuanActivity reads these two at the top: is_jia "1" (no adding friends) is true
            bean.put("IsOpenYaoQing", g.qrJoin);
            bean.put("IsOpenAddFriendFromTeam", "1".equals(g.isJia));
            return Reply.ok(bean);
        }
    }

    /** group_jin_list (group_id, page, size): the members (ids = user id), owner first. */
    private Reply members(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Member m : g.members.values()) {
                rows.add(memberRow(g, m));
            }
            return Reply.ok(FriendsApi.page(rows, request));
        }
    }

    /** group_jin_list2 (userid, group_id): my friends who are not in the group, to invite. */
    private Reply friendsOutside(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User f : store.friendsOf(user(request.text("userid")).id)) {
                if (!g.members.containsKey(f.id)) {
                    rows.add(userRow(f.id, f));
                }
            }
            return Reply.ok(rows);
        }
    }

    /**
     * add_group_other (belong_id = user ids, comma-joined, group_id, type 1 invite / 2 remove, by
     * the signed-in user): invited friends join; removing oneself is leaving. Only the owner and
     * admins remove others, and the owner is never removed.
     */
    private Reply inviteOrRemove(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            String me = store.signedIn().id;
            List<String> ids = ids(request.require("belong_id", "请选择成员"));
            if (request.intField("type", 1) == 2) {
                if (ids.contains(g.owner)) {
                    throw new ApiError(me.equals(g.owner) ? "群主不能退群，请解散该群" : "不能移除群主");
                }
                if (!ids.equals(Arrays.asList(me)) && member(g, me).isAdmin == 0) {
                    throw new ApiError("只有群主和管理员可以移除成员");
                }
                g.members.keySet().removeAll(ids);
            } else {
                member(g, me);
                for (String id : ids) {
                    join(g, user(id).id);
                }
            }
            tellIm(g);
            return Reply.ok(new ArrayList<>());
        }
    }

    /** del_group (userid, group_id): the owner dismisses the group. */
    private Reply dismiss(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            if (!g.owner.equals(request.text("userid"))) {
                throw new ApiError("只有群主可以解散该群");
            }
            state.groups.remove(g.id);
            g.members.clear();
            tellIm(g);
            return Reply.ok("该群已解散", new ArrayList<>());
        }
    }

    /**
     * save_group (multipart: userid = the owner or an admin, group_id, and any of group_head file,
     * group_name, group_title, is_shen, is_jia).
     */
    private Reply edit(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            if (member(g, request.text("userid")).isAdmin == 0) {
                throw new ApiError("只有群主和管理员可以修改");
            }
            if (request.field("group_name") != null) {
                g.name = request.require("group_name", "群名称不能为空");
            }
            if (request.field("group_title") != null) {
                g.title = request.text("group_title");
            }
            if (request.field("is_shen") != null) {
                g.isShen = "1".equals(request.text("is_shen")) ? "1" : "0";
            }
            if (request.field("is_jia") != null) {
                g.isJia = "1".equals(request.text("is_jia")) ? "1" : "0";
            }
            Request.Part head = request.file("group_head");
            if (head != null) {
                g.head = Store.publicUrl(store.saveUpload(head.filename, head.contentType, head.bytes));
            }
            return Reply.ok("设置成功", new ArrayList<>());
        }
    }

    /** save_me_group (multipart: userid, group_id, one of is_stop, is_top, is_ni, is_input). */
    private Reply mySwitches(Request request) {
        synchronized (store) {
            Member m = member(group(request.text("group_id")), request.text("userid"));
            for (String flag : Arrays.asList("is_stop", "is_top", "is_ni", "is_input")) {
                if (request.field(flag) != null) {
                    m.flags.put(flag, "1".equals(request.text(flag)) ? "1" : "0");
                }
            }
            return Reply.ok("设置成功", new ArrayList<>());
        }
    }

    /** add_group_admin (group_id, userid = members' ids, comma-joined, is_admin 2 promote / 0 demote). */
    private Reply setAdmins(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            int role = request.intField("is_admin", 0) == 2 ? 2 : 0;
            for (String id : ids(request.require("userid", "至少选一个群成员"))) {
                Member m = member(g, id);
                if (m.isAdmin != 1) {
                    m.isAdmin = role;
                }
            }
            return Reply.ok("设置成功", new ArrayList<>());
        }
    }

    /** group_admin (id = the group): its admins (not the owner), ids = user id. */
    private Reply admins(Request request) {
        synchronized (store) {
            Group g = group(request.text("id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Member m : g.members.values()) {
                if (m.isAdmin == 2) {
                    rows.add(userRow(m.userid, store.userById(m.userid)));
                }
            }
            return Reply.ok(rows);
        }
    }

    /** add_group_jin (userid = a member, group_id, is_jin 1 mute / 0 unmute). */
    private Reply muteOne(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            Member m = member(g, request.text("userid"));
            if (m.isAdmin == 1) {
                throw new ApiError("不能禁言群主");
            }
            m.isJin = "1".equals(request.text("is_jin")) ? "1" : "0";
            tellIm(g);
            return Reply.ok(new ArrayList<>());
        }
    }

    /** add_group_jin_all (group_id, is_jin 1 mute everyone / 0 lift). */
    private Reply muteAll(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            g.isJin = "1".equals(request.text("is_jin")) ? "1" : "0";
            tellIm(g);
            return Reply.ok(new ArrayList<>());
        }
    }

    /**
     * add_group_sao (group_id, belong_id = who scanned): joins the group, or files a request while
     * join review is on.
     */
    private Reply scanJoin(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            User u = user(request.text("belong_id"));
            if (g.members.containsKey(u.id)) {
                throw new ApiError("你已在该群中");
            }
            if (!g.qrJoin) {
                throw new ApiError("该群已关闭扫码进群");
            }
            if ("1".equals(g.isShen)) {
                for (JoinRequest r : state.requests) {
                    if (r.groupId.equals(g.id) && r.userid.equals(u.id) && r.state == 0) {
                        return Reply.ok("已申请，请等待审核", new ArrayList<>());
                    }
                }
                JoinRequest r = new JoinRequest();
                r.id = String.valueOf(state.requests.size() + 1);
                r.groupId = g.id;
                r.userid = u.id;
                state.requests.add(r);
                return Reply.ok("已申请，请等待审核", new ArrayList<>());
            }
            join(g, u.id);
            tellIm(g);
            return Reply.ok("已加入群聊", new ArrayList<>());
        }
    }

    /** apply_group_list (group_id): the waiting requests, id = the request's, state 0. */
    private Reply joinRequests(Request request) {
        synchronized (store) {
            Group g = group(request.text("group_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JoinRequest r : state.requests) {
                if (r.groupId.equals(g.id) && r.state == 0) {
                    Map<String, Object> row = userRow(r.userid, store.userById(r.userid));
                    row.put("id", r.id);
                    row.put("state", r.state);
                    rows.add(row);
                }
            }
            return Reply.ok(rows);
        }
    }

    /** apply_group_zu (id = a request, state 1 approve / 2 reject). */
    private Reply answerRequest(Request request) {
        synchronized (store) {
            for (JoinRequest r : state.requests) {
                if (r.id.equals(request.text("id")) && r.state == 0) {
                    Group g = group(r.groupId);
                    r.state = request.intField("state", 2) == 1 ? 1 : 2;
                    if (r.state == 1) {
                        join(g, r.userid);
                        tellIm(g);
                    }
                    return Reply.ok(new ArrayList<>());
                }
            }
            throw new ApiError("申请不存在或已处理");
        }
    }

    /**
     * SetTeamQrCodeJoinIn (teamid, state 1 on / 0 off) and SetIsOpenYaoQing (teamid, state 0 on /
     * 1 off, as GroupGuanActivity sends it): whether scanning the group's code joins.
     */
    private Reply setQrJoin(Request request, int on) {
        synchronized (store) {
            Group g = group(request.text("teamid"));
            g.qrJoin = request.intField("state", -1) == on;
            return Reply.ok("设置成功", g.qrJoin ? "1" : "0");
        }
    }

    /**
     * qrcode/group/ID.png: the QR code the app's scanners take for a group, {ME_APP, id} (the JSON
     * that 发现's scanner reads from a saved picture, and the others read as scanned).
     */
    private Reply qrCode(Request request) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("ME_APP", "call我群");
        card.put("id", request.path.replaceAll(".*/", "").replace(".png", ""));
        return FriendsApi.qrPng(Reply.GSON.toJson(card));
    }

    // ---- helpers (call with the store locked) ----

    /** The group card (GroupBean's group): id, owner, name, logo, notice, QR code, switches, head count. */
    private Map<String, Object> card(Group g) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", g.id);
        c.put("group_id", g.id);
        c.put("userid", g.owner);
        c.put("group_name", g.name);
        c.put("group_head", g.head);
        c.put("group_title", g.title);
        c.put("qr_code", Store.publicUrl("qrcode/group/" + g.id + ".png"));
        c.put("is_shen", g.isShen);
        c.put("is_jia", g.isJia);
        c.put("is_jin", g.isJin);
        c.put("num", String.valueOf(g.members.size()));
        c.put("addtime", g.addtime);
        return c;
    }

    /** A member's role and own switches, as strings. */
    private static Map<String, Object> mine(Member m) {
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("is_admin", String.valueOf(m.isAdmin));
        for (String flag : Arrays.asList("is_stop", "is_top", "is_ni", "is_input")) {
            mine.put(flag, m.flags.getOrDefault(flag, "0"));
        }
        mine.put("is_jin", m.isJin);
        return mine;
    }

    private Map<String, Object> memberRow(Group g, Member m) {
        Map<String, Object> row = userRow(m.userid, store.userById(m.userid));
        row.putAll(mine(m));
        row.put("id", m.rowId);
        row.put("group_id", g.id);
        row.put("addtime", m.addtime);
        row.put("token", "0");
        return row;
    }

    /** A user as list rows carry them: id, ids and userid all the user's id, name and avatar. */
    private static Map<String, Object> userRow(String id, User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("ids", id);
        row.put("userid", id);
        row.put("username", u == null ? "" : u.username);
        row.put("avatar", u == null ? "" : u.avatar);
        return row;
    }

    /** Adds a user to the group (or returns them when already in it). */
    private Member join(Group g, String userid) {
        Member m = g.members.get(userid);
        if (m == null) {
            m = new Member();
            m.rowId = String.valueOf(++state.seq);
            m.userid = userid;
            m.addtime = Store.nowSeconds();
            g.members.put(userid, m);
        }
        return m;
    }

    /** The app's server tells RongCloud's server the group's members (none once dismissed). */
    private static void tellIm(Group g) {
        io.rong.imlib.RongIMClient.getInstance().setGroupMembers(g.id, new ArrayList<>(g.members.keySet()));
        // the group's ban: muted members, and while the whole group is muted, everyone but the admins
        List<String> muted = new ArrayList<>();
        for (Member m : g.members.values()) {
            if ("1".equals(m.isJin) || "1".equals(g.isJin) && m.isAdmin == 0) {
                muted.add(m.userid);
            }
        }
        io.rong.imlib.RongIMClient.getInstance().setGroupMuted(g.id, muted);
    }

    private List<Group> groupsOf(String userid) {
        List<Group> out = new ArrayList<>();
        for (Group g : state.groups.values()) {
            if (g.members.containsKey(userid)) {
                out.add(g);
            }
        }
        return out;
    }

    private Group group(String id) {
        Group g = state.groups.get(id);
        if (g == null) {
            throw new ApiError("该群不存在或已解散");
        }
        return g;
    }

    private static Member member(Group g, String userid) {
        Member m = g.members.get(userid);
        if (m == null) {
            throw new ApiError("你不在该群中");
        }
        return m;
    }

    private User user(String id) {
        User u = store.userById(id);
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty() && !out.contains(id.trim())) {
                out.add(id.trim());
            }
        }
        return out;
    }
}
