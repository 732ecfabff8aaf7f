// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.math.BigDecimal;

/**
 * A stored account. Fields are changed only under the {@link Store}'s lock. The RongCloud token
 * of a user is the user's id (the IM stand-in takes the token as the user id).
 */
public final class User {

    /** A number as a string, counting up from 10001. */
    public String id;
    public String mobile;
    /** As set by the user; "" when the account was made by SMS login and has none yet. */
    public String password = "";
    /** The wallet's payment password, as typed; "" until set. */
    public String payPassword = "";
    /** The wallet balance in yuan; changed only through the store's pay and credit. */
    public BigDecimal money = BigDecimal.ZERO;
    public String username;
    public String avatar = "";
    /** Id of the user whose invite code was used to register, or "0". */
    public String topId = "0";
    /** The tutor level (辅导师等级, level_hot), raised when the tutor approves an upgrade. */
    public int level = 1;
    /** Activity points (score_fen); the credit level (score_xin) follows from them. */
    public int score;
    /** 1 store owner (VIP), 0 not. */
    public int isVip;
    /** The last day of the membership (yyyy-MM-dd), "" when never bought. */
    public String vipEnd = "";
    /** Gifts the bought VIP plans still entitle to (zeng_num). */
    public int giftsLeft;
    /** 0 none, 1 SVIP, 2 applied and under review. */
    public int isSvip;
    /** Provider certification: "" never applied, "0" under review, "1" approved. */
    public String zhenState = "";
    /** Profile card: 男 / 女 / 保密, birthday, area, signature. */
    public String sex = "";
    public String birthday = "";
    public String areaName = "";
    public String qianName = "";
    public String lat = "";
    public String lng = "";
    /** The WeChat account bound for withdrawals, "" for none. */
    public String openid = "";
    /** The chat background picture's URL, "" for the default. */
    public String talkBackground = "";
    /** Registration time, unix seconds. */
    public String addtime;

    /** The RongCloud token the app connects with. */
    public String token() {
        return id;
    }

    @Override
    public String toString() {
        return "User{" + id + ", " + mobile + ", " + username + ", top " + topId + "}";
    }
}
