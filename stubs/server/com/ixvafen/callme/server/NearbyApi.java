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
 * People nearby and shake (摇一摇), from the positions the users' logins stored (and the nearby
 * list's own lat/lng, which it stores for the asker).
 */
final class NearbyApi {

    /** How far "nearby" reaches, in metres. */
    static final double RADIUS = 50_000;

    private final Store store;
    private final Random random = new Random();

    NearbyApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/index/near_people", this::nearPeople);
        server.route("api.php/index/add_shake", this::shake);
    }

    /**
     * near_people (userid, lat, lng, sex 1 all / 2 men / 3 women, page, size): the other users
     * within {@link #RADIUS} of the asker, nearest first, with juli in metres.
     */
    private Reply nearPeople(Request request) {
        synchronized (store) {
            User me = MomentsApi.existing(store, request.text("userid"));
            if (!request.text("lat").isEmpty() && !request.text("lng").isEmpty()) {
                me.lat = request.text("lat");
                me.lng = request.text("lng");
            }
            int sex = request.intField("sex", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : store.users()) {
                double d = distance(me, u);
                boolean sexOk = sex == 2 ? "男".equals(u.sex) : sex != 3 || "女".equals(u.sex);
                if (!u.id.equals(me.id) && d <= RADIUS && sexOk) {
                    Map<String, Object> row = person(u);
                    row.put("juli", d);
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Double.compare((Double) a.get("juli"), (Double) b.get("juli")));
            return Reply.ok(FriendsApi.page(rows, request));
        }
    }

    /**
     * add_shake (userid): the app sends no position, so the shaker's stored one counts. Answers
     * a random other user who has a position, with juli in kilometres.
     */
    private Reply shake(Request request) {
        synchronized (store) {
            User me = MomentsApi.existing(store, request.text("userid"));
            List<User> found = new ArrayList<>();
            for (User u : store.users()) {
                if (!u.id.equals(me.id) && !Double.isNaN(distance(me, u))) {
                    found.add(u);
                }
            }
            if (found.isEmpty()) {
                throw new ApiError("没有找到摇一摇的人");
            }
            User u = found.get(random.nextInt(found.size()));
            Map<String, Object> bean = person(u);
            bean.put("juli", BigDecimal.valueOf(distance(me, u) / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString());
            return Reply.ok(bean);
        }
    }

    private static Map<String, Object> person(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("username", u.username);
        m.put("avatar", u.avatar);
        m.put("sex", u.sex);
        return m;
    }

    /** Great-circle distance in metres; NaN when either has no position. */
    static double distance(User a, User b) {
        return distance(a.lat, a.lng, b.lat, b.lng);
    }

    /** Great-circle distance in metres between two points; NaN when either is missing. */
    static double distance(String latA, String lngA, String latB, String lngB) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(latA));
            double lat2 = Math.toRadians(Double.parseDouble(latB));
            double dLng = Math.toRadians(Double.parseDouble(lngB) - Double.parseDouble(lngA));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
