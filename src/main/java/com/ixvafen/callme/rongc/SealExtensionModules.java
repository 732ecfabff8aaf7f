package com.ixvafen.callme.rongc;

import com.ixvafen.callme.beans.EmotionBean;
import com.ixvafen.callme.utils.MyDownLoadImageAsyncTask;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询服务者时的聊天“+”面板（StarHomePageActivity 的“咨询”换上它，普通聊天用 SealExtensionModule）。
 * Private chats get image, location, short video, business card, favourites, transfer (to pay
 * the provider), voice call, video call and file; no red packet and no burn-after-read. Group
 * chats get the same panel as SealExtensionModule's group panel. The emoticon tabs are the kit's
 * emoji plus one tab per EmotionBean, as in SealExtensionModule.
 */
public class SealExtensionModules extends DefaultExtensionModule {
    public ArrayList<EmotionBean> emotionBean;
    public MyDownLoadImageAsyncTask myDownLoadImageAsyncTask;

    public SealExtensionModules(ArrayList<EmotionBean> emotionBean) {
        super();
        this.emotionBean = emotionBean;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        pluginModules.add(new ImagePlugin());
        pluginModules.add(new GaoDeLocationPlugin());
        pluginModules.add(new SightPlugin());
        pluginModules.add(new SendCardProvider());
        pluginModules.add(new CollectionProvider());
        if (Conversation.ConversationType.GROUP.equals(type)) {
            pluginModules.add(new SendMoneyProvider());
        } else {
            pluginModules.add(new SendZhuanZhangProvider());
        }
        pluginModules.add(new AudioPlugin());
        pluginModules.add(new VideoPlugin());
        pluginModules.add(new FilePlugin());
        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> tabs = super.getEmoticonTabs();
        if (emotionBean == null) {
            return tabs;
        }
        for (int i = 0; i < emotionBean.size(); i++) {
            tabs.add(new MyEmotion(emotionBean.get(i)));
            // Fetches the tab's icon, as SealExtensionModule does.
            myDownLoadImageAsyncTask = new MyDownLoadImageAsyncTask(emotionBean.get(i));
            myDownLoadImageAsyncTask.execute(20);
        }
        return tabs;
    }
}
