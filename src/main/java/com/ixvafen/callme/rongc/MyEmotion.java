/*
 * Supplies one custom sticker tab for the IM kit's emoticon panel from an EmotionBean. The tab
 * icon is read from a locally saved image whose file name, without extension, equals the bean's
 * classId. The pager is a five-column grid of the bean's stickers. Tapping one sends an
 * EmotionMessage whose payload is a JSON object holding the sticker URL. The static fid and type
 * choose the target conversation and must be set before a sticker is tapped.
 */
package com.ixvafen.callme.rongc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.EmotionAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.EmotionBean;
import com.ixvafen.callme.utils.saveUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEmotion implements IEmoticonTab {
    /**
     * Shared by every tab instance; holds the target id of the conversation that sends will go to.
     */
    public static String fid;
    /**
     * 2 sends to a group, and any other value sends to a private conversation.
     */
    public static int type;
    public EmotionBean emotionBean;
    public List<File> filesImage;
    public MyEmotion(EmotionBean emotionBean) {
        this.emotionBean = emotionBean;

    }

    @Override
    public Drawable obtainTabDrawable(Context context) {

        // A null list means no saved files, and imagepath keeps whatever value it had.
        filesImage = saveUtils.getFileImage(context);
        if (filesImage != null) {
            for (int i = 0; i < filesImage.size(); i++) {
                // Each file name must contain a dot, since lastIndexOf returns -1 otherwise and
                // substring(0, -1) throws. For "12.png" the compared key is "12", and the last
                // matching file wins.
                if (emotionBean.classId.equals(filesImage.get(i).getName().substring(0, filesImage.get(i).getName().lastIndexOf(".")))) {
                    emotionBean.imagepath = filesImage.get(i).getAbsolutePath();
                }
            }
        }

        // With no path set, createFromPath returns null and the tab has no icon.
        return Drawable.createFromPath(emotionBean.imagepath);



    }

    @Override
    public View obtainTabPager(Context context) {

        return initView(context);
    }

    private View initView(Context context) {
        View view = View.inflate(context, R.layout.ui_recycleview_list, null);

        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycle_view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        final EmotionAdapter emotionAdapter = new EmotionAdapter(context);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(emotionAdapter);
        emotionAdapter.addDatas(emotionBean.biao, 1);
        emotionAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // The payload is the JSON bytes produced by encode for the tapped sticker's url.
                EmotionMessage emotionMessage = new EmotionMessage(encode(emotionAdapter.mData.get(i).url));
                // Only type == 2 maps to GROUP, so an unset type (0) sends privately to fid.
                io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(fid, type == 2 ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, emotionMessage);


                // pushContent is the notification text for recipients; pushData is left empty.
                String pushContent = "您收到来自好友的表情图片消息";
                String pushData = "";
                // The send callbacks are empty, so neither success nor failure is shown to the
                // user.
                RongIM.getInstance().sendMessage(myMessage, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });



            }
        });

        return view;
    }

    @Override
    public void onTableSelected(int i) {

    }

    /**
     * Wraps the string as {"url": messageStr} and returns its UTF-8 bytes; for "a.png" the result
     * is the bytes of {"url":"a.png"}. It returns null only if UTF-8 encoding is unavailable.
     */
    public byte[] encode(String messageStr) {

        JSONObject json = new JSONObject();
        try {
            json.put("url", messageStr);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the URL and decodes it synchronously, so it blocks and on Android must run off the
     * main thread. The result is null when the read fails or the data isn't a decodable image.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(
                    new URL(imageUrl).openStream(), "image.jpg");

        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;
    }
}
