/*
 * Shows one advertisement's details and lets the viewer buy or book it through a chain of popup
 * windows. initAllMembersView reads the ad id from the launching intent and asks the presenter for
 * the ad. model(), the EntityView callback, stores the returned AdvBean in advBean and fills the
 * banner, text, optional video, link icon and content list. The click handlers read advBean.
 * Product ads go from the spec and quantity popup to the contact form to add_advert_product with
 * type 1, and other ads go from the booking form to add_advert_product with type 2. A successful
 * request opens the success popup, and the fields guiGeBean, isSelect and num carry the buyer's
 * choices between these steps.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.library.flowlayout.FlowLayoutManager;
import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.AdvItemAdapter;
import com.ixvafen.callme.adapter.GuiGeAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.beans.GuiGeBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.AdvDegitalPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.video.SampleVideo;
import com.ixvafen.callme.view.EntityView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

////数字广告
public class AdvDegitalActivity extends ToolBarActivity<AdvDegitalPresenter> implements EntityView<AdvBean> {
    @BindView(R.id.cb_banner)
    ConvenientBanner cb_banner;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recycle_view_pic)
    RecyclerView recycle_view_pic;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_marquee)
    LinearLayout ll_marquee;
    @BindView(R.id.tv_marquee)
    MarqueeTextView tv_marquee;
    @BindView(R.id.iv_lianjie)
    ImageView iv_lianjie;
    @BindView(R.id.gsy_video)
    SampleVideo gsy_video;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.ll_myinfo)
    LinearLayout ll_myinfo;
    @BindView(R.id.tv_text_video)
    TextView tv_text_video;
    public int type;//1为我的发布
    /**
     * Ad id from the "advid" intent extra. It is passed to see_advert and sent as "id" in the
     * order request.
     */
    public String advid;
    /**
     * Set only by showPopwindowBuy. The contact, booking and success popups use local windows, so
     * this field keeps pointing at the purchase popup even after the contact form opens.
     */
    public PopupWindow window;
    @BindView(R.id.tv_call)
    TextView tv_call;
    public AdvItemAdapter advItemAdapter;
    /**
     * Null until model() runs. onViewClicked ignores every button except close while it is null.
     */
    public AdvBean advBean;

    @Override
    public AdvDegitalPresenter createPresenter() {
        return new AdvDegitalPresenter();
    }

    @Override
    protected String provideTitle() {
        return "广告详情";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Defaults to 0 when the extra is absent, so only an explicit 1 hides the action panel
        // here.
        type=getIntent().getIntExtra("type",0);
        advid=getIntent().getStringExtra("advid");

        // Makes the banner square at screen width, so a 1080 px wide screen gives a 1080 x 1080
        // banner.
        ViewGroup.LayoutParams params = cb_banner.getLayoutParams();
        params.width = ToolsUtils.M_SCREEN_WIDTH;
        params.height = ToolsUtils.M_SCREEN_WIDTH;
        cb_banner.setLayoutParams(params);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        advItemAdapter = new AdvItemAdapter(getContext());
        recycle_view_pic.setLayoutManager(manager);
        advItemAdapter.setShowFooter(false);
        recycle_view_pic.setAdapter(advItemAdapter);
        recycle_view_pic.canScrollVertically(0);
        recycle_view_pic.setHasFixedSize(true);
        recycle_view_pic.setNestedScrollingEnabled(false);//防止滑动卡顿

        // Only an initial state. model() decides the panel's visibility again once the ad is
        // loaded.
        if (type==1){
            ll_myinfo.setVisibility(View.GONE);
        }else {
            ll_myinfo.setVisibility(View.VISIBLE);
        }
        // The answer comes back through model(). No other method here starts the load.
        presenter.see_advert(advid);
    }

    @Override
    public void model(AdvBean entity) {
        // Kept so that the click handlers and the popups can read the price, spec list, link,
        // class and publisher later.
        advBean = entity;

        ToolsUtils.initBannerSetting(cb_banner, entity.imgs);
        ll_marquee.setVisibility(View.GONE);
        // Shows the ad's own sell_price. In the purchase popup it is replaced by the chosen spec's
        // price.
        TextUtil.setText(tv_price,"￥"+entity.sell_price);
        TextUtil.setText(tv_title,entity.title);
        TextUtil.setText(tv_time,entity.addtime);
        TextUtil.setText(tv_content,entity.remark);

        // An empty video_url hides both the video caption and the player. Otherwise both are shown
        // and the player is set up.
        if (StringUtil.isEmpty(entity.video_url)) {
            tv_text_video.setVisibility(View.GONE);
            gsy_video.setVisibility(View.GONE);
        } else {
            tv_text_video.setVisibility(View.VISIBLE);
            gsy_video.setVisibility(View.VISIBLE);

            // The cover is loaded into a new ImageView, which is then handed to the player as its
            // thumbnail.
            ImageView imageView = new ImageView(getContext());
            TextUtil.getImagePath(getContext(), entity.video_img, imageView, 2);

            gsy_video.setThumbImageView(imageView);//设置封面
            //是否可以滑动调整
            gsy_video.setIsTouchWiget(true);
            gsy_video.setRotateViewAuto(false);
            gsy_video.setLockLand(false);
            gsy_video.setShowFullAnimation(false);
            gsy_video.setAutoFullWithSize(false);
            gsy_video.setNeedLockFull(false);
            //-----------设置滑动快进，或快退 （0-1）-----------
            gsy_video.setSeekRatio(1);
            //默认的源地址
            gsy_video.setUp(TextUtil.getImagePaths(entity.video_url), false, "");
        }

        //外链接
        if (!StringUtil.isEmpty(entity.link)){
            // The icon is shown only when the ad has a link. Tapping it opens that link in
            // WebUrlActivity.
            iv_lianjie.setVisibility(View.VISIBLE);
        }else {
            iv_lianjie.setVisibility(View.GONE);
        }

        //自己发布的不可购买
        if (UserUtil.getUser().id.equals(entity.userid)) {
            ll_myinfo.setVisibility(View.GONE);
        } else {
            ll_myinfo.setVisibility(View.VISIBLE);
        }

        // This branch runs after the ownership check, and an own ad has its panel hidden again
        // below. "产品" gets the buy label, "其他" hides the panel, and any other value, null
        // included, gets the reservation label. Comparing from the literal keeps a null class_name
        // from throwing.
        if ("产品".equals(advBean.class_name)){
            TextUtil.setText(tv_buy,"立即购买");
            ll_myinfo.setVisibility(View.VISIBLE);
        }else if ("其他".equals(advBean.class_name)){
            ll_myinfo.setVisibility(View.GONE);
        }else {
            ll_myinfo.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_buy,"立即预约");
        }
        // equals is called on the current user's id, so a null entity.userid just gives false and
        // leaves the panel as the class_name branch set it.
        if (UserUtil.getUser().id.equals(entity.userid)) ll_myinfo.setVisibility(View.GONE);
        //内容
        advItemAdapter.addDatas(entity.content,1);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_adv_degital;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes and pauses the player along with the activity, so playback doesn't run while the
        // screen is in the background.
        gsy_video.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        gsy_video.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player only when it is in a playing state at destroy time.
        if (gsy_video.isInPlayingState()) {
            gsy_video.release();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_buy,R.id.iv_lianjie,R.id.tv_call})
    public void onViewClicked(View view) {
        // Every case but iv_close dereferences advBean, so taps that arrive before model() has
        // delivered the ad do nothing.
        if (advBean == null && view.getId() != R.id.iv_close) return;
        switch (view.getId()) {
            case R.id.tv_call:
                // Opens a Rong IM private chat with the publisher, using the ad's userid and
                // username.
                RongIM.getInstance().startPrivateChat(getContext(), advBean.userid,advBean.username);
                break;
            case R.id.iv_lianjie:
                // Opens the link in WebUrlActivity with title "详情", type 4 and the link as "path".
                startActivity(new Intent(getContext(),WebUrlActivity.class).putExtra("title","详情").putExtra("type",4).putExtra("path",advBean.link));
                break;
            case R.id.tv_buy:
                // Uses the same class_name test as model(). "产品" opens the spec and quantity
                // popup, and any other value, null included, opens the booking form.
                if ("产品".equals(advBean.class_name)){
                    showPopwindowBuy();
                }else {
                    showPopwindoYuyue(getContext());
                }
                break;
            case R.id.iv_close:
                // Close only hides the marquee bar. model() also hides it when the ad loads.
                ll_marquee.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The spec picked in the purchase popup. add_advert_product reads its name and price for type
     * 1 orders.
     */
    public GuiGeBean guiGeBean;
    /**
     * Set to true once any spec is tapped. The confirm button refuses to continue while it is
     * false.
     */
    public boolean isSelect;
    /**
     * Builds the full-screen purchase popup anchored at tv_head. Each time it opens, isSelect goes
     * back to false and num back to 1, and the price starts at the ad's sell_price until a spec is
     * chosen.
     */
    private void showPopwindowBuy() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_buyproduce, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_kucun = view.findViewById(R.id.tv_kucun);
        TextView tv_guige = view.findViewById(R.id.tv_guige);

        ImageView iv_jian = view.findViewById(R.id.iv_jian);
        TextView tv_num = view.findViewById(R.id.tv_num);
        ImageView iv_jia = view.findViewById(R.id.iv_jia);

        RecyclerView recycle_view = view.findViewById(R.id.recycle_view);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

        TextUtil.setText(tv_price,"￥"+advBean.sell_price);
        // Stock stays hidden until a spec is selected, because only a spec carries a store_count.
        tv_kucun.setVisibility(View.INVISIBLE);
        isSelect = false;
        num=1;

        TextUtil.getImagePath(getContext(), advBean.img_index, iv_image, 2);

        recycle_view.setLayoutManager(new FlowLayoutManager());
        GuiGeAdapter guiGeAdapter = new GuiGeAdapter(getContext());
        recycle_view.setAdapter(guiGeAdapter);

        // Fills the flow layout with the ad's specs.
        guiGeAdapter.addDatas(advBean.spece, 1);
        guiGeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Single selection: clear isSelect on every spec, mark the tapped one and redraw.
                // Then price, stock and spec name switch to that spec. For example, tapping
                // position 2 makes mData[2] the only selected spec and guiGeBean.
                isSelect = true;
                tv_kucun.setVisibility(View.VISIBLE);
                for (int i = 0; i < guiGeAdapter.mData.size(); i++) {
                    guiGeAdapter.mData.get(i).isSelect = false;
                }
                guiGeAdapter.mData.get(position).isSelect = true;
                guiGeAdapter.notifyDataSetChanged();

                TextUtil.setText(tv_price, "￥" + guiGeAdapter.mData.get(position).sell_price);
                TextUtil.setText(tv_kucun, "库存 " + guiGeAdapter.mData.get(position).store_count);
                TextUtil.setText(tv_guige, guiGeAdapter.mData.get(position).specs_name);

                guiGeBean=guiGeAdapter.mData.get(position);
            }
        });

        iv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 0. From 1, one tap gives 0 and further taps keep 0.
                if (num > 0) {
                    num--;
                } else {
                    num = 0;
                }
                TextUtil.setText(tv_num, "" + num);
            }
        });
        iv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit, and store_count is not compared with num here.
                num++;
                TextUtil.setText(tv_num, "" + num);
            }
        });

        //数量最低为1
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only with a spec chosen and num at least 1. It then opens the contact
                // form and dismisses this popup, while guiGeBean and num stay set for the order.
                if (isSelect){
                    if (num==0){
                        ToolsUtils.toast(getContext(),"至少购买一件商品");
                    }else {
                        //弹窗2
                        showPopwindowXinxi(getContext());
                        window.dismiss();
                    }
                }else {
                    ToolsUtils.toast(getContext(), "请选择规格");
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        // Tapping ll_setting in the popup layout dismisses the popup, just like iv_close.
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Contact form for product orders: name, phone, address and message, submitted as type 1. Its
     * window is a local that hides the field of the same name.
     */
    public void showPopwindowXinxi(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_tijiaoxinxi, null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);

        EditText et_name = view.findViewById(R.id.et_name);
        EditText et_tel = view.findViewById(R.id.et_tel);
        EditText et_address = view.findViewById(R.id.et_address);
        EditText et_liuyan = view.findViewById(R.id.et_liuyan);

        TextView xx_lijigoumai = view.findViewById(R.id.xx_lijigoumai);
        xx_lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString();
                String tel = et_tel.getText().toString();
                String address = et_address.getText().toString();
                String liuyan = et_liuyan.getText().toString();
                // The form is dismissed right after the call even if validation fails, so after a
                // warning toast the user has to open the flow again.
                add_advert_product(name, tel, address, liuyan,1);
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }

    /**
     * Purchase quantity. It starts at 1, is reset by each purchase popup and is sent as "num" only
     * for type 1.
     */
    public int num=1;
    /**
     * Booking form without an address field. It passes "" as the address with type 2, which the
     * address check in add_advert_product skips.
     */
    public void showPopwindoYuyue(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_yuyue, null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);

        EditText et_name = view.findViewById(R.id.et_name);
        EditText et_tel = view.findViewById(R.id.et_tel);
        EditText et_liuyan = view.findViewById(R.id.et_liuyan);

        TextView xx_lijigoumai = view.findViewById(R.id.xx_lijigoumai);
        xx_lijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString();
                String tel = et_tel.getText().toString();
                String liuyan = et_liuyan.getText().toString();
                add_advert_product(name, tel, "", liuyan,2);
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }

    /**
     * Success popup shown after an accepted order. Tapping ll_setting finishes the activity and
     * then dismisses the popup.
     */
    public void showPopwindowShenhe(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_tijiaochenggong, null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);

        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }

    /**
     * Checks run in this order: name not empty, tel accepted by TextUtil.isMobile, address not
     * empty only when type is 1, then liuyan not empty. The first failure shows a toast and sends
     * nothing. For example, a type 2 call with an empty address and valid other fields still goes
     * through.
     */
    public void add_advert_product(String name, String tel, String address, String liuyan,int type) {
        if (StringUtil.isEmpty(name)) {
            ToolsUtils.toast(getContext(), "请输入姓名");
        } else if (!TextUtil.isMobile(tel)) {
            ToolsUtils.toast(getContext(), "请输入您的手机号吗");
        } else if (StringUtil.isEmpty(address)&&type==1) {
            ToolsUtils.toast(getContext(), "请输入收货地址");
        }  else if (StringUtil.isEmpty(liuyan)) {
            ToolsUtils.toast(getContext(), "请输入备注");
        } else {
            // Fields common to both types are userid, id, realname, phone, remark and type. Type 1
            // also sends the spec name, the spec price, num and the address. These come from
            // guiGeBean, which the purchase popup's confirm check requires to be chosen first.
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            map.put("id", advid);
            if (type==1){
                map.put("space_name", guiGeBean.specs_name);
                map.put("sell_price", guiGeBean.sell_price);
                map.put("num", num);
                map.put("address", address);
            }
            map.put("realname", name);
            map.put("phone", tel);
            map.put("remark", liuyan);
            map.put("type", type);//广告类型1产品 2预约
            // The progress dialog is closed in onSuccess and in completeDialog.
            showDialog();
            // Sends the order to add_advert_product with the map passed through HttpUtils.getMap.
            // On success the returned list is not used, and the success popup is shown.
            new SubscriberRes<ArrayList<String>>(Net.getServices().add_advert_product(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(ArrayList<String> entity) {
                    dismissDialog();
                    showPopwindowShenhe(getContext());
                }
                @Override
                public void completeDialog() {
                    dismissDialog();
                }
            };
        }
    }
}
