// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accounts: password and SMS login, registering with an invite code, setting and resetting the
 * password, and a user's profile (user_xiang). The SMS code itself is checked in the app
 * (MobSDK), so the server never sees it.
 */
final class AccountApi {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Team/pwd_login", this::login);
        server.route("api.php/Team/mobile_reg", this::smsLogin);
        server.route("api.php/Team/reg", this::register);
        server.route("api.php/Team/rand_ma", this::inviteCode);
        server.route("api.php/Team/save_password", this::perfectPassword);
        server.route("api.php/index/save_password", this::resetPassword);
        server.route("api.php/Team/user_xiang", this::profile);
    }

    /** pwd_login (mobile, password): the user, or why not. */
    private Reply login(Request request) {
        String mobile = request.require("mobile", "手机号不能为空");
        String password = request.require("password", "密码不能为空");
        synchronized (store) {
            User u = store.userByMobile(mobile);
            if (u == null) {
                throw new ApiError("该手机号未注册");
            }
            if (u.password.isEmpty()) {
                throw new ApiError("该账号未设置密码，请使用验证码登录");
            }
            if (!u.password.equals(password)) {
                throw new ApiError("密码错误");
            }
            updateLocation(u, request);
            store.signIn(u);
            return Reply.ok("登录成功", withListing(userBean(u, u), u));
        }
    }

    /**
     * mobile_reg (mobile, lat, lng): the SMS-code login. An unknown mobile gets a new account
     * without a password and without an inviter; the app then sees the empty {@code password}
     * and asks for one (PerfectPasswordActivity).
     */
    private Reply smsLogin(Request request) {
        String mobile = checkedMobile(request);
        synchronized (store) {
            User u = store.userByMobile(mobile);
            if (u == null) {
                u = store.createUser(mobile, "", "0");
            }
            updateLocation(u, request);
            store.signIn(u);
            return Reply.ok("登录成功", withListing(userBean(u, u), u));
        }
    }

    /** reg (mobile, password, ma = the inviter's user number, lat, lng): a new account. */
    private Reply register(Request request) {
        String mobile = checkedMobile(request);
        String password = request.require("password", "密码不能为空");
        String inviteCode = request.require("ma", "邀请码用户编号不能为空");
        synchronized (store) {
            if (store.userByMobile(mobile) != null) {
                throw new ApiError("该手机号已注册");
            }
            User inviter = store.userById(inviteCode);
            if (inviter == null) {
                throw new ApiError("邀请码用户编号不存在");
            }
            User u = store.createUser(mobile, password, inviter.id);
            updateLocation(u, request);
            return Reply.ok("注册成功", userBean(u, u));
        }
    }

    /** rand_ma: assigns an invite code (an existing user's number) for the register screen. */
    private Reply inviteCode(Request request) {
        String code = store.nextInviteCode();
        if (code == null) {
            throw new ApiError("暂无可分配的邀请码");
        }
        return Reply.ok("分配成功", code);
    }

    /**
     * Team/save_password (id, password): sets the first password after an SMS login. The app
     * parses a list of UserBean; it gets the updated user.
     */
    private Reply perfectPassword(Request request) {
        String password = request.require("password", "密码不能为空");
        synchronized (store) {
            User u = store.userById(request.text("id"));
            if (u == null) {
                u = store.userByMobile(request.text("mobile"));
            }
            if (u == null) {
                throw new ApiError("用户不存在");
            }
            u.password = password;
            return Reply.ok("设置成功", Collections.singletonList(userBean(u, u)));
        }
    }

    /** index/save_password (mobile, password): forgotten or changed password, by mobile. */
    private Reply resetPassword(Request request) {
        String mobile = request.require("mobile", "手机号不能为空");
        String password = request.require("password", "密码不能为空");
        synchronized (store) {
            User u = store.userByMobile(mobile);
            if (u == null) {
                throw new ApiError("该手机号未注册");
            }
            u.password = password;
            return Reply.ok("修改成功", new ArrayList<String>());
        }
    }

    /**
     * user_xiang (userid = who is asking, belong_id = whose profile): the callers send their own
     * id as userid and the looked-up user as belong_id (both the same for one's own profile).
     * Without belong_id the asker's own profile is returned. It carries the credit level and
     * points (score_xin, score_fen) that the profile cards show.
     */
    private Reply profile(Request request) {
        synchronized (store) {
            String asker = request.text("userid");
            String target = request.text("belong_id").isEmpty() ? asker : request.text("belong_id");
            User u = store.userById(target);
            if (u == null) {
                throw new ApiError("用户不存在");
            }
            Map<String, Object> bean = withListing(userBean(u, store.userById(asker)), u);
            FriendsApi.addFriendship(store, bean, u, store.userById(asker));
            TutorApi.levels(store, bean, u);
            bean.put("vip_list", VipApi.recentPurchases(store));
            return Reply.ok(bean);
        }
    }

    /** The bean with the user's service listing (service_xiang, null for none). */
    private Map<String, Object> withListing(Map<String, Object> bean, User u) {
        bean.put("service_xiang", ServicesApi.serviceXiang(store, u));
        return bean;
    }

    // ---- shared ----

    /**
     * A user as the app's UserBean (field names as the bean spells them), seen by
     * {@code viewer} (may be null). Passwords go out only as a digest: the app just checks
     * whether they are empty. Call with the store locked.
     */
    static Map<String, Object> userBean(User u, User viewer) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", u.id);
        bean.put("userid", u.id);
        bean.put("mobile", u.mobile);
        bean.put("username", u.username);
        bean.put("nickname", u.username);
        bean.put("avatar", u.avatar);
        bean.put("top_id", u.topId);
        bean.put("is_vip", u.isVip);
        bean.put("is_svip", u.isSvip);
        bean.put("token", u.token());
        bean.put("password", digest(u.password));
        bean.put("pay_password", digest(u.payPassword));
        bean.put("account", u.money.toPlainString());
        bean.put("openid", u.openid);
        bean.put("zhen_state", u.zhenState);
        bean.put("red_avatar", "");
        bean.put("endtime", u.vipEnd);
        bean.put("zeng_num", String.valueOf(u.giftsLeft));
        bean.put("user_code", FriendsApi.qrCodeUrl(u));
        bean.put("sex", u.sex);
        bean.put("birthday", u.birthday);
        bean.put("birthday2", age(u.birthday));
        bean.put("area_name2", u.areaName);
        bean.put("qian_name", u.qianName);
        bean.put("lat", u.lat);
        bean.put("lng", u.lng);
        bean.put("addtime", u.addtime);
        boolean self = viewer != null && viewer.id.equals(u.id);
        bean.put("is_friends_s", 0);
        bean.put("IsFriend", false);
        if (!self) {
            // Someone else's profile: no secrets, not even their digests.
            bean.remove("password");
            bean.remove("pay_password");
            bean.remove("account");
            bean.remove("openid");
            bean.remove("token");
        }
        return bean;
    }

    /** Whole years since a yyyy-MM-dd birthday, "" when there is none. */
    private static String age(String birthday) {
        try {
            return String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birthday.trim()),
                    java.time.LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String checkedMobile(Request request) {
        String mobile = request.require("mobile", "手机号不能为空");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("手机号格式无效");
        }
        return mobile;
    }

    private static void updateLocation(User u, Request request) {
        if (!request.text("lat").isEmpty() && !request.text("lng").isEmpty()) {
            u.lat = request.text("lat");
            u.lng = request.text("lng");
        }
    }

    /** MD5 hex of a secret, "" for none. */
    private static String digest(String secret) {
        if (secret == null || secret.isEmpty()) {
            return "";
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
