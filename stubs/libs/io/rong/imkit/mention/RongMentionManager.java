package io.rong.imkit.mention;

import io.rong.imkit.RongExtension;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit's RongMentionManager (the real kit needs native libraries and
 * RongCloud's servers): "@" mentions in the open conversation's input area. A mentioned member is
 * written into the input as "@name " and the next text sent carries a MentionedInfo.
 */
public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private RongExtension extension;
    private IMentionedInputListener inputListener;

    private RongMentionManager() {
    }

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** Called by the conversation screen when its input area appears. */
    public void attach(RongExtension extension) {
        this.extension = extension;
    }

    public void detach(RongExtension extension) {
        if (this.extension == extension) {
            this.extension = null;
        }
    }

    /** Asked first when "@" is typed in a group. */
    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.inputListener = listener;
    }

    public IMentionedInputListener getMentionedInputListener() {
        return inputListener;
    }

    /** Mentions the user in the open conversation (an empty user id means everybody). */
    public void mentionMember(UserInfo userInfo) {
        if (extension != null && userInfo != null) {
            extension.addMention(userInfo);
        }
    }
}
