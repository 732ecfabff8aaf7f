/*
 * Extension module that gives the chat input panel its plugins and emoticon tabs. getPluginModules
 * builds a new list on each call. Group and private chats share image, location, sight, card,
 * collection, money, audio, video and file plugins. Private chats add SendZhuanZhangProvider and,
 * for VIP users, DestructPlugin, and any other conversation type gets an empty list.
 * getEmoticonTabs appends one MyEmotion tab per EmotionBean after the default tabs and starts a
 * download task for each bean.
 */
package com.ixvafen.callme.rongc;

import com.ixvafen.callme.beans.EmotionBean;
import com.ixvafen.callme.utils.MyDownLoadImageAsyncTask;
import com.ixvafen.callme.utils.UserUtil;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DestructPlugin;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.ArrayList;
import java.util.List;

public class SealExtensionModule extends DefaultExtensionModule {
    /**
     * Must be non-null, since getEmoticonTabs iterates it.
     */
    public ArrayList<EmotionBean> emotionBean;
    /**
     * Keeps only the task started last; earlier tasks are not referenced.
     */
    public MyDownLoadImageAsyncTask myDownLoadImageAsyncTask;

    public SealExtensionModule(ArrayList<EmotionBean> emotionBean) {
        super();
        this.emotionBean = emotionBean;
    }

    @Override
    public List getPluginModules(Conversation.ConversationType type) {

        // The order of the add calls below sets each plugin's position in the returned list.
        List pluginModules = new ArrayList();
        ImagePlugin imagePlugin = new ImagePlugin();
        SendCardProvider sendCardPlugin = new SendCardProvider();
        SightPlugin sightPlugin = new SightPlugin();
        AudioPlugin audioPlugin = new AudioPlugin();
        VideoPlugin videoPlugin = new VideoPlugin();

        DestructPlugin destructPlugin = new DestructPlugin();
        GaoDeLocationPlugin gaoDeLocationPlugin = new GaoDeLocationPlugin();
        CollectionProvider collectionProvider = new CollectionProvider();
        SendMoneyProvider sendMoneyPlugin = new SendMoneyProvider();
        SendZhuanZhangProvider sendZhuanZhangProvider = new SendZhuanZhangProvider();
        FilePlugin filePlugin = new FilePlugin();
        // Every plugin object is created on each call, though each branch adds only some of them.
        if (type.equals(Conversation.ConversationType.GROUP)) {


            pluginModules.add(imagePlugin);
            pluginModules.add(gaoDeLocationPlugin);
            pluginModules.add(sightPlugin);
            pluginModules.add(sendCardPlugin);
            pluginModules.add(collectionProvider);
            pluginModules.add(sendMoneyPlugin);
            pluginModules.add(audioPlugin);
            pluginModules.add(videoPlugin);
            pluginModules.add(filePlugin);




        } else if (type.equals(Conversation.ConversationType.PRIVATE)) {


            pluginModules.add(imagePlugin);
            pluginModules.add(gaoDeLocationPlugin);
            pluginModules.add(sightPlugin);
            pluginModules.add(sendCardPlugin);
            pluginModules.add(collectionProvider);
            pluginModules.add(sendMoneyPlugin);
            pluginModules.add(sendZhuanZhangProvider);


            // DestructPlugin is inserted between the transfer plugin and audio only when is_vip is
            // exactly 1.
            if (UserUtil.getUser().is_vip == 1) {

                pluginModules.add(destructPlugin);

            }
            pluginModules.add(audioPlugin);
            pluginModules.add(videoPlugin);


            pluginModules.add(filePlugin);


        }

        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Default tabs come first, with the custom tabs appended after them in bean order.
        List<IEmoticonTab> tabs = super.getEmoticonTabs();
        for (int i = 0; i < emotionBean.size(); i++) {

            MyEmotion emojiTab;
            emojiTab = new MyEmotion(emotionBean.get(i));
            // Each call starts a new download per bean, so calling getEmoticonTabs again repeats
            // all downloads. AsyncTask.execute must be called on the main thread.
            myDownLoadImageAsyncTask = (new MyDownLoadImageAsyncTask(emotionBean.get(i)));
            myDownLoadImageAsyncTask.execute(20);
            tabs.add(emojiTab);

        }





        return tabs;
    }
}
