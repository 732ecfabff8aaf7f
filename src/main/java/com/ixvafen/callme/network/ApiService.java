/*
 * Declares the Retrofit endpoint contract the app uses to reach its backend for login, chat groups
 * and friends, red packets, payments, service orders, adverts, addresses, driver features and
 * uploads. Each method maps one server path to a typed Call whose reply is parsed into
 * BaseEntityRes wrapping a bean, a list or a string, and nothing is sent until the caller runs
 * execute() or enqueue() on that Call. Two request styles sit side by side: "api.php/..." paths
 * take a form-encoded field map or a multipart part map, while "api/User/..." and "api/Team/..."
 * paths pass their values as URL query parameters. Several paths are bound to more than one method
 * with different response types, so the caller picks the method whose bean matches the reply its
 * parameters produce.
 */
package com.ixvafen.callme.network;

import com.ixvafen.callme.beans.AddressSuperviseBean;
import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.beans.AppraiseTypeBean;
import com.ixvafen.callme.beans.ArrayBean;
import com.ixvafen.callme.beans.BlackerBean;
import com.ixvafen.callme.beans.ClassifyBean;
import com.ixvafen.callme.beans.ClassifyTwoBean;
import com.ixvafen.callme.beans.CollectBean;
import com.ixvafen.callme.beans.ConfigBean;
import com.ixvafen.callme.beans.DemandDetailBean;
import com.ixvafen.callme.beans.DividendRecordBean;
import com.ixvafen.callme.beans.DynamicBean;
import com.ixvafen.callme.beans.EmotionBean;
import com.ixvafen.callme.beans.ExclusiveBean;
import com.ixvafen.callme.beans.ExplainBean;
import com.ixvafen.callme.beans.ExpressBean;
import com.ixvafen.callme.beans.ExpressDeliveryBean;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.beans.GTransferListBean;
import com.ixvafen.callme.beans.GetOrderBean;
import com.ixvafen.callme.beans.GiftBean;
import com.ixvafen.callme.beans.GiftReceiveBean;
import com.ixvafen.callme.beans.GiftxiangqingBean;
import com.ixvafen.callme.beans.GroupAphorismBean;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.GroupChatBean;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.beans.GuiGeBean;
import com.ixvafen.callme.beans.HomeBean;
import com.ixvafen.callme.beans.HongBaoBean;
import com.ixvafen.callme.beans.IncomeDetailsBean;
import com.ixvafen.callme.beans.JiLuBean;
import com.ixvafen.callme.beans.KeFuBean;
import com.ixvafen.callme.beans.LabelBean;
import com.ixvafen.callme.beans.LookmeBean;
import com.ixvafen.callme.beans.MyAssistantTutorBean;
import com.ixvafen.callme.beans.MyDeMandBean;
import com.ixvafen.callme.beans.MyDeMandOrderBean;
import com.ixvafen.callme.beans.MyFriendsBean;
import com.ixvafen.callme.beans.MyStudentBean;
import com.ixvafen.callme.beans.MyToExamineBean;
import com.ixvafen.callme.beans.MybiaoqianyonghuBean;
import com.ixvafen.callme.beans.MyeExamineBean;
import com.ixvafen.callme.beans.NearServicerBean;
import com.ixvafen.callme.beans.NewBean;
import com.ixvafen.callme.beans.NewFriendBean;
import com.ixvafen.callme.beans.NumberBean;
import com.ixvafen.callme.beans.OpenVipBean;
import com.ixvafen.callme.beans.OrderInfoBean;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.beans.PeopleNearbyBean;
import com.ixvafen.callme.beans.PiaoBean;
import com.ixvafen.callme.beans.PiaoInfoBean;
import com.ixvafen.callme.beans.QianBaoBean;
import com.ixvafen.callme.beans.QiangBean;
import com.ixvafen.callme.beans.RechargeBean;
import com.ixvafen.callme.beans.RedPackageBean;
import com.ixvafen.callme.beans.SelfRaisingBean;
import com.ixvafen.callme.beans.ServicePriceBean;
import com.ixvafen.callme.beans.ShuiokseeBean;
import com.ixvafen.callme.beans.TeamBean;
import com.ixvafen.callme.beans.TimeBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.beans.UserInfoBean;
import com.ixvafen.callme.beans.VersonBean;
import com.ixvafen.callme.beans.WuLiuBean;
import com.ixvafen.callme.beans.YaoyiyaoBean;
import com.ixvafen.callme.beans.ZengPinBean;
import com.ixvafen.callme.dache.beans.ChuZuBean;
import com.ixvafen.callme.dache.beans.ShunFengBean;
import com.ixvafen.callme.dache.beans.User;
import com.ixvafen.callme.presenter.PromotionCenterBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create. Every path here is
 * relative with no leading slash, so it is appended to the base URL's path, and that base URL must
 * end in a slash. The generic return types tell the configured converter what shape to parse, so a
 * wrong choice between two methods sharing a path only fails when the reply is parsed.
 */
public interface ApiService {
    /**
     * Form-encoded POST: each map entry becomes one key=value pair in the body, with values turned
     * into strings, so a map {"uid": 7, "type": "a"} posts uid=7&type=a. Retrofit rejects a null
     * key or null value in a field map with an IllegalArgumentException when the request is
     * created, so callers leave absent keys out rather than storing null.
     */
    @FormUrlEncoded
    @POST("api.php/Team/chat_add_level")
    Call<BaseEntityRes<ArrayList<String>>> Integral(@FieldMap Map<String, Object> map);
    /**
     * Takes no arguments and carries a fixed query string inside the relative path, so the same
     * request goes out on every call. The path starts with its own "zykj/" segment instead of
     * "api.php/", so it resolves under a different prefix of the base URL. With no form or body
     * parameter, the POST body is empty.
     */
    @POST("zykj/api.php/Index/open?name=Cll我")
    Call<BaseEntityRes<ArrayList<String>>> apppath();

