// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide endpoints: the start-up switch, emoticon packs, the Explain texts and the version
 * check. Their content comes from the reference data file and the store's settings.
 */
final class SystemApi {

    private final Store store;

    SystemApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("zykj/api.php/Index/open", this::open);
        server.route("api.php/video/biao", this::emoticons);
        server.route("api.php/Team/system", this::explain);
        server.route("api.php/Xy/renew", this::renew);
        server.route("api/User/FirstPageData", this::firstPage);
        server.route("api.php/user/get_code", this::fuelPage);
        server.route("h5/tuanyou.html", this::fuelStations);
        server.route("h5/youzhan.html", this::fuelStation);
        server.routePrefix("h5/", this::page);
        server.routePrefix("share/", this::page);
    }

    /**
     * FirstPageData: the home tab's strip (TopList) and grid (MiddleList) of HomeBean
     * {Name, Url}; a Url is a page of this server (see {@link #page}), "" for one not open yet.
     */
    private Reply firstPage(Request request) {
        JsonObject home = store.data().getAsJsonObject("home");
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String list : new String[]{"TopList", "MiddleList"}) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement e : home.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("Id", Store.str(o, "Id"));
                item.put("Name", Store.str(o, "Name"));
                String url = Store.str(o, "Url");
                item.put("Url", url.isEmpty() ? "" : Store.publicUrl(url));
                items.add(item);
            }
            bean.put(list, items);
        }
        return Reply.ok(bean);
    }

    /** get_code: the address of the fuel-discount page for this user (FindFragmet's tuanUrl). */
    private Reply fuelPage(Request request) {
        String userid = request.require("userid", "请先登录");
        if (store.userById(userid) == null) {
            throw new ApiError("用户不存在");
        }
        return Reply.ok(Store.publicUrl("h5/tuanyou.html?userid=" + userid));
    }

    /**
     * h5/NAME.html and share/NAME.html (WebUrlActivity's agreement and about-us pages): a page of
     * the data file's pages, which gives its title, or {title, body} with the body's HTML.
     */
    private Reply page(Request request) {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1).replaceAll("\\.html$", "");
        JsonObject pages = store.data().getAsJsonObject("pages");
        if (!pages.has(name)) {
            return Reply.html(404, "<html><body><p>页面不存在</p></body></html>");
        }
        JsonElement page = pages.get(name);
        if (page.isJsonPrimitive()) {
            return html(page.getAsString(), "<p>服务即将开通，敬请期待。</p>");
        }
        return html(Store.str(page.getAsJsonObject(), "title"), Store.str(page.getAsJsonObject(), "body"));
    }

    private static Reply html(String title, String body) {
        return Reply.html(200, "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>");
    }

    /**
     * The fuel page (get_code's address, for userid): the data file's stations, each a link to its
     * own page, with the coordinates that the page's 导航 hands to the app (czb.startNavigate).
     */
    private Reply fuelStations(Request request) {
        if (store.userById(request.text("userid")) == null) {
            return Reply.html(403, "<html><body><p>请先登录</p></body></html>");
        }
        StringBuilder body = new StringBuilder("<ul>");
        for (JsonElement e : store.data().getAsJsonArray("stations")) {
            JsonObject st = e.getAsJsonObject();
            body.append("<li><a href=\"youzhan.html?id=").append(Store.str(st, "id")).append("\">")
                    .append(Store.str(st, "name")).append("</a> 92# ￥").append(Store.str(st, "price"))
                    .append(" 导航(").append(Store.str(st, "lat")).append(", ").append(Store.str(st, "lng"))
                    .append(")</li>");
        }
        return html("加油优惠", body.append("</ul>").toString());
    }

    /**
     * One station's page (id): address, price, links to navigate there and to pay, the receipt's
     * photo for an invoice (a file input), and a link to the next station.
     */
    private Reply fuelStation(Request request) {
        String id = request.text("id");
        JsonArray stations = store.data().getAsJsonArray("stations");
        for (int i = 0; i < stations.size(); i++) {
            JsonObject st = stations.get(i).getAsJsonObject();
            if (Store.str(st, "id").equals(id)) {
                String name = Store.str(st, "name");
                return html(name, "<p>" + Store.str(st, "address") + "</p><p>92# ￥" + Store.str(st, "price")
                        + "</p><p><a href=\"http://m.amap.com/navi/?dest=" + Store.str(st, "lng") + "," + Store.str(st, "lat")
                        + "&destName=" + URLEncoder.encode(name, StandardCharsets.UTF_8) + "\">网页导航</a></p><p><a href=\"alipays://platformapi/startapp?saId=10000007&id="
                        + id + "\">去支付</a></p><p>开发票：上传加油小票 <input type=\"file\" name=\"receipt\" accept=\"image/*\"></p>"
                        + "<p><a href=\"youzhan.html?id="
                        + Store.str(stations.get((i + 1) % stations.size()).getAsJsonObject(), "id") + "\">下一个油站</a></p>");
            }
        }
        return Reply.html(404, "<html><body><p>油站不存在</p></body></html>");
    }

    /** apppath: the remote on/off switch WelcomeActivity asks before going on. */
    private Reply open(Request request) {
        if (!store.appOpen()) {
            throw new ApiError("系统维护中，暂停使用");
        }
        return Reply.ok(Collections.singletonList("open"));
    }

    /**
     * biao: the emoticon packs as EmotionBean. A pack's {@code name} is its tab picture (the app
     * downloads it as {@code <classId>.png}); each entry's {@code url} is the picture sent.
     */
    private Reply emoticons(Request request) {
        List<Map<String, Object>> packs = new ArrayList<>();
        for (JsonElement e : store.data().getAsJsonArray("emoticons")) {
            JsonObject pack = e.getAsJsonObject();
            String classId = Store.str(pack, "classId");
            String icon = Store.publicUrl(Store.emoticonPath(classId));
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement i : pack.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                String biaoId = Store.str(item, "biaoId");
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("biaoId", biaoId);
                bean.put("classId", classId);
                bean.put("name", Store.str(item, "name"));
                bean.put("url", Store.publicUrl(Store.emoticonPath(biaoId)));
                items.add(bean);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("biaoId", classId);
            bean.put("classId", classId);
            bean.put("name", icon);
            bean.put("url", icon);
            bean.put("biao", items);
            packs.add(bean);
        }
        return Reply.ok(packs);
    }

    /** system: the text of one Explain page, by {@code type}, as ExplainBean {content: HTML}. */
    private Reply explain(Request request) {
        String type = request.require("type", "缺少说明类型");
        JsonObject texts = store.data().getAsJsonObject("explain");
        if (!texts.has(type)) {
            throw new ApiError("暂无该说明");
        }
        JsonObject text = texts.getAsJsonObject(type);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", type);
        bean.put("type", type);
        bean.put("title", Store.str(text, "title"));
        bean.put("content", Store.str(text, "content"));
        return Reply.ok(bean);
    }

    /**
     * renew: VersonBean. The app forces an update when its versionCode is below
     * {@code oldversion}, which is the store's setting (system property
     * {@code server.oldversion}, else the data file's value).
     */
    private Reply renew(Request request) {
        JsonObject version = store.data().getAsJsonObject("version");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", Store.str(version, "id"));
        bean.put("content", Store.str(version, "content"));
        bean.put("type", version.get("type").getAsInt());
        bean.put("url", Store.publicUrl(Store.str(version, "path")));
        bean.put("oldversion", store.oldVersion());
        return Reply.ok(bean);
    }
}
