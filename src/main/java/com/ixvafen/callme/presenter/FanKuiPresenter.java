package com.ixvafen.callme.presenter;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.network.BaseEntityRes;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 意见反馈：文字和最多 3 张图片一起提交（driver/feed_back）。
 */
public class FanKuiPresenter extends BasePresenter<StateView> {

    /**
     * One multipart request: userid, content and the pictures as img_0, img_1, img_2 (each part
     * carrying its file name), like the moments upload. Paths that are empty or no longer exist
     * are left out. The screen shows its loading dialog before calling; it is dismissed here, and
     * success() follows a code-200 answer.
     */
    @SuppressWarnings("unchecked")
    public void FanKui(String content, ArrayList<String> imagePaths) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("content", ToolsUtils.getBody(content));
        int index = 0;
        if (imagePaths != null) {
            for (String path : imagePaths) {
                if (StringUtil.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                if (!file.isFile()) {
                    continue;
                }
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                map.put("img_" + index + "\"; filename=\"" + file.getName(), body);
                index++;
            }
        }
        // FanKui is declared with a raw BaseEntityRes; the payload is not read.
        Call<BaseEntityRes<Object>> call = (Call) Net.getService().FanKui(map);
        new SubscriberRes<Object>(call) {
            @Override
            public void onSuccess(Object o) {
                view.dismissDialog();
                view.success();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
