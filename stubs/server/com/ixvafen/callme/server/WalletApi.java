// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The wallet: red packets (sent, opened, their detail), transfers, withdrawals, recharge orders
 * and the money records, all on the store's balances. A red packet keeps its shares: a private
 * one is one share for the peer, a group one is split at random when it is sent.
 */
final class WalletApi {

    /** What a record's kind shows as: type_class, classify (see DividendRecordBean). */
    private static final Map<String, String[]> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("advert", new String[]{"2", "0"});
        KINDS.put("demand", new String[]{"3", "4"});
        KINDS.put("service", new String[]{"4", "5"});
        KINDS.put("red", new String[]{"5", "2"});
        KINDS.put("transfer", new String[]{"7", "3"});
        KINDS.put("order", new String[]{"8", "5"});
    }

    /** A red packet can be opened for a day after it is sent. */
    static final long RED_PACKET_LIFE_MS = 24L * 3600 * 1000;

    private final Store store;
    private final Random random = new Random();

    WalletApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api/User/UserCashInfo", this::cashInfo);
        server.route("api.php/Index/send_red_dan", r -> sendRedPacket(r, false));
        server.route("api.php/Index/send_red_group", r -> sendRedPacket(r, true));
        server.route("api.php/Index/me_red_packet_type", this::redPacketState);
        server.route("api.php/Index/rob_red_packet", this::grab);
        server.route("api.php/Index/group_red_packet_list", this::redPacketDetail);
        server.route("api/User/Transfer", this::transfer);
        server.route("api.php/Team/wthdrawal", this::withdraw);
        server.route("api.php/Services/chong", this::recharge);
        server.route("api.php/Team/flowing_water", r -> records(r, null));
        server.route("api.php/Team/flowing_water2", r -> records(r, "dividend"));
        server.route("api/User/GCashList", r -> pagedRecords(r, "red"));
        server.route("api/User/GUserFinList", r -> pagedRecords(r, "other"));
    }

    private User user(Request request) {
        User u = store.userById(request.require("userid", "请先登录"));
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }

    /** An amount in yuan, more than 0 with at most two decimals. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            if (a.signum() > 0 && a.scale() <= 2) {
                return a.setScale(2);
            }
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new ApiError("请输入正确的金额");
    }

    /** UserCashInfo: the signed-in user's balance, as QianBaoBean. */
    private Reply cashInfo(Request request) {
        synchronized (store) {
            User u = store.signedIn();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", u.id);
            bean.put("account", u.money.toPlainString());
            return Reply.ok(bean);
        }
    }

    /**
     * send_red_dan (userid, belong_id = the peer, intro, price, pay_password) and send_red_group
     * (... belong_id = the group, number): paid from the balance; answers RedPackageBean.
     */
    private Reply sendRedPacket(Request request, boolean group) {
        BigDecimal total = amount(request.text("price"));
        int number = group ? request.intField("number", 0) : 1;
        if (number < 1) {
            throw new ApiError("请输入红包个数");
        }
        if (total.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(number))) < 0) {
            throw new ApiError("单个红包金额不能少于0.01元");
        }
        String belongId = request.require("belong_id", "缺少红包接收方");
        synchronized (store) {
            User u = user(request);
            store.pay(u, total, request.text("pay_password"), "red", group ? "发群红包" : "发红包");
            Store.RedPacket p = new Store.RedPacket();
            p.userid = u.id;
            p.belongId = belongId;
            p.group = group;
            p.intro = request.text("intro");
            p.total = total;
            p.sentMillis = System.currentTimeMillis();
            p.shares.addAll(split(total, number));
            store.addRedPacket(p);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", p.id);
            bean.put("userid", u.id);
            bean.put("belong_id", belongId);
            bean.put("intro", p.intro);
            bean.put("total_money", total.toPlainString());
            bean.put("number", String.valueOf(number));
            bean.put("type", "1");
            return Reply.ok("发送成功", bean);
        }
    }

    /** Splits total into number random shares of at least 0.01 each. */
    List<BigDecimal> split(BigDecimal total, int number) {
        List<BigDecimal> shares = new ArrayList<>();
        BigDecimal left = total;
        for (int i = number; i > 1; i--) {
            BigDecimal spare = left.subtract(new BigDecimal("0.01").multiply(BigDecimal.valueOf(i)));
            // up to twice the average of what is left, as red packets usually are
            BigDecimal most = spare.multiply(BigDecimal.valueOf(2)).divide(BigDecimal.valueOf(i), 2, RoundingMode.DOWN);
            BigDecimal share = most.multiply(BigDecimal.valueOf(random.nextDouble())).setScale(2, RoundingMode.DOWN)
                    .add(new BigDecimal("0.01"));
            shares.add(share);
            left = left.subtract(share);
        }
        shares.add(left);
        return shares;
    }

    private Store.RedPacket packet(String id) {
        Store.RedPacket p = store.redPacket(id);
        if (p == null) {
            throw new ApiError("红包不存在");
        }
        return p;
    }

    private static boolean claimed(Store.RedPacket p, String userid) {
        for (String[] c : p.claims) {
            if (c[0].equals(userid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * me_red_packet_type (userid, red_id): QiangBean for the bubble. is_time 1 once expired,
     * is_qiang 1 once this user has opened it, is_ku 0 when no share is left, state 1 (0 for an
     * upgrade packet awaiting review), userid the sender.
     */
    private Reply redPacketState(Request request) {
        synchronized (store) {
            User u = user(request);
            Store.RedPacket p = packet(request.require("red_id", "红包不存在"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("userid", p.userid);
            bean.put("state", p.state);
            bean.put("is_qiang", claimed(p, u.id) ? 1 : 0);
            bean.put("is_time", expired(p) ? 1 : 0);
            bean.put("is_ku", p.shares.isEmpty() ? 0 : 1);
            return Reply.ok(bean);
        }
    }

    private static boolean expired(Store.RedPacket p) {
        return System.currentTimeMillis() - p.sentMillis > RED_PACKET_LIFE_MS;
    }

    /**
     * rob_red_packet (userid, id): takes a share, once per user; a private packet only by its
     * peer. The share goes to the balance.
     */
    private Reply grab(Request request) {
        synchronized (store) {
            User u = user(request);
            Store.RedPacket p = packet(request.require("id", "红包不存在"));
            if (!p.group && !p.belongId.equals(u.id)) {
                throw new ApiError("这不是发给你的红包");
            }
            if (claimed(p, u.id)) {
                throw new ApiError("你已经领过这个红包了");
            }
            if (expired(p)) {
                throw new ApiError("红包已过期");
            }
            if (p.shares.isEmpty()) {
                throw new ApiError("手慢了，红包派完了");
            }
            if (p.state == 0) {
                throw new ApiError("该红包为升级红包，需要审核");
            }
            BigDecimal share = p.shares.remove(0);
            store.credit(u, share, p.kind, "red".equals(p.kind) ? "抢红包" : p.intro);
            p.claims.add(new String[]{u.id, share.toPlainString(), Store.nowSeconds()});
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("userid", p.userid);
            bean.put("state", 1);
            bean.put("is_qiang", 1);
            bean.put("is_ku", p.shares.isEmpty() ? 0 : 1);
            return Reply.ok("领取成功", bean);
        }
    }

    /**
     * group_red_packet_list (userid, red_id): HongBaoBean with the sender (userinfo), the counts
     * and the claims, the largest marked is_good once all are taken.
     */
    private Reply redPacketDetail(Request request) {
        synchronized (store) {
            Store.RedPacket p = packet(request.require("red_id", "红包不存在"));
            User sender = store.userById(p.userid);
            Map<String, Object> userinfo = new LinkedHashMap<>();
            userinfo.put("userid", p.userid);
            userinfo.put("username", sender == null ? "" : sender.username);
            userinfo.put("avatar", sender == null ? "" : sender.avatar);
            BigDecimal taken = BigDecimal.ZERO;
            BigDecimal best = BigDecimal.ZERO;
            for (String[] c : p.claims) {
                taken = taken.add(new BigDecimal(c[1]));
                best = best.max(new BigDecimal(c[1]));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : p.claims) {
                User who = store.userById(c[0]);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userid", c[0]);
                row.put("username", who == null ? "" : who.username);
                row.put("avatar", who == null ? "" : who.avatar);
                row.put("money", c[1]);
                row.put("update_time", time(c[2]));
                row.put("is_good", p.group && p.shares.isEmpty() && new BigDecimal(c[1]).equals(best) ? 1 : 0);
                list.add(row);
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("qing_count", String.valueOf(p.claims.size()));
            count.put("zong", String.valueOf(p.claims.size() + p.shares.size()));
            count.put("qing_price", taken.toPlainString());
            count.put("total_money", p.total.toPlainString());
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("userinfo", userinfo);
            bean.put("count", count);
            bean.put("list", list);
            return Reply.ok(bean);
        }
    }

    /**
     * Transfer (touserid, money, paypass): from the signed-in user to another, paid from the
     * balance.
     */
    private Reply transfer(Request request) {
        BigDecimal money = amount(request.text("money"));
        synchronized (store) {
            User from = store.signedIn();
            User to = store.userById(request.require("touserid", "请选择转账对象"));
            if (to == null) {
                throw new ApiError("用户不存在");
            }
            if (to == from) {
                throw new ApiError("不能转账给自己");
            }
            store.pay(from, money, request.text("paypass"), "transfer", "转账给" + to.username);
            store.credit(to, money, "transfer", "收到" + from.username + "的转账");
            return Reply.ok("转账成功", AccountApi.userBean(to, from));
        }
    }

    /**
     * wthdrawal (userid, price, type 1 Alipay with alipay and realname / 2 WeChat, pay_password):
     * the amount leaves the balance at once, as the request is filed. WeChat needs the openid
     * that update_user stored when the account was bound.
     */
    private Reply withdraw(Request request) {
        BigDecimal price = amount(request.text("price"));
        String to = request.intField("type", 0) == 1 ? "支付宝 " + request.require("alipay", "请输入提现账号") : "微信";
        synchronized (store) {
            User u = user(request);
            if (to.equals("微信") && u.openid.isEmpty()) {
                throw new ApiError("请先绑定微信账号");
            }
            store.pay(u, price, request.text("pay_password"), "withdraw", "提现到" + to);
        }
        return Reply.ok("提现申请成功", new ArrayList<String>());
    }

    /**
     * Services/chong (userid, channel 1 Alipay / 2 WeChat, price): a recharge order for the pay
     * stand-ins, which never pay it, so no balance changes here.
     */
    private Reply recharge(Request request) {
        BigDecimal price = amount(request.text("price"));
        User u = user(request);
        String order = "CZ" + u.id + System.currentTimeMillis();
        if (request.intField("channel", 0) == 1) {
            return Reply.ok("out_trade_no=" + order + "&total_amount=" + price.toPlainString() + "&subject=充值");
        }
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("partnerid", "callme");
        pay.put("prepayid", order);
        pay.put("packages", "Sign=WXPay");
        pay.put("noncestr", Long.toHexString(random.nextLong()));
        pay.put("timestamp", Store.nowSeconds());
        pay.put("sign", Integer.toHexString((order + price).hashCode()));
        return Reply.ok(pay);
    }

    /** Unix seconds as the app shows a time: yyyy-MM-dd HH:mm, in China's time. */
    static String time(String seconds) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                .withZone(java.time.ZoneId.of("Asia/Shanghai"))
                .format(java.time.Instant.ofEpochSecond(Long.parseLong(seconds)));
    }

    /** A money record as the record beans spell it. */
    private static Map<String, Object> row(Store.MoneyRecord r) {
        String[] kind = KINDS.getOrDefault(r.kind, new String[]{"1", ""});
        boolean in = r.amount.signum() >= 0;
        String typeClass = "red".equals(r.kind) && in ? "6" : kind[0];
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", r.id);
        row.put("userid", r.userid);
        row.put("type", in ? "1" : "0");
        row.put("type_class", typeClass);
        row.put("classify", kind[1]);
        row.put("type_p", in ? "+" : "-");
        row.put("price", r.amount.abs().toPlainString());
        row.put("remark", r.title);
        row.put("add_time", time(r.addtime));
        return row;
    }

    /**
     * flowing_water (userid, page, size): every change of the balance; flowing_water2 the
     * dividends only. Newest first.
     */
    private Reply records(Request request, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.MoneyRecord r : store.moneyRecords(user(request).id)) {
                if (kind == null || kind.equals(r.kind)) {
                    rows.add(row(r));
                }
            }
        }
        return Reply.ok(FriendsApi.page(rows, request));
    }

    /**
     * GCashList (page, size) the red packets, GUserFinList (type, page, size) what is neither a
     * red packet nor a transfer, of the signed-in user: ArrayBean {Data, ItemCount}.
     */
    private Reply pagedRecords(Request request, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.MoneyRecord r : store.moneyRecords(store.signedIn().id)) {
                boolean other = !"red".equals(r.kind) && !"transfer".equals(r.kind);
                if ("other".equals(kind) ? other : kind.equals(r.kind)) {
                    rows.add(row(r));
                }
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("Data", FriendsApi.page(rows, request));
        bean.put("ItemCount", rows.size());
        return Reply.ok(bean);
    }
}
