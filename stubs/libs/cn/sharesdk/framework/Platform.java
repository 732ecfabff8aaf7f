package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a ShareSDK platform (sign-in and sharing through another app, such as WeChat).
 * The sign-in service cannot be used here and WeChat is not installed, so nobody is ever signed
 * in: {@link #isAuthValid()} is false, the account store is empty, and {@link #authorize()} and
 * {@link #showUser(String)} answer {@code onCancel(platform, action)} on the main thread, as when
 * the user backs out of WeChat.
 */
public abstract class Platform {

    /** Action of {@link #authorize()}. */
    public static final int ACTION_AUTHORIZING = 1;
    /** Action of {@link #showUser(String)}. */
    public static final int ACTION_USER_INFOR = 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    /** The platform's name, as given to {@link ShareSDK#getPlatform(String)}. */
    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    /** Whether an account is signed in; never here. */
    public boolean isAuthValid() {
        return false;
    }

    /** Signs the account out and forgets it. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    /** True: sign in through a web page instead of the platform's app. */
    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    public boolean isSSODisabled() {
        return ssoDisabled;
    }

    /** Starts signing in; answered with onCancel. */
    public void authorize() {
        cancel(ACTION_AUTHORIZING);
    }

    /** Asks for a user's profile (null: the signed-in user), signing in first; answered with onCancel. */
    public void showUser(String account) {
        cancel(ACTION_USER_INFOR);
    }

    private void cancel(final int action) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener target = listener;
                if (target != null) {
                    target.onCancel(Platform.this, action);
                }
            }
        });
    }
}
