/*
 * Works like the own-feed presenter but for another user's moments. getList pages through PyqHy
 * keyed on friendid and sends the typexin filter, so setFriendid must be called before the first
 * load. Upload chooses between an image part and a video-image part by type. Delete, like and
 * comment each send one request and, on success, reload page 1 with 20 rows, which refills the
 * view from the top. Uploads, likes and comments still read the logged-in user's id from UserUtil.
 */
package com.ixvafen.callme.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.callme.beans.DynamicBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.PengYouQuanView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PengYouQuanYouPresenter extends ListPresenter<PengYouQuanView<DynamicBean.ListBean>> {
    int page, count;
    private int type;
    private String friendid;
    /**
     * Filter sent as typexin on every page request; it is 0 until setTypexin is called.
     */
    private int typexin;

    public void setType(int type) {
        this.type = type;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public int getTypexin() {
        return typexin;
    }

    public void setTypexin(int typexin) {
        this.typexin = typexin;
    }

    @Override
    public void getList(View rootView, int page, int rows) {
            HashMap<String, Object> map = new HashMap<>();
            // The id sent here is friendid, not the logged-in user; if setFriendid was never
            // called, the map holds null.
            map.put("userid", friendid);
            map.put("page", page);
            map.put("size", rows);
            map.put("typexin",typexin);
            new SubscriberRes<DynamicBean>(Net.getService().PyqHy(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(DynamicBean data) {
                    view.addNews(data.list, data.list.size());
                    view.success(data);
                }

                @Override
                public void completeDialog() {

                }
            };
    }
    //朋友圈图片上传
    public void UploadImgByFileCofTop( String path, int type) {
        HashMap map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        File file = new File(path);
        // A type of 1 uploads under friends_img; any other value, such as 2, goes under
        // friends_videoimg.
        if (type == 1) {
            // The key carries extra header text, so the part gets the file's own name as its
            // filename.
            map.put("friends_img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        } else {
            map.put("friends_videoimg\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }

        new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
            @Override
            public void onSuccess(UserBean userBean) {
                // After any successful change the list restarts at page 1 with 20 rows, whatever
                // page was being shown.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    //朋友圈删除
    public void CofDelete( String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<ArrayList<String>>(Net.getService().CofDelete(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //动态点赞
    public void UpDongTai( String friendId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("friend_id", friendId);
        map.put("type", type);
        Log.e("cod",friendId);
        new SubscriberRes<UserBean>(Net.getService().UpDongTai(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean data) {
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //评论
    public void CommentDongTai(String friendId, String content, String belongId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", belongId);
        map.put("friend_id", friendId);
        map.put("content", content);
        map.put("type", type);
        // belongId, friendId and type are forwarded exactly as the caller gives them.
        new SubscriberRes<UserBean>(Net.getService().CommentDongTai(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean data) {
                getList(rootView, 1, 20);
                // The toast appears right after the reload request has been started.
                view.toast("评论成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
