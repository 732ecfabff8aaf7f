package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's store of the signed-in account of a platform (ShareSDK's sign-in service
 * cannot be used here). Nobody signs in through the stand-in, so it stays empty: no user id, name
 * or token.
 */
public class PlatformDb {

    private String userId;
    private String userName;
    private String token;

    PlatformDb() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    /** Forgets the account. */
    void clear() {
        userId = null;
        userName = null;
        token = null;
    }
}
