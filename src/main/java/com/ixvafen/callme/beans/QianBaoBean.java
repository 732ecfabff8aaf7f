/*
 * Holds a full user profile as public fields with no behaviour. Most values are Strings. The
 * exceptions are state, is_vip and is_friends_s, which are ints defaulting to 0, IsFriend, a
 * boolean defaulting to false, and is_friends, a nested SelfInfoBean that starts null.
 */
package com.ixvafen.callme.beans;

public class QianBaoBean {

    public String account;
    public String addtime;
    public String advert_email;
    public String age;
    public String area_name2;
    public String auth_real_name;
    public String avatar;
    public String birthday;
    public String birthday2;
    public String city_id;
    public String city_name;
    public String coins;
    public String device_number;
    public String district_id;
    public String district_name;
    public String email;
    public String endtime;
    public String fax;
    public String group;
    public String group_id;
    public String home_addr;
    /**
     * Home and company coordinates, like lat and lng, are Strings and need parsing before any
     * numeric use.
     */
    public String home_addr_lat;
    public String home_addr_lng;
    public String hot;
    public String id;
    public String identity_addtime;
    public String identity_avatar2;
    public String identity_number2;
    public String ids;
    public String is_admin;
    /**
     * is_jin, is_ni and is_stop are Strings, so their flag values must be compared as text, for
     * example "0".equals(is_jin).
     */
    public String is_jin;
    public String is_ni;
    public String is_status;
    public String is_stop;
    public String is_top;
    /**
     * isadmin is a separate field from is_admin, and istop from is_top; nothing here copies one
     * into the other.
     */
    public String isadmin;
    public String ischeck;
    public String istop;
    public String lastlog;
    public String lat;
    public String level;
    public String lng;
    public String mei_email;
    public String mobile;
    public String name;
    public String nickname;
    public String openid;
    public String other_zi;
    public String parentid;
    public String password;
    public String phone_type;
    public String points;
    public String province_id;
    public String province_name;
    public String qian_name;
    public String qu_money;
    public String realname2;
    public String realname_auth;
    public String regmid;
    public String remark_name;
    public String score_fen;
    public String score_xin;
    public String selfie2;
    public String sex;
    public String star;
    public int state;
    public String tel;
    public String token;
    /**
     * token_id is distinct from token, and top_id2 from top_id; each must be set on its own.
     */
    public String token_id;
    public String top_id;
    public String top_id2;
    public String type;
    public String user_auth_type;
    public String user_code;
    public String userid;
    public String username;
    public String wx_openid;
    public String zeng_num;
    /**
     * is_vip is an int here but a String in SelfInfoBean, so moving a value between the two needs
     * a conversion.
     */
    public int is_vip;
    /**
     * is_friends_s is likewise an int here and a String in SelfInfoBean.
     */
    public int is_friends_s;

    //	"is_stop": "0",是否静默
//			"is_jin": "0",是否禁言
//			"is_ni": "0",是否隐藏
    public String is_input;
    /**
     * Capitalised fields such as IsFriend, QrCode and UserCode sit beside snake_case ones like
     * user_code. They are separate fields and are not kept in sync.
     */
    public boolean IsFriend;
    public String QrCode;
    public String UserCode;
    public String com_addr;
    public String com_addr_lat;
    public String com_addr_lng;
    public String address;
    public String content;

    /**
     * The nested profile is null until set, so check it before reading its members.
     */
    public SelfInfoBean is_friends;


}