    /**
     * The data is typed as a plain String, so callers read it straight from the wrapper without a
     * bean.
     */
    @FormUrlEncoded
    @POST("api.php/user/get_code")
    Call<BaseEntityRes<String>> geet_code(@FieldMap Map<String, Object> map);
        /**
         * Both login here and validDate on the mobile_reg path parse into UserBean, so one
         * response type covers the user object from either path.
         */
        @FormUrlEncoded
        @POST("api.php/Team/pwd_login")
        Call<BaseEntityRes<UserBean>> login(@FieldMap Map<String, Object> map);
    /**
     * The field names the server expects come entirely from the caller's map, because nothing in
     * this declaration fixes them.
     */
    @FormUrlEncoded
    @POST("api.php/Team/mobile_reg")
    Call<BaseEntityRes<UserBean>> validDate(@FieldMap Map<String, Object> map);
    //获取分类列表
    @FormUrlEncoded
    @POST("api.php/Services/classify")
    Call<BaseEntityRes<ArrayList<ClassifyBean>>> Classify(@FieldMap Map<String, Object> map);
    /**
     * Uses the same Services classify family as Classify but parses into ClassifyTwoBean, a
     * separate element type, so the two lists are not interchangeable.
     */
    @FormUrlEncoded
    @POST("api.php/Services/classify_two")
    Call<BaseEntityRes<ArrayList<ClassifyTwoBean>>> ClassifyTwo(@FieldMap Map<String, Object> map);
    /**
     * Lists orders from Services/me_service_order as MyDeMandOrderBean elements. Any paging or
     * filter values travel only inside the field map.
     */
    @FormUrlEncoded
    @POST("api.php/Services/me_service_order")
    Call<BaseEntityRes<ArrayList<MyDeMandOrderBean>>> MyDemandOrder(@FieldMap Map<String, Object> map);
    /**
     * ServicerList reads the quote list from bao_price_list. Accepting one of those quotes goes
     * through AgreePrice on agree_bao_price, whose data is left untyped as Object.
     */
    @FormUrlEncoded
    @POST("api.php/Services/bao_price_list")
    Call<BaseEntityRes<ArrayList<ServicePriceBean>>> ServicerList(@FieldMap Map<String, Object> map);
    //同意报价
    @FormUrlEncoded
    @POST("api.php/Services/agree_bao_price")
    Call<BaseEntityRes<Object>> AgreePrice(@FieldMap Map<String, Object> map);

    //点赞

    @FormUrlEncoded
    @POST("api.php/Index/add_zan")
    Call<BaseEntityRes<UserBean>> UpDongTai(@FieldMap Map<String, Object> map);

    //星级
    @FormUrlEncoded
    @POST("api.php/Services/star_list")
    Call<BaseEntityRes<ArrayList<AppraiseTypeBean>>> StarList(@FieldMap Map<String, Object> map);

    /**
     * The reply is parsed as a list of ClassifyTwoBean, the same element type ClassifyTwo uses,
     * although the path is Services/ping.
     */
    @FormUrlEncoded
    @POST("api.php/Services/ping")
    Call<BaseEntityRes<ArrayList<ClassifyTwoBean>>> Appraise(@FieldMap Map<String, Object> map);

    /**
     * Posts a driver order form. The data is declared as a list of String, a pattern shared by
     * many write endpoints here such as add_ticket and join_advert.
     */
    @FormUrlEncoded
    @POST("api.php/driver/driver_add_orders")
    Call<BaseEntityRes<ArrayList<String>>> driver_add_orders(@FieldMap Map<String, Object> map);
    //摇一摇
    @FormUrlEncoded
    @POST("api.php/index/add_shake")
    Call<BaseEntityRes<YaoyiyaoBean>> Yaoyiyao(@FieldMap Map<String, Object> map);
/**
 * Reads a single ChuZuBean rather than a list, so the data field holds at most one object.
 */
@FormUrlEncoded
@POST("api.php/Driver/driver_dai_order")
Call<BaseEntityRes<ChuZuBean>> driver_dai_order(@FieldMap Map<String ,Object> map);
    /**
     * Returns ShunFengBean items. The field map is the only input, so any location or type filter
     * is the caller's to supply.
     */
    @FormUrlEncoded
    @POST("api.php/driver/driver_often_address_select_xing")
    Call<BaseEntityRes<ArrayList<ShunFengBean>>> driver_often_address_select_xing(@FieldMap Map<String ,Object> map);

    /**
     * Team/user_xiang is bound to five methods: findUserInfo, UserInfo and SearchFriendById read
     * UserBean, Userxinxi reads MyFriendsBean, and QianInfo reads QianBaoBean. The same server
     * reply is parsed through whichever bean the caller needs.
     */
    @FormUrlEncoded
    @POST("api.php/Team/user_xiang")
    Call<BaseEntityRes<UserBean>> findUserInfo(@FieldMap Map<String ,Object> map);
    /**
     * Parses VersonBean from Xy/renew. Nothing here compares versions, so any decision is made by
     * the caller from that bean.
     */
    @FormUrlEncoded
    @POST("api.php/Xy/renew")
    Call<BaseEntityRes<VersonBean>> renew(@FieldMap Map<String ,Object> map);

    /**
     * Has no parameters at all: Retrofit sends an empty POST body, and the result comes back as a
     * String in the wrapper.
     */
    @POST("api.php/Team/rand_ma")
    Call<BaseEntityRes<String>> invitation();

    //广告
    @FormUrlEncoded
    @POST("api.php/Services/me_advert_list")
    Call<BaseEntityRes<ArrayList<AdvBean>>> me_advert_list(@FieldMap Map<String, Object> map);

    /**
     * Returns the User class from the dache beans package, which is a different type from the
     * UserBean used by login, so data from this call must be read through that class.
     */
    @FormUrlEncoded
    @POST("api.php/Driver/is_driver")
    Call<BaseEntityRes<User>> is_driver(@FieldMap Map<String, Object> map);


    /**
     * Posts to Driver/is_face. The data is typed as a list of String.
     */
    @FormUrlEncoded
    @POST("api.php/Driver/is_face")
    Call<BaseEntityRes<ArrayList<String>>> is_face(@FieldMap Map<String, Object> map);
    /**
     * Sends the caller's position fields as form data with no rounding or range checks here. The
     * text posted is each value's string form, so a Double 30.5 posts as 30.5.
     */
    @FormUrlEncoded
    @POST("api.php/Driver/save_lat")
    Call<BaseEntityRes<ArrayList<String>>> save_lat(@FieldMap Map<String, Object> map);

    /**
     * handle_advert and handle_advert_list both parse AdvBean lists, as me_advert_list does.
     * Results from all three are therefore the same Java type.
     */
    @FormUrlEncoded
    @POST("api.php/Services/handle_advert")
    Call<BaseEntityRes<ArrayList<AdvBean>>> handle_advert(@FieldMap Map<String, Object> map);
    /**
     * Reads from the list variant of handle_advert. Any page or status selection is carried only
     * in the field map.
     */
    @FormUrlEncoded
    @POST("api.php/Services/handle_advert_list")
    Call<BaseEntityRes<ArrayList<AdvBean>>> handle_advert_list(@FieldMap Map<String, Object> map);

    /**
     * Returns one AdvBean, not a list, for a single advert.
     */
    @FormUrlEncoded
    @POST("api.php/Services/see_advert")
    Call<BaseEntityRes<AdvBean>> see_advert(@FieldMap Map<String, Object> map);


    /**
     * Posts to join_advert and gets a String list back, like the other write calls.
     */
    @FormUrlEncoded
    @POST("api.php/Services/join_advert")
    Call<BaseEntityRes<ArrayList<String>>> join_advert(@FieldMap Map<String, Object> map);

