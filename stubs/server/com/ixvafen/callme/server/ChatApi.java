// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Chat: points for chatting, files uploaded from a chat, my favourites (a text, or an image's
 * URL), and the group-chat query commands, whose answers the server posts into the group as the
 * platform user.
 */
final class ChatApi {

    /** The platform user (呼我平台) that posts the answers to the group query commands. */
    static final String PLATFORM = "10000";
    /** Points a chat adds to the user's score. */
    static final int CHAT_POINTS = 1;

    /** A favourite: type 1 text, 2 an image's URL. */
    static final class Favourite {
        String id;
        String userid;
        int type;
        String name;
        String content;
        String addtime;
    }

    /** The favourites; the store holds one and clears it on reset. Used under the store's lock. */
    static final class Favourites {
        final List<Favourite> all = new ArrayList<>();
        int seq;

        void clear() {
            all.clear();
            seq = 0;
        }
    }

    private final Store store;
    private final Favourites state;

    ChatApi(Store store) {
        this.store = store;
        this.state = store.favourites;
    }

    void register(BackendServer server) {
        server.route("api.php/Team/chat_add_level", this::chatPoints);
        server.route("api.php/Team/uploads_app", this::upload);
        server.route("api.php/Team/add_collect", this::collect);
        server.route("api.php/Team/me_collect", r -> favourites(existing(r.text("userid")).id, r));
        server.route("api/User/CollectionList", r -> favourites(store.signedIn().id, r));
        server.route("api.php/Team/del_me_collect", this::deleteFavourite);
        server.route("api/User/QueryInfo", this::query);
    }

    /** chat_add_level (userid): opening a chat adds {@link #CHAT_POINTS} to the user's score. */
    private Reply chatPoints(Request request) {
        synchronized (store) {
            existing(request.text("userid")).score += CHAT_POINTS;
            return Reply.ok(new ArrayList<>());
        }
    }

    /** uploads_app (the file as part file_one): stores it; the data is its URL. */
    private Reply upload(Request request) {
        Request.Part part = request.file("file_one");
        if (part == null) {
            throw new ApiError("请选择文件");
        }
        return Reply.ok("上传成功", Store.publicUrl(store.saveUpload(part.filename, part.contentType, part.bytes)));
    }

    /** add_collect (userid, content, type 1 text / 2 image URL, name): a new favourite. */
    private Reply collect(Request request) {
        synchronized (store) {
            Favourite f = new Favourite();
            f.userid = existing(request.text("userid")).id;
            f.content = request.require("content", "收藏内容不能为空");
            f.type = request.intField("type", 1);
            f.name = request.text("name");
            f.addtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            f.id = String.valueOf(++state.seq);
            state.all.add(f);
            return Reply.ok("收藏成功", new ArrayList<>());
        }
    }

    /**
     * me_collect (userid, page, size, type 0 all / 1 / 2) and api/User/CollectionList (the
     * signed-in user's, all of them): my favourites, newest first (CollectBean).
     */
    private Reply favourites(String me, Request request) {
        synchronized (store) {
            int type = request.intField("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Favourite f : state.all) {
                if (f.userid.equals(me) && (type == 0 || f.type == type)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", f.id);
                    row.put("userid", f.userid);
                    row.put("type", f.type);
                    row.put("addtime", f.addtime);
                    row.put("name", f.name);
                    row.put("content", f.content);
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            return Reply.ok(FriendsApi.page(rows, request));
        }
    }

    /** del_me_collect (userid, id): removes one of my favourites. */
    private Reply deleteFavourite(Request request) {
        synchronized (store) {
            String me = existing(request.text("userid")).id;
            if (!state.all.removeIf(f -> f.userid.equals(me) && f.id.equals(request.text("id")))) {
                throw new ApiError("收藏不存在");
            }
            return Reply.ok("删除成功", new ArrayList<>());
        }
    }

    /**
     * QueryInfo (teamid, type) for the signed-in member of the group: type 0 查流水 (my last five
     * records), 1 查余额 (my balance), 2 查总流水 (what went in and out), 3 查流水排名 (the members
     * by turnover), 4 查上级 (who invited me). The answer is posted into the group.
     */
    private Reply query(Request request) {
        String groupId = request.require("teamid", "群不存在");
        String answer;
        synchronized (store) {
            User me = store.signedIn();
            GroupsApi.Group g = store.groups.groups.get(groupId);
            if (me == null || g == null || !g.members.containsKey(me.id)) {
                throw new ApiError("你不在该群中");
            }
            answer = answer(me, g, request.intField("type", 1));
        }
        RongIMClient.getInstance().publishGroupMessage(PLATFORM, groupId, TextMessage.obtain(answer));
        return Reply.ok("查询成功", "");
    }

    private String answer(User me, GroupsApi.Group g, int type) {
        StringBuilder out = new StringBuilder("@" + me.username + " ");
        switch (type) {
            case 0:
                List<Store.MoneyRecord> records = store.moneyRecords(me.id);
                out.append("最近流水：");
                if (records.isEmpty()) {
                    out.append("暂无");
                }
                for (Store.MoneyRecord r : records.subList(0, Math.min(5, records.size()))) {
                    out.append('\n').append(r.title).append(' ').append(signed(r.amount));
                }
                break;
            case 2:
                BigDecimal in = BigDecimal.ZERO;
                BigDecimal outSum = BigDecimal.ZERO;
                for (Store.MoneyRecord r : store.moneyRecords(me.id)) {
                    if (r.amount.signum() > 0) {
                        in = in.add(r.amount);
                    } else {
                        outSum = outSum.add(r.amount.negate());
                    }
                }
                out.append("总流水：收入 ").append(in.setScale(2)).append("，支出 ").append(outSum.setScale(2));
                break;
            case 3:
                List<Object[]> ranks = new ArrayList<>();
                for (String id : g.members.keySet()) {
                    User u = store.userById(id);
                    if (u != null) {
                        ranks.add(new Object[]{u.username, turnover(id)});
                    }
                }
                ranks.sort((x, y) -> ((BigDecimal) y[1]).compareTo((BigDecimal) x[1]));
                out.append("流水排名：");
                for (int i = 0; i < ranks.size(); i++) {
                    out.append('\n').append(i + 1).append(". ").append(ranks.get(i)[0]).append(' ')
                            .append(((BigDecimal) ranks.get(i)[1]).setScale(2));
                }
                break;
            case 4:
                User top = store.userById(me.topId);
                out.append(top == null ? "没有上级" : "上级：" + top.username + "（ID:" + top.id + "）");
                break;
            default:
                out.append("余额：").append(me.money.setScale(2)).append("元");
        }
        return out.toString();
    }

    /** Everything that went in and out of a user's balance. */
    private BigDecimal turnover(String userid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.MoneyRecord r : store.moneyRecords(userid)) {
            sum = sum.add(r.amount.abs());
        }
        return sum;
    }

    private static String signed(BigDecimal amount) {
        return (amount.signum() > 0 ? "+" : "") + amount.setScale(2);
    }

    private User existing(String id) {
        User u = store.userById(id);
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }
}
