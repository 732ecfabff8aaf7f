// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of the ride-hailing area, kept in the {@link Store} ({@code store.rides}) and changed
 * under the store's lock: drivers, their routes, ride orders, ratings, complaints and the ride
 * messages (push_list).
 *
 * <p>Order states, as the trip screens and the order list read them: 0 waiting for a driver,
 * 1 taken, 2 the driver is at the pickup point, 3 under way (a hitch ride: paid), 4 at the
 * destination, 6 the fare was sent and waits for payment, 7 paid or arrived (to rate),
 * 9 cancelled by the passenger, 10 cancelled by the driver.
 */
public final class Rides {

    /**
     * A driver's record (is_driver): {@code type} 1 taxi, 2 hitch; {@code authCarState} 0 under
     * review, 1 approved, 2 not signed up (only the face photo).
     */
    public static final class Driver {
        public String userid;
        public int type = 1;
        public String faceImg = "";
        public int authCarState;
        /** "1" on duty, "0" off. */
        public String fr = "0";
        /** When the driver went on duty (unix seconds), 0 while off duty. */
        public long onDutySince;
        /** The age group the driver gave ("80后"...). */
        public String age = "";
        /** Whether the sign-up's documents are in (driver_reg_one). */
        public boolean papers;
        public String realname = "";
        public String brand = "";
        public String model = "";
        public String carnumber = "";
        /** The car's city (area_id of ride.cities), taxi company, owner's name and registration date. */
        public String areaId = "";
        public String company = "";
        public String companyId = "";
        public String owner = "";
        public String regetime = "";
        /** Listening mode: "1" now, "2" reserved between startTime and endTime ("HH:mm"). */
        public String listensState = "1";
        public String startTime = "";
        public String endTime = "";
    }

    /** A route a hitch driver offers (often): places, coordinates and the time. */
    public static final class Route {
        public String id;
        public String driverId;
        public String startPlace;
        public String endPlace;
        public String startLat;
        public String startLng;
        public String endLat;
        public String endLng;
        public String timeFor = "";
        public String yuyueTime = "";
        /** 0 in the city, 1 between cities. */
        public String type = "0";
        public String addtime = "";
    }

    /** A ride order; car type 1 taxi, 2 hitch. */
    public static final class Order {
        public String id;
        public String oid;
        public String userid;
        public String carType;
        public String timeType;
        public String departtime;
        public String departure;
        public String departureLat;
        public String departureLng;
        public String destination;
        public String destinationLat;
        public String destinationLng;
        /** The fare in yuan, "" until known (a taxi's is sent by the driver). */
        public String price = "";
        public String people = "1";
        public String kuaCity = "0";
        public int state;
        public String driverId = "";
        public String driverAcceptTime = "";
        public String finishtime = "";
        public int userPing;
        public int driverPing;
        /** Drivers the order was pushed to (a taxi order) or who were invited (a hitch ride). */
        public final List<String> offered = new ArrayList<>();
        /** Drivers the passenger invited (invite_him). */
        public final List<String> invited = new ArrayList<>();
        public String cancelTitle = "";
        public String cancelType = "";
        public String addtime;
    }

    /** A rating of a trip: stars 1–5 from the passenger (type 2) or the driver. */
    public static final class Rating {
        public String orderId;
        public String from;
        public String to;
        public int star;
        public String content = "";
    }

    /** A passenger's complaint about a driver. */
    public static final class Complaint {
        public String userid;
        public String driverId;
        public String title;
        public String comment;
        public String addtime;
    }

    /**
     * A ride message: type 2 order news (other_id = the order, or with type_ff 2 a service
     * order: the demand), type 1 system news.
     */
    public static final class Notice {
        public String id;
        public String userid;
        /** 1 to the passenger, 2 to the driver. */
        public int typeUser;
        public int type;
        public String title;
        public String content;
        public String otherId = "";
        /** "1" a ride, "2" a service order (its tap opens the order's details). */
        public String typeFf = "1";
        public String addtime;
        public boolean read;
    }

    /** A push to a JPush alias, waiting until that device pulls it (JPush keeps offline pushes). */
    public static final class Push {
        public String alias;
        public String alert;
        /** The EXTRA JSON (OrderBean). */
        public String extras;
    }

    public final Map<String, Driver> drivers = new LinkedHashMap<>();
    public final List<Push> pushes = new ArrayList<>();
    public final List<Route> routes = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Rating> ratings = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    /** userid → saved places (home_addr…, com_addr…, set_home_com_address). */
    public final Map<String, Map<String, String>> places = new LinkedHashMap<>();
    /** Users who have read the system news. */
    public final java.util.Set<String> systemRead = new java.util.HashSet<>();
    int seq;

    void clear() {
        drivers.clear();
        routes.clear();
        orders.clear();
        ratings.clear();
        complaints.clear();
        notices.clear();
        pushes.clear();
        places.clear();
        systemRead.clear();
        seq = 0;
    }

    /** A new id for a route, order or notice. */
    String nextId() {
        return String.valueOf(++seq);
    }

    /**
     * Adds the data file's approved seed drivers (ride.drivers): their car, position (saved on
     * the user, as Driver/save_lat would) and route.
     */
    void seed(Store store, JsonObject ride) {
        for (JsonElement e : ride.getAsJsonArray("drivers")) {
            JsonObject o = e.getAsJsonObject();
            Driver d = addDriver(Store.str(o, "userid"), o.get("type").getAsInt());
            d.authCarState = 1;
            d.papers = true;
            d.fr = "1";
            d.onDutySince = System.currentTimeMillis() / 1000;
            d.faceImg = "face/" + d.userid + ".png";
            d.realname = Store.str(o, "realname");
            d.brand = Store.str(o, "brand");
            d.model = Store.str(o, "model");
            d.carnumber = Store.str(o, "carnumber");
            d.areaId = Store.str(o, "area_id");
            d.company = Store.str(o, "company");
            d.owner = d.realname;
            d.regetime = Store.str(o, "regetime");
            User u = store.userById(d.userid);
            // members: the hub's switch to the driver side is for members only
            u.isVip = 1;
            u.lat = Store.str(o, "lat");
            u.lng = Store.str(o, "lng");
            if (o.has("route")) {
                JsonObject r = o.getAsJsonObject("route");
                Route route = new Route();
                route.id = nextId();
                route.driverId = d.userid;
                route.startPlace = Store.str(r, "startPlace");
                route.endPlace = Store.str(r, "endPlace");
                route.startLat = Store.str(r, "startLat");
                route.startLng = Store.str(r, "startLng");
                route.endLat = Store.str(r, "endLat");
                route.endLng = Store.str(r, "endLng");
                route.timeFor = Store.str(r, "timeFor");
                route.yuyueTime = Store.str(r, "yuyueTime");
                routes.add(route);
            }
        }
    }

    /** Adds a driver record (not yet approved), or returns the one there is. */
    public Driver addDriver(String userid, int type) {
        return drivers.computeIfAbsent(userid, k -> {
            Driver d = new Driver();
            d.userid = userid;
            d.type = type;
            return d;
        });
    }
}