    /**
     * release_advert and save_advert both yield OrderInfoBean, as SendDemand and SendDemandSingle
     * do. Publishing either an advert or a demand returns the same order-info type.
     */
    @FormUrlEncoded
    @POST("api.php/Services/release_advert")
    Call<BaseEntityRes<OrderInfoBean>> release_advert(@FieldMap Map<String, Object> map);
    /**
     * Has the same result type as release_advert, so an edited advert comes back in the same
     * order-info shape.
     */
    @FormUrlEncoded
    @POST("api.php/Services/save_advert")
    Call<BaseEntityRes<OrderInfoBean>> save_advert(@FieldMap Map<String, Object> map);
    /**
     * Each map entry is sent as one form field whose text is the value's string form.
     */
    @FormUrlEncoded
    @POST("api.php/Services/add_advert_product")
    Call<BaseEntityRes<ArrayList<String>>> add_advert_product(@FieldMap Map<String, Object> map);
    /**
     * Returns TimeBean entries from Services/time_long_list.
     */
    @FormUrlEncoded
    @POST("api.php/Services/time_long_list")
    Call<BaseEntityRes<ArrayList<TimeBean>>> time_long_list(@FieldMap Map<String, Object> map);
    //生活
    @FormUrlEncoded
    @POST("api.php/house/open_ticket")
    Call<BaseEntityRes<PiaoBean>> open_ticket(@FieldMap Map<String, Object> map);
    /**
     * add_ticket and del_ticket under house return String lists. ticket_list reads the records
     * back as PiaoInfoBean, while open_ticket returns PiaoBean.
     */
    @FormUrlEncoded
    @POST("api.php/house/add_ticket")
    Call<BaseEntityRes<ArrayList<String>>> add_ticket(@FieldMap Map<String, Object> map);
    /**
     * The record to remove is named only by what the caller puts in the field map. The reply
     * carries no updated list, so ticket_list must be called again to see the new state.
     */
    @FormUrlEncoded
    @POST("api.php/house/del_ticket")
    Call<BaseEntityRes<ArrayList<String>>> del_ticket(@FieldMap Map<String, Object> map);
    /**
     * Reads records as PiaoInfoBean, a different type from the PiaoBean returned by open_ticket.
     */
    @FormUrlEncoded
    @POST("api.php/house/ticket_list")
    Call<BaseEntityRes<ArrayList<PiaoInfoBean>>> ticket_list(@FieldMap Map<String, Object> map);
    /**
     * Parses GiftReceiveBean elements. The following open_vip_ticket call returns a PayBean for
     * the payment step.
     */
    @FormUrlEncoded
    @POST("api.php/house/open_vip_list")
    Call<BaseEntityRes<ArrayList<GiftReceiveBean>>> open_vip_list(@FieldMap Map<String, Object> map);
    /**
     * Returns PayBean, the same type as WeixinOrderPay and OpenVipWx.
     */
    @FormUrlEncoded
    @POST("api.php/house/open_vip_ticket")
    Call<BaseEntityRes<PayBean>> open_vip_ticket(@FieldMap Map<String, Object> map);
  /**
   * Multipart upload: each map key becomes a part name and each RequestBody becomes that part's
   * content. Retrofit rejects null keys or values in a part map. UploadsApp further down posts to
   * the same path with an identical signature.
   */
  @Multipart
  @POST("api.php/Team/uploads_app")
  Call<BaseEntityRes<String>> uploads_app(@PartMap Map<String, RequestBody> map);
    /**
     * perfect posts to Team/save_password and gets a list of UserBean, while UpdatePass posts to
     * index/save_password and gets a String list. The two password paths differ in controller and
     * reply type.
     */
    @FormUrlEncoded
    @POST("api.php/Team/save_password")
    Call<BaseEntityRes<ArrayList<UserBean >>> perfect(@FieldMap Map<String, Object> params);

    //获取Token
    @FormUrlEncoded
    @POST("api.php/Team/get_toekn")
    Call<BaseEntityRes<String>> Token(@FieldMap Map<String, Object> params);
    //创建群
    @Multipart
    @POST("api.php/Team/add_group")
    Call<BaseEntityRes<GroupBean>> BuildTeam(@PartMap Map<String, RequestBody> map);
    //更换群头像
    @Multipart
    @POST("api.php/Team/save_group")
    Call<BaseEntityRes<ArrayList<GroupBean>>> SetJoinTeam(@PartMap Map<String, RequestBody> map);
    //群组邀请
    @FormUrlEncoded
    @POST("api.php/Team/add_group_other")
    Call<BaseEntityRes<ArrayList<FriendBean>>> YaoQing(@FieldMap Map<String, Object> params);
    //群组踢出
    @FormUrlEncoded
    @POST("api.php/Team/add_group_other")
    Call<BaseEntityRes<ArrayList<FriendBean>>> TiChu(@FieldMap Map<String, Object> params);
    //申请加入群聊
    @FormUrlEncoded
    @POST("api.php/Team/apply_group_zu")
    Call<BaseEntityRes<ArrayList<String>>> RuQun(@FieldMap Map<String, Object> params);
    //二维码加入群聊
    @FormUrlEncoded
    @POST("api.php/Team/add_group_sao")
    Call<BaseEntityRes<ArrayList<GroupBean>>> QrCodeJoinTeam(@FieldMap Map<String, Object> params);
    //    /group_xiang_2	查看群信息
    @FormUrlEncoded
    @POST("api.php/Team/group_xiang_2")
    Call<BaseEntityRes<GroupBean>> TeamInfo(@FieldMap Map<String, Object> params);
    //    /group_admin	群管理员
    @FormUrlEncoded
    @POST("api.php/Team/group_admin")
    Call<BaseEntityRes<ArrayList<UserBean>>> TeamManagerList(@FieldMap Map<String, Object> params);
    //    /group_jin_list 群人员
    @FormUrlEncoded
    @POST("api.php/Team/group_jin_list")
    Call<BaseEntityRes<ArrayList<GroupMemberBean>>> TeamMember(@FieldMap Map<String, Object> params);
    //        /add_group_admin	添加群管理员
    @FormUrlEncoded
    @POST("api.php/Team/add_group_admin")
    Call<BaseEntityRes<ArrayList<GroupMemberBean>>> SetManager(@FieldMap Map<String, Object> params);
    //        /del_group	解散当前群
    @FormUrlEncoded
    @POST("api.php/Team/del_group?")
    Call<BaseEntityRes<ArrayList<GroupBean>>> DismissGroup(@FieldMap Map<String, Object> params);
    //我的群聊
    @FormUrlEncoded
    @POST("api.php/Team/me_group")
    Call<BaseEntityRes<ArrayList<GroupChatBean>>> GroupChat(@FieldMap Map<String, Object> params);
    //        /add_group_other	退出群
    @FormUrlEncoded
    @POST("api.php/Team/add_group_other")
    Call<BaseEntityRes<ArrayList<GroupBean>>> OutTeamSelf(@FieldMap Map<String, Object> params);
    //        /group_jin_list2	群黑名单
    @FormUrlEncoded
    @POST("api.php/Team/group_jin_list2")
    Call<BaseEntityRes<ArrayList<FriendBean>>> NoFriendList(@FieldMap Map<String, Object> params);
    //        /add_group_jin	禁止某人发言
    @FormUrlEncoded
    @POST("api.php/Team/add_group_jin")
    Call<BaseEntityRes<ArrayList<GroupAphorismBean>>> SetTeamStop(@FieldMap Map<String, Object> params);
    //    /add_group_jin_all 全员禁言
		@FormUrlEncoded
    @POST("api.php/Team/add_group_jin_all")
    Call<BaseEntityRes<ArrayList<GroupAphorismBean>>> SetTeamStopTalk(@FieldMap Map<String, Object> params);

