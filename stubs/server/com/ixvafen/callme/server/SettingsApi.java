// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine page's settings and help: the chat background, feedback and the customer-service
 * staff. The old {@code api/User/...} calls carry no user id and act for the signed-in user.
 */
final class SettingsApi {

    private final Store store;

    SettingsApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api/User/SetTalkBackGround", this::setBackground);
        server.route("api/User/RemoveTalkBackGround", this::removeBackground);
        server.route("api/User/Yjfk", this::opinion);
        server.route("api.php/driver/feed_back", this::feedback);
        server.route("api/User/ManagerList", this::staff);
    }

    /** SetTalkBackGround (img): the picture uploaded before becomes my chat background. */
    private Reply setBackground(Request request) {
        String img = request.require("img", "请选择图片");
        synchronized (store) {
            store.signedIn().talkBackground = img;
        }
        return Reply.ok("设置成功", img);
    }

    /** RemoveTalkBackGround: back to the default background. */
    private Reply removeBackground(Request request) {
        synchronized (store) {
            store.signedIn().talkBackground = "";
        }
        return Reply.ok("重置成功", "");
    }

    /** Yjfk (title, content): an opinion from the signed-in user. */
    private Reply opinion(Request request) {
        Store.Feedback f = new Store.Feedback();
        f.content = request.require("content", "请输入反馈意见");
        f.userid = store.signedIn().id;
        store.addFeedback(f);
        return Reply.ok("提交成功", "");
    }

    /** feed_back (userid, content, img_0..img_2): a problem report with its pictures. */
    private Reply feedback(Request request) {
        Store.Feedback f = new Store.Feedback();
        f.content = request.require("content", "请输入反馈内容");
        User u = store.userById(request.require("userid", "请先登录"));
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        f.userid = u.id;
        for (int i = 0; request.file("img_" + i) != null; i++) {
            Request.Part part = request.file("img_" + i);
            f.images.add(store.saveUpload(part.filename, part.contentType, part.bytes));
        }
        store.addFeedback(f);
        return Reply.ok("提交成功", null);
    }

    /**
     * ManagerList: the service staff of the data file as KeFuBean; each UserId is a user of the
     * store, so a chat with them is a chat with a real account.
     */
    private Reply staff(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.data().getAsJsonArray("staff")) {
                User u = store.userById(e.getAsString());
                if (u == null) {
                    continue;
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("Id", rows.size() + 1);
                bean.put("UserId", u.id);
                bean.put("NickName", u.username);
                bean.put("HeadUrl", u.avatar);
                bean.put("CreateDate", u.addtime);
                rows.add(bean);
            }
        }
        return Reply.ok(rows);
    }
}
