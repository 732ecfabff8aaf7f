/*
 * Keeps one conversation's input state: setConversation detaches the modules attached before,
 * stores the fragment, type and target, drops the cached panel, pages and pending mentions, then
 * attaches the modules RongExtensionManager lists now. The panel is built on the first "+" tap
 * after that, and each emoticon page only on its tab's first selection, then reused. Mentions
 * picked or added wait in a list until sendText turns them into MentionedInfo for a group, where
 * any member without an id makes it ALL. Plugin activity results are routed back by putting the
 * plugin's panel index plus one above the low eight bits of the request code.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit's RongExtension (the real kit needs native libraries and RongCloud's
 * servers): the conversation screen's input area, built in code. A row with the text input
 * ({@code android:id/edit}), "语音" ({@code android:id/button3}, records and sends a voice message, see
 * {@link VoiceInput}), "发送" ({@code android:id/button1}, sends a TextMessage) and "+"
 * ({@code android:id/button2}, opens the panel). The panel shows the registered extension modules'
 * plugins (a button each, titled by obtainTitle; a tap calls onClick(fragment, this)) and their
 * emoticon tabs (a strip of tab icons or labels; a tap shows the tab's page). In a group, typing
 * "@" asks the mention manager's input listener (the app's own picker), else the group members
 * provider, and offers the members to mention.
 */
public class RongExtension extends LinearLayout {
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final EditText input;
    private final LinearLayout panel;
    private final LinearLayout pluginBar;
    private final LinearLayout tabBar;
    private final FrameLayout pageHolder;
    private final List<IExtensionModule> attachedModules = new ArrayList<>();
    private List<IPluginModule> plugins;
    private List<IEmoticonTab> tabs;
    private final List<View> tabPages = new ArrayList<>();
    private final List<UserInfo> mentions = new ArrayList<>();
    private boolean destructMode;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setId(android.R.id.edit);
        input.setHint("输入消息");
        Button voice = new Button(context);
        voice.setId(android.R.id.button3);
        voice.setText("语音");
        voice.setOnClickListener(v -> {
            if (targetId != null) {
                VoiceInput.recordAndSend(context, conversationType, targetId);
            }
        });
        bar.addView(voice);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        Button plus = new Button(context);
        plus.setId(android.R.id.button2);
        plus.setText("+");
        plus.setOnClickListener(v -> togglePanel());
        bar.addView(plus);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        panel = new LinearLayout(context);
        panel.setOrientation(VERTICAL);
        panel.setVisibility(GONE);
        pluginBar = new LinearLayout(context);
        HorizontalScrollView pluginScroll = new HorizontalScrollView(context);
        pluginScroll.addView(pluginBar);
        panel.addView(pluginScroll);
        tabBar = new LinearLayout(context);
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.addView(tabBar);
        panel.addView(tabScroll);
        pageHolder = new FrameLayout(context);
        panel.addView(pageHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@') {
                    pickMember(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Binds the input area to a conversation and attaches the extension modules. */
    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        detachModules();
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        plugins = null;
        tabs = null;
        tabPages.clear();
        mentions.clear();
        panel.setVisibility(GONE);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            attachedModules.add(module);
        }
    }

    /** Detaches the extension modules (the screen is going away). */
    public void onDestroy() {
        detachModules();
    }

    private void detachModules() {
        for (IExtensionModule module : attachedModules) {
            module.onDetachedFromExtension();
        }
        attachedModules.clear();
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return input;
    }

    /** Inserts text at the cursor. */
    public void insertText(String text) {
        int at = input.hasFocus() && input.getSelectionStart() >= 0 ? input.getSelectionStart() : input.length();
        input.getText().insert(at, text);
        input.setSelection(at + text.length());
    }

    public boolean isDestructMode() {
        return destructMode;
    }

    /** Burn-after-reading mode: shown in the input hint. */
    public void setDestructMode(boolean destructMode) {
        this.destructMode = destructMode;
        input.setHint(destructMode ? "阅后即焚模式" : "输入消息");
    }

    /** Writes "@name " into the input and remembers the member for the next text sent. */
    public void addMention(UserInfo userInfo) {
        mentions.add(userInfo);
        insertText("@" + (userInfo.getName() == null ? userInfo.getUserId() : userInfo.getName()) + " ");
    }

    public void collapseExtension() {
        panel.setVisibility(GONE);
    }