    //    /GUserFinList
    @POST("api/User/GUserFinList")
    Call<BaseEntityRes<ArrayBean<JiLuBean>>> GUserFinList(@Query("type")String params, @Query("page")int page, @Query("size")int size);

    //支付宝支付
    @FormUrlEncoded
    @POST("api.php/Order/pay")
    Call<BaseEntityRes<String>> AliPay(@FieldMap Map<String, Object> params);
    //支付宝支付
    @FormUrlEncoded
    @POST("api.php/Services/chong")
    Call<BaseEntityRes<String>> AliPayOrder(@FieldMap Map<String, Object> params);
    //微信支付
    @FormUrlEncoded
    @POST("api.php/Services/chong")
    Call<BaseEntityRes<PayBean>> WeixinOrderPay(@FieldMap Map<String, Object> params);

    //    /wthdrawal	提现
    @FormUrlEncoded
    @POST("api.php/Team/wthdrawal")
    Call<BaseEntityRes<ArrayList<String>>> TiXian(@FieldMap Map<String, Object> params);

    //    /flowing_water	转账
    @FormUrlEncoded
    @POST("api.php/Team/flowing_water")
    Call<BaseEntityRes<ArrayList<JiLuBean>>> GTransfer(@FieldMap Map<String, Object> params);
    //    /flowing_water	首页转账列表
    @FormUrlEncoded
    @POST("api.php/Team/flowing_water")
    Call<BaseEntityRes<ArrayList<GTransferListBean>>> GTransferList(@FieldMap Map<String, Object> params);

    //提现
    @POST("api/User/GCashList")
    Call<BaseEntityRes<ArrayBean<JiLuBean>>> GCashList(@Query("page") int page,@Query("size") int size);

    //微信支付
    @FormUrlEncoded
    @POST("api.php/Order/pay")
    Call<BaseEntityRes<PayBean>> WxOrderPay(@FieldMap Map<String, Object> params);
    //钱包支付
    @FormUrlEncoded
    @POST("api.php/Order/pay")
    Call<BaseEntityRes<Object>> WalletPay(@FieldMap Map<String, Object> params);
//    dai_red_packet 我发的待审批红包列表
    @FormUrlEncoded
    @POST("api.php/Index/dai_red_packet")
    Call<BaseEntityRes<ArrayList<MyeExamineBean>>> Examine(@FieldMap Map<String, Object> params);
    // shen_red_packet 审批红包
    @FormUrlEncoded
    @POST("api.php/Index/shen_red_packet")
    Call<BaseEntityRes<ArrayList<String>>> ShenHe(@FieldMap Map<String, Object> params);

    //    /send_red_group发表群红包
    @FormUrlEncoded
    @POST("api.php/Index/send_red_group")
    Call<BaseEntityRes<RedPackageBean>> SendManyRandomPacket(@FieldMap Map<String, Object> params);
    //    /send_red_dan发表红包
    @FormUrlEncoded
    @POST("api.php/Index/send_red_dan")
    Call<BaseEntityRes<RedPackageBean>> SendMoneyDanPacket(@FieldMap Map<String, Object> params);
    //    /send_red_dan_money发表升级赚钱红包
    @FormUrlEncoded
    @POST("api.php/Index/send_red_dan_money")
    Call<BaseEntityRes<RedPackageBean>> upgradeHb(@FieldMap Map<String, Object> params);
    // me_red_packet_type别人是否开红包
    @FormUrlEncoded
    @POST("api.php/Index/me_red_packet_type")
    Call<BaseEntityRes<QiangBean>> IsOpenPackage(@FieldMap Map<String, Object> params);
    //    /rob_red_packet抢红包
    @FormUrlEncoded
    @POST("api.php/Index/rob_red_packet")
    Call<BaseEntityRes<QiangBean>> GRedPackage(@FieldMap Map<String, Object> params);
//    /grab_sheet接单
    @FormUrlEncoded
    @POST("api.php/Services/grab_sheet")
    Call<BaseEntityRes<Object>> GetOrder(@FieldMap Map<String, Object> params);

    // send_red_dan_money微信支付
    @FormUrlEncoded
    @POST("api.php/Index/send_red_dan_money")
    Call<BaseEntityRes<PayBean>> ShengjiWx(@FieldMap Map<String, Object> params);
    //支付宝支付
    @FormUrlEncoded
    @POST("api.php/Index/send_red_dan_money")
    Call<BaseEntityRes<String>> ShengjiZfb(@FieldMap Map<String, Object> params);


    /**
     * Reads Team/see_user into LookmeBean items. The path and the bean decide what comes back,
     * whatever the method's name suggests.
     */
    @FormUrlEncoded
    @POST("api.php/Team/see_user")
    Call<BaseEntityRes<ArrayList<LookmeBean>>> FinTypeList(@FieldMap Map<String, Object> params);


    //    /add_class_title	添加标签
    @FormUrlEncoded
    @POST("api.php/Team/add_class_title")
    Call<BaseEntityRes<String>> AddLabel(@FieldMap Map<String, Object> params);
//    /me_class_title	我的标签列表
    @FormUrlEncoded
    @POST("api.php/Team/me_class_title")
    Call<BaseEntityRes<ArrayList<LabelBean>>> Label(@FieldMap Map<String, Object> params);
//    /la_class_title	添加标签所属用户
   @FormUrlEncoded
   @POST("api.php/Team/la_class_title")
   Call<BaseEntityRes<ArrayList<FriendBean>>>  ChoiceUser(@FieldMap Map<String, Object> params);
//    /save_class_title	标签管理
   @FormUrlEncoded
   @POST("api.php/Team/save_class_title")
   Call<BaseEntityRes<ArrayList<MybiaoqianyonghuBean>>> ModifyBq(@FieldMap Map<String, Object> params);

