// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gifts for members: the gift products of the data file with their specs and pictures, claiming
 * one by courier or at a pickup point (the claims a bought VIP plan entitles to), the claims with
 * their tracking, and the user's shipping addresses.
 */
final class ShopApi {

    private final Store store;

    ShopApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/NewCar/product_list", this::products);
        server.route("api.php/NewCar/product_details", this::product);
        server.route("api.php/NewCar/confirm_order", this::confirm);
        server.route("api.php/NewCar/ti_order", this::claim);
        server.route("api.php/NewCar/ti_address", this::pickupPoints);
        server.route("api.php/NewCar/me_address", this::addresses);
        server.route("api.php/NewCar/add_address", this::addAddress);
        server.route("api.php/NewCar/save_address", this::saveAddress);
        server.route("api.php/NewCar/del_address", this::deleteAddress);
        server.route("api.php/NewCar/orders_product", this::claims);
        server.route("api.php/video/wan", this::received);
        server.route("api.php/video/delete", this::deleteClaim);
        server.route("api.php/video/orderExpress", this::tracking);
        server.routePrefix("gift/", this::picture);
    }

    // ---- gifts ----

    /** product_list (page, size): the gifts as GiftBean. */
    private Reply products(Request request) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : store.data().getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("productId", Store.str(g, "productId"));
            bean.put("product_name", Store.str(g, "product_name"));
            bean.put("sell_price", Store.str(g, "sell_price"));
            bean.put("yuan_price", Store.str(g, "yuan_price"));
            bean.put("list_img", picture(g, 0));
            out.add(bean);
        }
        return Reply.ok(VipApi.page(out, request));
    }

    private JsonObject gift(String productId) {
        for (JsonElement e : store.data().getAsJsonArray("gifts")) {
            if (Store.str(e.getAsJsonObject(), "productId").equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("赠品不存在");
    }

    private static JsonObject spec(JsonObject gift, String specsId) {
        for (JsonElement e : gift.getAsJsonArray("specs")) {
            if (Store.str(e.getAsJsonObject(), "specsId").equals(specsId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("请选择规格");
    }

    private static String picture(JsonObject gift, int n) {
        return Store.publicUrl("gift/" + Store.str(gift, "productId") + "/" + n + ".png");
    }

    /** A gift's picture n: a plain square in the data file's colour n. */
    private Reply picture(Request request) {
        String[] parts = request.path.split("/");
        try {
            JsonObject g = gift(parts[1]);
            String color = g.getAsJsonArray("images").get(Integer.parseInt(parts[2].replace(".png", ""))).getAsString();
            return Reply.bytes("image/png", Png.solid(240, 240, color));
        } catch (RuntimeException e) {
            return Reply.envelope(404, 404, "no such picture: " + request.path, null);
        }
    }

    /**
     * product_details (userid, id): GiftxiangqingBean: the product with its pictures, video, intro
     * and specs (store_count = what is left), and the latest claims of anyone (title_lun).
     */
    private Reply product(Request request) {
        JsonObject g = gift(request.require("id", "赠品不存在"));
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productId", Store.str(g, "productId"));
        product.put("product_name", Store.str(g, "product_name"));
        product.put("title", Store.str(g, "title"));
        product.put("sell_price", Store.str(g, "sell_price"));
        product.put("product_intro", Store.str(g, "intro"));
        product.put("list_img", picture(g, 0));
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < g.getAsJsonArray("images").size(); i++) {
            imgs.add(picture(g, i));
        }
        product.put("img", imgs);
        if (g.has("video")) {
            product.put("video", Store.publicUrl(Store.str(g, "video")));
            product.put("video_img", picture(g, 0));
        }
        List<Map<String, Object>> specs = new ArrayList<>();
        List<Map<String, Object>> claims = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : g.getAsJsonArray("specs")) {
                JsonObject s = e.getAsJsonObject();
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", Store.str(s, "specsId"));
                bean.put("specsId", Store.str(s, "specsId"));
                bean.put("productId", Store.str(g, "productId"));
                bean.put("specs_name", Store.str(s, "specs_name"));
                bean.put("sell_price", Store.str(s, "sell_price"));
                bean.put("store_count", String.valueOf(left(s)));
                specs.add(bean);
            }
            for (Shop.GiftOrder o : store.shop.giftOrders) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("username", store.userById(o.userid).username);
                row.put("product_name", o.productName);
                claims.add(0, row);
            }
        }
        product.put("specs", specs);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("product", product);
        bean.put("title_lun", claims.subList(0, Math.min(10, claims.size())));
        return Reply.ok(bean);
    }

    /** How many of a spec are left. Call with the store locked. */
    private int left(JsonObject spec) {
        return spec.get("store_count").getAsInt() - store.shop.claimed.getOrDefault(Store.str(spec, "specsId"), 0);
    }

    /**
     * confirm_order (userid, productId, type 1 courier / 2 pickup, specsId): the spec as the
     * product, with my default address (courier) or the nearest pickup point; an empty addressId
     * when there is none.
     */
    private Reply confirm(Request request) {
        JsonObject g = gift(request.text("productId"));
        JsonObject s = spec(g, request.text("specsId"));
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productId", Store.str(g, "productId"));
        product.put("product_name", Store.str(g, "product_name"));
        product.put("sell_price", Store.str(s, "sell_price"));
        product.put("specs_name", Store.str(s, "specs_name"));
        product.put("list_img", picture(g, 0));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("product", product);
        synchronized (store) {
            User u = user(request);
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("addressId", "");
            if (request.intField("type", 1) == 2) {
                address = pickupPoints(u).get(0);
            } else if (!store.shop.addressesOf(u.id).isEmpty()) {
                address = addressBean(store.shop.addressesOf(u.id).get(0));
            }
            bean.put("address", address);
        }
        return Reply.ok(bean);
    }

    /**
     * ti_order (multipart: userid, productId, type, addressId, specsId, img_0..img_2): claims one
     * of the gifts my VIP plans entitle to. By courier it goes to one of my addresses and is
     * handed to a courier of the data file; a pickup names a pickup point and needs a photo.
     */
    private Reply claim(Request request) {
        JsonObject g = gift(request.text("productId"));
        JsonObject s = spec(g, request.text("specsId"));
        int type = request.intField("type", 1);
        synchronized (store) {
            User u = user(request);
            if (u.giftsLeft <= 0) {
                throw new ApiError("暂无可领取的赠品，请先开通会员");
            }
            String addressId = request.text("addressId");
            String area;
            if (type == 2) {
                area = pickupArea(addressId);
                if (request.file("img_0") == null) {
                    throw new ApiError("至少上传一张图片");
                }
            } else {
                Shop.Address a = address(store, u, addressId);
                if (a == null) {
                    throw new ApiError("请选择收货地址");
                }
                area = a.area;
            }
            if (left(s) <= 0) {
                throw new ApiError("该规格库存不足");
            }
            Shop.GiftOrder o = new Shop.GiftOrder();
            o.id = store.shop.nextId();
            o.number = Shop.orderNo(o.id);
            o.userid = u.id;
            o.productId = Store.str(g, "productId");
            o.productName = Store.str(g, "product_name");
            o.specsId = Store.str(s, "specsId");
            o.specsName = Store.str(s, "specs_name");
            o.price = Store.str(s, "sell_price");
            o.img = picture(g, 0);
            o.typeF = type == 2 ? 2 : 1;
            o.addressId = addressId;
            o.addtime = Store.nowSeconds();
            for (int i = 0; request.file("img_" + i) != null; i++) {
                Request.Part part = request.file("img_" + i);
                o.images.add(store.saveUpload(part.filename, part.contentType, part.bytes));
            }
            if (o.typeF == 1) {
                JsonObject courier = store.data().getAsJsonArray("couriers")
                        .get(store.shop.giftOrders.size() % store.data().getAsJsonArray("couriers").size()).getAsJsonObject();
                o.kuaidi = Store.str(courier, "name");
                o.bianma = Store.str(courier, "code");
                o.number = o.bianma + o.number;
                o.track.add(new String[]{o.addtime, "您的订单已提交，等待" + o.kuaidi + "揽收"});
                o.track.add(new String[]{o.addtime, "【" + o.kuaidi + "】已揽收，发往" + area});
            }
            store.shop.giftOrders.add(o);
            store.shop.claimed.merge(o.specsId, 1, Integer::sum);
            u.giftsLeft--;
        }
        return Reply.ok("提交成功", new ArrayList<String>());
    }

    /** ti_address (userid): the pickup points, nearest first, with juli in km from me. */
    private Reply pickupPoints(Request request) {
        synchronized (store) {
            return Reply.ok(pickupPoints(user(request)));
        }
    }

    private List<Map<String, Object>> pickupPoints(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : store.data().getAsJsonArray("pickupPoints")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> bean = new LinkedHashMap<>();
            for (String key : new String[]{"addressId", "trueName", "tel", "area", "home_address", "address"}) {
                bean.put(key, Store.str(p, key));
            }
            double km = u.lat.isEmpty() || u.lng.isEmpty() ? 0
                    : km(Double.parseDouble(u.lat), Double.parseDouble(u.lng), p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            bean.put("juli", Math.round(km * 100) / 100.0);
            out.add(bean);
        }
        out.sort((a, b) -> Double.compare((Double) a.get("juli"), (Double) b.get("juli")));
        return out;
    }

    private String pickupArea(String addressId) {
        for (JsonElement e : store.data().getAsJsonArray("pickupPoints")) {
            if (Store.str(e.getAsJsonObject(), "addressId").equals(addressId)) {
                return Store.str(e.getAsJsonObject(), "area");
            }
        }
        throw new ApiError("请选择自提点");
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---- my claims ----

    /** orders_product (userid, page, size): my claims, newest first, as ZengPinBean. */
    private Reply claims(Request request) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            User u = user(request);
            for (Shop.GiftOrder o : store.shop.giftOrders) {
                if (!o.userid.equals(u.id)) {
                    continue;
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", o.id);
                bean.put("number", o.number);
                bean.put("userid", o.userid);
                bean.put("product_id", o.productId);
                bean.put("product_name", o.productName);
                bean.put("specsId", o.specsId);
                bean.put("specsId_name", o.specsName);
                bean.put("total_price", o.price);
                bean.put("img", o.img);
                bean.put("imgs", String.join(",", o.images));
                bean.put("type_f", o.typeF);
                bean.put("wan", o.wan);
                bean.put("kuaidi", o.kuaidi);
                bean.put("bianma", o.bianma);
                bean.put("addressId", o.addressId);
                bean.put("addtime", Shop.time(o.addtime));
                out.add(0, bean);
            }
        }
        return Reply.ok(VipApi.page(out, request));
    }

    private Shop.GiftOrder claimOf(User u, String id) {
        for (Shop.GiftOrder o : store.shop.giftOrders) {
            if (o.id.equals(id) && o.userid.equals(u.id)) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    /** wan (userid, id): I received a courier claim. */
    private Reply received(Request request) {
        synchronized (store) {
            Shop.GiftOrder o = claimOf(user(request), request.text("id"));
            if (o.typeF != 1 || o.wan != 1) {
                throw new ApiError("该订单无需确认收货");
            }
            o.wan = 2;
            o.track.add(new String[]{Store.nowSeconds(), "已签收，感谢使用" + o.kuaidi});
        }
        return Reply.ok("确认收货成功", new ArrayList<String>());
    }

    /** delete (userid, id): removes one of my claims from the list. */
    private Reply deleteClaim(Request request) {
        synchronized (store) {
            store.shop.giftOrders.remove(claimOf(user(request), request.text("id")));
        }
        return Reply.ok("删除成功", new ArrayList<String>());
    }

    /** orderExpress (userId, bianma, number): the claim's tracking, newest first, as WuLiuBean. */
    private Reply tracking(Request request) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            for (Shop.GiftOrder o : store.shop.giftOrders) {
                if (o.number.equals(request.text("number")) && o.bianma.equals(request.text("bianma"))) {
                    for (String[] event : o.track) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("AcceptTime", Shop.time(event[0]));
                        row.put("AcceptStation", event[1]);
                        out.add(row);
                    }
                }
            }
        }
        if (out.isEmpty()) {
            throw new ApiError("暂无物流信息");
        }
        Collections.reverse(out);
        return Reply.ok(out);
    }

    // ---- addresses ----

    /** me_address (userid): my addresses, the default first. */
    private Reply addresses(Request request) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            for (Shop.Address a : store.shop.addressesOf(user(request).id)) {
                out.add(addressBean(a));
            }
        }
        return Reply.ok(out);
    }

    /** add_address (userid, trueName, tel, area, home_address, address, is_default). */
    private Reply addAddress(Request request) {
        synchronized (store) {
            User u = user(request);
            Shop.Address a = new Shop.Address();
            a.addressId = store.shop.nextId();
            a.userid = u.id;
            fill(a, request);
            store.shop.addresses.add(a);
        }
        return Reply.ok("添加成功", new ArrayList<String>());
    }

    /** save_address (userid, addressId, and the fields of add_address). */
    private Reply saveAddress(Request request) {
        synchronized (store) {
            Shop.Address a = address(store, user(request), request.text("addressId"));
            if (a == null) {
                throw new ApiError("地址不存在");
            }
            fill(a, request);
        }
        return Reply.ok("修改成功", new ArrayList<String>());
    }

    /**
     * Sets an address's fields. A default one ends the others' default; the user's first address
     * is the default. Call with the store locked.
     */
    private void fill(Shop.Address a, Request request) {
        a.trueName = request.require("trueName", "昵称不能为空");
        a.tel = request.require("tel", "手机号不能为空");
        a.area = request.require("area", "地区不能为空");
        a.homeAddress = request.require("home_address", "小区名称不能为空");
        a.address = request.require("address", "门牌号不能为空");
        List<Shop.Address> mine = store.shop.addressesOf(a.userid);
        boolean first = mine.isEmpty() || mine.size() == 1 && mine.get(0) == a;
        a.isDefault = first || "1".equals(request.text("is_default")) ? "1" : "0";
        if ("1".equals(a.isDefault)) {
            for (Shop.Address other : mine) {
                if (other != a) {
                    other.isDefault = "0";
                }
            }
        }
    }

    /**
     * del_address (addressId): the call names no user, so it deletes an address of the signed-in
     * user. When that was the default, the next one becomes it.
     */
    private Reply deleteAddress(Request request) {
        synchronized (store) {
            User u = store.signedIn();
            Shop.Address a = address(store, u, request.text("addressId"));
            if (a == null) {
                throw new ApiError("地址不存在");
            }
            store.shop.addresses.remove(a);
            List<Shop.Address> rest = store.shop.addressesOf(u.id);
            if ("1".equals(a.isDefault) && !rest.isEmpty()) {
                rest.get(0).isDefault = "1";
            }
        }
        return Reply.ok("删除成功", new ArrayList<String>());
    }

    /** One of u's addresses by id, or null. Call with the store locked. */
    static Shop.Address address(Store store, User u, String addressId) {
        for (Shop.Address a : store.shop.addresses) {
            if (a.addressId.equals(addressId) && a.userid.equals(u.id)) {
                return a;
            }
        }
        return null;
    }

    /** An address as the app's AddressSuperviseBean / ExpressBean / AddressBean. */
    static Map<String, Object> addressBean(Shop.Address a) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("addressId", a.addressId);
        bean.put("userid", a.userid);
        bean.put("type", "0");
        bean.put("trueName", a.trueName);
        bean.put("tel", a.tel);
        bean.put("area", a.area);
        bean.put("home_address", a.homeAddress);
        bean.put("address", a.address);
        bean.put("is_default", a.isDefault);
        return bean;
    }

    private User user(Request request) {
        return VipApi.user(store, request);
    }
}
