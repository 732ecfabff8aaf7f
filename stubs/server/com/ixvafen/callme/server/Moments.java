// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The moments (朋友圈) kept in the {@link Store} ({@code store.moments}) and changed under the
 * store's lock: posts with their pictures or video, who may see them, likes and comments.
 */
public final class Moments {

    /**
     * A post. {@code isSee} is "0" (all friends) or the ids of the friends who may see it, comma
     * separated; {@code typexin} 2 puts it in the owner's video feed, anything else in the moments.
     */
    public static final class Post {
        public String id;
        public String userid;
        public String content = "";
        public String address = "";
        public String isSee = "0";
        public int isPing = 1;
        public String typexin = "0";
        public final List<String> images = new ArrayList<>();
        public String video = "";
        public String videoImg = "";
        public String addtime;
        /** Who liked it, in order. */
        public final List<String> likes = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    /** A comment (type 1) or a reply (type 2) to {@code toUserid}. */
    public static final class Comment {
        public String id;
        public String userid;
        public String toUserid;
        public int type;
        public String content;
        public String addtime;
    }

    private final Map<String, Post> posts = new LinkedHashMap<>();
    private int postSeq;
    private int commentSeq;

    void clear() {
        posts.clear();
        postSeq = 0;
        commentSeq = 0;
    }

    /** Stores a new post under the next id. */
    public void add(Post p) {
        p.id = String.valueOf(++postSeq);
        posts.put(p.id, p);
    }

    /** Adds a comment to a post under the next id. */
    public void comment(Post p, Comment c) {
        c.id = String.valueOf(++commentSeq);
        p.comments.add(c);
    }

    /** The post with this id, or null. */
    public Post post(String id) {
        return id == null ? null : posts.get(id);
    }

    public void remove(String id) {
        posts.remove(id);
    }

    /** All posts, newest first (a copy of the list). */
    public List<Post> newestFirst() {
        List<Post> out = new ArrayList<>(posts.values());
        java.util.Collections.reverse(out);
        return out;
    }
}
