// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ride-hailing, the passenger's calls (and the three driver calls a trip needs): the hub's
 * is_driver, nearby cars, taxi and hitch orders, the waiting list of hitch drivers, the trip,
 * cancelling, paying from the balance, ratings, complaints, the order list and the ride
 * messages. The dache calls carry AES {@code args} and get {@code {code, message, datas}}
 * ({@link DacheApi}); state lives in {@code store.rides}.
 */
final class RideApi {

    private final Store store;

    RideApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Driver/is_driver", this::isDriver);
        server.route("api.php/Driver/near_driver", this::nearDrivers);
        server.route("api.php/User/user_details", this::userDetails);
        server.route("api.php/driver/set_home_com_address", this::setPlaces);
        server.route("api.php/User/Estimate_the_price", this::estimate);
        server.route("api.php/User/call_taxi_car", r -> call(r, "1"));
        server.route("api.php/User/call_taxi_car_shun", r -> call(r, "2"));
        server.route("api.php/user/pi_address", this::routesForOrder);
        server.route("api.php/user/invite_him", this::invite);
        server.route("api.php/User/cancel_order", this::cancel);
        server.route("api.php/user/sf_cancel_order", this::cancelWithPenalty);
        server.route("api.php/user/order_dai", this::openOrders);
        server.route("api.php/user/orders_list", this::orderList);
        server.route("api.php/user/order_details", this::details);
        server.route("api.php/user/come_end_address", this::arrived);
        server.route("api.php/Order/pay", this::pay);
        server.route("api.php/user/ping_lun", this::rate);
        server.route("api.php/user/Complaint", this::complain);
        server.route("api.php/Driver/driver_details", this::driverDetails);
        server.route("api.php/driver/push_list", this::notices);
        server.route("api.php/Services/orders_details_services", this::serviceOrder);
        server.route("api.php/NewCar/find_news", this::newsCounts);
        server.route("api.php/driver/system", this::terms);
        server.route("api.php/NewCar/wx_login_bind", this::bindMobile);
        server.route("api.php/Driver/driver_order_taking", this::take);
        server.route("api.php/Driver/come_destination", this::driverArrived);
        server.route("api.php/Driver/send_user_price", this::sendPrice);
        new DriverApi(store, this).register(server);
        server.route("jpush/pull", this::pull);
    }

    // ---- helpers ----

    private static Reply fail(int code, String message, Object datas) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("datas", datas);
        return Reply.json(200, map);
    }

    static Reply okMessage(String message, Object datas) {
        return fail(200, message, datas);
    }

    private User user(String id) {
        User u = store.userById(id);
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }

    private Rides.Order order(String id) {
        Rides.Order o = store.rides.orders.get(id == null ? "" : id.trim());
        if (o == null) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    private Rides.Order orderByOid(String oid) {
        for (Rides.Order o : store.rides.orders.values()) {
            if (o.oid.equals(oid) || o.id.equals(oid)) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    /** Straight-line distance in km between two points given as strings. */
    static double km(String lat1, String lng1, String lat2, String lng2) {
        double m;
        try {
            m = NearbyApi.distance(lat1, lng1, lat2, lng2);
        } catch (RuntimeException e) { // a point that was never sent
            m = Double.NaN;
        }
        if (Double.isNaN(m)) {
            throw new ApiError("请选择上车点和目的地");
        }
        return m / 1000;
    }

    private JsonObject rates() {
        return store.data().getAsJsonObject("ride");
    }

    /** A notice into the ride messages of a user (type 2 order news about the order). */
    void notify(String userid, int typeUser, Rides.Order o, String title, String content) {
        Rides.Notice n = new Rides.Notice();
        n.id = store.rides.nextId();
        n.userid = userid;
        n.typeUser = typeUser;
        n.type = 2;
        n.title = title;
        n.content = content;
        n.otherId = o.id;
        n.addtime = Store.nowSeconds();
        store.rides.notices.add(n);
    }

    /** The driver's record as the app's dache User bean reads it. */
    private Map<String, Object> driverRecord(User u, Rides.Driver d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(u.id));
        m.put("userid", u.id);
        m.put("nickname", u.username);
        m.put("username", u.username);
        m.put("head", u.avatar);
        m.put("avatar", u.avatar);
        m.put("mobile", u.mobile);
        m.put("is_vip", u.isVip);
        m.put("lat", u.lat);
        m.put("lng", u.lng);
        if (d != null) {
            m.put("type", d.type);
            m.put("face_img", d.faceImg);
            m.put("auth_car_state", d.authCarState);
            m.put("auth_realname_state", d.faceImg.isEmpty() ? 0 : 1);
            m.put("fr", d.fr);
            m.put("realname", d.realname);
            m.put("age", d.age);
            // the driver's AMap Track terminal and track (the dashboard's report on duty)
            m.put("tid", u.id);
            m.put("trid_2", u.id);
            m.put("listens_state", d.listensState);
            m.put("start_time", d.startTime);
            m.put("end_time", d.endTime);
        }
        m.put("sex", u.sex);
        Map<String, String> places = store.rides.places.get(u.id);
        if (places != null) {
            m.putAll(places);
        }
        return m;
    }

    private Map<String, Object> car(Rides.Driver d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("brand", d == null ? "" : d.brand);
        m.put("model", d == null ? "" : d.model);
        m.put("carnumber", d == null ? "" : d.carnumber);
        m.put("drivername", d == null ? "" : d.realname);
        return m;
    }

    /** An order as OrderBean.Order (and FindBean) read it, with its driver, car and passenger. */
    Map<String, Object> orderMap(Rides.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("oid", o.oid);
        m.put("user_id", o.userid);
        m.put("car_type", o.carType);
        m.put("time_type", o.timeType);
        m.put("price", o.price);
        m.put("compensate", penalty(o).toPlainString());
        m.put("driver_accept_time", o.driverAcceptTime);
        m.put("driver_user_id", o.driverId);
        m.put("departure", o.departure);
        m.put("departure_lat", o.departureLat);
        m.put("departure_lng", o.departureLng);
        m.put("destination", o.destination);
        m.put("destination_lat", o.destinationLat);
        m.put("destination_lng", o.destinationLng);
        m.put("state", String.valueOf(o.state));
        m.put("people", o.people);
        m.put("yuyueche_departtime", o.departtime);
        m.put("addtime", o.addtime);
        m.put("finishtime", o.finishtime);
        m.put("user_ping", o.userPing);
        m.put("driver_ping", o.driverPing);
        User p = store.userById(o.userid);
        Map<String, Object> passenger = new LinkedHashMap<>();
        passenger.put("nickname", p == null ? "" : p.username);
        passenger.put("mobile", p == null ? "" : p.mobile);
        passenger.put("username", p == null ? "" : p.username);
        passenger.put("avatar", p == null ? "" : p.avatar);
        passenger.put("star", String.valueOf(stars(o.userid)));
        m.put("user", passenger);
        User du = store.userById(o.driverId);
        Rides.Driver d = store.rides.drivers.get(o.driverId);
        Map<String, Object> driver = new LinkedHashMap<>();
        driver.put("nickname", du == null ? "" : du.username);
        driver.put("head", du == null ? "" : du.avatar);
        driver.put("avatar", du == null ? "" : du.avatar);
        driver.put("mobile", du == null ? "" : du.mobile);
        // A driver who has not reported a position yet is shown at the pickup point.
        driver.put("lat", du == null || du.lat.isEmpty() ? o.departureLat : du.lat);
        driver.put("lng", du == null || du.lng.isEmpty() ? o.departureLng : du.lng);
        m.put("driver", driver);
        m.put("car", car(d));
        if (!o.cancelType.isEmpty()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("cancel_title", o.cancelTitle);
            c.put("type", o.cancelType);
            c.put("driver_id", o.driverId);
            m.put("cancel_order", c);
        }
        return m;
    }

    /** The average stars a user was rated with (0 when never rated). */
    int stars(String userid) {
        int sum = 0;
        int n = 0;
        for (Rides.Rating r : store.rides.ratings) {
            if (r.to.equals(userid)) {
                sum += r.star;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    /** The hitch penalty: 10% of the fare once a driver has taken the order. */
    private static BigDecimal penalty(Rides.Order o) {
        if (o.price.isEmpty()) {
            return BigDecimal.ZERO.setScale(2);
        }
        return new BigDecimal(o.price).multiply(new BigDecimal("0.1")).setScale(2, RoundingMode.HALF_UP);
    }

    /** Queues a push to a driver's JPush alias (driver_ID, as the dashboards set it). */
    private void push(String driverId, String alert, Map<String, Object> extras) {
        Rides.Push p = new Rides.Push();
        p.alias = "driver_" + driverId;
        p.alert = alert;
        p.extras = Reply.GSON.toJson(extras);
        store.rides.pushes.add(p);
    }

    /**
     * jpush/pull(alias): the JPush stand-in's side of JPush's server. Hands the pushes waiting for
     * the alias over once ([{alert, extras}]).
     */
    private Reply pull(Request request) {
        String alias = request.field("alias");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (java.util.Iterator<Rides.Push> it = store.rides.pushes.iterator(); it.hasNext(); ) {
                Rides.Push p = it.next();
                if (p.alias.equals(alias)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("alert", p.alert);
                    m.put("extras", p.extras);
                    list.add(m);
                    it.remove();
                }
            }
        }
        return Reply.json(200, list);
    }

    // ---- the hub ----

    /**
     * is_driver(userid, type): type 1 (passenger) answers the user's record; type 2 (driver)
     * answers the driver record, for a user who never signed up one without a face photo and
     * with auth_car_state 2.
     */
    private Reply isDriver(Request request) {
        synchronized (store) {
            User u = user(request.require("userid", "请先登录"));
            Rides.Driver d = store.rides.drivers.get(u.id);
            Map<String, Object> m = driverRecord(u, d);
            if (request.intField("type", 1) == 2 && d == null) {
                // not signed up: the face check (ShiBieActivity), then the documents (JiaMengActivity)
                m.put("face_img", "");
                m.put("auth_car_state", 2);
            }
            return Reply.ok(m);
        }
    }

    /** Driver/near_driver(lat, lng, car_type): approved drivers on duty within 5 km. */
    private Reply nearDrivers(Request request) {
        JsonObject a = DacheApi.args(request);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            String lat = Store.str(a, "lat");
            String lng = Store.str(a, "lng");
            for (Rides.Driver d : store.rides.drivers.values()) {
                User u = store.userById(d.userid);
                if (u == null || d.authCarState != 1 || !"1".equals(d.fr) || u.lat.isEmpty() || lat.isEmpty()
                        || !String.valueOf(d.type).equals(Store.str(a, "car_type"))
                        || km(lat, lng, u.lat, u.lng) > 5) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lat", u.lat);
                m.put("lng", u.lng);
                m.put("car_head", "0");
                list.add(m);
            }
        }
        return DacheApi.datas(list);
    }

    // ---- places ----

    /** User/user_details(userid): the saved home and company addresses ("" when none). */
    private Reply userDetails(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            User u = user(Store.str(a, "userid"));
            Map<String, Object> m = driverRecord(u, store.rides.drivers.get(u.id));
            for (String k : new String[]{"home_addr", "home_addr_lat", "home_addr_lng", "com_addr", "com_addr_lat", "com_addr_lng"}) {
                m.putIfAbsent(k, "");
            }
            return DacheApi.datas(m);
        }
    }

    /** driver/set_home_com_address(id, home_addr…, com_addr…): saves both places. */
    private Reply setPlaces(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            User u = user(Store.str(a, "id"));
            Map<String, String> places = new LinkedHashMap<>();
            for (String k : new String[]{"home_addr", "home_addr_lat", "home_addr_lng", "com_addr", "com_addr_lat", "com_addr_lng"}) {
                places.put(k, Store.str(a, k));
            }
            store.rides.places.put(u.id, places);
        }
        return okMessage("保存成功", null);
    }

    // ---- ordering ----

    /** The fare of a hitch ride: start fee plus the rate per km (per seat), more between cities. */
    private BigDecimal fare(JsonObject a) {
        double km = km(Store.str(a, "departure_lat"), Store.str(a, "departure_lng"),
                Store.str(a, "destination_lat"), Store.str(a, "destination_lng"));
        JsonObject r = rates();
        String perKm = "1".equals(Store.str(a, "kua_city")) ? "intercityPerKm" : "hitchPerKm";
        int people = Math.max(1, Integer.parseInt(Store.str(a, "people").isEmpty() ? "1" : Store.str(a, "people")));
        BigDecimal one = r.get("hitchStart").getAsBigDecimal().add(r.get(perKm).getAsBigDecimal().multiply(BigDecimal.valueOf(km)));
        return one.multiply(BigDecimal.valueOf(people)).setScale(2, RoundingMode.HALF_UP);
    }

    /** User/Estimate_the_price(points, people, kua_city): the hitch fare as a number. */
    private Reply estimate(Request request) {
        JsonObject a = DacheApi.args(request);
        return DacheApi.datas(fare(a).doubleValue());
    }

    /**
     * call_taxi_car / call_taxi_car_shun: a new order. 409 when the account has no mobile
     * number yet, 405 (with the open order) when one of this kind is still open. A taxi's answer is
     * {find, juli}, a hitch ride's the order itself.
     */
    private Reply call(Request request, String carType) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            User u = user(Store.str(a, "userid"));
            if (u.mobile == null || u.mobile.isEmpty()) {
                return fail(409, "请先绑定手机号", null);
            }
            if (Store.str(a, "destination").isEmpty() || Store.str(a, "departure").isEmpty()) {
                throw new ApiError("请选择上车点和目的地");
            }
            for (Rides.Order o : store.rides.orders.values()) {
                if (o.userid.equals(u.id) && o.carType.equals(carType) && o.state <= 6) {
                    Map<String, Object> find = orderMap(o);
                    Object datas = carType.equals("1") ? wrap("find", find) : find;
                    return fail(405, "您有未完成的订单", datas);
                }
            }
            Rides.Order o = new Rides.Order();
            o.id = store.rides.nextId();
            o.oid = "R" + System.currentTimeMillis() / 1000 + o.id;
            o.userid = u.id;
            o.carType = carType;
            o.timeType = Store.str(a, "time_type");
            o.departtime = Store.str(a, "yuyueche_departtime");
            o.departure = Store.str(a, "departure");
            o.departureLat = Store.str(a, "departure_lat");
            o.departureLng = Store.str(a, "departure_lng");
            o.destination = Store.str(a, "destination");
            o.destinationLat = Store.str(a, "destination_lat");
            o.destinationLng = Store.str(a, "destination_lng");
            double km = km(o.departureLat, o.departureLng, o.destinationLat, o.destinationLng);
            if (carType.equals("2")) {
                BigDecimal price;
                try {
                    price = new BigDecimal(Store.str(a, "price"));
                } catch (NumberFormatException e) {
                    throw new ApiError("请先估算价格");
                }
                o.price = price.setScale(2, RoundingMode.HALF_UP).toPlainString();
                o.people = Store.str(a, "people");
                o.kuaCity = Store.str(a, "kua_city");
            }
            o.addtime = Store.nowSeconds();
            store.rides.orders.put(o.id, o);
            if (carType.equals("2")) {
                return okMessage("发布成功", orderMap(o));
            }
            Map<String, Object> juli = new LinkedHashMap<>();
            juli.put("juli", String.format("%.1f", km));
            juli.put("time", String.valueOf(Math.round(km * 2)));
            Map<String, Object> datas = wrap("find", orderMap(o));
            datas.put("juli", juli);
            Map<String, Object> extras = new LinkedHashMap<>(datas);
            extras.put("car_type", "1");
            extras.put("state", "0");
            extras.put("id", o.id);
            extras.put("time_type", o.timeType);
            for (Rides.Driver d : store.rides.drivers.values()) {
                User du = store.userById(d.userid);
                if (d.type == 1 && d.authCarState == 1 && "1".equals(d.fr) && du != null && !du.lat.isEmpty()
                        && km(o.departureLat, o.departureLng, du.lat, du.lng) <= 5) {
                    push(d.userid, "您有一单新的订单", extras);
                    o.offered.add(d.userid);
                }
            }
            return okMessage("发布成功", datas);
        }
    }

    private static Map<String, Object> wrap(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /**
     * user/pi_address(userid, id): hitch drivers whose routes start within 10 km of the order's
     * pickup point, with their route (often), car and whether they were invited (is_send, pick_me_up).
     */
    private Reply routesForOrder(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Order o = order(Store.str(a, "id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Rides.Route r : store.rides.routes) {
                Rides.Driver d = store.rides.drivers.get(r.driverId);
                User u = store.userById(r.driverId);
                if (d == null || u == null || d.authCarState != 1
                        || km(o.departureLat, o.departureLng, r.startLat, r.startLng) > 10) {
                    continue;
                }
                Map<String, Object> m = driverRecord(u, d);
                m.put("often", DriverApi.routeMap(r));
                Map<String, Object> car = car(d);
                car.put("id", r.driverId);
                m.put("car", car);
                m.put("is_send", o.invited.contains(r.driverId));
                m.put("pick_me_up", o.invited.contains(r.driverId) ? "1" : "0");
                list.add(m);
            }
            Map<String, Object> datas = new LinkedHashMap<>();
            datas.put("count", list.size());
            datas.put("list", list);
            return DacheApi.datas(datas);
        }
    }

    /** user/invite_him(driver_id, id): asks a hitch driver to take the order. */
    private Reply invite(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Order o = order(Store.str(a, "id"));
            String driverId = Store.str(a, "driver_id");
            if (o.state != 0) {
                throw new ApiError("订单已被接单或已取消");
            }
            if (o.invited.contains(driverId)) {
                throw new ApiError("已邀请过该车主");
            }
            o.invited.add(driverId);
            notify(driverId, 2, o, "乘客邀请", "乘客邀请您同行：" + o.departure + " → " + o.destination);
            return okMessage("邀请成功", null);
        }
    }

    // ---- cancelling ----

    /**
     * User/cancel_order(id): the passenger cancels. A taxi can be cancelled until the driver is
     * at the pickup point, a hitch ride only before a driver took it (then sf_cancel_order).
     */
    private Reply cancel(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Order o = order(Store.str(a, "id"));
            int last = o.carType.equals("1") ? 1 : 0;
            if (o.state > last) {
                throw new ApiError(o.state >= 9 ? "订单已取消" : "已不可取消订单");
            }
            cancelled(o);
            return okMessage("订单已取消", null);
        }
    }

    private void cancelled(Rides.Order o) {
        o.state = 9;
        o.cancelType = "2";
        o.cancelTitle = "乘客取消";
        if (!o.driverId.isEmpty()) {
            notify(o.driverId, 2, o, "订单取消", "乘客取消了订单：" + o.departure + " → " + o.destination);
            Map<String, Object> extras = new LinkedHashMap<>();
            extras.put("car_type", o.carType);
            extras.put("state", "9");
            extras.put("id", o.id);
            push(o.driverId, "乘客已取消订单", extras);
        }
    }

    /**
     * user/sf_cancel_order(oid, channel, userid[, pay_password]): cancels a taken hitch ride
     * with a 10% penalty to the driver. Channel 3 pays from the balance; Alipay (1) and WeChat (2)
     * answer a payment order the stand-ins never complete, so the ride stays.
     */
    private Reply cancelWithPenalty(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Order o = order(Store.str(a, "oid"));
            if (o.state < 1 || o.state > 2) {
                throw new ApiError("已不可取消订单");
            }
            BigDecimal penalty = penalty(o);
            Reply outside = outsidePayment(a, o, penalty);
            if (outside != null) {
                return outside;
            }
            User u = user(Store.str(a, "userid"));
            store.pay(u, penalty, payPassword(a, u), "ride", "取消订单支付10%的费用");
            store.credit(user(o.driverId), penalty, "ride", "乘客取消订单的违约金");
            cancelled(o);
            return okMessage("订单已取消", null);
        }
    }

    /**
     * The payment password sent with a balance payment. The taxi screen and the order list's
     * penalty pay from the balance without asking one, so the account's own stands in then.
     */
    private static String payPassword(JsonObject a, User u) {
        return a.has("pay_password") ? Store.str(a, "pay_password") : u.payPassword;
    }

    /** For Alipay (1) and WeChat (2): the payment order the app hands to their SDKs; else null. */
    private static Reply outsidePayment(JsonObject a, Rides.Order o, BigDecimal amount) {
        String channel = Store.str(a, "channel");
        if (channel.equals("1")) {
            return okMessage("ok", "out_trade_no=" + o.oid + "&total_amount=" + amount.toPlainString()
                    + "&subject=" + Store.str(a, "subject"));
        }
        if (channel.equals("2")) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "wx-callme");
            wx.put("partnerid", "callme");
            wx.put("prepayid", "wx" + o.oid);
            wx.put("noncestr", Integer.toHexString(o.oid.hashCode()));
            wx.put("timestamp", System.currentTimeMillis() / 1000);
            wx.put("sign", Integer.toHexString((o.oid + amount).hashCode()));
            return okMessage("ok", wx);
        }
        return null;
    }

    // ---- lists and the trip ----

    /** user/order_dai(userid): the passenger's open orders, newest first. */
    private Reply openOrders(Request request) {
        JsonObject a = DacheApi.args(request);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            String userid = Store.str(a, "userid");
            for (Rides.Order o : store.rides.orders.values()) {
                if (o.userid.equals(userid) && o.state <= 6) {
                    list.add(0, orderMap(o));
                }
            }
        }
        return DacheApi.datas(list);
    }

    /** user/orders_list(userid, page, size): all the passenger's orders, newest first. */
    private Reply orderList(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            String userid = Store.str(a, "userid");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Rides.Order o : store.rides.orders.values()) {
                if (o.userid.equals(userid)) {
                    all.add(0, orderMap(o));
                }
            }
            int size = a.has("size") ? a.get("size").getAsInt() : 10;
            int page = a.has("page") ? Math.max(1, a.get("page").getAsInt()) : 1;
            Map<String, Object> datas = new LinkedHashMap<>();
            datas.put("count", String.valueOf(all.size()));
            datas.put("list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            return DacheApi.datas(datas);
        }
    }

    /** user/order_details(oid): the order with its driver, car and passenger. */
    private Reply details(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            return DacheApi.datas(orderMap(order(Store.str(a, "oid"))));
        }
    }

    /** user/come_end_address(userid, oid): the hitch passenger confirms the destination. */
    private Reply arrived(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Order o = order(Store.str(a, "oid"));
            if (o.state != 3 && o.state != 4) {
                throw new ApiError("请先确认上车并付费");
            }
            o.state = 7;
            o.finishtime = Store.nowSeconds();
            notify(o.driverId, 2, o, "行程结束", "乘客已确认到达目的地");
            return okMessage("已确认到达", null);
        }
    }

    /**
     * Order/pay(ordernum, channel, amount, subject, userid[, pay_password]): pays the fare. A taxi
     * fare is paid once the driver sent it (state 6 → 7), a hitch fare on boarding (2 → 3).
     * The balance (channel 3) pays the driver at once.
     */
    private Reply pay(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Order o = orderByOid(Store.str(a, "ordernum"));
            int due = o.carType.equals("1") ? 6 : 2;
            if (o.state != due) {
                throw new ApiError(o.state > due ? "订单已支付" : "还不能支付");
            }
            BigDecimal price = new BigDecimal(o.price);
            Reply outside = outsidePayment(a, o, price);
            if (outside != null) {
                return outside;
            }
            User u = user(Store.str(a, "userid"));
            store.pay(u, price, payPassword(a, u), "ride", Store.str(a, "subject"));
            store.credit(user(o.driverId), price, "ride", "行程收入");
            o.state = o.carType.equals("1") ? 7 : 3;
            notify(o.driverId, 2, o, "乘客已支付", "乘客已支付车费" + o.price + "元");
            return okMessage("支付成功", null);
        }
    }

    /**
     * user/ping_lun(star, oid, type 2, content): the passenger rates the driver once, or the
     * order's driver (the one signed in, as the call names no user) rates the passenger once.
     */
    private Reply rate(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Order o = order(Store.str(a, "oid"));
            User by = store.signedIn();
            boolean driver = by != null && by.id.equals(o.driverId);
            if ((driver ? o.driverPing : o.userPing) == 1) {
                throw new ApiError("已评价");
            }
            if (o.state != 7) {
                throw new ApiError("行程结束后才能评价");
            }
            Rides.Rating r = new Rides.Rating();
            r.orderId = o.id;
            r.from = driver ? o.driverId : o.userid;
            r.to = driver ? o.userid : o.driverId;
            r.star = Math.max(1, Math.min(5, (int) Double.parseDouble(Store.str(a, "star"))));
            r.content = Store.str(a, "content");
            store.rides.ratings.add(r);
            if (driver) {
                o.driverPing = 1;
            } else {
                o.userPing = 1;
            }
            return okMessage("评价成功", null);
        }
    }

    /** user/Complaint(title, comment, driver_id, userid). */
    private Reply complain(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            user(Store.str(a, "userid"));
            if (!store.rides.drivers.containsKey(Store.str(a, "driver_id"))) {
                throw new ApiError("司机不存在");
            }
            Rides.Complaint c = new Rides.Complaint();
            c.userid = Store.str(a, "userid");
            c.driverId = Store.str(a, "driver_id");
            c.title = Store.str(a, "title");
            c.comment = Store.str(a, "comment");
            c.addtime = Store.nowSeconds();
            store.rides.complaints.add(c);
            return okMessage("投诉成功，我们会尽快处理", null);
        }
    }

    /** Driver/driver_details(userid): the driver's page: trips done and the average stars. */
    private Reply driverDetails(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            User u = user(Store.str(a, "userid"));
            Rides.Driver d = store.rides.drivers.get(u.id);
            if (d == null) {
                throw new ApiError("司机不存在");
            }
            Map<String, Object> m = driverRecord(u, d);
            int trips = 0;
            for (Rides.Order o : store.rides.orders.values()) {
                if (o.driverId.equals(u.id) && o.state == 7) {
                    trips++;
                }
            }
            m.put("count", String.valueOf(trips));
            m.put("star", String.valueOf(stars(u.id)));
            return DacheApi.datas(m);
        }
    }

    // ---- messages ----

    /**
     * driver/push_list(type, userid, type_user): type 2 the user's order news, type 1 the system
     * news (the data file's, for everyone). Reading them marks them read.
     */
    private Reply notices(Request request) {
        JsonObject a = DacheApi.args(request);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            String userid = Store.str(a, "userid");
            if ("1".equals(Store.str(a, "type"))) {
                for (JsonElement e : rates().getAsJsonArray("system")) {
                    JsonObject s = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", Store.str(s, "id"));
                    m.put("title", Store.str(s, "title"));
                    m.put("content", Store.str(s, "content"));
                    m.put("addtime", WalletApi.time(Store.str(s, "addtime")));
                    m.put("type_ff", "1");
                    m.put("other_id", "");
                    list.add(m);
                }
                store.rides.systemRead.add(userid);
            } else {
                int typeUser = a.has("type_user") ? a.get("type_user").getAsInt() : 1;
                serviceNotices(userid);
                for (Rides.Notice n : store.rides.notices) {
                    if (n.userid.equals(userid) && n.typeUser == typeUser) {
                        n.read = true;
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", n.id);
                        m.put("title", n.title);
                        m.put("content", n.content);
                        m.put("addtime", WalletApi.time(n.addtime));
                        m.put("type_ff", n.typeFf);
                        m.put("other_id", n.otherId);
                        list.add(0, m);
                    }
                }
            }
        }
        return DacheApi.datas(list);
    }

    /** NewCar/find_news(userid): unread order and system news and their sum. */
    private Reply newsCounts(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            String userid = Store.str(a, "userid");
            serviceNotices(userid);
            int orders = 0;
            for (Rides.Notice n : store.rides.notices) {
                if (n.userid.equals(userid) && !n.read) {
                    orders++;
                }
            }
            int system = store.rides.systemRead.contains(userid) ? 0 : rates().getAsJsonArray("system").size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("zong_news_count", String.valueOf(orders + system));
            m.put("order_news_count", String.valueOf(orders));
            m.put("system_news_count", String.valueOf(system));
            m.put("gift_news_count", "0");
            return DacheApi.datas(m);
        }
    }

    /**
     * The service-order news of a publisher (type_ff 2, to the user side): one notice for each of
     * their demands a provider has taken, added when their messages are next asked for.
     */
    private void serviceNotices(String userid) {
        for (Store.Demand d : store.demands()) {
            if (!d.userid.equals(userid) || d.takerId.isEmpty()) {
                continue;
            }
            boolean known = false;
            for (Rides.Notice n : store.rides.notices) {
                known |= n.typeFf.equals("2") && n.otherId.equals(d.id);
            }
            User p = store.userById(d.takerId);
            if (!known && p != null) {
                Rides.Notice n = new Rides.Notice();
                n.id = store.rides.nextId();
                n.userid = userid;
                n.typeUser = 1;
                n.type = 2;
                n.typeFf = "2";
                n.title = "需求已被接单";
                n.content = p.username + "接了您的需求：" + d.fields.getOrDefault("name", "");
                n.otherId = d.id;
                n.addtime = Store.nowSeconds();
                store.rides.notices.add(n);
            }
        }
    }

    /**
     * Services/orders_details_services(id): a service order (demand) as FuwuBean: its fields,
     * the publisher (user), the provider who took it (belong, empty until taken) and its times
     * ("0000-00-00 00:00:00" when open-ended).
     */
    private Reply serviceOrder(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Store.Demand d = null;
            for (Store.Demand x : store.demands()) {
                if (x.id.equals(Store.str(a, "id"))) {
                    d = x;
                }
            }
            if (d == null) {
                throw new ApiError("订单不存在");
            }
            Map<String, Object> m = DemandsApi.row(d);
            m.put("user", DemandsApi.person(store.userById(d.userid)));
            User p = store.userById(d.takerId);
            m.put("belong", p == null ? new LinkedHashMap<>() : DemandsApi.provider(p));
            m.put("belong_id", d.takerId);
            String none = "0000-00-00 00:00:00";
            String start = d.fields.getOrDefault("yuyuetime", "");
            m.put("starttime", "2".equals(d.fields.get("statusd")) && !start.isEmpty() ? start : none);
            String end = d.fields.getOrDefault("endtime", "");
            m.put("endtime", end.isEmpty() ? none : WalletApi.time(end) + ":00");
            m.put("addtime", WalletApi.time(String.valueOf(d.addtime)));
            m.putIfAbsent("class_name", "");
            return DacheApi.datas(m);
        }
    }

    /** driver/system(type): the legal terms. */
    private Reply terms(Request request) {
        JsonObject t = rates().getAsJsonObject("terms");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "1");
        m.put("title", Store.str(t, "title"));
        m.put("content", Store.str(t, "content"));
        m.put("addtime", "");
        return DacheApi.datas(m);
    }

    /** NewCar/wx_login_bind(userid, mobile): binds a mobile number no other account uses. */
    private Reply bindMobile(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            User u = user(Store.str(a, "userid"));
            String mobile = Store.str(a, "mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError("请输入正确的手机号");
            }
            User other = store.userByMobile(mobile);
            if (other != null && other != u) {
                throw new ApiError("该手机号已绑定其他账号");
            }
            u.mobile = mobile;
            return okMessage("绑定成功，请重新登录", null);
        }
    }

    // ---- the driver's part of a trip ----

    private Rides.Driver approvedDriver(String id) {
        Rides.Driver d = store.rides.drivers.get(id);
        if (d == null || d.authCarState != 1) {
            throw new ApiError("您还不是司机");
        }
        return d;
    }

    /** Driver/driver_order_taking(id, driver_id): the driver takes an order still waiting. */
    private Reply take(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approvedDriver(Store.str(a, "driver_id"));
            Rides.Order o = order(Store.str(a, "id"));
            if (o.state != 0) {
                throw new ApiError("订单已被抢或已取消");
            }
            if (String.valueOf(d.type).equals(o.carType) == false) {
                throw new ApiError(o.carType.equals("1") ? "出租车订单" : "顺风车订单");
            }
            o.state = 1;
            o.driverId = d.userid;
            o.driverAcceptTime = Store.nowSeconds();
            notify(o.userid, 1, o, "司机已接单", "车牌号为" + d.carnumber + "的司机已接单");
            return okMessage("接单成功", null);
        }
    }

    /**
     * Driver/come_destination(oid, driver_id): the driver's next step. Taken → at the pickup
     * point; a taxi then → under way → at the destination.
     */
    private Reply driverArrived(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Order o = order(Store.str(a, "oid"));
            if (!o.driverId.equals(Store.str(a, "driver_id"))) {
                throw new ApiError("不是您的订单");
            }
            int last = o.carType.equals("1") ? 4 : 2;
            if (o.state < 1 || o.state >= last) {
                throw new ApiError("订单状态已变化");
            }
            o.state++;
            notify(o.userid, 1, o, o.state == 2 ? "司机已到达" : "行程更新",
                    o.state == 2 ? "司机已到达上车点" : o.state == 3 ? "行程已开始" : "已到达目的地");
            return okMessage("操作成功", null);
        }
    }

    /** Driver/send_user_price(driver_id, oid, price): the taxi fare, then the passenger pays. */
    private Reply sendPrice(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Order o = order(Store.str(a, "oid"));
            if (!o.driverId.equals(Store.str(a, "driver_id"))) {
                throw new ApiError("不是您的订单");
            }
            if (o.state < 2 || o.state > 4) {
                throw new ApiError("订单状态已变化");
            }
            o.price = WalletApi.amount(Store.str(a, "price")).toPlainString();
            o.state = 6;
            notify(o.userid, 1, o, "待支付", "本次行程费用" + o.price + "元，请支付");
            return okMessage("已发送", null);
        }
    }
}
