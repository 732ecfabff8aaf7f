// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Achievements, tutors and students, and cooperation. A student is a user who registered with
 * the tutor's user number as invite code ({@link User#topId}). A student raises the tutor level
 * by paying the tutor an upgrade red packet of the data file's price for the current level
 * ({@code tutorLevels}); the packet waits for the tutor's review (state 0): approval raises the
 * level and lets the tutor open it (credited as a dividend), rejection refunds it.
 */
final class TutorApi {

    private final Store store;

    TutorApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Team/me_score", this::achievements);
        server.route("api.php/Team/user_top", this::tutor);
        server.route("api.php/Index/send_red_dan_money", this::upgrade);
        server.route("api.php/Index/dai_red_packet", this::pending);
        server.route("api.php/Index/shen_red_packet", this::review);
        server.route("api.php/NewCar/about", this::contacts);
    }

    private User user(Request request) {
        return VipApi.user(store, request);
    }

    /** The credit level (score_xin): how many thresholds of the data file's creditLevels are reached. */
    private static int creditLevel(Store store, User u) {
        int level = 0;
        for (JsonElement e : store.data().getAsJsonArray("creditLevels")) {
            if (u.score >= e.getAsInt()) {
                level++;
            }
        }
        return level;
    }

    /** The upgrade red packet's price from u's level to the next, null at the top level. */
    private BigDecimal levelPrice(User u) {
        JsonArray prices = store.data().getAsJsonArray("tutorLevels");
        return u.level < 1 || u.level > prices.size() ? null : new BigDecimal(prices.get(u.level - 1).getAsString());
    }

    /** score_xin, level_hot, score_fen of a user, into bean (also for the students list, top_list). */
    static void levels(Store store, Map<String, Object> bean, User u) {
        bean.put("score_xin", String.valueOf(creditLevel(store, u)));
        bean.put("level_hot", String.valueOf(u.level));
        bean.put("score_fen", String.valueOf(u.score));
    }

    private static boolean isUpgrade(Store.RedPacket p) {
        return "dividend".equals(p.kind);
    }

    /**
     * me_score (userid): MyStudentBean: levels, the balance (account), the dividends earned
     * (shou_price), students (sum_people), upgrades awaiting my review (dai_people), and the
     * places I have been (my profile's area and the cities of my demands; "province city").
     */
    private Reply achievements(Request request) {
        synchronized (store) {
            User me = user(request);
            Map<String, Object> bean = AccountApi.userBean(me, me);
            levels(store, bean, me);
            BigDecimal earned = BigDecimal.ZERO;
            for (Store.MoneyRecord r : store.moneyRecords(me.id)) {
                if ("dividend".equals(r.kind)) {
                    earned = earned.add(r.amount);
                }
            }
            bean.put("shou_price", earned.toPlainString());
            int students = 0;
            for (User u : store.users()) {
                if (me.id.equals(u.topId)) {
                    students++;
                }
            }
            bean.put("sum_people", String.valueOf(students));
            bean.put("dai_people", String.valueOf(pendingFor(me).size()));
            Set<String> places = new LinkedHashSet<>();
            if (!me.areaName.trim().isEmpty()) {
                places.add(me.areaName.trim());
            }
            for (Store.Demand d : store.demands()) {
                if (me.id.equals(d.userid) && !d.city.trim().isEmpty()) {
                    places.add(d.city.trim());
                }
            }
            Set<String> cities = new LinkedHashSet<>();
            Set<String> provinces = new LinkedHashSet<>();
            for (String place : places) {
                String[] parts = place.split("\\s+");
                provinces.add(parts[0]);
                cities.add(parts[parts.length - 1]);
            }
            bean.put("city_list", new ArrayList<>(cities));
            bean.put("count_city", String.valueOf(cities.size()));
            bean.put("count_province", String.valueOf(provinces.size()));
            bean.put("count_country", cities.isEmpty() ? "0" : "1");
            return Reply.ok(bean);
        }
    }

    /**
     * user_top (userid, belong_id = my tutor): MyAssistantTutorBean: the tutor's card and levels,
     * my remark for them (is_friends.remark_name), red_top_id (whom the upgrade packet goes to)
     * and my own levels with the next upgrade's price (me_level).
     */
    private Reply tutor(Request request) {
        synchronized (store) {
            User me = user(request);
            User tutor = store.userById(request.text("belong_id"));
            if (tutor == null || !tutor.id.equals(me.topId)) {
                throw new ApiError("没有辅导师");
            }
            Map<String, Object> bean = AccountApi.userBean(tutor, me);
            levels(store, bean, tutor);
            bean.put("red_top_id", tutor.id);
            Map<String, Object> remark = new LinkedHashMap<>();
            remark.put("remark_name", store.areFriends(me.id, tutor.id) ? store.remarkOf(me.id, tutor.id) : "");
            bean.put("is_friends", remark);
            bean.put("is_friends_s", store.areFriends(me.id, tutor.id) ? 1 : 0);
            Map<String, Object> mine = new LinkedHashMap<>();
            levels(store, mine, me);
            BigDecimal price = levelPrice(me);
            mine.put("level_price", price == null ? "" : price.toPlainString());
            bean.put("me_level", mine);
            return Reply.ok(bean);
        }
    }

    /** Upgrade packets to the tutor that still wait for review, oldest first. */
    private List<Store.RedPacket> pendingFor(User tutor) {
        List<Store.RedPacket> out = new ArrayList<>();
        for (Store.RedPacket p : store.redPackets()) {
            if (isUpgrade(p) && p.state == 0 && p.belongId.equals(tutor.id)) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * send_red_dan_money (userid, belong_id = my tutor, price, payment 1 Alipay / 2 WeChat /
     * 3 balance, pay_password): the upgrade packet of my level's price. Alipay and WeChat get an
     * order (their stand-ins never pay it); the balance pays at once and the packet waits for
     * the tutor's review. Answers RedPackageBean.
     */
    private Reply upgrade(Request request) {
        synchronized (store) {
            User me = user(request);
            if ("0".equals(me.topId) || !me.topId.equals(request.text("belong_id"))) {
                throw new ApiError("升级红包只能发给您的辅导师");
            }
            BigDecimal price = levelPrice(me);
            if (price == null) {
                throw new ApiError("您已是最高等级");
            }
            if (price.compareTo(WalletApi.amount(request.text("price"))) != 0) {
                throw new ApiError("升级金额应为" + price.toPlainString() + "元");
            }
            for (Store.RedPacket p : store.redPackets()) {
                if (isUpgrade(p) && p.state == 0 && p.userid.equals(me.id)) {
                    throw new ApiError("升级申请审核中，请耐心等待");
                }
            }
            int payment = request.intField("payment", 0);
            if (payment != 3) {
                return VipApi.payOrder(payment, "SJ" + me.id + "-" + me.level, price, "升级红包");
            }
            store.pay(me, price, request.text("pay_password"), "red", "升级红包");
            Store.RedPacket p = new Store.RedPacket();
            p.userid = me.id;
            p.belongId = me.topId;
            p.intro = "学员升级红包";
            p.total = price;
            p.sentMillis = System.currentTimeMillis();
            p.shares.add(price);
            p.state = 0;
            p.kind = "dividend";
            store.addRedPacket(p);
            Map<String, Object> bean = row(p);
            bean.put("number", "1");
            bean.put("type", "1");
            return Reply.ok("升级申请已提交，等待辅导师审核", bean);
        }
    }

    /** An upgrade packet as RedPackageBean / MyeExamineBean spell it. */
    private Map<String, Object> row(Store.RedPacket p) {
        User student = store.userById(p.userid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", p.id);
        row.put("userid", p.userid);
        row.put("username", student == null ? "" : student.username);
        row.put("avatar", student == null ? "" : student.avatar);
        row.put("belong_id", p.belongId);
        row.put("intro", p.intro);
        row.put("total_money", p.total.toPlainString());
        row.put("add_time", String.valueOf(p.sentMillis / 1000));
        row.put("me_level", student == null ? "" : String.valueOf(student.level));
        row.put("level_up", student == null ? "" : String.valueOf(student.level + 1));
        row.put("shen_state", String.valueOf(p.state));
        return row;
    }

    /** dai_red_packet (userid, page, size): the upgrade requests waiting for my review. */
    private Reply pending(Request request) {
        synchronized (store) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.RedPacket p : pendingFor(user(request))) {
                rows.add(row(p));
            }
            return Reply.ok(FriendsApi.page(rows, request));
        }
    }

    /**
     * shen_red_packet (userid = the tutor, id = the packet, state 1 approve / 2 reject): approval
     * raises the student's level and opens the packet to the tutor; rejection refunds the student.
     */
    private Reply review(Request request) {
        synchronized (store) {
            User me = user(request);
            Store.RedPacket p = store.redPacket(request.text("id"));
            if (p == null || !isUpgrade(p) || !p.belongId.equals(me.id)) {
                throw new ApiError("升级申请不存在");
            }
            if (p.state != 0) {
                throw new ApiError("该申请已审核");
            }
            int state = request.intField("state", 0);
            User student = store.userById(p.userid);
            if (state == 1) {
                p.state = 1;
                student.level++;
                return Reply.ok("审核通过", new ArrayList<String>());
            }
            if (state == 2) {
                p.state = 2;
                p.shares.clear();
                store.credit(student, p.total, "red", "升级红包退回");
                return Reply.ok("审核未通过", new ArrayList<String>());
            }
            throw new ApiError("请选择审核结果");
        }
    }

    /** NewCar/about: the cooperation contacts (tel, id, email, mei_email, advert_email) of the data file. */
    private Reply contacts(Request request) {
        return Reply.ok(store.data().getAsJsonObject("cooperation"));
    }
}
