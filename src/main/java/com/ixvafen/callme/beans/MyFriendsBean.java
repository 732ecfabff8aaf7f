/*
 * Wide flat record of public fields with no behaviour, split by divider comments into several
 * blocks. Most values are strings. is_vip, is_svip, is_friends_s and state are ints, Amount is a
 * double and IsFriend is a boolean, while is_friends nests a SelfInfoBean.
 */
package com.ixvafen.callme.beans;

public class MyFriendsBean {
        /**
         * id : 191
         * is_vip : 0
         * is_svip : 0
         * qian_name : 123
         * birthday : 1530671033
         * birthday2 : 1530671033
         * endtime : 0
         * sex : 1
         * score_fen : 0.73
         * score_xin : 0.80
         * area_name2 : 大陆
         * hot : 9
         * is_friends_s : 1
         * isadmin : 0
         * ischeck : 1
         * istop : 0
         */

        public String id;
        public String ids;
        public String userid;
        public String username;
        public String mobile;
        /**
         * is_vip and is_svip are ints, so an absent value reads as 0, the int default.
         */
        public int is_vip;
        public int is_svip;
        public String qian_name;
        public String birthday;
        public String birthday2;
        public String endtime;
        public String sex;
        public String age;
        public String avatar;
        public String score_fen;
        public String score_xin;
        public String area_name2;
        public String hot;
        /**
         * is_friends holds an object, while is_friends_s below is an int; they are distinct
         * fields.
         */
        public SelfInfoBean is_friends;
        public int is_friends_s;
        public String isadmin;
        public String ischeck;
        public String istop;

    //---> up
        public String group_id;
        /**
         * group is a plain String here, unlike the nested group field in GroupBean.
         */
        public String group;
        public String is_admin;
        public String is_jin;
        public String is_stop;
        public String is_input;
        public String is_ni;
        public String is_top;
        public String addtime;
        public String remark_name;

        public String content;
        public String type;
        public String name;
        public String other_zi;

    //------> main
        public String top_id2; //邀请二维码有值
        public String is_status;
        public String device_number;

        public String email;
        public String mei_email;
        public String phone_type;
        public String star;
        public String fax;

        public String city_id;
        public String province_name;
        public String province_id;
        public String district_name;

        public String district_id;
        public String city_name;
        public String address;
        public String points;

        // -----添加好友
        public String nickname;
        public String account;

        public String realname_auth;
        public String realname2;
        public String wx_openid;
        public String password;
        public String pay_password;

        public String parentid;
        public String top_id;

        public String user_code;
        public String auth_real_name;
        public String level;

        public String coins;
        public String tel;

        public String openid;
        public String user_auth_type;
        public String advert_email;
        public String regmid;

        /**
         * state is an int, so a missing value reads as 0.
         */
        public int state;
        public String lastlog;
        //---> public
        public String zeng_num;

        public String token;
        public String token_id;
        public String home_addr;
        /**
         * These coordinates are strings and must be parsed before any distance math.
         */
        public String home_addr_lat;
        public String home_addr_lng;
        public String com_addr_lat;

        public String com_addr_lng;
        public String lng;
        public String lat;

        public String qu_money;

        public String identity_number2;
        public String identity_avatar2;

        public String identity_addtime;

        public String selfie2;

        public String com_addr;

    //----- 1为状态关系
        public double Amount;
        public String QrCode;
        public String UserCode;
        /**
         * IsFriend defaults to false and is separate from the is_friends and is_friends_s fields
         * above.
         */
        public boolean IsFriend;
}
