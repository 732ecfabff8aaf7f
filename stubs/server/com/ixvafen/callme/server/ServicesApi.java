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
     * user_receipt_hall (userid, area_name, type, class_id, keyword, page, size): the service
     * providers listed in that city and category, as NearServicerBean.
     */
    private Reply providers(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Listing l : store.listings(request.text("area_name"), request.text("class_id"), request.text("keyword"))) {
            User u = store.userById(l.userid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", l.userid);
            row.put("username", u == null ? "" : u.username);
            row.put("avatar", u == null ? "" : u.avatar);
            row.put("name", l.title);
            row.put("title_many_name", l.className);
            row.put("lat_u", l.lat);
            row.put("lng_u", l.lng);
            row.put("address_fu", l.address);
            rows.add(row);
        }
        return Reply.ok(FriendsApi.page(rows, request));
    }

    /** user_receipt_hall2 (area_name, class_id): the open demands in that city and category. */
    private Reply tasks(Request request) {
        String city = request.text("area_name");
        String classId = request.text("class_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Demand d : store.demands()) {
            boolean cityOk = city.isEmpty() || city.equals(d.city);
            boolean classOk = classId.isEmpty() || "0".equals(classId) || classId.equals(d.classId);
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
                User me = store.userById(request.text("userid"));
                double km = me == null || u == null ? Double.NaN : NearbyApi.distance(me, u) / 1000;
                row.put("juli", Double.isNaN(km) ? "0" : String.format(java.util.Locale.ROOT, "%.2f", km));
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
