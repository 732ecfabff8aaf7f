// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adverts (广告助手): the categories and display durations of the data file, picture and video
 * uploads, publishing an advert (an unpaid order for the duration's fee), paying that fee
 * (Order/pay type 4; the balance pays for real, Alipay and WeChat stand-ins answer cancelled),
 * review (an advert paid {@code adverts.reviewSeconds} ago is on the shelf until its days run
 * out), my adverts by state, the detail, orders (type 1) and bookings (type 2) placed on an
 * advert, and the publisher handling or either side deleting them. Adverts on the shelf also show
 * in the moments feed (type_fell 2).
 */
final class AdvertsApi {

    /** The adverts and the orders and bookings placed on them. */
    static final class Adverts {
        final Map<String, Advert> adverts = new LinkedHashMap<>();
        final Map<String, Booking> bookings = new LinkedHashMap<>();
        int seq;

        void clear() {
            adverts.clear();
            bookings.clear();
            seq = 0;
        }
    }

    /** One advert; paidAt stays 0 until its fee is paid. */
    static final class Advert {
        String id;
        String userid;
        String orderNo;
        String classId;
        String className;
        String title;
        String remark;
        String imgIndex;
        List<String> imgs = new ArrayList<>();
        String videoUrl = "";
        String content = "[]";
        String link = "";
        String spece = "[]";
        String type;
        String tel;
        String timeLongId;
        int days;
        BigDecimal price = BigDecimal.ZERO;
        String lng;
        String lat;
        String addtime;
        long paidAt;
        /** 2 once the publisher took it off the shelf. */
        int lowerShelf = 1;
        int seeNum;
    }

    /** An order (type 1) or a booking (type 2) on an advert; state 0 pending, 1 handled. */
    static final class Booking {
        String id;
        String advertId;
        String userid;
        int type;
        String spaceName = "";
        String sellPrice = "";
        String num = "";
        String address = "";
        String realname;
        String phone;
        String remark;
        String addtime;
        int state;
        boolean deletedBySeller;
        boolean deletedByBuyer;
    }

    private final Store store;

    AdvertsApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Services/category_class_list", r -> Reply.ok(data().getAsJsonArray("categories")));
        server.route("api.php/Services/time_long_list", r -> Reply.ok(data().getAsJsonArray("durations")));
        server.route("api.php/Services/upload_one", this::upload);
        server.route("api.php/Team/uploads_app", this::upload);
        server.route("api.php/Services/release_advert", r -> save(r, true));
        server.route("api.php/Services/save_advert", r -> save(r, false));
        server.route("api.php/Services/me_advert_list", this::mine);
        server.route("api.php/Services/join_advert", this::join);
        server.route("api.php/Services/see_advert", this::see);
        server.route("api.php/Services/add_advert_product", this::book);
        server.route("api.php/Services/handle_advert_list", this::bookings);
        server.route("api.php/Services/handle_advert", this::handle);
        // Order/pay is shared: type 4 is the advert fee, the rest goes on to the earlier answer.
        Endpoint earlier = server.endpoint("api.php/Order/pay");
        server.route("api.php/Order/pay", r -> "4".equals(r.text("type")) || earlier == null ? pay(r) : earlier.handle(r));
    }

    private JsonObject data() {
        return store.data().getAsJsonObject("adverts");
    }

    /** upload_one (img) / uploads_app (file_one): stores the one file part, answers its URL. */
    private Reply upload(Request request) {
        if (request.files().isEmpty()) {
            throw new ApiError("请选择文件");
        }
        Request.Part part = request.files().values().iterator().next();
        return Reply.ok("上传成功", Store.publicUrl(store.saveUpload(part.filename, part.contentType, part.bytes)));
    }

    /**
     * release_advert / save_advert (userid, class_id, class_name, title, remark, img_index, imgs,
     * video_url, content, link, spece, type, tel, time_long_id, lng, lat; save: id, type_p): a new
     * advert, or the publisher's changes to one, which then waits for payment and review again
     * (type_p 2, from the review and history tabs: the fee of the duration it names, else its
     * own; type_p 1, on the shelf: free). Answers the fee's order (order_no, price).
     */
    private Reply save(Request request, boolean fresh) {
        synchronized (store) {
            User u = MomentsApi.existing(store, request.text("userid"));
            Advert a;
            if (fresh) {
                a = new Advert();
                a.id = String.valueOf(++store.adverts.seq);
                a.userid = u.id;
            } else {
                a = mine(u, request.text("id"));
            }
            a.classId = request.require("class_id", "请选择类型");
            a.className = request.text("class_name");
            a.title = request.require("title", "请输入标题");
            a.remark = request.text("remark");
            a.imgIndex = request.require("img_index", "请选择主图");
            a.imgs = new ArrayList<>(Arrays.asList(request.require("imgs", "至少选择一张主图").split(",")));
            a.videoUrl = request.text("video_url");
            a.content = request.text("content");
            a.link = request.text("link");
            a.spece = request.require("spece", "请设置规格");
            a.type = request.text("type");
            a.tel = request.require("tel", "请输入联系电话");
            JsonObject duration = duration(fresh || !request.text("time_long_id").isEmpty() ? request.text("time_long_id") : a.timeLongId);
            a.timeLongId = Store.str(duration, "id");
            a.days = Integer.parseInt(Store.str(duration, "days"));
            a.price = fresh || !"1".equals(request.text("type_p"))
                    ? new BigDecimal(Store.str(duration, "price")) : BigDecimal.ZERO;
            a.lng = request.text("lng");
            a.lat = request.text("lat");
            a.addtime = Store.nowSeconds();
            a.orderNo = "ADV" + a.id + "-" + System.currentTimeMillis();
            a.paidAt = 0;
            store.adverts.adverts.put(a.id, a);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", a.id);
            order.put("order_no", a.orderNo);
            order.put("price", a.price.setScale(2).toPlainString());
            order.put("title", a.title);
            order.put("userid", a.userid);
            order.put("addtime", a.addtime);
            order.put("state_p", "0");
            return Reply.ok("提交成功", order);
        }
    }

    private JsonObject duration(String id) {
        for (JsonElement e : data().getAsJsonArray("durations")) {
            if (Store.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("请选择展示时长");
    }

    /**
     * Order/pay type 4 (userid, channel, ordernum, amount, subject[, pay_password]): the advert's
     * fee. The balance (channel 3) pays it and the advert goes to review.
     */
    private Reply pay(Request request) {
        synchronized (store) {
            Advert a = null;
            for (Advert x : store.adverts.adverts.values()) {
                if (x.orderNo.equals(request.text("ordernum"))) {
                    a = x;
                }
            }
            if (a == null) {
                throw new ApiError("订单不存在");
            }
            if (a.paidAt != 0) {
                throw new ApiError("订单已支付");
            }
            int channel = request.intField("channel", 0);
            if (channel != 3) {
                return VipApi.payOrder(channel, a.orderNo, a.price, request.text("subject"));
            }
            User u = MomentsApi.existing(store, request.text("userid"));
            store.pay(u, a.price, request.text("pay_password"), "advert", request.text("subject"));
            a.paidAt = System.currentTimeMillis() / 1000;
            return Reply.ok("支付成功", new LinkedHashMap<String, Object>()); // a RechargeBean
        }
    }

    /** 1 under review, 2 on the shelf, 3 history (run out or taken off); 0 unpaid. */
    private int state(Advert a) {
        if (a.paidAt == 0) {
            return 0;
        }
        long now = System.currentTimeMillis() / 1000;
        long shelved = a.paidAt + reviewSeconds();
        if (now < shelved) {
            return 1;
        }
        return a.lowerShelf == 2 || now >= shelved + a.days * 86400L ? 3 : 2;
    }

    /** How long review takes: {@code server.advertreview} or the data file's reviewSeconds. */
    private long reviewSeconds() {
        return Long.getLong("server.advertreview", data().get("reviewSeconds").getAsLong());
    }

    private long endTime(Advert a) {
        return a.paidAt + reviewSeconds() + a.days * 86400L;
    }

    private Advert advert(String id) {
        Advert a = store.adverts.adverts.get(id);
        if (a == null) {
            throw new ApiError("广告不存在");
        }
        return a;
    }

    private Advert mine(User u, String id) {
        Advert a = advert(id);
        if (!a.userid.equals(u.id)) {
            throw new ApiError("只能修改自己的广告");
        }
        return a;
    }

    /** me_advert_list (userid, type 1 review / 2 shelf / 3 history, page, size), newest first. */
    private Reply mine(Request request) {
        synchronized (store) {
            User u = MomentsApi.existing(store, request.text("userid"));
            int type = request.intField("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Advert a : store.adverts.adverts.values()) {
                if (a.userid.equals(u.id) && state(a) == type) {
                    rows.add(0, bean(a));
                }
            }
            return Reply.ok(FriendsApi.page(rows, request));
        }
    }

    /** join_advert (userid, belong_id = advert, lower_shelf 1 on the shelf / 2 off it). */
    private Reply join(Request request) {
        synchronized (store) {
            Advert a = mine(MomentsApi.existing(store, request.text("userid")), request.text("belong_id"));
            a.lowerShelf = request.intField("lower_shelf", 1) == 2 ? 2 : 1;
            return Reply.ok(a.lowerShelf == 2 ? "已下架" : "已上架", new ArrayList<String>());
        }
    }

    /** see_advert (userid, id): the AdvBean; a viewer other than the publisher counts one view. */
    private Reply see(Request request) {
        synchronized (store) {
            Advert a = advert(request.text("id"));
            if (!a.userid.equals(request.text("userid"))) {
                a.seeNum++;
            }
            return Reply.ok(bean(a));
        }
    }

    /** An advert as AdvBean. sell_price is its cheapest spec's price. */
    private Map<String, Object> bean(Advert a) {
        User owner = store.userById(a.userid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("belong_id", a.id);
        m.put("userid", a.userid);
        m.put("username", owner.username);
        m.put("class_name", a.className);
        m.put("title", a.title);
        m.put("remark", a.remark);
        m.put("img_index", a.imgIndex);
        m.put("imgs", a.imgs);
        m.put("video_url", a.videoUrl);
        m.put("video_img", a.videoUrl.isEmpty() ? "" : a.imgIndex);
        m.put("link", a.link);
        m.put("tel", a.tel);
        m.put("type", Integer.parseInt(a.type.isEmpty() ? "1" : a.type));
        m.put("time_long_id", a.timeLongId);
        JsonArray spece = json(a.spece);
        BigDecimal cheapest = null;
        for (JsonElement e : spece) {
            BigDecimal p = new BigDecimal(Store.str(e.getAsJsonObject(), "sell_price"));
            cheapest = cheapest == null || p.compareTo(cheapest) < 0 ? p : cheapest;
        }
        m.put("spece", spece);
        m.put("sell_price", cheapest == null ? "0.00" : cheapest.setScale(2).toPlainString());
        m.put("content", blocks(json(a.content)));
        m.put("addtime", date(Long.parseLong(a.addtime)));
        m.put("end_time", a.paidAt == 0 ? "" : date(endTime(a)));
        m.put("state_p", state(a));
        m.put("see_num", String.valueOf(a.seeNum));
        m.put("order_no", a.orderNo);
        return m;
    }

    private static JsonArray json(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /**
     * The editor's blocks as AdvsBean: a text block's text becomes its content (type "1"); a
     * picture keeps the editor's image object.
     */
    private static JsonArray blocks(JsonArray editor) {
        JsonArray out = new JsonArray();
        for (JsonElement e : editor) {
            JsonObject block = e.getAsJsonObject().deepCopy();
            if (block.has("text")) {
                block.addProperty("content", block.remove("text").getAsString());
                block.addProperty("type", "1");
            }
            out.add(block);
        }
        return out;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * add_advert_product (userid, id = advert, type 1 order: space_name, sell_price, num,
     * address / 2 booking; realname, phone, remark): placed on someone else's advert on the shelf.
     */
    private Reply book(Request request) {
        synchronized (store) {
            User u = MomentsApi.existing(store, request.text("userid"));
            Advert a = advert(request.text("id"));
            if (a.userid.equals(u.id)) {
                throw new ApiError("不能购买自己的广告");
            }
            if (state(a) != 2) {
                throw new ApiError("广告未上架");
            }
            Booking b = new Booking();
            b.id = String.valueOf(++store.adverts.seq);
            b.advertId = a.id;
            b.userid = u.id;
            b.type = request.intField("type", 2);
            if (b.type == 1) {
                b.spaceName = request.require("space_name", "请选择规格");
                b.sellPrice = request.text("sell_price");
                b.num = request.require("num", "至少购买一件商品");
                b.address = request.require("address", "请输入收货地址");
            }
            b.realname = request.require("realname", "请输入姓名");
            b.phone = request.require("phone", "请输入手机号");
            b.remark = request.text("remark");
            b.addtime = Store.nowSeconds();
            store.adverts.bookings.put(b.id, b);
            return Reply.ok("提交成功", new ArrayList<String>());
        }
    }

    /**
     * handle_advert_list (userid, state 0 pending / 1 handled): the orders and bookings on my
     * adverts and those I placed, newest first, without those I deleted.
     */
    private Reply bookings(Request request) {
        synchronized (store) {
            User u = MomentsApi.existing(store, request.text("userid"));
            int state = request.intField("state", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Booking b : store.adverts.bookings.values()) {
                Advert a = advert(b.advertId);
                boolean seller = a.userid.equals(u.id) && !b.deletedBySeller;
                boolean buyer = b.userid.equals(u.id) && !b.deletedByBuyer;
                if ((seller || buyer) && b.state == state) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", b.id);
                    m.put("belong_id", a.id);
                    m.put("userid", b.userid);
                    m.put("title", a.title);
                    m.put("img_index", a.imgIndex);
                    m.put("sell_price", b.type == 1 ? b.sellPrice : bean(a).get("sell_price"));
                    m.put("space_name", b.spaceName);
                    m.put("num", b.num);
                    m.put("address", b.address);
                    m.put("realname", b.realname);
                    m.put("phone", b.phone);
                    m.put("remark", b.remark);
                    m.put("type", b.type);
                    m.put("state", b.state);
                    m.put("addtime", date(Long.parseLong(b.addtime)));
                    rows.add(0, m);
                }
            }
            return Reply.ok(rows);
        }
    }

    /**
     * handle_advert (userid, id, state 1 handle: the publisher only / 2 delete from my own list).
     */
    private Reply handle(Request request) {
        synchronized (store) {
            User u = MomentsApi.existing(store, request.text("userid"));
            Booking b = store.adverts.bookings.get(request.text("id"));
            if (b == null) {
                throw new ApiError("订单不存在");
            }
            boolean seller = advert(b.advertId).userid.equals(u.id);
            if (request.intField("state", 0) == 1) {
                if (!seller) {
                    throw new ApiError("只有发布者可以处理");
                }
                b.state = 1;
                return Reply.ok("已处理", new ArrayList<String>());
            }
            if (seller) {
                b.deletedBySeller = true;
            } else if (b.userid.equals(u.id)) {
                b.deletedByBuyer = true;
            } else {
                throw new ApiError("订单不存在");
            }
            return Reply.ok("已删除", new ArrayList<String>());
        }
    }

    /** The adverts on the shelf as moments-feed rows (DynamicBean.ListBean, type_fell 2). */
    static List<Map<String, Object>> feedRows(Store store) {
        AdvertsApi api = new AdvertsApi(store);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Advert a : store.adverts.adverts.values()) {
            if (api.state(a) == 2) {
                User owner = store.userById(a.userid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("userid", a.userid);
                m.put("username", owner.username);
                m.put("avatar", owner.avatar);
                m.put("addtime", a.addtime);
                m.put("addtime_2", date(Long.parseLong(a.addtime)));
                m.put("type_fell", 2);
                m.put("remark", a.title + "：" + a.remark);
                m.put("img_index", a.imgIndex);
                m.put("address", "");
                m.put("is_ping", 0);
                m.put("zan", "0");
                m.put("zan_list", new ArrayList<>());
                m.put("comment", new ArrayList<>());
                rows.add(0, m);
            }
        }
        return rows;
    }
}
