// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Moments (朋友圈): posting with pictures or a video, the friends' feed and one user's moments or
 * video feed (each showing only the posts the viewer may see), likes, comments and replies,
 * deleting one's own post. Covers are saved by update_user (friends_img / friends_videoimg).
 */
final class MomentsApi {

    private final Store store;

    MomentsApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/NewCar/sel_friends_all", this::feed);
        server.route("api.php/Index/me_friends", this::userPosts);
        server.route("api.php/Index/add_friends_quan", this::post);
        server.route("api.php/Team/video", this::uploadVideo);
        server.route("api.php/Index/add_zan", this::like);
        server.route("api.php/Index/comment2", this::comment);
        server.route("api.php/Index/del_friends", this::delete);
    }

    /**
     * sel_friends_all (userid, page, size): the adverts on the shelf, then my posts and my
     * friends' that I may see, and me.
     */
    private Reply feed(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            List<Map<String, Object>> rows = AdvertsApi.feedRows(store);
            for (Moments.Post p : store.moments.newestFirst()) {
                if (maySee(me, p)) {
                    rows.add(row(p, me));
                }
            }
            return Reply.ok(page(me, rows, request));
        }
    }

    /**
     * me_friends (userid = whose posts, typexin 1 moments / other values the video feed, page,
     * size): the owner's posts of that kind that the signed-in user may see, the owner as me.
     */
    private Reply userPosts(Request request) {
        synchronized (store) {
            User owner = existing(request.text("userid"));
            User viewer = store.signedIn();
            boolean videos = !"1".equals(request.text("typexin"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Moments.Post p : store.moments.newestFirst()) {
                if (p.userid.equals(owner.id) && videos == "2".equals(p.typexin) && maySee(viewer, p)) {
                    rows.add(row(p, viewer));
                }
            }
            return Reply.ok(page(owner, rows, request));
        }
    }

    /**
     * add_friends_quan (multipart: userid, content, address, is_see, is_ping, typexin, and the
     * pictures img_0..img_8 or the URL of an uploaded video): a new post.
     */
    private Reply post(Request request) {
        synchronized (store) {
            Moments.Post p = new Moments.Post();
            p.userid = existing(request.text("userid")).id;
            p.content = request.require("content", "内容不能为空");
            p.address = request.text("address");
            p.isSee = request.text("is_see").isEmpty() ? "0" : request.text("is_see");
            p.isPing = request.intField("is_ping", 1);
            p.typexin = request.text("typexin");
            for (int i = 0; i < 9; i++) {
                Request.Part img = request.file("img_" + i);
                if (img != null) {
                    p.images.add(Store.publicUrl(store.saveUpload(img.filename, img.contentType, img.bytes)));
                }
            }
            p.video = request.text("video");
            if (!p.video.isEmpty()) {
                // no frame can be taken from the video here: its cover is a plain picture
                p.videoImg = Store.publicUrl(store.saveUpload("cover.png", "image/png", Png.solid(320, 320, "#37474f")));
            }
            p.addtime = Store.nowSeconds();
            store.moments.add(p);
            return Reply.ok("发布成功", new ArrayList<>());
        }
    }

    /** Team/video (the file part video): stores it and answers its URL. */
    private Reply uploadVideo(Request request) {
        Request.Part video = request.file("video");
        if (video == null) {
            throw new ApiError("请选择视频");
        }
        return Reply.ok("上传成功", Store.publicUrl(store.saveUpload(video.filename, video.contentType, video.bytes)));
    }

    /** add_zan (userid, friend_id = the post, type 1 like / 2 take the like back). */
    private Reply like(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            Moments.Post p = visiblePost(me, request.text("friend_id"));
            p.likes.remove(me.id);
            if (request.intField("type", 1) == 1) {
                p.likes.add(me.id);
            }
            return Reply.ok(request.intField("type", 1) == 1 ? "点赞成功" : "已取消", new LinkedHashMap<>());
        }
    }

    /**
     * comment2 (userid, friend_id = the post, belong_id = whom it answers, content, type 1 a
     * comment / 2 a reply).
     */
    private Reply comment(Request request) {
        synchronized (store) {
            User me = existing(request.text("userid"));
            Moments.Post p = visiblePost(me, request.text("friend_id"));
            if (p.isPing == 0) {
                throw new ApiError("该动态已关闭评论");
            }
            Moments.Comment c = new Moments.Comment();
            c.userid = me.id;
            c.toUserid = request.text("belong_id").isEmpty() ? p.userid : request.text("belong_id");
            c.type = request.intField("type", 1) == 2 ? 2 : 1;
            c.content = request.require("content", "评论内容不能为空");
            c.addtime = Store.nowSeconds();
            store.moments.comment(p, c);
            return Reply.ok("评论成功", new LinkedHashMap<>());
        }
    }

    /** del_friends (id of the post): the signed-in user deletes their own post. */
    private Reply delete(Request request) {
        synchronized (store) {
            Moments.Post p = store.moments.post(request.text("id"));
            if (p == null) {
                throw new ApiError("动态不存在");
            }
            if (!p.userid.equals(store.signedIn().id)) {
                throw new ApiError("只能删除自己的动态");
            }
            store.moments.remove(p.id);
            return Reply.ok("删除成功", new ArrayList<>());
        }
    }

    // ---- shared ----

    /** The owner sees every post; a friend sees it when is_see is "0" or names them. */
    private boolean maySee(User viewer, Moments.Post p) {
        if (p.userid.equals(viewer.id)) {
            return true;
        }
        return store.areFriends(viewer.id, p.userid)
                && ("0".equals(p.isSee) || Arrays.asList(p.isSee.split(",")).contains(viewer.id));
    }

    private Moments.Post visiblePost(User viewer, String id) {
        Moments.Post p = store.moments.post(id);
        if (p == null || !maySee(viewer, p)) {
            throw new ApiError("动态不存在");
        }
        return p;
    }

    /** A post as DynamicBean.ListBean, seen by viewer. */
    private Map<String, Object> row(Moments.Post p, User viewer) {
        User owner = store.userById(p.userid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", p.id);
        row.put("userid", p.userid);
        row.put("username", owner.username);
        row.put("avatar", owner.avatar);
        row.put("addtime", p.addtime);
        row.put("addtime_2", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(Long.parseLong(p.addtime) * 1000)));
        row.put("content", p.content);
        row.put("type_fell", 1);
        row.put("img", String.join(",", p.images));
        row.put("video", p.video);
        row.put("video_img", p.videoImg);
        row.put("address", p.address);
        row.put("is_see", p.isSee);
        row.put("is_ping", p.isPing);
        row.put("is_zan", p.likes.contains(viewer.id) ? 1 : 0);
        row.put("zan", String.valueOf(p.likes.size()));
        List<Map<String, Object>> likes = new ArrayList<>();
        for (String id : p.likes) {
            likes.add(person(id, "username"));
        }
        row.put("zan_list", likes);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Moments.Comment c : p.comments) {
            Map<String, Object> m = person(c.userid, "username");
            m.put("id", c.id);
            m.put("friend_id", p.id);
            m.put("content", c.content);
            m.put("type", String.valueOf(c.type));
            m.put("addtime", c.addtime);
            if (c.type == 2) {
                m.put("other_id", c.toUserid);
                m.put("username2", person(c.toUserid, "username2").get("username2"));
            }
            comments.add(m);
        }
        row.put("comment", comments);
        return row;
    }

    /** {userid, key: the user's name}. */
    private Map<String, Object> person(String id, String key) {
        User u = store.userById(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", id);
        m.put(key, u == null ? "" : u.username);
        return m;
    }

    /** DynamicBean: the page of rows, and whose covers and name head the list. */
    private static Map<String, Object> page(User head, List<Map<String, Object>> rows, Request request) {
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("id", head.id);
        me.put("username", head.username);
        me.put("avatar", head.avatar);
        me.put("friends_img", head.friendsImg);
        me.put("friends_videoimg", head.friendsVideoImg);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("me", me);
        bean.put("list", FriendsApi.page(rows, request));
        return bean;
    }

    private User existing(String id) {
        return existing(store, id);
    }

    /** The user with this id; fails with 用户不存在. */
    static User existing(Store store, String id) {
        User u = store.userById(id);
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }
}
