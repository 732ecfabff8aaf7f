/*
 * Lets a service provider edit their listed service: title, tag, description, service categories,
 * area on a map, detailed address, daily start and end times, and up to three photos. Setup first
 * loads the category list for the user's service type, then asks the presenter for the user
 * record, and model() fills the form from it. Photo taps request permissions, hand off to the
 * presenter, then preview and upload the picked file and keep the returned string per slot. Submit
 * validates the form and posts it, merged with fields copied from the stored user, in one request.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.library.flowlayout.FlowLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.DemandTypeAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ClassifyTwoBean;
import com.ixvafen.callme.beans.ServicerInfoBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.ChangeInfoPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeInfoActivity extends ToolBarActivity<ChangeInfoPresenter> implements EntityView<UserBean> {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.rl_image1)
    FrameLayout rlImage1;
    @BindView(R.id.iv_del1)
    ImageView ivDel1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.rl_image2)
    FrameLayout rlImage2;
    @BindView(R.id.iv_del2)
    ImageView ivDel2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.rl_image3)
    FrameLayout rlImage3;
    @BindView(R.id.iv_del3)
    ImageView ivDel3;
    @BindView(R.id.ll_third)
    LinearLayout llThird;

    /**
     * Which photo slot (1 to 3) the last tap targeted, so onActivityResult knows where the picked
     * image belongs; 0 until a slot is tapped.
     */
    public int imageNo =0;
    /**
     * Server strings for the three slots, set from model() or by a successful upload and cleared
     * by the delete icons; empty means the slot is unused.
     */
    public String image1 = "";
    public String image2 = "";
    public String image3 = "";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Its mData holds the categories loaded by findLabel, and each entry's isSelect flag marks it
     * as chosen.
     */
    public DemandTypeAdapter adapter;
    /**
     * Set only in findLabel's success callback; model() reads it to mark the saved categories, so
     * it must be filled before model() runs.
     */
    public ArrayList<ClassifyTwoBean> classifyTwoBeans;
    public ServicerInfoBean servicerInfoBean;

    /**
     * Filled from the map screen (request 222) or from the saved record; lng and lat are sent as
     * strings.
     */
    public String endAddress="";
    public String lng = "";
    public String lat = "";

    @Override
    public ChangeInfoPresenter createPresenter() {
        return new ChangeInfoPresenter();
    }

    @Override
    protected String provideTitle() {
        return "修改信息";
    }

    @Override
    protected String provideButton() {
        return  null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_changeinfo;
    }

    /**
     * After the base setup this wires a flow-layout list of category chips, where a tap flips one
     * chip's isSelect, and then starts the category load that leads on to the profile load.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        FlowLayoutManager manager = new FlowLayoutManager();
        recyclerView.setLayoutManager(manager);
        adapter = new DemandTypeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Redraws the whole list after one flip, since only the single flag changed and no
                // position-specific notify is used.
                adapter.mData.get(position).isSelect = !adapter.mData.get(position).isSelect;
                adapter.notifyDataSetChanged();
            }
        });
        findLabel();
    }

    /**
     * One handler for every clickable view: time pickers, the map, the three photo slots and their
     * delete icons, and submit.
     */
    @OnClick({R.id.iv_del1, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_address,
             R.id.rl_image1, R.id.iv_image1,
             R.id.iv_del2, R.id.rl_image2, R.id.iv_image2,
             R.id.iv_del3, R.id.rl_image3, R.id.iv_image3, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                // A new picker is built on each tap and bound to the given TextView, so the chosen
                // time lands in the field that opened it; the title is set after building.
                showTimerPicker(tvStartTime);
                pvTime.setTitleText("开始时间");
                pvTime.show();
                break;
            case R.id.ll_end_time:
                showTimerPicker(tvEndTime);
                pvTime.setTitleText("截止时间");
                pvTime.show();
                break;
            case R.id.tv_address:
                // The address comes back in onActivityResult under request code 222.
                startActivityForResult(MapActivity.class, 222);
                break;
            // The image and its frame in each slot both lead to the same selection, differing only
            // in the slot number recorded first.
            case R.id.iv_image1:
                imageNo = 1;
                selectImage();
                break;
            case R.id.iv_image2:
                imageNo = 2;
                selectImage();
                break;
            case R.id.iv_image3:
                imageNo = 3;
                selectImage();
                break;
            case R.id.rl_image1:
                imageNo = 1;
                selectImage();
                break;
            case R.id.rl_image2:
                imageNo = 2;
                selectImage();
                break;
            case R.id.rl_image3:
                imageNo = 3;
                selectImage();
                break;
            case R.id.iv_del1:
                // Deleting shows the empty frame again, hides the preview and the delete icon, and
                // clears the slot string, so submit sends an empty entry in that position.
                rlImage1.setVisibility(View.VISIBLE);
                ivImage1.setVisibility(View.GONE);
                ivDel1.setVisibility(View.GONE);
                image1 = "";
                break;
            case R.id.iv_del2:
                rlImage2.setVisibility(View.VISIBLE);
                ivImage2.setVisibility(View.GONE);
                ivDel2.setVisibility(View.GONE);
                image2 = "";
                break;
            case R.id.iv_del3:
                rlImage3.setVisibility(View.VISIBLE);
                ivImage3.setVisibility(View.GONE);
                ivDel3.setVisibility(View.GONE);
                image3 = "";
                break;
            case R.id.tv_submit:
                String title = etTitle.getText().toString();
                String label = etLabel.getText().toString();
                String description = etDescription.getText().toString();
                String address = tvAddress.getText().toString();
                String address_detail = etAddressDetail.getText().toString();
                // Each selected category adds a leading comma, e.g. ids 3 and 7 build ",3,7"; the
                // first character is cut off below to give "3,7".
                StringBuilder typeIds = new StringBuilder();
                StringBuilder typeNames = new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelect) {
                        typeIds.append("," + adapter.mData.get(i).interestclassid);
                        typeNames.append("," + adapter.mData.get(i).interestclassname);
                    }
                }
                String type_ids = "";
                String type_names = "";
                // No category selected leaves both strings empty, which the category check below
                // then rejects.
                if(typeIds.length() > 1){
                    type_ids = typeIds.substring(1);
                    type_names = typeNames.substring(1);
                }
                // Slot positions are kept even when empty: only slots 1 and 3 filled gives "a,,c",
                // which model() later splits back by position.
                String images = image1 + "," + image2 + "," + image3;
                String start_time = tvStartTime.getText().toString();
                String end_time = tvEndTime.getText().toString();
                // Checks run in form order and stop at the first empty field with a toast; nothing
                // is sent unless all eight pass. Photos are not required.
                if (StringUtil.isEmpty(title)) {
                    ToolsUtils.toast(getContext(), "请输入服务标题");
                    break;
                }
                if (StringUtil.isEmpty(label)) {
                    ToolsUtils.toast(getContext(), "请输入服务标签");
                    break;
                }
                if (StringUtil.isEmpty(description)) {
                    ToolsUtils.toast(getContext(), "请输入服务描述");
                    break;
                }
                if (StringUtil.isEmpty(type_ids)) {
                    ToolsUtils.toast(getContext(), "请选择服务类型");
                    break;
                }
                if (StringUtil.isEmpty(address)) {
                    ToolsUtils.toast(getContext(), "请选择服务区域");
                    break;
                }
                if (StringUtil.isEmpty(address_detail)) {
                    ToolsUtils.toast(getContext(), "请输入详细地址");
                    break;
                }
                if (StringUtil.isEmpty(start_time)) {
                    ToolsUtils.toast(getContext(), "请选择开始时间");
                    break;
                }
                if (StringUtil.isEmpty(end_time)) {
                    ToolsUtils.toast(getContext(), "请选择结束时间");
                    break;
                }
                // lng and lat come from the fields, set either from the saved record or from the
                // map result.
                alter_service_auth_real(type_ids,images,title,label,description,address,lng,lat,start_time,end_time,address_detail,type_names);
                break;
        }
    }

    TimePickerView pvTime;
    /**
     * Builds, but does not show, a picker limited to hours and minutes; the caller sets the title
     * and shows it.
     */
    public void showTimerPicker(TextView textView) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores only the time of day, e.g. 9:05 in the evening becomes "21:05", so any
                // date part of the selection is dropped.
                String format = new SimpleDateFormat("HH:mm").format(date);
                TextUtil.setText(textView,format);
            }
        })
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setTextColorCenter(getContext().getResources().getColor(R.color.theme_organ1))
                    .setContentTextSize(16)
                    .setSubmitColor(getContext().getResources().getColor(R.color.black))
                    .setCancelColor(getContext().getResources().getColor(R.color.black))
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setDividerColor(getContext().getResources().getColor(R.color.theme_organ1))
                    .build();

    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // Asks for camera and storage permissions, with retry on, before the presenter handles
        // image selection.
        PermissionCompat.create(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        presenter.configNo(ChangeInfoActivity.this);
                    }

                    @Override
                    public void onDenied(String permission, boolean never) {
                        // Denying either permission closes the whole screen, not just the picker.
                        finish();
                    }
                }).build().request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with data carries PictureSelector results; only the first picked item is
        // used, so the list must not be empty.
        if (requestCode == 100 && data != null) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            switch (imageNo) {
                case 1:
                    ivImage1.setVisibility(View.VISIBLE);
                    ivDel1.setVisibility(View.VISIBLE);
                    // The local file is previewed at once, but the slot string changes only after
                    // the upload succeeds, so submitting earlier sends the slot's previous value.
                    TextUtil.getImagePath(getContext(), result.get(0).getPath(), ivImage1, 100);
                    UploadImgs(result.get(0).getPath(), 1);
                    break;
                case 2:
                    ivImage2.setVisibility(View.VISIBLE);
                    ivDel2.setVisibility(View.VISIBLE);
                    TextUtil.getImagePath(getContext(), result.get(0).getPath(), ivImage2, 100);
                    UploadImgs(result.get(0).getPath(), 2);
                    break;
                case 3:
                    ivImage3.setVisibility(View.VISIBLE);
                    ivDel3.setVisibility(View.VISIBLE);
                    TextUtil.getImagePath(getContext(), result.get(0).getPath(), ivImage3, 100);
                    UploadImgs(result.get(0).getPath(), 3);
                    break;
            }
        } else if (requestCode == 222 && resultCode == RESULT_OK) {
            // The map screen returns a text address and coordinates; a missing coordinate becomes
            // "0.0".
            endAddress = data.getStringExtra("address");
            lat = "" + data.getDoubleExtra("lat",0.0);
            lng = "" + data.getDoubleExtra("lng",0.0);
            TextUtil.setText(tvAddress, endAddress);
        }
    }

    /**
     * Fills the form from the user's saved service record and marks saved categories and photos;
     * it depends on classifyTwoBeans already being loaded.
     */
    @Override
    public void model(UserBean demand) {
        servicerInfoBean = demand.service_xiang;
        TextUtil.setText(etTitle,demand.service_xiang.title);
        TextUtil.setText(etLabel,demand.service_xiang.biaoqian);
        TextUtil.setText(etDescription,demand.service_xiang.remark);
        TextUtil.setText(tvAddress,demand.service_xiang.address_fu);
        TextUtil.setText(etAddressDetail,demand.service_xiang.home_address_fu);
        TextUtil.setText(tvStartTime,demand.service_xiang.start_time);
        TextUtil.setText(tvEndTime,demand.service_xiang.end_time);
        lng = demand.service_xiang.lng;
        lat = demand.service_xiang.lat;
        // Saved category names are compared against each loaded category by name, not id; a saved
        // name with no match is skipped.
        if(!StringUtil.isEmpty(demand.service_xiang.title_many_name)){
            String[] split = demand.service_xiang.title_many_name.split(",");
            for(int j = 0;j<split.length;j++){
                for(int i = 0 ;i < classifyTwoBeans.size();i++ ){
                    if(split[j].equals(classifyTwoBeans.get(i).interestclassname)){
                        classifyTwoBeans.get(i).isSelect = true;
                    }
                }
            }
        }
        // The list is handed to the adapter only here, after selection flags are set, so chips
        // show their saved state on first draw.
        adapter.addDatas(classifyTwoBeans,1);
        // String.split drops trailing empty parts, so "a,," gives one element and ",b," gives two,
        // one of them empty; the length cases rely on this.
        if(!StringUtil.isEmpty(demand.service_xiang.imgs)){
            String[] split = demand.service_xiang.imgs.split(",");
            // With one element, slot 1 holds it; with two, slot 2 is always shown and slot 1 only
            // if non-empty; with three, slot 3 is always shown.
            if(split.length == 1){
                image1 = split[0];
                TextUtil.getImagePath(getContext(), split[0], ivImage1, 2);
                ivImage1.setVisibility(View.VISIBLE);
                ivDel1.setVisibility(View.VISIBLE);
            }else if(split.length == 2){
                image1 = split[0];
                if(!StringUtil.isEmpty(split[0])){
                    TextUtil.getImagePath(getContext(), split[0], ivImage1, 2);
                    ivImage1.setVisibility(View.VISIBLE);
                    ivDel1.setVisibility(View.VISIBLE);
                }
                image2 = split[1];
                ivImage2.setVisibility(View.VISIBLE);
                ivDel2.setVisibility(View.VISIBLE);
                TextUtil.getImagePath(getContext(), split[1], ivImage2, 2);
            }else if(split.length == 3){
                image1 = split[0];
                if(!StringUtil.isEmpty(split[0])){
                    TextUtil.getImagePath(getContext(), split[0], ivImage1, 2);
                    ivImage1.setVisibility(View.VISIBLE);
                    ivDel1.setVisibility(View.VISIBLE);
                }
                image2 = split[1];
                if(!StringUtil.isEmpty(split[1])){
                    ivImage2.setVisibility(View.VISIBLE);
                    ivDel2.setVisibility(View.VISIBLE);
                    TextUtil.getImagePath(getContext(), split[1], ivImage2, 2);
                }
                image3 = split[2];
                ivImage3.setVisibility(View.VISIBLE);
                ivDel3.setVisibility(View.VISIBLE);
                TextUtil.getImagePath(getContext(), split[2], ivImage3, 2);
            }
        }
    }

    /**
     * Loads the categories under the user's current service type, stores them, then asks the
     * presenter for the user info, so model() finds the list already set.
     */
    private void findLabel() {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the stored user, whose service record must already exist or this line throws.
        map.put("interestclassid", UserUtil.getUser().service_xiang.type);
        new SubscriberRes<ArrayList<ClassifyTwoBean>>(Net.getService().ClassifyTwo(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<ClassifyTwoBean> classifyTwoBeans) {
                ChangeInfoActivity.this.classifyTwoBeans = classifyTwoBeans;
                presenter.findUserInfo();
            }
        };
    }

    /**
     * Parameter order differs from the form order: the first two are category ids and the image
     * string, and the category names come last. Submit passes them in this order.
     */
    public void alter_service_auth_real(String title_many,String ims,String title, String biaoqian, String remark, String address_fu,
                                        String lng, String lat, String start_time, String end_time, String home_address_fu,String title_many_name) {
        // Identity, city, class, type, name, number, content and ID photo fields are copied
        // unchanged from the stored user; only the form fields come from the screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("city_name", UserUtil.getUser().service_xiang.city_name);
        map.put("classname", UserUtil.getUser().service_xiang.classname);
        map.put("type", UserUtil.getUser().service_xiang.type);
        map.put("userid", UserUtil.getUser().id);
        map.put("realname", UserUtil.getUser().service_xiang.realname);
        map.put("number", UserUtil.getUser().service_xiang.number);
        map.put("title_many", title_many);
        map.put("title", title);
        map.put("biaoqian", biaoqian);
        map.put("remark", remark);
        map.put("address_fu", address_fu);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("ims", ims);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("content", UserUtil.getUser().service_xiang.content);
        map.put("title_many_name", title_many_name);
        map.put("home_address_fu", home_address_fu);
        // Price and unit are fixed on every edit rather than taken from the form.
        map.put("one_price", 0);
        map.put("unit", "无");
        map.put("selfie", UserUtil.getUser().service_xiang.selfie);
        map.put("identity_zheng1", UserUtil.getUser().service_xiang.identity_zheng1);
        map.put("identity_zheng2", UserUtil.getUser().service_xiang.identity_zheng2);
        // The dialog is dismissed both on completion and on success; the screen closes and toasts
        // only on success.
        showDialog();
        new SubscriberRes<ArrayList<Object>>(Net.getService().alter_service_auth_real(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> model) {
                dismissDialog();
                finishActivity();
                ToolsUtils.toast(getContext(), "修改成功！");
            }
        };

    }
    /**
     * 照片
     */
    public void UploadImgs(String file1, int type) {
        // Uploads one picked file and, on success, stores the server's returned string in the slot
        // given by type.
        HashMap map = new HashMap<>();
        File requestFile =  new File(file1);
        // The key puts a quoted file name after the part name, e.g. a file at /x/p.jpg gives the
        // key img"; filename="p.jpg.
        map.put("img\"; filename=\"" + requestFile.getName(), ToolsUtils.getBody(requestFile));
        showDialog();
        new SubscriberRes<String>(Net.getService().upload_one(map)){
            @Override
            public void completeDialog() {
                dismissDialog();
            }

            @Override
            public void onSuccess(String model) {
                dismissDialog();
                // A type outside 1 to 3 uploads but keeps no result.
                if(type ==1){
                    image1 = model;
                }else if(type ==2){
                    image2 = model;
                }else if(type ==3){
                    image3 = model;
                }
            }
        };
    }
}