    /**
     * Reads one HongBaoBean, a single object rather than a list, from group_red_packet_list.
     */
    @FormUrlEncoded
    @POST("api.php/Index/group_red_packet_list")
    Call<BaseEntityRes<HongBaoBean>> GRedPackageDetail(@FieldMap Map<String, Object> params);
//    /add_group_admin	取消管理
    @FormUrlEncoded
    @POST("api.php/Team/add_group_admin")
    Call<BaseEntityRes<ArrayList<UserBean>>> RemoveManager(@FieldMap Map<String, Object> params);
    /**
     * Passes only the signature, as a query parameter, so it appears in the URL rather than the
     * body. Retrofit drops a null query value from the URL instead of sending it empty.
     */
    @POST("api/User/ManagerList")
    Call<BaseEntityRes<ArrayList<KeFuBean>>> ManagerList(@Query("signature")String params);
    //    /top_list	群排行
    @FormUrlEncoded
    @POST("api.php/Team/top_list")
    Call<BaseEntityRes<ArrayList<ExclusiveBean>>> Haoyou(@FieldMap Map<String, Object> params);
    //    /top_list	提成排行
    @FormUrlEncoded
    @POST("api.php/Team/top_list")
    Call<BaseEntityRes<ArrayList<TeamBean>>> HaoyouTwo(@FieldMap Map<String, Object> params);
//    /login_address	登入地址
@FormUrlEncoded
@POST("api.php/Team/login_address")
Call<BaseEntityRes<ArrayList<String>>> LoginAddress(@FieldMap Map<String, Object> params);
// save_password设置/修改密码
@FormUrlEncoded
@POST("api.php/index/save_password")

Call<BaseEntityRes<ArrayList<String>>> UpdatePass(@FieldMap Map<String, Object> params);
/**
 * Reads GuiGeBean items for whatever category the field map names.
 */
@FormUrlEncoded
@POST("api.php/Services/category_class_list")
Call<BaseEntityRes<ArrayList<GuiGeBean>>> category_classt_list(@FieldMap Map<String, Object> params);

//    apply_friends	发放好友申请
@FormUrlEncoded
@POST("api.php/Team/apply_friends")
Call<BaseEntityRes<ArrayList<MyFriendsBean>>> AddFriend(@FieldMap Map<String, Object> params);
    //apply_friends	发放好友申请
    @FormUrlEncoded
    @POST("api.php/Team/apply_friends")
    Call<BaseEntityRes<ArrayList<UserBean>>> ApplyFriend(@FieldMap Map<String, Object> params);
    /**
     * Lists incoming requests as NewFriendBean. Answering one goes through YesNo on
     * apply_friends_2. Sending a request goes through AddFriend or ApplyFriend, which share
     * apply_friends but parse different beans.
     */
    @FormUrlEncoded
    @POST("api.php/Team/apply_friends_list")
    Call<BaseEntityRes<ArrayList<NewFriendBean>>> NewFriend(@FieldMap Map<String, Object> params);
//    apply_friends_2	拒绝或同意添加好友请求
    @FormUrlEncoded
    @POST("api.php/Team/apply_friends_2")
    Call<BaseEntityRes< ArrayList<String>>> YesNo(@FieldMap Map<String, Object> params);
//    /me_friends_list	我的好友列表
    @FormUrlEncoded
    @POST("api.php/Team/me_friends_list")
    Call<BaseEntityRes< ArrayList<FriendBean>>> FriendList(@FieldMap Map<String, Object> params);
    /**
     * Uses the same me_friends_list path as FriendList but parses into ShuiokseeBean instead of
     * FriendBean, so one friend list can be read through either type.
     */
    @FormUrlEncoded
    @POST("api.php/Team/me_friends_list")
    Call<BaseEntityRes< ArrayList<ShuiokseeBean>>> FriendListsee(@FieldMap Map<String, Object> params);
//    /del_me_friends	修改好友备注或删除好友
    @FormUrlEncoded
    @POST("api.php/Team/del_me_friends")
    Call<BaseEntityRes<ArrayList<UserBean>>> DelFriend(@FieldMap Map<String, Object> params);
//    save_me_frends	设置好友权限
    @FormUrlEncoded
    @POST("api.php/Team/save_me_frends")
    Call<BaseEntityRes<ArrayList<GroupBean>>> FriendsQx(@FieldMap Map<String, Object> params);
//    save_me_group	群修改
    @Multipart
    @POST("api.php/Team/save_me_group")
    Call<BaseEntityRes<ArrayList<GroupBean>>> EditTeam(@PartMap Map<String, RequestBody> map);
    /**
     * Shares Team/save_group with SetJoinTeam and has an identical signature, so both send the
     * same kind of multipart request.
     */
    @Multipart
    @POST("api.php/Team/save_group")
    Call<BaseEntityRes<ArrayList<GroupBean>>> EditTeamPhoto(@PartMap Map<String, RequestBody> map);
//    video 视频表情
@Multipart
@POST("api.php/Team/video")
Call<BaseEntityRes<String>>UploadVideoByFile(@PartMap Map<String, RequestBody> map);
    //    video 视频表情
    @FormUrlEncoded
    @POST("api.php/video/biao")
    Call<BaseEntityRes<ArrayList<EmotionBean>>>biao(@FieldMap Map<String, Object> params);
    //    /user_xiang	用户详情
    @FormUrlEncoded
    @POST("api.php/Team/user_xiang")
    Call<BaseEntityRes<MyFriendsBean>> Userxinxi(@FieldMap Map<String, Object> params);
//    /update_user	修改个人信息
    @Multipart
    @POST("api.php/Team/update_user")
    Call<BaseEntityRes<UserBean>> Modifygrxx(@PartMap Map<String, RequestBody> map);
//reg	注册
    @FormUrlEncoded
    @POST("api.php/Team/reg")
    Call<BaseEntityRes<UserBean>> Register(@FieldMap Map<String, Object> params);
//    top_list 我的学员
@FormUrlEncoded
@POST("api.php/Team/top_list")
Call<BaseEntityRes<ArrayList<MyToExamineBean>>> Xueyuan(@FieldMap Map<String, Object> params);
//    /user_xiang
 @FormUrlEncoded
   @POST("api.php/Team/user_xiang")
  Call<BaseEntityRes<UserBean>> UserInfo(@FieldMap Map<String, Object> params);
 //    user_top	上级
 @FormUrlEncoded
 @POST("api.php/Team/user_top")
 Call<BaseEntityRes<MyAssistantTutorBean>> Fudaoshi(@FieldMap Map<String, Object> params);
 //    apply_group_list 入群申雨请列表
 @FormUrlEncoded
 @POST("api.php/Team/apply_group_list")
 Call<BaseEntityRes<ArrayList<UserBean>>> Ruqunshenqing(@FieldMap Map<String, Object> params);
 //    group_jin_list	申请入群时查询群禁言
 @FormUrlEncoded
 @POST("api.php/Team/group_jin_list")
 Call<BaseEntityRes<ArrayList<GroupAphorismBean>>> Qunlist(@FieldMap Map<String, Object> params);
 //    group_jin_list	申请入群时查询群禁言
 @FormUrlEncoded
 @POST("api.php/Team/group_jin_list")
 Call<BaseEntityRes<ArrayList<FriendBean>>> Qunlists(@FieldMap Map<String, Object> params);
    //    group_jin_list	申请入群时查询群禁言
    @POST("api.php/Team/group_jin_list")
    Call<BaseEntityRes<ArrayBean<FriendBean>>> TeamMembers(@Query("teamid") String teamid,@Query("signature") String signature);
 //    /user_xiang	用户详情
 @FormUrlEncoded
 @POST("api.php/Team/user_xiang")
 Call<BaseEntityRes<QianBaoBean>> QianInfo(@FieldMap Map<String, Object> params);
//    /add_user_blacklist	加入黑名单
 @FormUrlEncoded
 @POST("api.php/Team/add_user_blacklist")
 Call<BaseEntityRes<ArrayList<UserBean>>> AddBlack(@FieldMap Map<String, Object> params);
//    /collect	收藏
 @FormUrlEncoded
 @POST("api.php/Team/add_collect")
 Call<BaseEntityRes<ArrayList<String>>> Collection(@FieldMap Map<String, Object> params);
//    /tui_code	推广
 @FormUrlEncoded
 @POST("api.php/Team/tui_code")
 Call<BaseEntityRes<PromotionCenterBean>> TuiGuang(@FieldMap Map<String, Object> params);

