/*
 * Builds multipart request bodies for posting a dynamic with a video or with images, and sends
 * them through SubscriberRes. A video post takes two requests. UploadVideoByFile uploads the file,
 * and on success its returned string becomes the video value passed to SaveDongTaiVideo, which
 * sends the text fields. SaveDongTaiImg puts the image files and the text fields into one map and
 * sends them in a single SaveDongTai request. File parts use keys with an embedded filename, and
 * an empty address is replaced by a fixed placeholder text.
 */
package com.ixvafen.callme.presenter;

import android.util.Log;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReleaseDynamicPresenter extends BasePresenter<StateView> {


    /**
     * Every field, including the numeric typexin, is wrapped by ToolsUtils.getBody. typexin is
     * turned into text by concatenation, so 3 becomes "3". The user id is read from
     * UserUtil.getUser() at call time.
     */
    public void SaveDongTaiVideo(String Content,String Video,String Is_see, String Address, String Is_ping,int typexin ) {
        view.showDialog();
        final HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody userid = ToolsUtils.getBody(UserUtil.getUser().id);
        map.put("userid", userid);
        RequestBody content = ToolsUtils.getBody(Content);
        map.put("content", content);
        // An empty address falls back to a fixed placeholder, so an address part is always sent.
        if (StringUtil.isEmpty(Address)) {
            RequestBody address = ToolsUtils.getBody("未定位");
            map.put("address", address);
        } else {
            RequestBody address = ToolsUtils.getBody(Address);
            map.put("address", address);
        }
        RequestBody is_see = ToolsUtils.getBody(Is_see);
        map.put("is_see", is_see);
        RequestBody is_ping = ToolsUtils.getBody(Is_ping);
        map.put("is_ping", is_ping);
        RequestBody TypeXin = ToolsUtils.getBody("" + typexin);
        map.put("typexin", TypeXin);
        RequestBody video = ToolsUtils.getBody(Video);
        map.put("video", video);
        new SubscriberRes<Object>(Net.getService().SaveDongTai(map)) {

            @Override
            public void onSuccess(Object res) {
                view.dismissDialog();
                view.success();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /**
     * Idlist and Type are not sent with the file. When the upload succeeds they are passed on to
     * SaveDongTaiVideo as is_see and is_ping. No dialog is opened here, but SaveDongTaiVideo opens
     * one.
     */
    public void UploadVideoByFile(String Content,String VideoPath,String Address,String Idlist, String Type,int typexin) {
        final HashMap<String, RequestBody> map = new HashMap<>();
        File file = new File(VideoPath);
        RequestBody requestBody = ToolsUtils.getBody(file);
        // For example, VideoPath "/sdcard/a.mp4" gives the key video"; filename="a.mp4. Used as a
        // multipart part name, this closes the name and adds a filename to the part header.
        map.put("video" + "\"; filename=\"" + file.getName(), requestBody);
        new SubscriberRes<String>(Net.getService().UploadVideoByFile(map)) {
            @Override
            public void onSuccess(String res) {
                Log.e("sasasasas",res);
                // The upload's response string becomes the post's video value, so the save runs
                // only after the upload succeeds.
                SaveDongTaiVideo(Content, res, Idlist, Address, Type, typexin);

            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
    public void UploadImgByFile(String Content,ArrayList<String> ImgPathList,String Address,String Idlist, String Type) {
        final HashMap<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < ImgPathList.size(); i++) {
            File file = new File(ImgPathList.get(i));
            MediaType MEDIA_TYPE = MediaType.parse("image/png");
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
            map.put("file" + i + "\"; filename=\"" + file.getName(), requestBody);
        }
        for (int i = 0; i < map.size(); i++) {
            System.out.print(map.get(i));
        }

    }
    /**
     * The images and the fields share one map, so a single request carries both. Images are keyed
     * img_0, img_1 and so on in list order, and each is labelled image/png. With an empty list
     * only the text fields are sent.
     */
    public void SaveDongTaiImg(String Content,List<String> ImgPathList,String Address, String Is_see, String Is_ping,int typexin ) {
        view.showDialog();
        final HashMap<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < ImgPathList.size(); i++) {
            File file = new File(ImgPathList.get(i));
            MediaType MEDIA_TYPE = MediaType.parse("image/png");
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE, file);
            map.put("img_" + i + "\"; filename=\"" + file.getName(), requestBody);
        }
        RequestBody userid = ToolsUtils.getBody(UserUtil.getUser().id);
        map.put("userid", userid);
        RequestBody content = ToolsUtils.getBody(Content);
        map.put("content", content);
        if (StringUtil.isEmpty(Address)) {
            RequestBody address = ToolsUtils.getBody("未定位");
            map.put("address", address);
        } else {
            RequestBody address = ToolsUtils.getBody(Address);
            map.put("address", address);
        }
        RequestBody is_see = ToolsUtils.getBody(Is_see);
        map.put("is_see", is_see);
        RequestBody is_ping = ToolsUtils.getBody(Is_ping);
        map.put("is_ping", is_ping);
        RequestBody TypeXin = ToolsUtils.getBody("" + typexin);
        map.put("typexin", TypeXin);
        new SubscriberRes<Object>(Net.getService().SaveDongTai(map)) {
            @Override
            public void onSuccess(Object res) {
                // Here onSuccess does not dismiss the dialog; completeDialog does.
                view.success();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
