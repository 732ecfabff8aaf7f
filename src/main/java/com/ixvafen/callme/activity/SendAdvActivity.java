/*
 * Lets a user compose an advert (category, title, text, a main image, up to five slot images, a
 * video, a rich-text detail, spec rows, contact and a display duration) and then either submit it
 * as new or save an edit, after which an order can be paid. Picked media are previewed at once in
 * onActivityResult and uploaded, and only the upload callbacks store the server paths that submit
 * checks and sends. Spec rows live in guiGeBeans, which is shared with AdvGuiAdapter and edited
 * through EventBus messages handled in onGetMessage. The intent's type extra picks the mode: 2
 * loads an existing advert through see_advert and hides the duration picker, while other values
 * start with one empty spec row. model offers three payment channels: the Alipay result comes back
 * through mHandler, and balance payment goes through a password popup.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.library.flowlayout.FlowLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.yuruiyin.richeditor.RichEditText;
import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;
import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject;
import com.yuruiyin.richeditor.span.BlockImageSpan;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.AdvGuiAdapter;
import com.ixvafen.callme.adapter.TimeAdapter;
import com.ixvafen.callme.adapter.TypeAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.beans.AdvsBean;
import com.ixvafen.callme.beans.GuiGeBean;
import com.ixvafen.callme.beans.ImageVm;
import com.ixvafen.callme.beans.OrderInfoBean;
import com.ixvafen.callme.beans.RechargeBean;
import com.ixvafen.callme.beans.TimeBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.SendAdvPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.NumPswView;
import com.ixvafen.callme.widget.dialog.SelectPop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 发布广告
 * */
public class SendAdvActivity extends ToolBarActivity<SendAdvPresenter> implements EntityView<OrderInfoBean> {

    @BindView(R.id.ll_add_gui)
    LinearLayout ll_add_gui;
    @BindView(R.id.recycle_view_gui)
    RecyclerView recycle_view_gui;
    /**
     * Spec rows shared with advGuiAdapter. AddGui and RemoveGui change the list and re-feed the
     * adapter, onGetMessage edits entries in place, and see_advert swaps in the loaded advert's
     * list. Submit serializes it with gson as the gui parameter.
     */
    public ArrayList<GuiGeBean> guiGeBeans;
    /**
     * Advert id from the intent's id extra; see_advert loads with it and save_advert sends it
     * back.
     */
    public String id;
    /**
     * Mode from the intent's type extra, 0 when absent: 0 submits through sendadv, 2 loads an
     * existing advert and hides the duration picker, and every non-zero value saves through
     * save_advert.
     */
    public int types;
    public AdvGuiAdapter advGuiAdapter;
    public TimeAdapter timeAdapter;
    public TypeAdapter typeAdapter;
    @BindView(R.id.recycle_view_type)
    RecyclerView recycle_view_type;
    @BindView(R.id.recycle_view_time)
    RecyclerView recycle_view_time;
    /**
     * Filled only by see_advert, so it stays null unless types is 2.
     */
    public AdvBean advBean;