 /**
  * Only a signature is passed, in the query string, and the POST body stays empty.
  */
 @POST("api/User/RemoveTalkBackGround")
 Call<BaseEntityRes<String>> RemoveTalkBackGround(@Query("signature")String params);

 /**
  * Every value goes into the URL: SetTeamQrCodeJoinIn("12", 1, "s") requests
  * api/Team/SetTeamQrCodeJoinIn?teamid=12&state=1&signature=s, and the int state is written as its
  * decimal text.
  */
 @POST("api/Team/SetTeamQrCodeJoinIn")
 Call<BaseEntityRes<String>> SetTeamQrCodeJoinIn(@Query("teamid")String teamid,@Query("state")int params,@Query("signature")String signature);

 @POST("api/Team/SetIsOpenYaoQing")
 Call<BaseEntityRes<String>> SetIsOpenYaoQing(@Query("teamid")String teamid,@Query("state")int state,@Query("signature")String params);

 /**
  * Returns QianBaoBean, the same type as QianInfo on user_xiang, so wallet data can come from
  * either endpoint family.
  */
 @POST("api/User/UserCashInfo")
 Call<BaseEntityRes<QianBaoBean>> UserCashInfo(@Query("signature")String params);
 //    blacklist	黑名单
 @FormUrlEncoded
 @POST("api.php/Team/blacklist")
 Call<BaseEntityRes<ArrayList<BlackerBean>>> BlackList(@FieldMap Map<String, Object> params);
 //    system
 @FormUrlEncoded
 @POST("api.php/Team/system")
 Call<BaseEntityRes<ExplainBean>> Explain(@FieldMap Map<String, Object> params);
 //    flowing_water2	分红记录
 @FormUrlEncoded
 @POST("api.php/Team/flowing_water2")
 Call<BaseEntityRes<ArrayList<DividendRecordBean>>> Fenhong(@FieldMap Map<String, Object> params);
 //    flowing_water2	收入
 @FormUrlEncoded
 @POST("api.php/Team/flowing_water2")
 Call<BaseEntityRes<ArrayList<IncomeDetailsBean>>> Shouru(@FieldMap Map<String, Object> params);

//    me_collect	我的收藏
    @FormUrlEncoded
    @POST("api.php/Team/me_collect")
    Call<BaseEntityRes<ArrayList<CollectBean>>> Shoucang(@FieldMap Map<String, Object> params);
    /**
     * Reads the same CollectBean type as Shoucang, but through the query-based api/User family
     * with only a signature.
     */
    @POST("api/User/CollectionList")
    Call<BaseEntityRes<ArrayList<CollectBean>>> CollectionList(@Query("signature")String params);
//    del_me_collect	删除收藏
    @FormUrlEncoded
    @POST("api.php/Team/del_me_collect")
    Call<BaseEntityRes<ArrayList<String>>> DelShoucang(@FieldMap Map<String, Object> params);
//	搜索
    @FormUrlEncoded
    @POST("api.php/Team/search")
    Call<BaseEntityRes<UserInfoBean>> SearchFriend(@FieldMap Map<String, Object> params);
    //	搜索
    @FormUrlEncoded
    @POST("api.php/Team/user_xiang")
    Call<BaseEntityRes<UserBean>> SearchFriendById(@FieldMap Map<String, Object> params);
    //首页数据
    @POST("api/User/FirstPageData")
    Call<BaseEntityRes<ArrayBean<HomeBean>>> FirstPageData(@Query("signature")String  signature);


    /**
     * Takes no parameters and sends an empty POST. The reply parses into a single NumberBean.
     */
    @POST("api/User/NumsInfo")
    Call<BaseEntityRes<NumberBean>> NumsInfo();

    /**
     * The new image address is sent as a query value. Retrofit encodes characters such as & and =
     * so they stay part of the value.
     */
    @POST("api/User/ChangeHeadUrl")
    Call<BaseEntityRes<String>> ChangeHeadUrl(@Query("headurl")String headurl,@Query("signature") String signature);


    //    Finishsheet
    @FormUrlEncoded
    @POST("api.php/Services/confirm_end")
    Call<BaseEntityRes<ArrayList<Object>>> ConfirmFinish(@FieldMap Map<String, Object> params);
    /**
     * Like ConfirmFinish above, this parses a list of Object, so no field of the data is typed,
     * and reading one needs manual casting.
     */
    @FormUrlEncoded
    @POST("api.php/Services/cancel_order")
    Call<BaseEntityRes<ArrayList<Object>>> CancelOrder(@FieldMap Map<String, Object> params);
    /**
     * Reads Team/me_class_belong into MybiaoqianyonghuBean, the same type that ModifyBq returns
     * from save_class_title.
     */
    @FormUrlEncoded
    @POST("api.php/Team/me_class_belong")
    Call<BaseEntityRes<ArrayList<MybiaoqianyonghuBean>>> Mybiaoqianyonghu(@FieldMap Map<String, Object> params);
    /**
     * NewCar/me_address is read here as AddressSuperviseBean and again by Dizhi as ExpressBean.
     * The add, save and delete address paths return only String lists, so an updated list is only
     * available by calling one of these two again.
     */
    @FormUrlEncoded
    @POST("api.php/NewCar/me_address")
    Call<BaseEntityRes<ArrayList<AddressSuperviseBean>>> Address(@FieldMap Map<String, Object> params);
//    product_list	可选赠品
    @FormUrlEncoded
    @POST("api.php/NewCar/product_list")
    Call<BaseEntityRes<ArrayList<GiftBean>>> ChooseGift(@FieldMap Map<String, Object> params);
//    ti_address	自提点
    @FormUrlEncoded
    @POST("api.php/NewCar/ti_address")
    Call<BaseEntityRes<ArrayList<SelfRaisingBean>>> ZiTiList(@FieldMap Map<String, Object> params);
//    product_details	赠品详情
    @FormUrlEncoded
    @POST("api.php/NewCar/product_details")
    Call<BaseEntityRes<GiftxiangqingBean>> ZpXq(@FieldMap Map<String, Object> params);
    /**
     * Unlike the other NewCar calls, which are form-encoded, this one is multipart. Every value
     * must be wrapped by the caller as a RequestBody part, including plain text fields.
     */
    @Multipart
    @POST("api.php/NewCar/ti_order")
    Call<BaseEntityRes<ArrayList<String>>> SubmitOrder(@PartMap Map<String, RequestBody> map);

