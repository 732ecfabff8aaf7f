package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WeChat platform (signing in needs ShareSDK's service and the WeChat app,
 * neither of which is here): a {@link Platform} that is never signed in and cancels every
 * sign-in.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
