/*
 * Shows a profile page for the user whose id arrives in the intent extra "belong_id", and lets the
 * viewer open that user's posts or start a chat with them. initAllMembersView reads the extras and
 * asks StarHomePresenter for the user. The presenter answers through model(UserBean), which fills
 * the header, service details, price and banner, and shows or hides an overlay image. The consult
 * button fetches a list of EmotionBean, swaps the RongIM extension module for one built from that
 * list, and then opens a private conversation. The fields id, username and userBean are shared by
 * these steps, so a consult tap before model runs sends a null userBean in the chat bundle.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.EmotionBean;
import com.ixvafen.callme.beans.ServicerInfoBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.StarHomePresenter;
import com.ixvafen.callme.rongc.SealExtensionModule;
import com.ixvafen.callme.rongc.SealExtensionModules;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StarHomePageActivity extends ToolBarActivity<StarHomePresenter> implements EntityView<UserBean> {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recycle_view2)
    RecyclerView recycleView2;
    @BindView(R.id.ll_pengyouquan)
    LinearLayout llPengyouquan;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.sib_simple_usage)
    SimpleImageBanner sib_simple_usage;
    @BindView(R.id.tv_frameloyout)
    FrameLayout tv_frameloyout;
    @BindView(R.id.tv_tupian)
    ImageView tv_tupian;
    /**
     * Stays null until the presenter calls model; getBiao puts it into the conversation bundle
     * under "userBean".
     */
    private  UserBean userBean;
    /**
     * Both come from intent extras. id is the lookup key for the presenter, the "friendid" extra
     * for PengYouQuanYouActivity and the conversation target id.
     */
    private String id,username;
    /**
     * Banner items are only appended here, in model; nothing in this class clears the list.
     */
    private List<BannerItem> mData = new ArrayList<>();


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public StarHomePresenter createPresenter() {
        return new StarHomePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_star_home_page;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The extras must be read before the presenter call, because findUserInfo needs id.
        id=getIntent().getStringExtra("belong_id");
        username=getIntent().getStringExtra("username");
        // The result comes back later through model(UserBean), the EntityView callback.
        presenter.findUserInfo(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler through
        // StarHomePageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void model(UserBean data) {
        userBean=data;
        TextUtil.setText(tvHead,data.username);
        TextUtil.setText(tvUsername,data.username);
        TextUtil.setText(tvAge,data.birthday2);
        // Calling equals on the literal makes a null sex fall into the else branch, which uses the
        // other icon and background pair.
        if ("男".equals(data.sex)){
            ivGender.setImageResource(R.mipmap.xingbie_nan);
            llGender.setBackgroundResource(R.drawable.radius_solid_color25);
        }else {
            ivGender.setImageResource(R.mipmap.xingbie_nv);
            llGender.setBackgroundResource(R.drawable.radius_solid_red25);
        }
        TextUtil.setText(tvId,"ID: " +data.id);
        // service_xiang is dereferenced straight away, so model needs a non-null ServicerInfoBean.
        ServicerInfoBean servicerInfoBean=data.service_xiang;
        TextUtil.setText(tvType, servicerInfoBean.title_many_name);
        TextUtil.setText(tvTitle, servicerInfoBean.title);
        TextUtil.setText(tvDescription, servicerInfoBean.remark);
        TextUtil.setText(tvLabel,servicerInfoBean.biaoqian);
        // Both time views show the same joined range; for example, start "09:00" and end "18:00"
        // give "09:00-18:00".
        TextUtil.setText(tvServiceTime, servicerInfoBean.start_time+"-"+ servicerInfoBean.end_time);
        TextUtil.setText(tvTime, servicerInfoBean.start_time+"-"+ servicerInfoBean.end_time);
        TextUtil.setText(tvArea, servicerInfoBean.address_fu);
        TextUtil.getImagePath(getContext(),data.avatar, ivIcon,6);
        // one_price wins whenever it is not empty; otherwise time_price is shown.
        if (StringUtil.isEmpty(servicerInfoBean.one_price)){
            TextUtil.setText(tvPrice, servicerInfoBean.time_price);
        }else{
            TextUtil.setText(tvPrice, servicerInfoBean.one_price);
        }
        if (servicerInfoBean.imgs != null) {
            // Each comma-separated path becomes one banner item. For example, "a.jpg,b.jpg," gives
            // two items, because String.split drops trailing empty pieces.
            String[] split = servicerInfoBean.imgs.split(",");
            for (int i = 0; i < split.length; i++) {
                BannerItem bannerItem=new BannerItem();
                bannerItem.imgUrl= TextUtil.getImagePaths(split[i]);
                mData.add(bannerItem);
            }
        }
        // The banner starts only after mData has been filled, so it is given the full list.
        sib_simple_usage();
        // This overlay depends on the logged-in user from UserUtil, not on the profile being
        // viewed.
        if (!StringUtil.isEmpty(UserUtil.getUser().red_avatar)){
            TextUtil.getImagePath(getContext(), UserUtil.getUser().red_avatar, tv_tupian,6);
            tv_frameloyout.setVisibility(View.VISIBLE);
        }else {
            tv_frameloyout.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the URL stream and decodes it into a Drawable. On IOException it logs the message and
     * returns null.
     */
    private Drawable loadImageFromNetwork(String imageUrl){
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(
                    new URL(imageUrl).openStream(), "image.jpg");
        }catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable ;
    }
    /**
     * 简单使用示例
     */
    private void sib_simple_usage() {
        sib_simple_usage.setSource(mData).setIsOnePageLoop(false).startScroll();
    }

    @OnClick({R.id.ll_dongtai, R.id.ll_pengyouquan, R.id.tv_consult})
    public void onViewClicked(View view) {
        // Both layouts open the same activity with type 0 and friendid set to id; they differ only
        // in typexin, which is 2 for ll_dongtai and 1 for ll_pengyouquan.
        switch (view.getId()) {
            case R.id.ll_dongtai:
                startActivity(new Intent(getContext(), PengYouQuanYouActivity.class).putExtra("type", 0).putExtra("friendid", id).putExtra("typexin",2));
                break;
            case R.id.ll_pengyouquan:
                startActivity(new Intent(getContext(), PengYouQuanYouActivity.class).putExtra("type", 0).putExtra("friendid", id).putExtra("typexin",1));
                break;
            case R.id.tv_consult:
                // Passing 2 makes noRepeat register SealExtensionModules rather than
                // SealExtensionModule.
                getBiao(rootView,2);
                break;
        }
    }
    /**
     * Finds the first registered DefaultExtensionModule and replaces it with a module built from
     * biaoData: SealExtensionModule when type is 1, SealExtensionModules for any other value. If
     * no DefaultExtensionModule is found, the registered modules stay unchanged.
     */
    private void noRepeat(int type,ArrayList<EmotionBean> biaoData){
        //区别开面板
        IExtensionModule defaultModule = null;
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        for (IExtensionModule module : moduleList) {
            if (module instanceof DefaultExtensionModule) {
                defaultModule = module;
                break;
            }
        }
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            if (type==1){
                RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule(biaoData));
            }else {
                RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModules(biaoData));
            }
        }
    }
    public void getBiao(View view, int type) {
        // Sends an empty parameter map; the list arrives in onSuccess.
        new SubscriberRes<ArrayList<EmotionBean>>(view, Net.getService().biao(new HashMap<>())) {
            @Override
            public void onSuccess(ArrayList<EmotionBean> mdata) {
                // The module swap runs before startConversation, so the chat screen opens with the
                // new extension panel.
                noRepeat(type,mdata);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userBean", userBean);
                // Opens a private chat with id as the target. Both branches of the conditional
                // yield username.
                RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE,
                        id, StringUtil.isEmpty(username)?username:username, bundle);
            }

            // Overridden with an empty body, so whatever the base class does at this point is not
            // run.
            @Override
            public void completeDialog() {
            }
        };
    }
}
