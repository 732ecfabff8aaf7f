package io.rong.imkit;

import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud IMKit's IExtensionModule (the real kit needs native libraries and
 * RongCloud's servers): a module of the conversation screen's input area, giving the "+" panel's
 * plugins and the emoticon tabs. Registered with RongExtensionManager.
 */
public interface IExtensionModule {

    void onInit(String appKey);

    void onConnect(String token);

    /** The input area of an opened conversation screen. */
    void onAttachedToExtension(RongExtension extension);

    void onDetachedFromExtension();

    void onReceivedMessage(Message message);

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);

    List<IEmoticonTab> getEmoticonTabs();

    void onDisconnect();
}