    //    feed_back	反馈
    @Multipart
    @POST("api.php/driver/feed_back")
    Call<BaseEntityRes> FanKui(@PartMap Map<String, RequestBody> map);
    /**
     * Posts confirm_order and gets one ExpressDeliveryBean back.
     */
    @FormUrlEncoded
    @POST("api.php/NewCar/confirm_order")
    Call<BaseEntityRes<ExpressDeliveryBean>> Dingdan(@FieldMap Map<String, Object> params);
    /**
     * NewCar/sel_friends_all and Index/sel_friends_all are different paths that both parse
     * DynamicBean, as PyqHy does on Index/me_friends. One DynamicBean shape serves all three.
     */
    @FormUrlEncoded
    @POST("api.php/NewCar/sel_friends_all")
    Call<BaseEntityRes< DynamicBean>> DongTaiPage(@FieldMap Map<String, Object> params);

    /**
     * Has the same final segment as DongTaiPage but sits under Index rather than NewCar. Which
     * user's entries come back is set in the field map.
     */
    @FormUrlEncoded
    @POST("api.php/Index/sel_friends_all")
    Call<BaseEntityRes< DynamicBean>> DongTaiPageByUserId(@FieldMap Map<String, Object> params);

          /**
           * Reads Index/me_friends into a single DynamicBean.
           */
          @FormUrlEncoded
    @POST("api.php/Index/me_friends")
    Call<BaseEntityRes< DynamicBean>> PyqHy(@FieldMap Map<String, Object> params);
  /**
   * Posts to Index/comment2 and parses the reply as UserBean, the same type UpDongTai uses for
   * add_zan.
   */
  @FormUrlEncoded
    @POST("api.php/Index/comment2")
    Call<BaseEntityRes<UserBean>> CommentDongTai(@FieldMap Map<String, Object> params);
    /**
     * Reads order_list_two as GetOrderBean. Taking one of those orders goes through GetOrder on
     * grab_sheet, whose data is an untyped Object.
     */
    @FormUrlEncoded
    @POST("api.php/Services/order_list_two")
    Call<BaseEntityRes< ArrayList<GetOrderBean>>> GetOrderList(@FieldMap Map<String, Object> params);
    /**
     * Reads join_in_details into one DemandDetailBean.
     */
    @FormUrlEncoded
    @POST("api.php/Services/join_in_details")
    Call<BaseEntityRes< DemandDetailBean>> DemandDetail(@FieldMap Map<String, Object> params);
    /**
     * MyDemand reads me_user_order as MyDeMandBean, while MyDemandOrder reads me_service_order as
     * MyDeMandOrderBean. The two similar bean names belong to different paths.
     */
    @FormUrlEncoded
    @POST("api.php/Services/me_user_order")
    Call<BaseEntityRes< ArrayList<MyDeMandBean>>> MyDemand(@FieldMap Map<String, Object> params);

    /**
     * SendDemand and SendDemandSingle post to release_demand and release_demand_fa2 and both
     * return OrderInfoBean. The caller chooses the path, since both take the same kind of field
     * map.
     */
    @FormUrlEncoded
    @POST("api.php/Services/release_demand")
    Call<BaseEntityRes<OrderInfoBean>> SendDemand(@FieldMap Map<String, Object> params);

    /**
     * Sends to the fa2 variant of release_demand. Only the path differs from SendDemand.
     */
    @FormUrlEncoded
    @POST("api.php/Services/release_demand_fa2")
    Call<BaseEntityRes<OrderInfoBean>> SendDemandSingle(@FieldMap Map<String, Object> params);
    /**
     * Posts to change_price and leaves the data untyped as Object.
     */
    @FormUrlEncoded
    @POST("api.php/Services/change_price")
    Call<BaseEntityRes<Object>> SendPrice(@FieldMap Map<String, Object> params);
    /**
     * Posts to Index/del_friends and returns a String list.
     */
    @FormUrlEncoded
    @POST("api.php/Index/del_friends")
    Call<BaseEntityRes<ArrayList<String>>> CofDelete(@FieldMap Map<String, Object> params);
    /**
     * Sends the same NewCar/me_address request as Address; only the parsed element type differs.
     */
    @FormUrlEncoded
    @POST("api.php/NewCar/me_address")
    Call<BaseEntityRes<ArrayList<ExpressBean>>> Dizhi(@FieldMap Map<String, Object> params);
//    del_address
    @FormUrlEncoded
    @POST("api.php/NewCar/del_address")
    Call<BaseEntityRes<ArrayList<String>>> DeleteAddress(@FieldMap Map<String, Object> params);
    //    save_address
    @FormUrlEncoded
    @POST("api.php/NewCar/save_address")
    Call<BaseEntityRes<ArrayList<String>>> ModifyAddress(@FieldMap Map<String, Object> params);
    //    add_address
    @FormUrlEncoded
    @POST("api.php/NewCar/add_address")
    Call<BaseEntityRes<ArrayList<String>>> addAdress(@FieldMap Map<String, Object> params);
/**
 * Reads NewCar/about into a UserBean. The application itself is sent through SqCooperation on
 * apply_complany, which returns a String list.
 */
@FormUrlEncoded
@POST("api.php/NewCar/about")
Call<BaseEntityRes<UserBean>> WantCooperate(@FieldMap Map<String, Object> params);
//    apply_complany	申请合作
@FormUrlEncoded
@POST("api.php/NewCar/apply_complany")
Call<BaseEntityRes<ArrayList<String>>> SqCooperation(@FieldMap Map<String, Object> params);
//    service_auth_real	实名认证
@FormUrlEncoded
@POST("api.php/Services/service_auth_real")
Call<BaseEntityRes<ArrayList<Object>>> StarIdentity(@FieldMap Map<String, Object> params);
/**
 * Follows StarIdentity on service_auth_real and has the same Object-list reply. Both send their
 * fields only through the caller's map.
 */
@FormUrlEncoded
@POST("api.php/Services/alter_service_auth_real")
Call<BaseEntityRes<ArrayList<Object>>> alter_service_auth_real(@FieldMap Map<String, Object> params);

    /**
     * Puts the personalsign text into the URL query, so longer text makes a longer URL.
     */
    @POST("api/User/UpdateUserInfo")
    Call<BaseEntityRes<String>> UpdateUserInfo(@Query("personalsign")String params,@Query("signature") String signature);
    /**
     * Sends the collection id as cid, plus the signature, both as query values.
     */
    @POST("api/User/RemoveCollection")
    Call<BaseEntityRes<String>> RemoveCollection(@Query("cid")String params,@Query("signature") String signature);