    /**
     * Starts an activity for a plugin; the result comes back to the plugin's onActivityResult with
     * the same requestCode (0-255).
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = plugins == null ? -1 : plugins.indexOf(plugin);
        if (index < 0 || (requestCode & ~0xff) != 0 || fragment == null) {
            throw new IllegalArgumentException("plugin not in the panel or requestCode not 0-255");
        }
        fragment.startActivityForResult(intent, ((index + 1) << 8) + requestCode);
    }

    /** Hands an activity result to the plugin that asked for it; returns whether one did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (plugins == null || index < 0 || index >= plugins.size()) {
            return false;
        }
        plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }

    private void sendText() {
        String text = input.getText().toString();
        if (targetId == null || text.trim().isEmpty()) {
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        if (!mentions.isEmpty() && conversationType == Conversation.ConversationType.GROUP) {
            List<String> ids = new ArrayList<>();
            boolean all = false;
            for (UserInfo user : mentions) {
                if (user.getUserId() == null || user.getUserId().isEmpty()) {
                    all = true;
                } else {
                    ids.add(user.getUserId());
                }
            }
            content.setMentionedInfo(new MentionedInfo(all ? MentionedInfo.MentionedType.ALL
                    : MentionedInfo.MentionedType.PART, all ? null : ids, null));
        }
        mentions.clear();
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null,
                (IRongCallback.ISendMessageCallback) null);
    }

    private void togglePanel() {
        if (panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            return;
        }
        if (plugins == null) {
            loadPanel();
        }
        panel.setVisibility(VISIBLE);
    }

    /** Asks the modules for their plugins and emoticon tabs and builds the panel. */
    private void loadPanel() {
        Context context = getContext();
        plugins = new ArrayList<>();
        tabs = new ArrayList<>();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> modulePlugins = module.getPluginModules(conversationType);
            if (modulePlugins != null) {
                plugins.addAll(modulePlugins);
            }
            List<IEmoticonTab> moduleTabs = module.getEmoticonTabs();
            if (moduleTabs != null) {
                tabs.addAll(moduleTabs);
            }
        }
        pluginBar.removeAllViews();
        for (final IPluginModule plugin : plugins) {
            Button button = new Button(context);
            button.setText(plugin.obtainTitle(context));
            Drawable icon = plugin.obtainDrawable(context);
            if (icon != null) {
                icon.setBounds(0, 0, 48, 48);
                button.setCompoundDrawables(null, icon, null, null);
            }
            button.setOnClickListener(v -> {
                panel.setVisibility(GONE);
                plugin.onClick(fragment, RongExtension.this);
            });
            pluginBar.addView(button);
        }
        tabBar.removeAllViews();
        tabPages.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            IEmoticonTab tab = tabs.get(i);
            if (tab instanceof EmojiTab) {
                ((EmojiTab) tab).setOnEmojiClickListener(this::insertText);
            }
            tabPages.add(null);
            Drawable icon = tab.obtainTabDrawable(context);
            View tabView;
            if (icon != null) {
                ImageView image = new ImageView(context);
                image.setImageDrawable(icon);
                image.setContentDescription("表情" + (i + 1));
                tabView = image;
            } else {
                TextView label = new TextView(context);
                label.setText(tab instanceof EmojiTab ? "\uD83D\uDE00" : "表情" + (i + 1));
                tabView = label;
            }
            tabView.setPadding(16, 8, 16, 8);
            tabView.setOnClickListener(v -> selectTab(position));
            tabBar.addView(tabView, new LayoutParams(96, 96));
        }
        pageHolder.removeAllViews();
        if (!tabs.isEmpty()) {
            selectTab(0);
        }
    }

    private void selectTab(int position) {
        IEmoticonTab tab = tabs.get(position);
        View page = tabPages.get(position);
        if (page == null) {
            page = tab.obtainTabPager(getContext());
            tabPages.set(position, page);
        }
        pageHolder.removeAllViews();
        if (page != null) {
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            pageHolder.addView(page);
        }
        tab.onTableSelected(position);
    }

    /** In a group, "@" typed at position asks the members provider and offers the members. */
    private void pickMember(final int position) {
        final RongIM.IGroupMembersProvider provider = RongIM.getInstance().getGroupMembersProvider();
        if (conversationType != Conversation.ConversationType.GROUP || targetId == null) {
            return;
        }
        IMentionedInputListener listener = RongMentionManager.getInstance().getMentionedInputListener();
        if (listener != null && listener.onMentionedInput(conversationType, targetId)) {
            Editable text = input.getText();
            if (position < text.length() && text.charAt(position) == '@') {
                text.delete(position, position + 1);
            }
            return;
        }
        if (provider == null) {
            return;
        }
        provider.getGroupMembers(targetId, members -> new Handler(Looper.getMainLooper()).post(() -> {
            if (members == null || members.isEmpty()) {
                return;
            }
            String[] names = new String[members.size()];
            for (int i = 0; i < names.length; i++) {
                UserInfo user = members.get(i);
                names[i] = user.getName() == null ? user.getUserId() : user.getName();
            }
            OptionsPopupDialog.newInstance(getContext(), names).setOptionsPopupDialogListener(which -> {
                Editable text = input.getText();
                if (position < text.length() && text.charAt(position) == '@') {
                    text.delete(position, position + 1);
                    input.setSelection(position);
                }
                RongMentionManager.getInstance().mentionMember(members.get(which));
            }).show();
        }));
    }
}
