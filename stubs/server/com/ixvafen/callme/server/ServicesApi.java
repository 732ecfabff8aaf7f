// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Nearby services: the categories (reference data) and the nearby tab's lists and badges, from
 * the store's service listings and demands.
 */
final class ServicesApi {

    private final Store store;

    ServicesApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Services/classify", this::categories);
        server.route("api.php/Services/classify_two", this::subcategories);
        server.route("api.php/Services/user_receipt_hall", this::providers);
        server.route("api.php/Services/user_receipt_hall2", this::tasks);
        server.route("api.php/Services/my_num", this::badges);
        server.route("api.php/Services/service_auth_real", this::certify);
        server.route("api.php/Services/alter_service_auth_real", this::editListing);
    }

    /**
     * service_auth_real (userid, type = top category, classname, title_many = subcategory ids,
     * title, biaoqian, remark, address_fu, home_address_fu, lng, lat, city_name, times, prices,
     * unit, content, realname, number, selfie, identity_zheng1/2, ims): the provider's listing.
     * With the selfie and both ID photos in, the certification is approved at once (zhen_state
     * "1"), else it waits for review ("0").
     */
    private Reply certify(Request request) {
        synchronized (store) {
            User u = MomentsApi.existing(store, request.text("userid"));
            if ("1".equals(u.zhenState)) {
                throw new ApiError("审核通过，请勿重复申请");
            }
            store.addListing(listing(store.data(), checked(request)));
            boolean papers = !request.text("selfie").isEmpty() && !request.text("identity_zheng1").isEmpty()
                    && !request.text("identity_zheng2").isEmpty();
            u.zhenState = papers ? "1" : "0";
            if (!request.text("selfie").isEmpty() && u.avatar.isEmpty()) {
                u.avatar = request.text("selfie");
            }
            return Reply.ok("提交成功", new ArrayList<>());
        }
    }

    /** alter_service_auth_real (the fields of service_auth_real): changes my listing. */
    private Reply editListing(Request request) {
        synchronized (store) {
            User u = MomentsApi.existing(store, request.text("userid"));
            Store.Listing old = store.listingOf(u.id);
            if (old == null) {
                throw new ApiError("请先认证");
            }
            Map<String, String> fields = new LinkedHashMap<>(old.fields);
            fields.putAll(checked(request));
            store.addListing(listing(store.data(), fields));
            return Reply.ok("修改成功", new ArrayList<>());
        }
    }

    /** The posted listing fields, with the ones a listing cannot do without checked. */
    private Map<String, String> checked(Request request) {
        request.require("title", "请填写服务标题");
        request.require("title_many", "请选择类型");
        Map<String, String> fields = new LinkedHashMap<>(request.fields());
        // the pictures come as "ims" (empty slots left out), the bean reads "imgs"
        if (fields.containsKey("ims")) {
            fields.put("imgs", String.join(",", java.util.Arrays.stream(fields.remove("ims").split(","))
                    .filter(x -> !x.isEmpty()).toArray(String[]::new)));
        }
        return fields;
    }

    /**
     * A listing from its fields (service_xiang's names). title_many_name, when not sent, is made
     * from the subcategory ids (title_many) and the data file's categories.
     */
    static Store.Listing listing(JsonObject data, Map<String, String> fields) {
        if (fields.getOrDefault("title_many_name", "").isEmpty()) {
            List<String> names = new ArrayList<>();
            for (String id : fields.getOrDefault("title_many", "").split(",")) {
                for (JsonElement e : data.getAsJsonArray("categories")) {
                    for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                        if (id.equals(Store.str(c.getAsJsonObject(), "interestclassid"))) {
                            names.add(Store.str(c.getAsJsonObject(), "interestclassname"));
                        }
                    }
                }
            }
            fields.put("title_many_name", String.join(",", names));
        }
        Store.Listing l = new Store.Listing();
        l.fields.putAll(fields);
        l.userid = fields.get("userid");
        l.classId = fields.getOrDefault("type", "");
        l.className = fields.get("title_many_name");
        l.title = fields.getOrDefault("title", "");
        l.city = fields.getOrDefault("city_name", "");
        l.address = fields.getOrDefault("address_fu", "");
        l.lat = fields.getOrDefault("lat", "");
        l.lng = fields.getOrDefault("lng", "");
        return l;
    }

    /** A user's listing as UserBean.service_xiang, or null when they have none. */
    static Map<String, String> serviceXiang(Store store, User u) {
        Store.Listing l = store.listingOf(u.id);
        return l == null ? null : new LinkedHashMap<>(l.fields);
    }

    /** classify: the top categories as ClassifyBean {interestclassid, interestclassname}. */
    private Reply categories(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : store.data().getAsJsonArray("categories")) {
            rows.add(category(e.getAsJsonObject()));
        }
        return Reply.ok(rows);
    }

    /** classify_two (interestclassid): the subcategories of one category. */
    private Reply subcategories(Request request) {
        String parent = request.require("interestclassid", "请选择分类");
        for (JsonElement e : store.data().getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (parent.equals(Store.str(c, "interestclassid"))) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement child : c.getAsJsonArray("children")) {
                    rows.add(category(child.getAsJsonObject()));
                }
                return Reply.ok(rows);
            }
        }
        throw new ApiError("分类不存在");
    }

    private static Map<String, Object> category(JsonObject c) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("interestclassid", Store.str(c, "interestclassid"));
        row.put("interestclassname", Store.str(c, "interestclassname"));
        return row;
    }

    /**
     * user_receipt_hall (userid, area_name, type = top category, class_id = subcategory, keyword,
     * page, size): the service providers listed in that city and category, as NearServicerBean
     * (type picks the map icon; shang_type 2 商家, 3 跑腿, else 1 达人; juli in km from me; the
     * demands each has finished).
     */
    private Reply providers(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        User me = store.userById(request.text("userid"));
        for (Store.Listing l : store.listings(request.text("area_name"), request.text("type"),
                request.text("class_id"), request.text("keyword"))) {
            User u = store.userById(l.userid);
            String classname = l.fields.getOrDefault("classname", "");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", l.userid);
            row.put("username", u == null ? "" : u.username);
            row.put("avatar", u == null ? "" : u.avatar);
            row.put("type", l.classId);
            row.put("shang_type", "商家".equals(classname) ? 2 : "跑腿".equals(classname) ? 3 : 1);
            row.put("is_vip", u == null ? "0" : String.valueOf(u.isVip));
            row.put("service_count", DemandsApi.served(store, l.userid));
            row.put("juli", km(me, l.lat, l.lng));
            row.put("name", l.title);
            row.put("title_many_name", l.className);
            row.put("lat_u", l.lat);
            row.put("lng_u", l.lng);
            row.put("address_fu", l.address);
            rows.add(row);
        }
        return Reply.ok(FriendsApi.page(rows, request));
    }

    /** From me to a point, in km with two decimals; "0" when either has no position. */
    private static String km(User me, String lat, String lng) {
        double m = me == null ? Double.NaN : NearbyApi.distance(me.lat, me.lng, lat, lng);
        return Double.isNaN(m) ? "0" : String.format(java.util.Locale.ROOT, "%.2f", m / 1000);
    }

    /**
     * user_receipt_hall2 (area_name, type = top category, class_id = subcategory, "0" any): the
     * open demands in that city and category.
     */
    private Reply tasks(Request request) {
        String city = request.text("area_name");
        String type = request.text("type");
        String classId = request.text("class_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Demand d : store.demands()) {
            boolean cityOk = city.isEmpty() || city.equals(d.city);
            boolean classOk = (type.isEmpty() || "0".equals(type) || type.equals(d.classId))
                    && (classId.isEmpty() || "0".equals(classId) || classId.equals(d.fields.get("class_two_id")));
            if ((d.state == -1 || d.state == 0 && d.paid) && cityOk && classOk) {
                User u = store.userById(d.userid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", d.id);
                row.put("username", u == null ? "" : u.username);
                row.put("avatar", u == null ? "" : u.avatar);
                row.put("name", d.fields.getOrDefault("name", ""));
                row.put("destination", d.fields.getOrDefault("destination", ""));
                row.put("lat_u", d.fields.getOrDefault("lat_u", ""));
                row.put("lng_u", d.fields.getOrDefault("lng_u", ""));
                row.put("type_price", d.state == 0 ? "1" : "2");
                // a personal task: its marker opens the demand popup
                row.put("type", "0");
                row.put("shang_type", 0);
                row.put("juli", km(store.userById(request.text("userid")), u == null ? "" : u.lat, u == null ? "" : u.lng));
                rows.add(row);
            }
        }
        return Reply.ok(FriendsApi.page(rows, request));
    }

    /**
     * my_num (userid): ConfigBean {user, service}: my demands still running, and the demands I
     * took that are still running.
     */
    private Reply badges(Request request) {
        String me = request.require("userid", "请先登录");
        int mine = 0;
        int taken = 0;
        for (Store.Demand d : store.demands()) {
            if (d.state <= 1) {
                if (me.equals(d.userid)) {
                    mine++;
                }
                if (me.equals(d.takerId)) {
                    taken++;
                }
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("user", mine);
        bean.put("service", taken);
        return Reply.ok(bean);
    }
}
