// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ride-hailing, the driver's calls: the dashboard (pending orders and today's figures), going on
 * and off duty, the hitch driver's routes and the nearby passengers to take. State lives in
 * {@code store.rides}; orders are shown as {@link RideApi} shows them.
 */
final class DriverApi {
    /** A hitch driver offers five routes at most. */
    private static final int MAX_ROUTES = 5;

    private final Store store;
    private final RideApi rides;

    DriverApi(Store store, RideApi rides) {
        this.store = store;
        this.rides = rides;
    }

    void register(BackendServer server) {
        server.route("api.php/Driver/driver_dai_order", this::dashboard);
        server.route("api.php/Driver/get_out_car", this::duty);
        server.route("api.php/driver/driver_often_address_select_xing", this::routes);
        server.route("api.php/driver/driver_add_orders", this::addRoute);
        server.route("api.php/Driver/pi_address", this::nearbyPassengers);
        server.route("api.php/Services/upload_one", this::upload);
        server.route("api.php/Driver/city_list", this::cities);
        server.route("api.php/Driver/driver_reg_one", this::signUp);
        server.route("api.php/Driver/is_face", this::face);
        server.route("api.php/Driver/update_driver_info", this::updateInfo);
        server.route("api.php/Driver/reputation", this::reputation);
        server.route("api.php/Driver/kua_order", this::intercityRegions);
        server.route("api.php/Driver/kua_list", this::intercityPassengers);
        server.route("api.php/Driver/listens", this::listens);
        server.route("api.php/Driver/testing", this::listenCheck);
        server.route("api.php/driver/Turnover_rate", this::turnoverRate);
        server.route("api.php/Driver/my_car", this::myCar);
        server.route("api.php/Driver/update_my_car", this::updateCar);
        server.route("api.php/Driver/company", this::companies);
        server.route("api.php/NewCar/cancel_order_seven", this::driverCancel);
    }

    // ---- listening mode and its check ----

