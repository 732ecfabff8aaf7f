/*
 * Shows a gift product's detail page. On start it reads a product id from the launching intent and
 * asks the presenter for the details. When model() receives them, it fills the price, name,
 * summary and HTML introduction, plus a marquee of masked claim records and an image gallery. The
 * gallery is a plain image banner when the product has no video. Otherwise it is a ViewPager with
 * a video page ahead of the image pages, moved by local broadcasts and announcing every page
 * change with one. Tapping the claim button opens a full-screen spec picker that only continues to
 * ExpressDeliveryActivity once a spec has been tapped.
 */
package com.ixvafen.callme.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.library.flowlayout.FlowLayoutManager;
import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GiftxiangqingAdapter;
import com.ixvafen.callme.adapter.GuiGeAdapter;
import com.ixvafen.callme.adapter.PagesAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.GiftxiangqingBean;
import com.ixvafen.callme.beans.GuiGeBean;
import com.ixvafen.callme.fragment.BannersFragment;
import com.ixvafen.callme.fragment.VideoFragment;
import com.ixvafen.callme.presenter.GiftxiangqingPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the EntityView for GiftxiangqingPresenter, so model() is the callback that delivers
 * the detail bean; the fields below hold that bean and values copied from it for the popups.
 */
public class GiftxiangqingActivity extends ToolBarActivity<GiftxiangqingPresenter> implements EntityView<GiftxiangqingBean> {
    @BindView(R.id.zp_lijilingqu)
    TextView zp_lijilingqu;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_img)
    BridgeWebView tv_img;
    @BindView(R.id.container)
    ViewPager container;
    @BindView(R.id.cb_banner)
    ConvenientBanner cb_banner;
    @BindView(R.id.tv_pos)
    TextView tv_pos;
    @BindView(R.id.ll_marquee)
    LinearLayout ll_marquee;
    @BindView(R.id.tv_marquee)
    MarqueeTextView tv_marquee;
    /**
     * Taken from the "ZpId" intent extra; it is the only input to the detail request.
     */
    public String ZpId;
    /**
     * Set by model() and read when the claim button opens the spec popup.
     */
    public GiftxiangqingBean bean;
    @Override
    public GiftxiangqingPresenter createPresenter() {
        return new GiftxiangqingPresenter();
    }

    /**
     * The receiver is registered before the detail request goes out, so pager-jump broadcasts are
     * handled from the start; onDestroy releases it.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        createLocalBroadcastManager();
        ZpId=getIntent().getStringExtra("ZpId");
        // The result arrives later through model(), which is when bean and every copied product
        // field get their values.
        presenter.Zengpin(ZpId);
    }

    /**
     * The zp_lijilingqu case passes the bean stored by model(), so it does nothing until the detail
     * request has completed.
     */
    @OnClick({R.id.iv_close,R.id.zp_lijilingqu})
    protected void message(View view) {
        switch (view.getId()) {
            // Hides the strip of claim records; nothing in this class makes it visible again.
            case R.id.iv_close:
                ll_marquee.setVisibility(View.GONE);
                break;
            case R.id.zp_lijilingqu:
                if (bean != null) {
                    showPopwindowBuy(bean);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Holds the spec popup created by showPopwindowBuy so its click handlers can dismiss it;
     * showPopwindowGoumai uses its own local window instead.
     */
    public PopupWindow window;
    /**
     * Builds a full-screen popup that lists arrayList in a two-column grid and anchors it at
     * tv_head. Its confirm button opens ConfirmOrderActivity and dismisses, the close icon only
     * dismisses, and item clicks do nothing.
     */
    public void showPopwindowGoumai(Context context, ArrayList arrayList) {
        View _view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_pop_lijilingqu,
                null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        GiftxiangqingAdapter adapter = new GiftxiangqingAdapter(this);
        window.setAnimationStyle(R.style.Animation_Popup);//选定动画风格
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);//确定位置
        TextView sp_lijilingqu = (TextView) _view.findViewById(R.id.sp_lijilingqu);
        ImageView sp_cha = (ImageView) _view.findViewById(R.id.sp_cha);
        RecyclerView view_guige = _view.findViewById(R.id.view_guige);//规格
        view_guige.setLayoutManager(new GridLayoutManager(getContext(), 2));
        view_guige.setAdapter(adapter);
        adapter.addDatas(arrayList, 1);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        sp_lijilingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ConfirmOrderActivity.class);
                window.dismiss();
            }
        });
        sp_cha.setOnClickListener(new View.OnClickListener() {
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
     * Page count of the ViewPager when a video exists, that is the images plus one video page;
     * onPageSelected uses it for the position label.
     */
    public int allnum = 0;
    /**
     * Guards the gallery setup in model(), so a repeated callback updates texts and marquee but
     * never rebuilds the pager or banner.
     */
    public boolean isFirst = true;
    /**
     * These product values are copied in model() and forwarded as intent extras by the spec
     * popup's confirm button; userId holds product.productId.
     */
    public String listImg;
    public String productName;
    public String specsName;
    public String sellPrice;
    public String userId;
    @Override
    public void model(GiftxiangqingBean bean) {
        this.bean=bean;
        Img = bean.product.img;
        listImg = bean.product.list_img;
        productName = bean.product.product_name;
        specsName = bean.product.specs_name;
        sellPrice = bean.product.sell_price;
        userId = bean.product.productId;
        TextUtil.setText(tv_jine,"￥"+bean.product.sell_price);
        TextUtil.setText(tv_name,bean.product.product_name);
        TextUtil.setText(tv_jianjie,bean.product.title);
        // product_intro is rendered as an HTML string in the web view, not fetched from a URL.
        tv_img.loadData(bean.product.product_intro, "text/html", "utf-8");
        ArrayList arrayList=new ArrayList();
        // Each claim record becomes one marquee line with the username masked. "Alice" keeps its
        // first and last characters as "A***e", while a one-character name "A" becomes "A***.".
        for (int i = 0; i < bean.title_lun.size(); i++) {
            String username = bean.title_lun.get(i).username;
            if (username.length()<2){
                username=username.substring(0,1)+"***.";
                arrayList.add(username+"领取了"+bean.title_lun.get(i).product_name);
            }else {
                username=username.substring(0,1)+"***"+username.charAt(username.length()-1);
                arrayList.add(username+"领取了"+bean.title_lun.get(i).product_name);
            }
        }
        tv_marquee.startSimpleRoll(arrayList);
        //轮播图
        if (isFirst) {
            isFirst = false;
            list = new ArrayList();
            // With no video, the ConvenientBanner shows the images and the counter starts at
            // "1/N", e.g. "1/3" for three images; tv_pos is handed to ToolsUtils.initBannerSetting
            // together with the image list.
            if (StringUtil.isEmpty(bean.product.video)) {
                container.setVisibility(View.GONE);
                cb_banner.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_pos, "1/" + bean.product.img.size());
                ToolsUtils.initBannerSetting(cb_banner, bean.product.img, tv_pos);
            } else {
                // The video takes page 0 and the images follow, so three images give allnum 4 and
                // a first label of "1/4".
                allnum = bean.product.img.size() + 1;
                VideoFragment videoFragment = VideoFragment.newInstance(bean.product);
                list.add(videoFragment);
                for (int i = 0; i < bean.product.img.size(); i++) {
                    BannersFragment bannersFragment = BannersFragment.newInstance(bean.product.img.get(i));
                    list.add(bannersFragment);
                }
                container.setVisibility(View.VISIBLE);
                cb_banner.setVisibility(View.GONE);
                TextUtil.setText(tv_pos, "1/" + allnum);
                // PagesAdapter receives the activity's fragment manager and the list built above,
                // and the pager starts on the video page.
                container.setAdapter(new PagesAdapter(getSupportFragmentManager(), list));
                container.setCurrentItem(0);
                container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions run from 0 to allnum-1, so the modulo leaves them unchanged;
                        // selecting position 2 of 4 shows "3/4".
                        int mPosition = position % (allnum);
                        TextUtil.setText(tv_pos, mPosition + 1 + "/" + allnum);
                        // Every page change is announced with the STOPVIDEO action on the local
                        // broadcast manager, whichever page is selected.
                        Intent itemViewListClickIntent = new Intent("android.intent.action.STOPVIDEO");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(itemViewListClickIntent);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

        }
    }

    /**
     * Pages handed to PagesAdapter: the video fragment first, then one BannersFragment per image
     * in order.
     */
    private List<Fragment> list;
    /**
     * True once a spec has been tapped in the current spec popup. It is reset to false each time
     * the popup opens, and the confirm button only proceeds while it is true.
     */
    public boolean isSelect;
    public ArrayList<String> Img;
    /**
     * Spec tapped in the popup; the confirm button reads it only after isSelect shows a tap has
     * set it.
     */
    public GuiGeBean guiGeBean;
    public LocalBroadcastManager broadcastManager;
    /**
     * Releases the receiver registered by createLocalBroadcastManager; the null check covers an
     * activity destroyed before initAllMembersView ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    public BroadcastReceiver mItemViewListClickReceiver;
    /**
     * Registers one local receiver for two actions that move the pager. VIDEOBANNER selects page
     * 0, the video fragment, and IMAGEBANNER selects page 1, the first image.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.VIDEOBANNER");// 视频轮播当前为第一张
        intentFilter.addAction("android.intent.action.IMAGEBANNER");//图片轮播当前第二张
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "android.intent.action.VIDEOBANNER": //控制视频轮播的当前位置
                        container.setCurrentItem(0);
                        break;
                    case "android.intent.action.IMAGEBANNER"://控制图片轮播的当前位置
                        container.setCurrentItem(1);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    /**
     * Opens the full-screen spec picker for bean, anchored at tv_head. Price and thumbnail come
     * from the product and the specs fill a flow layout. Tapping a spec marks it as the only
     * selected one and shows its price, stock and name.
     */
    private void showPopwindowBuy(GiftxiangqingBean bean) {
        View _view = ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_pop_buy,
                null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(colorDrawable);
        window.setAnimationStyle(R.style.Animation_Popup);//选定动画风格
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);//确定位置
        final ImageView iv_close = (ImageView) _view.findViewById(R.id.iv_close);
        final ImageView iv_image = (ImageView) _view.findViewById(R.id.iv_image);
        final TextView tv_price = _view.findViewById(R.id.tv_price); //价格
        final TextView tv_kucun = _view.findViewById(R.id.tv_kucun);//库存
        final TextView tv_guige = _view.findViewById(R.id.tv_guige);//规格
        final RecyclerView recycle_view = _view.findViewById(R.id.recycle_view);
        final TextView tv_sure = _view.findViewById(R.id.tv_sure);
        TextUtil.setText(tv_price,"￥"+bean.product.sell_price);
        tv_kucun.setVisibility(View.INVISIBLE);
        // Each opening starts with no spec chosen, so a choice from an earlier popup cannot be
        // confirmed without a new tap.
        isSelect = false;
        TextUtil.getImagePath(this.getContext(), bean.product.list_img, iv_image, 2);
        FlowLayoutManager gridLayoutManager = new FlowLayoutManager();
        recycle_view.setLayoutManager(gridLayoutManager);
        final GuiGeAdapter guiGeAdapter = new GuiGeAdapter(getContext());
        recycle_view.setAdapter(guiGeAdapter);
        guiGeAdapter.addDatas(bean.product.specs, 1);
        guiGeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                isSelect = true;
                tv_kucun.setVisibility(View.VISIBLE);
                // Every flag is cleared before the tapped one is set, keeping at most one spec
                // selected; notifyDataSetChanged then redraws all items to match.
                for (int i = 0; i < guiGeAdapter.mData.size(); i++) {
                    guiGeAdapter.mData.get(i).isSelect = false;
                }
                guiGeAdapter.mData.get(position).isSelect = true;
                guiGeAdapter.notifyDataSetChanged();
                // Price, stock and name now come from the tapped spec, and guiGeBean keeps that
                // spec for the confirm button.
                TextUtil.setText(tv_price,"￥"+(guiGeAdapter.mData.get(position).sell_price));
                TextUtil.setText(tv_kucun,"库存 "+(guiGeAdapter.mData.get(position).store_count));
                TextUtil.setText(tv_guige,(guiGeAdapter.mData.get(position).specs_name));
                guiGeBean = guiGeAdapter.mData.get(position);
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a tapped spec this only shows a toast. With one, it passes the product
                // values from model() plus the chosen spec's name, price and id to
                // ExpressDeliveryActivity, then closes the popup.
                if (isSelect) {
                    startActivity(new Intent(GiftxiangqingActivity.this, ExpressDeliveryActivity.class)
                        .putExtra("listImg", listImg)
                        .putExtra("productName", productName)
                        .putExtra("specsName", guiGeBean.specs_name)
                        .putExtra("sellPrice", guiGeBean.sell_price)
                        .putExtra("userId", userId)
                        .putExtra("specsId", guiGeBean.specsId));
                    window.dismiss();
                } else {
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
        // ll_setting is a second close target next to iv_close, so tapping it dismisses the popup
        // as well.
        LinearLayout ll_setting = _view.findViewById(R.id.ll_setting);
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

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_lipinxiangqing;
    }

    @Override
    protected String provideTitle() {
        return "商品详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