    /**
     * Handles spec-row events on the main thread because it changes guiGeBeans. type 1 overwrites
     * the name and price of the row, type 2 removes that row. Any other type is ignored. The
     * posted bean is the row itself (AdvGuiAdapter posts its entry), so the row is found by
     * identity and not by its postion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(GuiGeBean b) {
        int postion = guiGeBeans.indexOf(b);
        if (b.type == 1) {
            //修改规格
            guiGeBeans.get(postion).specs_name = b.specs_name;
            guiGeBeans.get(postion).sell_price = b.sell_price;
        } else if (b.type == 2) {
            //删除规格
            RemoveGui(postion);
        }
    }
/**
 * Recomputed on each submit before validation; true when any spec row lacks a name or a price.
 */
public boolean isSettingGui;
    @BindView(R.id.tv_shichang)
    TextView tv_shichang;
    @BindView(R.id.ll_shichang)
    LinearLayout ll_shichang;
    @BindView(R.id.tv_payandsubmint)
    TextView tv_payandsubmint;
    /**
     * One click handler for all bound controls. Picker buttons pass a request code that
     * onActivityResult matches, close buttons clear the stored path and restore the add icon, and
     * tv_payandsubmint validates and submits.
     */
    @OnClick({R.id.ll_add_gui,R.id.iv_shou_close, R.id.tu, R.id.tv_payandsubmint,R.id.iv_open_shou, R.id.ll_tongcheng, R.id.ll_quanguo, R.id.tv_shuoming, R.id.iv_close,R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5, R.id.iv_video_open, R.id.iv_video_close, R.id.iv_close1, R.id.iv_close2, R.id.iv_close3, R.id.iv_close4, R.id.iv_close5})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.ll_add_gui:
                AddGui();
                break;
            case R.id.tu:
                // 10086 is routed by onActivityResult to the rich-text branch, which uploads the
                // picked image and inserts it into richEditText.
                presenter.configss(this, 10086);
                break;
            case R.id.iv_open_shou:
                // 666 is the main-image code: its result is cropped, previewed in iv_shou and
                // uploaded as upload type 0, which sets imagepath.
                presenter.config(this, 666);
                break;
            case R.id.iv_shou_close:
                // With imagepath cleared, submit stops at the main-image check until a new one is
                // uploaded.
                imagepath="";
                fl_shou.setVisibility(View.GONE);
                break;
            case R.id.iv_video_open:
                // 888 is the video code; its result is previewed and passed to UploadVideoByFile.
                presenter.configs(this, 888);
                break;
            case R.id.iv_video_close:
                videopath = "";
                fl_video.setVisibility(View.GONE);
                break;
            case R.id.iv_pic1:
                // Request codes 1 to 5 are also the upload type, so slot n ends in pathn. For
                // example, iv_pic3 passes 3, onActivityResult calls UploadImgByFile(path, 3), and
                // success stores the server path in path3.
                presenter.config(this, 1);
                break;
            case R.id.iv_pic2:
                presenter.config(this, 2);
                break;
            case R.id.iv_pic3:
                presenter.config(this, 3);
                break;
            case R.id.iv_pic4:
                presenter.config(this, 4);
                break;
            case R.id.iv_pic5:
                presenter.config(this, 5);
                break;
            case R.id.iv_close1:
                // An empty path drops this slot from the comma list built at submit, and the add
                // icon replaces the preview.
                path1 = "";
                iv_close1.setVisibility(View.GONE);
                iv_pic1.setImageResource(R.mipmap.qun_tianjia);
                break;
            case R.id.iv_close2:
                path2 = "";
                iv_close2.setVisibility(View.GONE);
                iv_pic2.setImageResource(R.mipmap.qun_tianjia);
                break;
            case R.id.iv_close3:
                path3 = "";
                iv_close3.setVisibility(View.GONE);
                iv_pic3.setImageResource(R.mipmap.qun_tianjia);
                break;
            case R.id.iv_close4:
                path4 = "";
                iv_close4.setVisibility(View.GONE);
                iv_pic4.setImageResource(R.mipmap.qun_tianjia);
                break;
            case R.id.iv_close5:
                path5 = "";
                iv_close5.setVisibility(View.GONE);
                iv_pic5.setImageResource(R.mipmap.qun_tianjia);
                break;
            case R.id.ll_tongcheng:
                // type is the scope sent with the advert, 1 or 2. Each scope row sets it and swaps
                // the two selection icons.
                type = 1;
                iv_tongcheng.setImageResource(R.mipmap.guanggao_xuanzhong);
                iv_quanguo.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.ll_quanguo:
                type = 2;
                iv_tongcheng.setImageResource(R.mipmap.weixuanzhong);
                iv_quanguo.setImageResource(R.mipmap.guanggao_xuanzhong);
                break;
            case R.id.tv_shuoming:
                break;
            case R.id.iv_close:
                ll_marquee.setVisibility(View.GONE);
                break;
            case R.id.tv_payandsubmint:
                //富文本
                showJson(richEditText.getContent());
                //获取到数据
                String title = et_title.getText().toString();
                String desc = et_content.getText().toString();
                String link = et_link.getText().toString();
                String tel = et_tel.getText().toString();
                isSettingGui=false;
                // The loop only sets a flag here, so the category, title and media checks still
                // report first; an incomplete spec row fails only after them.
                for(int i=0;i<guiGeBeans.size();i++){
                    if(StringUtil.isEmpty(guiGeBeans.get(i).specs_name)||StringUtil.isEmpty(guiGeBeans.get(i).sell_price)){
                        isSettingGui=true;
                    }
                }
                // Checks run in screen order and stop at the first failure with its own toast, so
                // one tap shows one message.
                if (StringUtil.isEmpty(class_id)) {
                    ToolsUtils.toast(getContext(), "请选择类型");
                    return;
                }
                if (StringUtil.isEmpty(title)) {
                    ToolsUtils.toast(getContext(), "请输入标题");
                    return;
                }
                if (StringUtil.isEmpty(desc)) {
                    ToolsUtils.toast(getContext(), "请输入内容");
                    return;
                }
                if (StringUtil.isEmpty(imagepath)) {
                    ToolsUtils.toast(getContext(), "请选择主图");
                    return;
                }
                // At least one slot path must be set. This also makes pathBui below non-empty, so
                // substring(1) always has a leading comma to drop.
                if (StringUtil.isEmpty(path1)&&StringUtil.isEmpty(path2)&&StringUtil.isEmpty(path3)&&StringUtil.isEmpty(path4)&&StringUtil.isEmpty(path5)) {
                    ToolsUtils.toast(getContext(), "至少选择一张主图");
                    return;
                }
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(getContext(), "请编辑详情");
                    return;
                }

                if(guiGeBeans.size()==0){
                    ToolsUtils.toast(getContext(), "请设置规格");
                    return;
                }

                if(isSettingGui){
                    ToolsUtils.toast(getContext(), "请完善规格信息");
                    return;
                }

                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast(getContext(), "请输入联系电话");
                    return;
                }
                // The duration is required only outside edit mode, where its picker is shown.
                if (types!=2&&StringUtil.isEmpty(time_long_id)) {
                    ToolsUtils.toast(getContext(), "请选择展示时长");
                    return;
                }
                // Each set path is appended with a leading comma, and substring(1) drops the first
                // one. For example, path1 "a" and path3 "c" give ",a,c", then "a,c"; empty slots
                // leave no gap.
                StringBuilder pathBui = new StringBuilder();
                if (!StringUtil.isEmpty(path1)) pathBui.append("," + path1);
                if (!StringUtil.isEmpty(path2)) pathBui.append("," + path2);
                if (!StringUtil.isEmpty(path3)) pathBui.append("," + path3);
                if (!StringUtil.isEmpty(path4)) pathBui.append("," + path4);
                if (!StringUtil.isEmpty(path5)) pathBui.append("," + path5);
                String pathS = pathBui.substring(1);

                // All spec rows go as one JSON array string.
                String gui=HttpUtils.gson.toJson(guiGeBeans);
                // types 0 creates a new advert. Any other value saves an existing one and sends
                // the intent's id and types along (advBean is filled only by see_advert, types 2).
                if (types == 0) {
                    // price is whatever the last tapped duration row carried; nothing in the edit
                    // path sets it from the loaded advert.
                    presenter.sendadv(class_id,class_name, title, desc, price,imagepath,pathS,videopath,content,link,gui, type,tel,time_long_id);
                }else{
                    presenter.save_advert(class_id,class_name,title,desc,price,imagepath,pathS,videopath,content,link,gui,type,tel,time_long_id,id, types);
                }
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_send_adv;
    }

    @Override
    protected String provideTitle() {
        return "发布广告";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SendAdvPresenter createPresenter() {
        return new SendAdvPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Both extras are read before the mode branch below. A missing type gives 0, which is the
        // new-advert mode.
        id=getIntent().getStringExtra("id");
        types=getIntent().getIntExtra("type",0);

        // Registered before any spec row exists, so events posted by the spec adapter reach
        // onGetMessage; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ll_marquee.setVisibility(View.GONE);

        // Category chips wrap across lines with FlowLayoutManager.
        FlowLayoutManager manager = new FlowLayoutManager();
        recycle_view_type.setLayoutManager(manager);
        typeAdapter = new TypeAdapter(getContext());
        recycle_view_type.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: clear every chip, mark the tapped one, and store its id and title
                // as class_id and class_name, which submit requires. For example, tapping the
                // third chip marks mData.get(2) and takes its id.
                for(int i=0;i<typeAdapter.mData.size();i++){
                    typeAdapter.mData.get(i).isSelect=false;
                }
                typeAdapter.mData.get(position).isSelect=true;
                class_id=typeAdapter.mData.get(position).id;
                class_name=typeAdapter.mData.get(position).title;
                typeAdapter.notifyDataSetChanged();
            }
        });

        //规格列表
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        advGuiAdapter = new AdvGuiAdapter(getContext());
        recycle_view_gui.setLayoutManager(manager1);
        advGuiAdapter.setShowFooter(false);
        recycle_view_gui.setAdapter(advGuiAdapter);
        recycle_view_gui.setHasFixedSize(true);
        // Nested scrolling is off so the spec list moves with the outer page and does not scroll
        // on its own.
        recycle_view_gui.setNestedScrollingEnabled(false);
        recycle_view_gui.canScrollVertically(0);

        //展示时长
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        timeAdapter = new TimeAdapter(getContext());
        recycle_view_time.setLayoutManager(manager2);
        timeAdapter.setShowFooter(false);
        recycle_view_time.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single choice as categories; the tapped row supplies time_long_id and the
                // price sent with the advert.
                for(int i=0;i<timeAdapter.mData.size();i++){
                    timeAdapter.mData.get(i).isSelect=false;
                }
                timeAdapter.mData.get(position).isSelect=true;
                time_long_id=timeAdapter.mData.get(position).id;
                price=timeAdapter.mData.get(position).price;
                timeAdapter.notifyDataSetChanged();
            }
        });

        // Both lists load asynchronously, and their callbacks only feed their own adapters, so the
        // order of these two calls does not matter.
        getType();
        getTime();
        // The list must exist before AddGui or see_advert's callback touches it. In edit mode
        // see_advert replaces it with the loaded rows.
        guiGeBeans = new ArrayList<GuiGeBean>();
        if(types!=2){
            // A new advert starts with one empty spec row, and submit rejects it while its name or
            // price is empty.
            AddGui();
            tv_shichang.setVisibility(View.VISIBLE);
            ll_shichang.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_payandsubmint,"支付提交");
        }else{
            tv_shichang.setVisibility(View.GONE);
            ll_shichang.setVisibility(View.GONE);
            TextUtil.setText(tv_payandsubmint,"确认修改");
            see_advert(id);
        }
    }


    /**
     * Requests the current user's category list and hands it to typeAdapter. completeDialog is
     * empty, so nothing is reset after the call.
     */
    public void getType() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<GuiGeBean>>(Net.getService().category_classt_list(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<GuiGeBean> o) {
                typeAdapter.addDatas(o, 1);
            }

            @Override
            public void completeDialog() {

            }
        };

    }

    /**
     * class_id and class_name come from the tapped category, and price from the tapped duration.
     * All stay null until tapped, though time_long_id is also filled by see_advert.
     */
    public String class_id,class_name,price;
    public String time_long_id;
    /**
     * Scope sent with the advert; 1 until a scope row is tapped.
     */
    public int type = 1;

    /**
     * Requests the duration list for the current user and hands it to timeAdapter; each TimeBean
     * carries the id and price used at submit.
     */
    public void getTime() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<TimeBean>>(Net.getService().time_long_list(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<TimeBean> o) {
                timeAdapter.addDatas(o, 1);
            }

            @Override
            public void completeDialog() {

            }
        };
    }


    /**
     * Appends an empty row and re-feeds the adapter with the whole list. postion gets the previous
     * row's index: with two rows, the new one gets 1 and sits at index 2. The first row leaves
     * postion unset.
     */
    public void AddGui() {
        GuiGeBean ca = new GuiGeBean();
        ca.specs_name = "";
        ca.sell_price = "";
        if(guiGeBeans.size()!=0){
            ca.postion=guiGeBeans.size()-1;
        }
        guiGeBeans.add(ca);
        advGuiAdapter.addDatas(guiGeBeans, 1);
    }

    /**
     * Removes by index and re-feeds the adapter. onGetMessage calls it with the index it found by
     * identity.
     */
    public void RemoveGui(int position) {
        guiGeBeans.remove(position);
        advGuiAdapter.addDatas(guiGeBeans, 1);
    }

    @Override
    public void model(OrderInfoBean order) {
        new XPopup.Builder(getContext())
               .asCustom(new SelectPop(getContext(), new SelectPop.IOnConfirmClick() {
                    @Override
                    public void onConfirmClick(int pos) {
                        if (pos == 1) {
                            //支付宝
                            alipay(order.order_no, order.price);
                        } else if (pos == 2) {
                            //微信
                            wxpay(order.order_no, order.price);
                        } else if (pos == 3) {
                            // 余额
                            showPopwindow(order.order_no, order.price);
                        }
                    }
                }))
                .show();
    }

    public PopupWindow window;

    /**
     * Uploads one image with the user id and routes the returned server path by type: 0 to the
     * main image, 1 to 5 to that slot's path (showing its close button), and 6 into the rich-text
     * editor. Any other type uploads and drops the result.
     */
    public void UploadImgByFile(String headurl, int type) {
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        File file = new File(headurl);
        // The key closes the part name's quote and adds a filename attribute, so the multipart
        // header carries the file's name.
        hashMap.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<String>(Net.getService().upload_one(hashMap)) {
            @Override
            public void onSuccess(String o) {
                if (type == 0) {
                    imagepath = o;
                    fl_shou.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    path1 = o;
                    iv_close1.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    path2 = o;
                    iv_close2.setVisibility(View.VISIBLE);
                } else if (type == 3) {
                    path3 = o;
                    iv_close3.setVisibility(View.VISIBLE);
                } else if (type == 4) {
                    path4 = o;
                    iv_close4.setVisibility(View.VISIBLE);
                } else if (type == 5) {
                    path5 = o;
                    iv_close5.setVisibility(View.VISIBLE);
                }else if (type == 6) {
                    //富文本
                    ImageVm imageSpanVm=new ImageVm();
                    // The span keeps the local file as path for display, and content holds the
                    // value TextUtil.getImagePaths derives from the server's reply.
                    imageSpanVm.path=headurl;
                    imageSpanVm.id="2";
                    imageSpanVm.content=TextUtil.getImagePaths(o);
                    imageSpanVm.type=2;//图片类型为2

                    doAddBlockImageSpan(headurl,imageSpanVm,false);
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Rich-text variant used for request 10086: it does the same upload, then stores the picked
     * image's height and width as strings on the span object before inserting it.
     */
    public void UploadImgByFile(String headurl,int height,int width) {
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        File file = new File(headurl);
        hashMap.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<String>(Net.getService().upload_one(hashMap)) {
            @Override
            public void onSuccess(String o) {
                //富文本
                ImageVm imageSpanVm=new ImageVm();
                imageSpanVm.path=headurl;
                imageSpanVm.id="2";
                imageSpanVm.content=TextUtil.getImagePaths(o);
                imageSpanVm.type=2;//图片类型为2
                imageSpanVm.height=height+"";
                imageSpanVm.width=width+"";
                doAddBlockImageSpan(headurl,imageSpanVm,false);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Uploads a video as the file_one part to uploads_app; the returned path becomes videopath.
     * completeDialog hides the video frame again.
     */
    public void UploadVideoByFile(String headurl) {
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        File file = new File(headurl);
        hashMap.put("file_one\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<String>(Net.getService().uploads_app(hashMap)) {
            @Override
            public void onSuccess(String o) {
                videopath = o;
                fl_video.setVisibility(View.VISIBLE);
            }

            @Override
            public void completeDialog() {
                fl_video.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Server paths from the uploads, plus content, the detail JSON set by showJson; submit
     * validates and sends them. Close buttons set them to empty strings, and see_advert fills them
     * from a loaded advert.
     */
    public String path1, path2, path3, path4, path5,imagepath,videopath,content;
    @BindView(R.id.iv_shou)
    ImageView iv_shou;
    @BindView(R.id.iv_shou_close)
    ImageView iv_shou_close;
    @BindView(R.id.iv_pic1)
    ImageView iv_pic1;
    @BindView(R.id.iv_pic2)
    ImageView iv_pic2;
    @BindView(R.id.iv_pic3)
    ImageView iv_pic3;
    @BindView(R.id.iv_pic4)
    ImageView iv_pic4;
    @BindView(R.id.iv_pic5)
    ImageView iv_pic5;
    @BindView(R.id.tu)
    ImageView tu;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_video_open)
    ImageView iv_video_open;
    @BindView(R.id.iv_video_close)
    ImageView iv_video_close;
    @BindView(R.id.iv_close1)
    ImageView iv_close1;
    @BindView(R.id.iv_close2)
    ImageView iv_close2;
    @BindView(R.id.iv_close3)
    ImageView iv_close3;
    @BindView(R.id.iv_close4)
    ImageView iv_close4;
    @BindView(R.id.iv_close5)
    ImageView iv_close5;

    @BindView(R.id.fl_video)
    FrameLayout fl_video;

    @BindView(R.id.fl_shou)
    FrameLayout fl_shou;
    @BindView(R.id.ll_tongcheng)
    LinearLayout ll_tongcheng;
    @BindView(R.id.iv_tongcheng)
    ImageView iv_tongcheng;
    @BindView(R.id.iv_quanguo)
    ImageView iv_quanguo;
    @BindView(R.id.ll_quanguo)
    LinearLayout ll_quanguo;
    @BindView(R.id.iv_open_shou)
    ImageView iv_open_shou;

    @BindView(R.id.ll_marquee)
    LinearLayout ll_marquee;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_marquee)
    MarqueeTextView tv_marquee;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    //富文本
    @BindView(R.id.richEditText)
    RichEditText richEditText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data ends here and leaves the earlier paths as they were.
        if (resultCode != RESULT_OK || data == null) return;

        if (requestCode == 10086) {
            //富文本图片
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            UploadImgByFile(result.get(0).getPath(),result.get(0).getHeight(),result.get(0).getWidth());
        } else if (requestCode == 666) {
            //主图
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Main and slot images use the cropped file, while the rich-text image and the video
            // use the original path.
            String path = result.get(0).getCutPath();
            // The preview appears at once from the local file, before the upload finishes; the
            // path field is set only when the upload succeeds.
            TextUtil.getImagePath(getContext(), path, iv_shou, 100);
            UploadImgByFile(path, 0);
        } else if (requestCode == 1) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            String path = result.get(0).getCutPath();
            TextUtil.getImagePath(getContext(), path, iv_pic1, 100);
            UploadImgByFile(path, 1);
        } else if (requestCode == 2) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            String path = result.get(0).getCutPath();
            TextUtil.getImagePath(getContext(), path, iv_pic2, 100);
            UploadImgByFile(path, 2);
        } else if (requestCode == 3) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            String path = result.get(0).getCutPath();
            TextUtil.getImagePath(getContext(), path, iv_pic3, 100);
            UploadImgByFile(path, 3);
        } else if (requestCode == 4) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            String path = result.get(0).getCutPath();
            TextUtil.getImagePath(getContext(), path, iv_pic4, 100);
            UploadImgByFile(path, 4);
        } else if (requestCode == 5) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            String path = result.get(0).getCutPath();
            TextUtil.getImagePath(getContext(), path, iv_pic5, 100);
            UploadImgByFile(path, 5);
        } else if (requestCode == 888) {
            //视频
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            String path = result.get(0).getPath();
            TextUtil.getImagePath(getContext(), path, iv_video, 100);
            // The frame is shown before the upload; UploadVideoByFile sets videopath only on
            // success.
            fl_video.setVisibility(View.VISIBLE);
            UploadVideoByFile(path);
        }
    }


    /**
     * 在RichEditText中插入图片
     *
     * @param path 图片路径
     * @param obtainObject 图片数据对象
     * @param fromDraft  是否来自草稿
     */
    public void doAddBlockImageSpan(String path, IBlockImageSpanObtainObject obtainObject, boolean fromDraft) {
        // Wraps the data object for the editor; freshly uploaded images pass fromDraft false.
        BlockImageSpanVm<IBlockImageSpanObtainObject> imageSpanVm = new BlockImageSpanVm<>(obtainObject);
        imageSpanVm.setFromDraft(fromDraft);
        richEditText.insertBlockImage(path, imageSpanVm, new OnImageClickListener() {
            @Override
            public void onClick(BlockImageSpan blockImageSpan) {

            }
        });
    }

    /**
     * Puts a loaded advert's detail back into the editor: text blocks as text, pictures as URL
     * images (their object as the editor made it), in order.
     */
    private void fillDetail(List<AdvsBean> blocks) {
        if (blocks == null) {
            return;
        }
        for (AdvsBean block : blocks) {
            AdvsBean image = block.blockImageSpanObtainObject;
            if (image == null) {
                // Text blocks are appended at the end; a null content is replaced by the given
                // default.
                richEditText.append(StringUtil.toString(block.content, ""));
                continue;
            }
            ImageVm imageVm = new ImageVm();
            imageVm.id = image.id;
            imageVm.content = image.content;
            imageVm.type = 2;
            imageVm.width = image.width;
            imageVm.height = image.height;
            imageVm.path = image.path;
            // Moves the cursor to the end so each image follows the text appended before it, which
            // keeps the blocks in order.
            richEditText.setSelection(richEditText.length());
            // fromDraft true marks these images as restored; the URL is derived from the block's
            // content by TextUtil.getImagePaths.
            doAddUrlImageSpan(TextUtil.getImagePaths(image.content), imageVm, true);
        }
    }

    /**
     * 在RichEditText中插入网络图片
     */
    public void doAddUrlImageSpan(String path, IBlockImageSpanObtainObject obtainObject, boolean fromDraft) {
        // Same wrapping as doAddBlockImageSpan, but it goes through insertURLImage with a remote
        // path.
        BlockImageSpanVm<IBlockImageSpanObtainObject> imageSpanVm = new BlockImageSpanVm<>(obtainObject);
        imageSpanVm.setFromDraft(fromDraft);
        richEditText.insertURLImage(path, imageSpanVm, new OnImageClickListener() {
            @Override
            public void onClick(BlockImageSpan blockImageSpan) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so the bus drops its reference to this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Serializes the editor's blocks to JSON into content, which submit checks and sends, and logs
     * the result.
     */
    public void showJson(List blocks) {
        content=HttpUtils.gson.toJson(blocks);
        Log.e("TAG", content);
    }

    /**
     * Asks the server for an Alipay order string (channel 1, type 4) for this order number and
     * price. The string goes to PayTask.payV2 on a new thread because that call blocks, and the
     * result map is posted to mHandler as what 1.
     */
    public void alipay(String order_no, String price) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", 1);
        map.put("ordernum", order_no);
        map.put("subject", "支付广告费");
        map.put("amount", price);
        map.put("type", 4);
        new SubscriberRes<String>(Net.getService().alipay(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String str) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(SendAdvActivity.this);
                        Map<String, String> result = alipay.payV2(str, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                new Thread(payRunnable).start();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there and can finish the activity and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    // msg.obj is the result map of payV2.
                    JSONObject object = new JSONObject((Map) msg.obj);
                    String resultStatus = object.getString("resultStatus");
                    // resultStatus "9000" finishes the screen with the success toast; any other
                    // value shows the failure toast and leaves it open. A map without resultStatus
                    // throws into the empty catch and shows nothing.
                    if (resultStatus.equals("9000")) {
                        finishActivity();
                        Toast.makeText(getContext(), "充值成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), "充值失败", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }
            }
        }
    };


    /**
     * Requests WeChat pay parameters (channel 2, type 4). A non-null result is copied field by
     * field into a PayReq and sent to the WeChat app; the outcome is not handled in this method.
     */
    public void wxpay(String order_no, String price) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", 2);
        map.put("ordernum", order_no);
        map.put("subject", "支付广告费");
        map.put("amount", price);
        map.put("type", 4);
        new SubscriberRes<RechargeBean>(Net.getService().wxpay(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(RechargeBean bean) {
                if (bean != null) {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(SendAdvActivity.this, null);
                    wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
                    //  微信支付
                    PayReq payRequest = new PayReq();
                    payRequest.appId = "WX_APP_ID_PLACEHOLDER";
                    payRequest.partnerId = bean.partnerid;
                    payRequest.prepayId = bean.prepayid;
                    payRequest.packageValue = bean.packages;
                    payRequest.nonceStr = bean.noncestr;
                    payRequest.timeStamp = bean.timestamp;
                    payRequest.sign = bean.sign;
                    wxapi.sendReq(payRequest);

                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    /**
     * Balance payment goes through the same wxpay service call with channel 3 and the password. On
     * success it hides the keyboard, dismisses the popup, toasts and finishes.
     */
    public void yuepay(String order_no, String price, String pay_pwd, View view) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", UserUtil.getUser().id);
        map.put("channel", 3);
        map.put("ordernum", order_no);
        map.put("subject", "支付广告费");
        map.put("amount", price);
        map.put("type", 4);
        map.put("pay_password", pay_pwd);
        new SubscriberRes<RechargeBean>(Net.getService().wxpay(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(RechargeBean bean) {
                // Hides the keyboard using the password view's context and the focused view's
                // window token.
                InputMethodManager inputmanger = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (window != null) window.dismiss();
                ToolsUtils.toast(getContext(), "支付成功，请耐心等待审核");
                finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //检查支付密码
    private void showPopwindow(String order_no, String money) {

        View contentView = ((LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        // MATCH_PARENT in both directions with focusable true, so the popup covers the screen and
        // takes keyboard input.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, iv_col, 0, 0, 0);
        TextView tv_type = contentView.findViewById(R.id.tv_type);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextUtil.setText(tv_type, "支付广告费");
        TextUtil.setText(tv_money, money);
        ImageView iv_pop_close = contentView.findViewById(R.id.iv_close);
        iv_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        TextView tv_forgot = contentView.findViewById(R.id.tv_forgot);
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PayPasswordActivity while the popup stays open.
                startActivity(new Intent(SendAdvActivity.this, PayPasswordActivity.class));
            }
        });
        NumPswView et_password = contentView.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the text reaches six characters, so deleting one and retyping it
                // submits again.
                if (s.toString().length() == 6) {
                    //支付密码
                    yuepay(order_no, money, s.toString(), et_password);
                }
            }
        });
        LinearLayout ll_setting = contentView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });

    }

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_link)
    EditText et_link;
    @BindView(R.id.et_tel)
    EditText et_tel;
    /**
     * Loads an existing advert for edit mode and fills every field: spec rows, duration id, texts,
     * main image, video, up to five slot images and the rich-text detail. Loaded server paths go
     * straight into the path fields, so submit accepts them without new uploads.
     */
    public void see_advert(String id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        new SubscriberRes<AdvBean>(Net.getService().see_advert(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(AdvBean bean) {
                if (bean != null) {
                    advBean=bean;
                    // The list is replaced, not merged; edit mode never creates the empty row that
                    // AddGui adds.
                    guiGeBeans=bean.spece;
                    advGuiAdapter.addDatas(guiGeBeans, 1);
                    time_long_id=bean.time_long_id;
                    TextUtil.setText(et_title,advBean.title);
                    TextUtil.setText(et_content,advBean.remark);
                    TextUtil.setText(et_link,advBean.link);
                    TextUtil.setText(et_tel,advBean.tel);
                    // The loaded pictures, video and detail count as chosen, as if picked again.
                    imagepath=advBean.img_index;
                    videopath=advBean.video_url;
                    String[] paths=new String[5];
                    // Copies at most five images into a fixed array, and missing slots stay null.
                    // For example, two images set path1 and path2 and leave path3 to path5 null.
                    for(int i=0;advBean.imgs!=null&&i<advBean.imgs.size()&&i<5;i++){
                        paths[i]=advBean.imgs.get(i);
                    }
                    path1=paths[0];path2=paths[1];path3=paths[2];path4=paths[3];path5=paths[4];
                    fillDetail(advBean.content);
                    // The main-image frame is always shown here; the video frame only when a video
                    // path exists.
                    fl_shou.setVisibility(View.VISIBLE);
                    fl_video.setVisibility(StringUtil.isEmpty(videopath)?View.GONE:View.VISIBLE);
                    TextUtil.getImagePath(getContext(),advBean.img_index,iv_shou,2);
                    iv_shou.setVisibility(View.VISIBLE);
                    iv_shou_close.setVisibility(View.VISIBLE);
                    TextUtil.getImagePath(getContext(),advBean.video_img,iv_video,2);
                    iv_video.setVisibility(View.VISIBLE);
                    iv_video_close.setVisibility(View.VISIBLE);
                    // Each branch shows as many slot previews and close buttons as there are
                    // loaded images, from slot 1 upward.
                    if(advBean.imgs!=null){
                        if(advBean.imgs.size()==1){
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(0),iv_pic1,2);
                            iv_pic1.setVisibility(View.VISIBLE);
                            iv_close1.setVisibility(View.VISIBLE);
                        }else if(advBean.imgs.size()==2){
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(0),iv_pic1,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(1),iv_pic2,2);
                            iv_pic1.setVisibility(View.VISIBLE);
                            iv_close1.setVisibility(View.VISIBLE);
                            iv_pic2.setVisibility(View.VISIBLE);
                            iv_close2.setVisibility(View.VISIBLE);
                        }else if(advBean.imgs.size()==3){
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(0),iv_pic1,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(1),iv_pic2,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(2),iv_pic3,2);
                            iv_pic1.setVisibility(View.VISIBLE);
                            iv_close1.setVisibility(View.VISIBLE);
                            iv_pic2.setVisibility(View.VISIBLE);
                            iv_close2.setVisibility(View.VISIBLE);
                            iv_pic3.setVisibility(View.VISIBLE);
                            iv_close3.setVisibility(View.VISIBLE);
                        }else if(advBean.imgs.size()==4){
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(0),iv_pic1,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(1),iv_pic2,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(2),iv_pic3,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(3),iv_pic4,2);
                            iv_pic1.setVisibility(View.VISIBLE);
                            iv_close1.setVisibility(View.VISIBLE);
                            iv_pic2.setVisibility(View.VISIBLE);
                            iv_close2.setVisibility(View.VISIBLE);
                            iv_pic3.setVisibility(View.VISIBLE);
                            iv_close3.setVisibility(View.VISIBLE);
                            iv_pic4.setVisibility(View.VISIBLE);
                            iv_close4.setVisibility(View.VISIBLE);
                        }else if(advBean.imgs.size()==5){
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(0),iv_pic1,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(1),iv_pic2,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(2),iv_pic3,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(3),iv_pic4,2);
                            TextUtil.getImagePath(getContext(),advBean.imgs.get(4),iv_pic5,2);
                            iv_pic1.setVisibility(View.VISIBLE);
                            iv_close1.setVisibility(View.VISIBLE);
                            iv_pic2.setVisibility(View.VISIBLE);
                            iv_close2.setVisibility(View.VISIBLE);
                            iv_pic3.setVisibility(View.VISIBLE);
                            iv_close3.setVisibility(View.VISIBLE);
                            iv_pic4.setVisibility(View.VISIBLE);
                            iv_close4.setVisibility(View.VISIBLE);
                            iv_pic5.setVisibility(View.VISIBLE);
                            iv_close5.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            @Override
            public void completeDialog() {
            }
        };
    }
}