    /**
     * Sends the image reference as img. RemoveTalkBackGround takes only the signature.
     */
    @POST("api/User/SetTalkBackGround")
    Call<BaseEntityRes<String>> SetTalkBackGround(@Query("img")String params,@Query("signature") String signature);
    /**
     * Sends title and content as query values, unlike FanKui, which sends multipart parts to
     * driver/feed_back.
     */
    @POST("api/User/Yjfk")
    Call<BaseEntityRes<String>> Yjfk(@Query("title")String title,@Query("content")String content,@Query("signature") String signature);
    /**
     * Sends the two values under the keys oldpass and newpass while the Java parameters are named
     * title and content. Argument order, not those names, decides which value goes to which key.
     */
    @POST("api/User/ChangeLoginPass")
    Call<BaseEntityRes<String>> ChangeLoginPass(@Query("oldpass")String title,@Query("newpass")String content,@Query("signature") String signature);
    //    获取推送通知
    @POST("api/User/QueryInfo")
    Call<BaseEntityRes<String>> QueryInfo(@Query("teamid")String teamid,@Query("type")int params,@Query("signature")String signature);
    //    转账
    @POST("api/User/Transfer")
    Call<BaseEntityRes<UserBean>> Transfer(@Query("touserid")String touserid,@Query("money")String money,@Query("paypass")String paypass);
    //    加好友申请列表
    @POST("api/User/GApplyList")
    Call<BaseEntityRes<ArrayList<NewBean>>> GApplyList(@Query("signature")String params);
    //    加好友， 分好组
    @POST("api/User/DealApplyFriend")
    Call<BaseEntityRes<String>> DealApplyFriend(@Query("friendid")String params,@Query("type")int type,@Query("signature")String signature);
    //    群聊列表
    @POST("api/Team/GGroupList")
    Call<BaseEntityRes<ArrayList<GroupBean>>> GGroupList(@Query("signature")String params);
    /**
     * Reads ZengPinBean items from NewCar/orders_product.
     */
    @FormUrlEncoded
    @POST("api.php/NewCar/orders_product")
    Call<BaseEntityRes<ArrayList<ZengPinBean>>> orders_product(@FieldMap Map<String, Object> params);
    /**
     * wxpay and alipay post to Order/pay, as WxOrderPay, AliPay and WalletPay do. The five parse
     * the reply as RechargeBean, String, PayBean, String and Object, so the caller must pick the
     * method matching the reply its parameters produce.
     */
    @FormUrlEncoded
    @POST("api.php/Order/pay")
    Call<BaseEntityRes<RechargeBean>>wxpay(@FieldMap Map<String, Object> params);
    /**
     * Has the same path, field map and String result as AliPay, so the two send and parse
     * identically.
     */
    @FormUrlEncoded
    @POST("api.php/Order/pay")
    Call<BaseEntityRes<String>>alipay(@FieldMap Map<String, Object> params);
    /**
     * Sends the new name as newnickname. A null name is left out of the URL by Retrofit rather
     * than sent as an empty value.
     */
    @POST("api/User/UpdateNickName")
    Call<BaseEntityRes<String>> UpdateNickName(@Query("newnickname") String NickName,
                                                @Query("signature") String signature
                                               );
    @FormUrlEncoded
	 	//配置
    @POST("api.php/Services/my_num")
    Call<BaseEntityRes<ConfigBean>> my_num(@FieldMap Map<String, Object> params);

    //附近的人
    @FormUrlEncoded
    @POST("api.php/index/near_people")
    Call<BaseEntityRes<ArrayList<PeopleNearbyBean>>> Fujin(@FieldMap Map<String, Object> params);
    //    me_score
    @FormUrlEncoded
    @POST("api.php/Team/me_score")
    Call<BaseEntityRes<MyStudentBean>> Mychengjiu(@FieldMap Map<String, Object> params);
    //    vip_list
    @FormUrlEncoded
    @POST("api.php/Services/vip_list")
    Call<BaseEntityRes<ArrayList<OpenVipBean>>> Vip(@FieldMap Map<String, Object> params);
    //    join_vip
    @FormUrlEncoded
    @POST("api.php/Services/join_vip")
    Call<BaseEntityRes<ArrayList<String>>> OpenVip(@FieldMap Map<String, Object> params);
    //    join_vip	微信支付
    @FormUrlEncoded
    @POST("api.php/Services/join_vip")
    Call<BaseEntityRes<PayBean>> OpenVipWx(@FieldMap Map<String, Object> params);
    //    join_vip	支付宝支付
    @FormUrlEncoded
    @POST("api.php/Services/join_vip")
    Call<BaseEntityRes<String>> OpenVipzfb(@FieldMap Map<String, Object> params);
    //    add_friends_quan
    @Multipart
    @POST("api.php/Index/add_friends_quan")
    Call<BaseEntityRes> SaveDongTai(@PartMap Map<String, RequestBody> map);
    /**
     * Sends a raw RequestBody as the whole POST body while type and signature stay in the query,
     * so type 1 gives UploadImgByFile?type=1&signature=... The body's content type comes from the
     * RequestBody the caller builds.
     */
    @POST("api/User/UploadImgByFile")
    Call<BaseEntityRes<UserBean>> UploadImgByFile(@Query("type") int type, @Body RequestBody body, @Query("signature") String signature);
    /**
     * Targets the same path as a multipart part map with no signature parameter, so the two
     * variants build different request bodies for one endpoint.
     */
    @Multipart
    @POST("api/User/UploadImgByFile")
    Call<BaseEntityRes<UserBean>> UploadImgByFile1(@Query("type") int type, @PartMap Map<String, RequestBody> map);
    /**
     * Follows the raw-body pattern of UploadImgByFile, with only the signature in the query and a
     * String result.
     */
    @POST("api/User/UploadImgByFileCofTop")
    Call<BaseEntityRes<String>> UploadImgByFileCofTop(@Body RequestBody body, @Query("signature") String signature);
    /**
     * Has the same path, part map and String result as uploads_app.
     */
    @Multipart
    @POST("api.php/Team/uploads_app")
    Call<BaseEntityRes<String>> UploadsApp(@PartMap Map<String, RequestBody> map);
    /**
     * Posts one multipart request to Services/upload_one and returns a String.
     */
    @Multipart
    @POST("api.php/Services/upload_one")
    Call<BaseEntityRes<String>> upload_one(@PartMap Map<String, RequestBody> map);
    /**
     * findNearService and findNearTask read user_receipt_hall and user_receipt_hall2 into the same
     * NearServicerBean list type. Any position values are fields the caller supplies.
     */
    @FormUrlEncoded
    @POST("api.php/Services/user_receipt_hall")
    Call<BaseEntityRes<ArrayList<NearServicerBean>>> findNearService(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api.php/Services/user_receipt_hall2")
    Call<BaseEntityRes<ArrayList<NearServicerBean>>> findNearTask(@FieldMap Map<String, Object> params);
    /**
     * The record acted on is set only by the field map, and the reply is a String list.
     */
    @FormUrlEncoded
    @POST("api.php/video/delete")
    Call<BaseEntityRes<ArrayList<String>>> del(@FieldMap Map<String, Object> params);
    /**
     * Posts to video/wan and, like del, returns its data as a String list.
     */
    @FormUrlEncoded
    @POST("api.php/video/wan")
    Call<BaseEntityRes<ArrayList<String>>> wan(@FieldMap Map<String, Object> params);
    //物流
    @FormUrlEncoded
    @POST("api.php/video/orderExpress")
    Call<BaseEntityRes<ArrayList<WuLiuBean>>> wuliu(@FieldMap Map<String, Object> params);
}