    /** Driver/listens(userid, type 1 now / 2 reserved, start_time, end_time "HH:mm"). */
    private Reply listens(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approved(Store.str(a, "userid"));
            boolean reserved = "2".equals(Store.str(a, "type"));
            if (reserved && (Store.str(a, "start_time").isEmpty() || Store.str(a, "end_time").isEmpty())) {
                throw new ApiError("请选择开始和结束时间");
            }
            d.listensState = reserved ? "2" : "1";
            d.startTime = reserved ? Store.str(a, "start_time") : "";
            d.endTime = reserved ? Store.str(a, "end_time") : "";
            return RideApi.okMessage("设置成功", null);
        }
    }

    /**
     * Driver/testing(userid): whether orders reach the driver now: approved, on duty and, in the
     * reserved mode, within its hours.
     */
    private Reply listenCheck(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approved(Store.str(a, "userid"));
            if (!"1".equals(d.fr)) {
                throw new ApiError("您还未出车");
            }
            String now = java.time.LocalTime.now().toString().substring(0, 5);
            if (d.listensState.equals("2") && (now.compareTo(pad(d.startTime)) < 0 || now.compareTo(pad(d.endTime)) > 0)) {
                throw new ApiError("不在预约听单时段");
            }
            return RideApi.okMessage("听单正常", null);
        }
    }

    /** "8:5" → "08:05", so times compare as text. */
    private static String pad(String hhmm) {
        String[] p = hhmm.split(":");
        return String.format("%02d:%02d", Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
    }

    /**
     * driver/Turnover_rate(driver_id, type 1 now / 2 reserved, year, month): of that month's
     * orders of that kind offered to the driver (pushed, invited or taken), the percentage taken.
     */
    private Reply turnoverRate(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approved(Store.str(a, "driver_id"));
            String month = Store.str(a, "year") + "-" + Store.str(a, "month");
            String type = Store.str(a, "type");
            int offered = 0;
            int taken = 0;
            for (Rides.Order o : store.rides.orders.values()) {
                String timeType = o.timeType == null || o.timeType.isEmpty() ? "1" : o.timeType;
                if (o.addtime == null || !timeType.equals(type) || !day(o.addtime).startsWith(month)) {
                    continue;
                }
                boolean mine = o.driverId.equals(d.userid);
                if (mine || o.offered.contains(d.userid) || o.invited.contains(d.userid)) {
                    offered++;
                    taken += mine ? 1 : 0;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("message", Store.str(a, "year") + "年" + Store.str(a, "month") + "月：" + taken + "/" + offered + "单");
            m.put("datas", offered == 0 ? 0 : taken * 100 / offered);
            return Reply.json(200, m);
        }
    }

    // ---- my car ----

    /** Driver/my_car(userid): the car, its city, company, owner and registration date. */
    private Reply myCar(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = store.rides.drivers.get(Store.str(a, "userid"));
            if (d == null || !d.papers) {
                throw new ApiError("您还不是司机");
            }
            String areaName = "";
            for (com.google.gson.JsonElement e : store.data().getAsJsonObject("ride").getAsJsonArray("cities")) {
                if (Store.str(e.getAsJsonObject(), "area_id").equals(d.areaId)) {
                    areaName = Store.str(e.getAsJsonObject(), "area_name");
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", d.userid);
            m.put("company", d.company);
            m.put("brand", d.brand);
            m.put("model", d.model);
            m.put("carnumber", d.carnumber);
            m.put("regetime", d.regetime);
            m.put("car_address_areaid", d.areaId);
            m.put("area_name", areaName);
            m.put("drivername", d.owner);
            return DacheApi.datas(m);
        }
    }

    /**
     * Driver/update_my_car(userid, brand, model, number, car_address_areaid, realname, regetime;
     * a taxi's company and company_id): the car resubmitted. The stand-in's review approves a
     * complete record at once, as it does a sign-up.
     */
    private Reply updateCar(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approved(Store.str(a, "userid"));
            List<String> needed = new ArrayList<>(java.util.Arrays.asList("brand", "model", "number",
                    "car_address_areaid", "realname", "regetime"));
            if (d.type == 1) {
                needed.add("company");
            }
            for (String k : needed) {
                if (Store.str(a, k).trim().isEmpty()) {
                    throw new ApiError("资料不完整");
                }
            }
            d.brand = Store.str(a, "brand");
            d.model = Store.str(a, "model");
            d.carnumber = Store.str(a, "number");
            d.areaId = Store.str(a, "car_address_areaid");
            d.owner = Store.str(a, "realname");
            d.regetime = Store.str(a, "regetime");
            if (d.type == 1) {
                d.company = Store.str(a, "company");
                d.companyId = Store.str(a, "company_id");
            }
            return RideApi.okMessage("提交成功，等待审核", null);
        }
    }

    /** Driver/company: the taxi companies (the data file's ride.companies, {id, name}). */
    private Reply companies(Request request) {
        return DacheApi.datas(store.data().getAsJsonObject("ride").getAsJsonArray("companies"));
    }

    // ---- the driver cancels ----

    /**
     * NewCar/cancel_order_seven(oid, cancel_title, type 1 the driver's reason / 2 the passenger's,
     * driver_id): declines an invitation still waiting, or cancels a ride the driver took until
     * the passenger is on board (state 10).
     */
    private Reply driverCancel(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approved(Store.str(a, "driver_id"));
            Rides.Order o = store.rides.orders.get(Store.str(a, "oid"));
            if (o == null) {
                throw new ApiError("订单不存在");
            }
            if (Store.str(a, "cancel_title").isEmpty()) {
                throw new ApiError("请选择取消原因");
            }
            if (o.state == 0 && o.invited.remove(d.userid)) {
                return RideApi.okMessage("已拒绝邀请", null);
            }
            if (!o.driverId.equals(d.userid) || o.state < 1 || o.state > 2) {
                throw new ApiError("已不可取消订单");
            }
            o.state = 10;
            o.cancelType = Store.str(a, "type");
            o.cancelTitle = Store.str(a, "cancel_title");
            rides.notify(o.userid, 1, o, "司机取消了订单", "取消原因：" + o.cancelTitle);
            return RideApi.okMessage("订单已取消", null);
        }
    }

    // ---- intercity passengers, by the region (ride.cities) nearest their destination ----

    private List<Rides.Order> intercity(String areaId) {
        List<Rides.Order> out = new ArrayList<>();
        for (Rides.Order o : store.rides.orders.values()) {
            if (o.state == 0 && o.carType.equals("2") && "1".equals(o.kuaCity)
                    && (areaId == null || areaId.equals(Store.str(region(o), "area_id")))) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject region(Rides.Order o) {
        return nearestCity(store.data(), o.destinationLat, o.destinationLng);
    }

    /** The city of the data file (ride.cities) nearest a point; null when the point is missing. */
    static JsonObject nearestCity(JsonObject data, String lat, String lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (com.google.gson.JsonElement e : data.getAsJsonObject("ride").getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            double km = NearbyApi.distance(lat, lng, Store.str(c, "lat"), Store.str(c, "lng"));
            if (km < bestKm) {
                bestKm = km;
                best = c;
            }
        }
        return best;
    }

    /** Driver/kua_order(driver_id): the regions with intercity passengers waiting, and how many. */
    private Reply intercityRegions(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            approved(Store.str(a, "driver_id"));
            Map<String, Map<String, Object>> regions = new LinkedHashMap<>();
            List<Rides.Order> all = intercity(null);
            for (Rides.Order o : all) {
                JsonObject c = region(o);
                Map<String, Object> m = regions.computeIfAbsent(Store.str(c, "area_id"), k -> new LinkedHashMap<>());
                m.put("area_id", Store.str(c, "area_id"));
                m.put("area_name", Store.str(c, "area_name"));
                m.put("count", String.valueOf(Integer.parseInt((String) m.getOrDefault("count", "0")) + 1));
            }
            Map<String, Object> datas = new LinkedHashMap<>();
            datas.put("count", all.size());
            datas.put("list", new ArrayList<>(regions.values()));
            return DacheApi.datas(datas);
        }
    }

    /** Driver/kua_list(driver_id, area_id, sort): a region's intercity passengers. */
    private Reply intercityPassengers(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            approved(Store.str(a, "driver_id"));
            return passengers(intercity(Store.str(a, "area_id")), Store.str(a, "sort"), null);
        }
    }

    // ---- the driver's page ----

    /**
     * Driver/update_driver_info(userid and one of nickname, sex, age; or the picture part "head"):
     * the driver's name, sex and age group or avatar, as the hub's record shows them.
     */
    private Reply updateInfo(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approved(Store.str(a, "userid"));
            User u = store.userById(d.userid);
            Request.Part head = request.files().get("head");
            if (head != null) {
                u.avatar = store.saveUpload(head.filename, head.contentType, head.bytes);
            } else if (a.has("nickname")) {
                if (Store.str(a, "nickname").trim().isEmpty()) {
                    throw new ApiError("昵称不能为空");
                }
                u.username = Store.str(a, "nickname").trim();
            } else if (a.has("sex")) {
                u.sex = Store.str(a, "sex");
            } else if (a.has("age")) {
                d.age = Store.str(a, "age");
            } else {
                throw new ApiError("没有要修改的内容");
            }
            return RideApi.okMessage("修改成功", null);
        }
    }

    /**
     * Driver/reputation(driver_id): the passengers' ratings as a score (average stars x 20), its
     * level (ride.levels) and how many five-star ratings the next level needs.
     */
    private Reply reputation(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approved(Store.str(a, "driver_id"));
            int sum = 0;
            int n = 0;
            for (Rides.Rating r : store.rides.ratings) {
                if (r.to.equals(d.userid)) {
                    sum += r.star;
                    n++;
                }
            }
            double fen = n == 0 ? 0 : sum * 20.0 / n;
            String title = "";
            double next = -1;
            for (com.google.gson.JsonElement e : store.data().getAsJsonObject("ride").getAsJsonArray("levels")) {
                JsonObject level = e.getAsJsonObject();
                double min = level.get("fen").getAsDouble();
                if (fen >= min) {
                    title = Store.str(level, "title");
                } else if (next < 0) {
                    next = min;
                }
            }
            // five-star ratings k so that (sum + 5k) / (n + k) * 20 reaches the next level
            int more = next < 0 ? 0 : Math.max(1, (int) Math.ceil((next * n / 20 - sum) / (5 - next / 20)));
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("title", title);
            level.put("star", fen / 20);
            level.put("cha_fen", more);
            level.put("fen", fen);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("star", fen / 20);
            m.put("fen", level);
            return DacheApi.datas(m);
        }
    }

    // ---- sign-up: the back end stands in for the operator's review ----

    /** upload_one (userid; the picture as the part "img"): stores it and answers its path. */
    private Reply upload(Request request) {
        Request.Part part = request.files().get("img");
        if (part == null) {
            throw new ApiError("请选择图片");
        }
        return Reply.ok("上传成功", store.saveUpload(part.filename, part.contentType, part.bytes));
    }

    /** Driver/city_list: the cities drivers join in (the data file's ride.cities). */
    private Reply cities(Request request) {
        return DacheApi.datas(store.data().getAsJsonObject("ride").getAsJsonArray("cities"));
    }

    /** The pictures a sign-up needs: all drivers', then a hitch (2) or a taxi (1) driver's own. */
    private static final String[] PAPERS = {"head", "shenfenzheng", "shenfenzheng_2", "xingshizheng", "xingshizheng_2",
        "jiashizheng", "jiashizheng_2", "yunying_img", "ze_ren_img"};

    /**
     * Driver/driver_reg_one(userid, type, the pictures, realname, icard, brand, area_id, carnumber,
     * color, complany_2): the documents. With the face photo in, the sign-up is complete and
     * approved; without it, it is under review (审核中) until the face check.
     */
    private Reply signUp(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            User u = store.userById(Store.str(a, "userid"));
            if (u == null) {
                throw new ApiError("用户不存在");
            }
            int type = "1".equals(Store.str(a, "type")) ? 1 : 2;
            List<String> needed = new ArrayList<>(java.util.Arrays.asList(PAPERS));
            needed.addAll(type == 1 ? java.util.Arrays.asList("wang_img", "complany_2")
                    : java.util.Arrays.asList("car_img", "che_on_img"));
            needed.addAll(java.util.Arrays.asList("realname", "icard", "brand", "area_id", "carnumber", "color"));
            for (String k : needed) {
                if (Store.str(a, k).isEmpty()) {
                    throw new ApiError("资料不完整");
                }
            }
            Rides.Driver d = store.rides.addDriver(u.id, type);
            if (d.authCarState == 1) {
                throw new ApiError("您已是司机");
            }
            d.type = type;
            d.realname = Store.str(a, "realname");
            d.brand = Store.str(a, "brand");
            d.carnumber = Store.str(a, "carnumber");
            d.areaId = Store.str(a, "area_id");
            d.owner = d.realname;
            d.company = type == 1 ? Store.str(a, "complany_2") : "";
            d.papers = true;
            // complete with the face photo (the hub asks for it first): approved; else under review
            d.authCarState = d.faceImg.isEmpty() ? 0 : 1;
            return RideApi.okMessage(d.authCarState == 1 ? "审核通过" : "提交成功，请进行人脸识别", null);
        }
    }

    /**
     * is_face(id, img): the face photo. With the documents in, this completes the sign-up and the
     * back end approves it.
     */
    private Reply face(Request request) {
        synchronized (store) {
            User u = store.userById(request.field("id"));
            if (u == null) {
                throw new ApiError("用户不存在");
            }
            if (request.field("img").isEmpty()) {
                throw new ApiError("请先拍照");
            }
            Rides.Driver d = store.rides.drivers.get(u.id);
            if (d == null) {
                d = store.rides.addDriver(u.id, 2);
                d.authCarState = 2;
            }
            d.faceImg = request.field("img");
            if (d.papers) {
                d.authCarState = 1;
            }
            return Reply.ok("识别成功", new ArrayList<String>());
        }
    }

    private Rides.Driver approved(String userid) {
        Rides.Driver d = store.rides.drivers.get(userid == null ? "" : userid);
        if (d == null || d.authCarState != 1) {
            throw new ApiError("您还不是司机");
        }
        return d;
    }

    /**
     * driver_dai_order(driver_id): today's figures (acceptance rate lv, takings, trips, hours on
     * duty) and the pending list: the driver's orders under way, then waiting orders the driver
     * was invited to.
     */
    private Reply dashboard(Request request) {
        synchronized (store) {
            Rides.Driver d = approved(request.field("driver_id"));
            String today = java.time.LocalDate.now().toString();
            List<Map<String, Object>> list = new ArrayList<>();
            BigDecimal takings = BigDecimal.ZERO.setScale(2);
            int taken = 0;
            int done = 0;
            for (Rides.Order o : store.rides.orders.values()) {
                boolean mine = o.driverId.equals(d.userid);
                if (mine && o.state >= 1 && o.state <= 6 || o.state == 0 && o.invited.contains(d.userid)) {
                    list.add(rides.orderMap(o));
                }
                if (mine && !o.driverAcceptTime.isEmpty() && day(o.driverAcceptTime).equals(today)) {
                    taken++;
                    if (o.state == 7 || o.carType.equals("2") && o.state == 3) {
                        done++;
                        takings = takings.add(new BigDecimal(o.price));
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lv", String.valueOf(taken == 0 ? 0 : done * 100 / taken));
            m.put("total_price", takings.toPlainString());
            m.put("count", String.valueOf(done));
            long seconds = d.onDutySince == 0 ? 0 : System.currentTimeMillis() / 1000 - d.onDutySince;
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("day", String.valueOf(seconds / 86400));
            time.put("hour", String.valueOf(seconds / 3600));
            time.put("min", String.valueOf(seconds / 60 % 60));
            time.put("sec", String.valueOf(seconds % 60));
            m.put("long_time", time);
            m.put("list", list);
            return Reply.ok(m);
        }
    }

    private static String day(String unixSeconds) {
        return java.time.Instant.ofEpochSecond(Long.parseLong(unixSeconds))
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** Driver/get_out_car(userid, type 1 on duty / 0 off duty). */
    private Reply duty(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approved(Store.str(a, "userid"));
            boolean on = "1".equals(Store.str(a, "type"));
            if (on == "1".equals(d.fr)) {
                throw new ApiError(on ? "您已出车" : "您已收车");
            }
            d.fr = on ? "1" : "0";
            d.onDutySince = on ? System.currentTimeMillis() / 1000 : 0;
            return RideApi.okMessage(on ? "出车成功" : "收车成功", null);
        }
    }

    /** driver_often_address_select_xing(driver_id): the hitch driver's routes. */
    private Reply routes(Request request) {
        synchronized (store) {
            String id = request.field("driver_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Rides.Route r : store.rides.routes) {
                if (r.driverId.equals(id)) {
                    list.add(routeMap(r));
                }
            }
            return Reply.ok(list);
        }
    }

    static Map<String, Object> routeMap(Rides.Route r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("driver_id", r.driverId);
        m.put("start_place", r.startPlace);
        m.put("end_place", r.endPlace);
        m.put("start_lat", r.startLat);
        m.put("start_lng", r.startLng);
        m.put("end_lat", r.endLat);
        m.put("end_lng", r.endLng);
        m.put("time_for", r.timeFor);
        m.put("yuyue_time", r.yuyueTime);
        m.put("type", r.type);
        m.put("addtime", r.addtime);
        return m;
    }

    /**
     * driver_add_orders(driver_id, start/end place and coordinates, time_for, yuyue_time, people,
     * type): publishes a route.
     */
    private Reply addRoute(Request request) {
        synchronized (store) {
            Rides.Driver d = approved(request.field("driver_id"));
            if (request.field("start_place").isEmpty() || request.field("end_place").isEmpty()) {
                throw new ApiError("请选择起点和终点");
            }
            int n = 0;
            for (Rides.Route r : store.rides.routes) {
                if (r.driverId.equals(d.userid)) {
                    n++;
                }
            }
            if (n >= MAX_ROUTES) {
                throw new ApiError("最多发布" + MAX_ROUTES + "条路线");
            }
            Rides.Route r = new Rides.Route();
            r.id = store.rides.nextId();
            r.driverId = d.userid;
            r.startPlace = request.field("start_place");
            r.endPlace = request.field("end_place");
            r.startLat = request.field("start_lat");
            r.startLng = request.field("start_lng");
            r.endLat = request.field("end_lat");
            r.endLng = request.field("end_lng");
            r.timeFor = request.field("time_for");
            r.yuyueTime = request.field("yuyue_time");
            r.type = request.field("type").isEmpty() ? "0" : request.field("type");
            r.addtime = Store.nowSeconds();
            store.rides.routes.add(r);
            return Reply.ok("发布成功", new ArrayList<String>());
        }
    }

    /**
     * Driver/pi_address(driver_id, sort): waiting hitch orders whose pickup is within 10 km of the
     * driver or of one of the driver's routes; sort 1 nearest, 2 earliest, 3 dearest.
     */
    private Reply nearbyPassengers(Request request) {
        JsonObject a = DacheApi.args(request);
        synchronized (store) {
            Rides.Driver d = approved(Store.str(a, "driver_id"));
            User u = store.userById(d.userid);
            List<Rides.Order> found = new ArrayList<>();
            Map<Rides.Order, Double> away = new LinkedHashMap<>();
            for (Rides.Order o : store.rides.orders.values()) {
                if (o.state != 0 || !o.carType.equals("2") || o.userid.equals(d.userid)) {
                    continue;
                }
                double km = u.lat.isEmpty() ? Double.MAX_VALUE : RideApi.km(u.lat, u.lng, o.departureLat, o.departureLng);
                for (Rides.Route r : store.rides.routes) {
                    if (r.driverId.equals(d.userid)) {
                        km = Math.min(km, RideApi.km(r.startLat, r.startLng, o.departureLat, o.departureLng));
                    }
                }
                if (km <= 10) {
                    found.add(o);
                    away.put(o, km);
                }
            }
            return passengers(found, Store.str(a, "sort"), away);
        }
    }

    /**
     * Waiting orders as {count, list}, sorted 2 earliest, 3 dearest, else nearest (by the
     * distances given, when there are).
     */
    private Reply passengers(List<Rides.Order> found, String sort, Map<Rides.Order, Double> away) {
        if (sort.equals("2")) {
            found.sort(Comparator.comparing(o -> o.departtime));
        } else if (sort.equals("3")) {
            found.sort(Comparator.comparing((Rides.Order o) -> new BigDecimal(o.price)).reversed());
        } else if (away != null) {
            found.sort(Comparator.comparing(away::get));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Rides.Order o : found) {
            list.add(rides.orderMap(o));
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("count", list.size());
        datas.put("list", list);
        return DacheApi.datas(datas);
    }
}
