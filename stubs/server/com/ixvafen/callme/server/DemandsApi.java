// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Service demands between a publisher and providers: publishing (I pay: the price is paid through
 * Order/pay type 5 and the demand opens to be taken; the other side pays: it opens for quotes),
 * taking or quoting, the publisher agreeing to a quote (then paying it) or rejecting it, my
 * demands by status, one demand's detail, confirming done (the provider is credited), cancelling
 * (a paid price goes back) and rating.
 */
final class DemandsApi {

    private final Store store;
    private int seq;

    DemandsApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Services/release_demand", r -> publish(r, ""));
        server.route("api.php/Services/release_demand_fa2", r -> publish(r, r.require("belong_id", "请选择服务者")));
        server.route("api.php/Services/order_list_two", this::open);
        server.route("api.php/Services/grab_sheet", this::take);
        server.route("api.php/Services/change_price", this::quote);
        server.route("api.php/Services/bao_price_list", this::quotes);
        server.route("api.php/Services/agree_bao_price", this::agree);
        server.route("api.php/Services/me_user_order", this::mine);
        server.route("api.php/Services/me_service_order", this::taken);
        server.route("api.php/Services/join_in_details", this::detail);
        server.route("api.php/Services/confirm_end", this::finish);
        server.route("api.php/Services/cancel_order", this::cancel);
        server.route("api.php/Services/star_list", this::starTags);
        server.route("api.php/Services/ping", this::rate);
        // Order/pay is shared: type 5 is a demand's price, the rest goes on to the earlier answer.
        Endpoint earlier = server.endpoint("api.php/Order/pay");
        server.route("api.php/Order/pay", r -> "5".equals(r.text("type")) || earlier == null ? pay(r) : earlier.handle(r));
    }

    /**
     * release_demand (userid, class_id, class_two_id, class_name, class_two_name, name, content,
     * destination[_lat/_lng], house_number, type 1 I pay / 2 the other side pays, price, unit,
     * mobile, statusd 1 now / 2 scheduled, yuyuetime, lat_u, lng_u): OrderInfoBean {id, oid}.
     * release_demand_fa2 (the same without the categories, belong_id = the chat partner): a
     * demand only that partner sees; paid, it goes to them as taken.
     */
    private Reply publish(Request request, String partner) {
        synchronized (store) {
            User u = MomentsApi.existing(store, request.text("userid"));
            if (partner.isEmpty()) {
                request.require("class_two_id", "请选择分类");
            } else if (MomentsApi.existing(store, partner).id.equals(u.id)) {
                throw new ApiError("不能给自己下单");
            }
            request.require("name", "请输入需求名称");
            Store.Demand d = new Store.Demand();
            d.id = String.valueOf(++seq);
            d.userid = u.id;
            d.classId = request.text("class_id");
            // the city the nearby tab shows it in: the one nearest its place
            JsonObject city = DriverApi.nearestCity(store.data(), request.text("destination_lat"), request.text("destination_lng"));
            d.city = city == null ? "" : Store.str(city, "area_name");
            d.fields.putAll(request.fields());
            d.fields.remove("userid");
            boolean iPay = "1".equals(request.text("type"));
            d.price = iPay ? money(request.text("price")) : BigDecimal.ZERO;
            d.state = iPay ? 0 : -1;
            d.orderNo = "D" + System.currentTimeMillis() + d.id;
            d.addtime = System.currentTimeMillis() / 1000;
            store.addDemand(d);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", d.id);
            bean.put("oid", d.orderNo);
            bean.put("order_no", d.orderNo);
            bean.put("price", d.price.toPlainString());
            return Reply.ok("发布成功", bean);
        }
    }

    /**
     * Order/pay type 5 (userid, channel, ordernum, amount, subject[, pay_password]): a demand's
     * price (I pay) or its agreed quote. The balance (channel 3) pays; then the demand opens to be
     * taken, or goes to the agreed provider.
     */
    private Reply pay(Request request) {
        synchronized (store) {
            Store.Demand d = null;
            for (Store.Demand x : store.demands()) {
                if (x.orderNo.equals(request.text("ordernum"))) {
                    d = x;
                }
            }
            if (d == null) {
                throw new ApiError("订单不存在");
            }
            if (d.paid) {
                throw new ApiError("订单已支付");
            }
            if (d.state == -1 && d.agreed.isEmpty()) {
                throw new ApiError("请先同意报价");
            }
            int channel = request.intField("channel", 0);
            if (channel != 3) {
                return VipApi.payOrder(channel, d.orderNo, d.price, request.text("subject"));
            }
            User u = MomentsApi.existing(store, request.text("userid"));
            store.pay(u, d.price, request.text("pay_password"), "demand", d.fields.getOrDefault("name", ""));
            d.paid = true;
            String taker = d.agreed.isEmpty() ? partner(d) : d.agreed;
            if (!taker.isEmpty()) {
                d.takerId = taker;
                d.state = 1;
            }
            return Reply.ok("支付成功", new LinkedHashMap<String, Object>());
        }
    }

    /** Open to providers: quoting, or paid and waiting to be taken. */
    private static boolean open(Store.Demand d) {
        return d.state == -1 || d.state == 0 && d.paid;
    }

    /** The one provider a demand placed in a chat is for (release_demand_fa2), else "". */
    private static String partner(Store.Demand d) {
        return d.fields.getOrDefault("belong_id", "");
    }

    /** Whether the user may take or quote on it: anyone but the publisher, or only its partner. */
    private static boolean offeredTo(Store.Demand d, User me) {
        return partner(d).isEmpty() ? !d.userid.equals(me.id) : partner(d).equals(me.id);
    }

    /**
     * order_list_two (userid[, fuserid = one publisher], page, size): other users' open demands as
     * GetOrderBean, with the distance (juli, metres) from me to the publisher.
     */
    private Reply open(Request request) {
        User me = MomentsApi.existing(store, request.text("userid"));
        String publisher = request.text("fuserid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Demand d : store.demands()) {
            if (open(d) && offeredTo(d, me) && (publisher.isEmpty() || publisher.equals(d.userid))) {
                Map<String, Object> row = row(d);
                User p = store.userById(d.userid);
                row.put("user", person(p));
                row.put("juli", metres(me, p));
                rows.add(row);
            }
        }
        return Reply.ok(FriendsApi.page(rows, request));
    }

    /** grab_sheet (userid, id): take a demand the publisher has paid for. */
    private Reply take(Request request) {
        synchronized (store) {
            User me = MomentsApi.existing(store, request.text("userid"));
            Store.Demand d = demand(request.text("id"));
            if (d.userid.equals(me.id)) {
                throw new ApiError("不能接自己的需求");
            }
            if (!offeredTo(d, me)) {
                throw new ApiError("该需求已指定服务者");
            }
            if (d.state == -1) {
                throw new ApiError("该需求需要报价");
            }
            if (!open(d)) {
                throw new ApiError("该需求已被接单");
            }
            d.takerId = me.id;
            d.state = 1;
            return Reply.ok("接单成功", new ArrayList<String>());
        }
    }

    /** change_price (userid, id, price): quote on a demand whose publisher asks for quotes. */
    private Reply quote(Request request) {
        synchronized (store) {
            User me = MomentsApi.existing(store, request.text("userid"));
            Store.Demand d = demand(request.text("id"));
            BigDecimal price = money(request.require("price", "请输入报价"));
            if (d.userid.equals(me.id)) {
                throw new ApiError("不能给自己的需求报价");
            }
            if (!offeredTo(d, me)) {
                throw new ApiError("该需求已指定服务者");
            }
            if (d.state != -1 || !d.agreed.isEmpty()) {
                throw new ApiError("该需求不接受报价");
            }
            if (price.signum() <= 0) {
                throw new ApiError("请输入有效的价格");
            }
            d.quotes.put(me.id, price);
            return Reply.ok("报价成功", new ArrayList<String>());
        }
    }

    /**
     * bao_price_list (id): the quotes on a demand as ServicePriceBean: id = the provider,
     * order_id = the quote (demand-provider), oid = the demand's order to pay.
     */
    private Reply quotes(Request request) {
        Store.Demand d = demand(request.text("id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> q : d.quotes.entrySet()) {
            User p = store.userById(q.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", p.id);
            row.put("username", p.username);
            row.put("avatar", p.avatar);
            row.put("bao_price", q.getValue().toPlainString());
            row.put("order_id", d.id + "-" + p.id);
            row.put("oid", d.orderNo);
            row.put("service_count", served(store, p.id));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** agree_bao_price (id = demand-provider, shen_state 1 agree / 2 reject). */
    private Reply agree(Request request) {
        synchronized (store) {
            String[] ids = request.require("id", "报价不存在").split("-");
            Store.Demand d = demand(ids[0]);
            String provider = ids.length > 1 ? ids[1] : "";
            if (!d.quotes.containsKey(provider) || d.state != -1) {
                throw new ApiError("报价不存在");
            }
            if ("2".equals(request.text("shen_state"))) {
                d.quotes.remove(provider);
                return Reply.ok("已拒绝", new ArrayList<String>());
            }
            if (d.paid) {
                throw new ApiError("已同意其他报价");
            }
            d.agreed = provider;
            d.price = d.quotes.get(provider);
            return Reply.ok("已接受", new ArrayList<String>());
        }
    }

    /**
     * me_user_order (userid, type_p 0 all / 1 unfinished / 2 finished / 3 cancelled, page, size):
     * my demands, newest first, as MyDeMandBean.
     */
    private Reply mine(Request request) {
        User me = MomentsApi.existing(store, request.text("userid"));
        int typeP = request.intField("type_p", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Demand d : store.demands()) {
            boolean unfinished = d.state <= 1;
            boolean wanted = typeP == 0 || typeP == 1 && unfinished || typeP == 2 && d.state == 3
                    || typeP == 3 && d.state == 4;
            if (d.userid.equals(me.id) && wanted) {
                Map<String, Object> row = row(d);
                row.put("user_ping", d.rated ? "1" : "0");
                row.put("bao_price_count", String.valueOf(d.quotes.size()));
                row.put("service_count", d.takerId.isEmpty() ? "0" : served(store, d.takerId));
                // No provider yet: an empty array, as the server's sample sends it.
                row.put("service", d.takerId.isEmpty() ? new ArrayList<>() : person(store.userById(d.takerId)));
                rows.add(0, row);
            }
        }
        return Reply.ok(FriendsApi.page(rows, request));
    }

    /**
     * me_service_order (userid, type, page, size): the demands I took, newest first, as
     * MyDeMandOrderBean with the publisher (user) and the distance (juli, metres) to them.
     */
    private Reply taken(Request request) {
        User me = MomentsApi.existing(store, request.text("userid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Demand d : store.demands()) {
            if (me.id.equals(d.takerId)) {
                Map<String, Object> row = row(d);
                User p = store.userById(d.userid);
                row.put("userid", d.userid);
                row.put("user", person(p));
                row.put("juli", metres(me, p));
                rows.add(0, row);
            }
        }
        return Reply.ok(FriendsApi.page(rows, request));
    }

    /**
     * join_in_details (userid, id, type 1 publisher / 2 provider): DemandDetailBean; belong is the
     * provider who took it, me_user the publisher with the distance (juli) from me.
     */
    private Reply detail(Request request) {
        User me = MomentsApi.existing(store, request.text("userid"));
        Store.Demand d = demand(request.text("id"));
        Map<String, Object> bean = row(d);
        bean.put("userid", d.userid);
        bean.put("count", d.takerId.isEmpty() ? "0" : served(store, d.takerId));
        bean.put("service_ping", d.rated ? "1" : "0");
        if (!d.takerId.isEmpty()) {
            bean.put("belong", provider(store.userById(d.takerId)));
        }
        User p = store.userById(d.userid);
        Map<String, Object> publisher = person(p);
        publisher.put("juli", metres(me, p));
        publisher.put("sex", p.sex);
        publisher.put("birthday2", p.birthday);
        bean.put("me_user", publisher);
        return Reply.ok(bean);
    }

    /** confirm_end (userid, id): the publisher confirms the service done; the provider is paid. */
    private Reply finish(Request request) {
        synchronized (store) {
            Store.Demand d = demand(request.text("id"));
            if (!d.userid.equals(request.text("userid")) || d.state != 1) {
                throw new ApiError("该订单不能确认完成");
            }
            d.state = 3;
            d.fields.put("endtime", Store.nowSeconds());
            if (d.paid) {
                store.credit(store.userById(d.takerId), d.price, "demand", d.fields.getOrDefault("name", ""));
            }
            return Reply.ok("确认完成", new ArrayList<String>());
        }
    }

    /** cancel_order (id): cancel a demand nobody has taken yet; a paid price goes back. */
    private Reply cancel(Request request) {
        synchronized (store) {
            Store.Demand d = demand(request.text("id"));
            if (d.state > 0) {
                throw new ApiError("该订单不能取消");
            }
            d.state = 4;
            if (d.paid) {
                store.credit(store.userById(d.userid), d.price, "demand", "取消需求：" + d.fields.getOrDefault("name", ""));
            }
            return Reply.ok("取消成功", new ArrayList<String>());
        }
    }

    /** star_list (star): the tags for that many stars, from the data file, as AppraiseTypeBean. */
    private Reply starTags(Request request) {
        String star = request.require("star", "请选择星级");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (store.data().getAsJsonObject("starTags").has(star)) {
            int i = 0;
            for (JsonElement tag : store.data().getAsJsonObject("starTags").getAsJsonArray(star)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", star + (++i));
                row.put("content", tag.getAsString());
                row.put("star", star);
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    /** ping (userid, oid = demand, type, star, content = tags): the publisher rates a finished demand. */
    private Reply rate(Request request) {
        synchronized (store) {
            Store.Demand d = demand(request.text("oid"));
            int star = request.intField("star", 0);
            if (!d.userid.equals(request.text("userid")) || d.state != 3) {
                throw new ApiError("该订单不能评价");
            }
            if (d.rated) {
                throw new ApiError("已评价");
            }
            if (star < 1 || star > 5) {
                throw new ApiError("请选择星级");
            }
            d.rated = true;
            d.fields.put("star", String.valueOf(star));
            d.fields.put("ping_content", request.text("content"));
            return Reply.ok("评价成功", new ArrayList<String>());
        }
    }

    private Store.Demand demand(String id) {
        for (Store.Demand d : store.demands()) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        throw new ApiError("需求不存在");
    }

    /** The demand's published fields with its id, state, price and times. */
    static Map<String, Object> row(Store.Demand d) {
        Map<String, Object> row = new LinkedHashMap<>(d.fields);
        row.putIfAbsent("house_number", ""); // the app sends it only when typed
        row.put("id", d.id);
        row.put("state", String.valueOf(d.state));
        row.put("price", d.price.toPlainString());
        row.put("statusd", "2".equals(d.fields.get("statusd")) ? 2 : 1);
        row.put("addtime", String.valueOf(d.addtime));
        return row;
    }

    static Map<String, Object> person(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("username", u.username);
        m.put("avatar", u.avatar);
        m.put("mobile", u.mobile);
        return m;
    }

    /** A provider as person() gives them, with their stored position (lat, lng) when they have one. */
    static Map<String, Object> provider(User p) {
        Map<String, Object> m = person(p);
        if (!p.lat.isEmpty()) {
            m.put("lat", p.lat);
            m.put("lng", p.lng);
        }
        return m;
    }

    /** The distance between two users in whole metres, "0" when either has no position. */
    private static String metres(User a, User b) {
        double m = NearbyApi.distance(a, b);
        return Double.isNaN(m) ? "0" : String.valueOf(Math.round(m));
    }

    /** How many demands a provider has finished. */
    static String served(Store store, String provider) {
        int n = 0;
        for (Store.Demand d : store.demands()) {
            if (provider.equals(d.takerId) && d.state == 3) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiError("请输入有效的价格");
        }
    }
}
