/*
 * Runs a four-panel verification form. The user fills in a panel and taps next, and the form moves
 * forward one panel at a time until the last panel, where the next button is hidden. The process
 * field holds the current panel. next() checks that panel's inputs and passes uploads to the
 * presenter. The StateView callbacks verification() and success() are where the panel advances and
 * where all collected values are submitted. Picked images and the chosen map location come back
 * through onActivityResult, which stores each one by the imageNo slot that was set just before the
 * picker opened.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ClassifyTwoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.StarIdentityPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Work returns to this screen through the StateView callbacks verification() and success(), which
 * are overridden below.
 */
public class StarIdentityActivity extends ToolBarActivity<StarIdentityPresenter> implements StateView {
    @BindView(R.id.tv_perfect_data)
    TextView tv_perfect_data;
    @BindView(R.id.tv_identify)
    TextView tv_identify;
    @BindView(R.id.tv_pro_content)
    TextView tv_pro_content;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.rl_front)
    RelativeLayout rl_front;
    @BindView(R.id.iv_behind)
    ImageView iv_behind;
    @BindView(R.id.rl_behind)
    RelativeLayout rl_behind;
    @BindView(R.id.et_true_name)
    EditText et_true_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_second)
    LinearLayout ll_second;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;
    @BindView(R.id.ll_forth)
    LinearLayout ll_forth;
    @BindView(R.id.ll_cishu)
    LinearLayout ll_cishu;
    @BindView(R.id.ll_fenzhong)
    LinearLayout ll_fenzhong;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_label)
    EditText et_label;
    @BindView(R.id.et_description)
    EditText et_description;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * id is sent as the interestclassid filter in findLabel() and again in success(). className
     * sets the starting pricing mode and is passed through to the submission unchanged.
     */
    String id, className;
    /**
     * Selects which slot the next picker result fills: 1 fills avatar, 2 forward, 3 behind, and 4
     * to 6 fill image1 to image3. message() sets it before calling selectImage(), and both
     * selectImage() and onActivityResult() read it.
     */
    int imageNo = 0;
    /**
     * Local file paths of picked images. An empty string means nothing has been picked yet, which
     * next() checks with StringUtil.isEmpty.
     */
    String avatar = "", forward = "", behind = "", image1 = "", image2 = "", image3 = "";
    public DemandTypeAdapter adapter;
    /**
     * class_two_id holds the selected type ids joined by commas and is built in step 2 of next().
     * class_two_name is passed to the presenter in success() as it stands.
     */
    public String class_two_id, class_two_name;
    /**
     * Rebuilt by showTimerPicker() on every time-field click, so it writes into the field that was
     * clicked last.
     */
    TimePickerView pvTime;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.rl_image1)
    RelativeLayout rl_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.rl_image2)
    RelativeLayout rl_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.rl_image3)
    RelativeLayout rl_image3;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.ll_upload_icon)
    RelativeLayout ll_upload_icon;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_price_times)
    EditText et_price_times;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;
    @BindView(R.id.et_price_min)
    EditText et_price_min;
    @BindView(R.id.iv_min)
    ImageView iv_min;
    @BindView(R.id.ll_price_min)
    LinearLayout llPriceMin;
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.ll_price_times)
    LinearLayout llPriceTimes;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.et_shop_data)
    EditText et_shop_data;
    @BindView(R.id.et_unit)
    TextView et_unit;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    /**
     * Filled from the map screen result. Latitude and longitude are kept as text because success()
     * passes them as strings.
     */
    String endAddress = "", endLng = "", endLat = "";
    /**
     * Index of the visible panel, from 0 to 3. Only verification() increments it, and next()
     * switches on it.
     */
    int process = 0;
    /**
     * Set once in initAllMembersView(). verification() calls it with the new process value.
     */
    OnProcessChangeListener onProcessChangeListener;
    /**
     * Starts from className, then is overwritten by whichever price field gains focus or price
     * icon is clicked last. success() sends the final value.
     */
    int priceType;//1按次 2按分钟

    public void setOnProcessChangeListener(OnProcessChangeListener onProcessChangeListener) {
        this.onProcessChangeListener = onProcessChangeListener;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getStringExtra("id");
        className = getIntent().getStringExtra("class_name");
        // A class_name equal to this literal starts in pricing mode 2 and shows ll_fenzhong. Any
        // other value, including a missing extra (equals on null is false), starts in mode 1 with
        // ll_cishu shown.
        if ("商家".equals(className)) {
            priceType = 2;
            ll_cishu.setVisibility(View.GONE);
            ll_fenzhong.setVisibility(View.VISIBLE);
        } else {
            priceType = 1;
            ll_cishu.setVisibility(View.VISIBLE);
            ll_fenzhong.setVisibility(View.GONE);
        }
        findLabel();
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recycler_view.setLayoutManager(flowLayoutManager);
        adapter = new DemandTypeAdapter(getContext());
        recycler_view.setAdapter(adapter);
        // Each tap flips isSelect, so any number of types can be selected. Step 2 of next() reads
        // these flags.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.mData.get(position).isSelect = !adapter.mData.get(position).isSelect;
                adapter.notifyDataSetChanged();
            }
        });
        // The three lists are index-aligned with process: entry i is the panel, the number badge
        // and the title label for panel i.
        ArrayList<LinearLayout> arrayList = new ArrayList<>();
        arrayList.add(ll_first);
        arrayList.add(ll_second);
        arrayList.add(ll_third);
        arrayList.add(ll_forth);
        ArrayList<TextView> numList = new ArrayList<>();
        numList.add(tv_1);
        numList.add(tv_2);
        numList.add(tv_3);
        numList.add(tv_4);
        ArrayList<TextView> processName = new ArrayList<>();
        processName.add(tv_perfect_data);
        processName.add(tv_identify);
        processName.add(tv_pro_content);
        processName.add(tv_check);
        setOnProcessChangeListener(new OnProcessChangeListener() {
            @Override
            public void processChange(int index) {
                // For an index from 0 to 3, only that panel is shown with the highlight background
                // and a black title. The others are hidden with the grey background and #FFD8D8D8
                // title text. For example, index 1 shows panel 1 and hides panels 0, 2 and 3.
                for (int i = 0; i < 4; i++) {
                    if (index == i) {
                        arrayList.get(i).setVisibility(View.VISIBLE);
                        numList.get(i).setBackgroundResource(R.drawable.radius_solid_organ14);
                        processName.get(i).setTextColor(getContext().getResources().getColor(R.color.black));
                    } else {
                        arrayList.get(i).setVisibility(View.GONE);
                        numList.get(i).setBackgroundResource(R.drawable.radius_solid_gray14);
                        processName.get(i).setTextColor(Color.parseColor("#FFD8D8D8"));
                    }
                }
                // next() has no case for 3, so the button is hidden from the last panel on.
                // Nothing in this class makes it visible again.
                if (index >= 3) {
                    tv_next.setVisibility(View.GONE);
                }
            }
        });
        // Focusing either price field switches priceType to that field's mode, the same values
        // that iv_all and iv_min set in message().
        et_price_times.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) priceType = 1;
            }
        });
        et_price_min.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) priceType = 2;
            }
        });
        presenter.initImages();
    }

    /**
     * Fetches the second-level classes filtered by id and appends them to the type list. Each
     * item's interestclassid is what step 2 of next() collects.
     */
    private void findLabel() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("interestclassid", id);
        new SubscriberRes<ArrayList<ClassifyTwoBean>>(Net.getService().ClassifyTwo(HttpUtils.getMap(stringObjectHashMap))) {
            @Override
            public void onSuccess(ArrayList<ClassifyTwoBean> strings) {
                adapter.addDatas(strings, 1);
            }

            // Left empty, so this request does no extra work here when it completes.
            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * A single handler serves every clickable view. Each image frame and its preview share a case,
     * so tapping either opens the picker for the same slot.
     */
    @OnClick({R.id.iv_min, R.id.iv_all, R.id.tv_next, R.id.iv_image3, R.id.rl_image3, R.id.iv_image2, R.id.rl_image2, R.id.ll_upload_icon, R.id.ll_start_time, R.id.ll_end_time, R.id.iv_icon, R.id.rl_image1, R.id.iv_image1, R.id.ll_address, R.id.iv_front, R.id.iv_behind, R.id.rl_front, R.id.rl_behind})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_min:
                priceType = 2;
                break;
            case R.id.iv_all:
                priceType = 1;
                break;
            case R.id.rl_image3:
            case R.id.iv_image3:
                imageNo = 6;
                selectImage();
                break;
            case R.id.rl_image2:
            case R.id.iv_image2:
                imageNo = 5;
                selectImage();
                break;
            case R.id.rl_image1:
            case R.id.iv_image1:
                imageNo = 4;
                selectImage();
                break;
            case R.id.rl_behind:
            case R.id.iv_behind:
                imageNo = 3;
                selectImage();
                break;
            case R.id.rl_front:
            case R.id.iv_front:
                imageNo = 2;
                selectImage();
                break;
            case R.id.iv_icon:
            case R.id.ll_upload_icon:
                imageNo = 1;
                selectImage();
                break;
            case R.id.tv_next:
                next();
                break;
            // showTimerPicker() must run first because it replaces pvTime. The title and show()
            // then apply to the new picker.
            case R.id.ll_start_time:
                showTimerPicker(tvStartTime);
                pvTime.setTitleText("开始时间");
                pvTime.show();
                break;
            case R.id.ll_end_time:
                showTimerPicker(tvEndTime);
                pvTime.setTitleText("截止时间");
                pvTime.show();
                break;
            // 222 is the request code that onActivityResult() matches to read the chosen address
            // and coordinates.
            case R.id.ll_address:
                startActivityForResult(MapActivity.class, 222);
                break;
        }
    }

    /**
     * Checks the visible panel and starts its upload. It does not change process itself, so the
     * panel only advances when verification() is called. A failed check shows a toast and returns
     * before any dialog opens or upload starts.
     */
    private void next() {
        switch (process) {
            // Panel 0 needs a picked avatar and non-empty et_shop_data text. Only the avatar is
            // uploaded at this step.
            case 0:
                if (StringUtil.isEmpty(avatar)) {
                    ToolsUtils.toast(getContext(), "请选择头像");
                    return;
                }
                if (StringUtil.isEmpty(et_shop_data.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请填写商家资料");
                    return;
                }
                presenter.UploadImg(avatar);
                showDialog();
                break;
            //实名认证
            case 1:
                if (StringUtil.isEmpty(et_true_name.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请填写真实姓名");
                    return;
                }
                if (StringUtil.isEmpty(et_id_card.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请填写身份证号");
                    return;
                }
                if (StringUtil.isEmpty(forward)) {
                    ToolsUtils.toast(getContext(), "请选择身份证正面图片");
                    return;
                }
                if (StringUtil.isEmpty(behind)) {
                    ToolsUtils.toast(getContext(), "请选择身份证背面图片");
                    return;
                }
                showDialog();
                // The front photo goes first and the back photo second, and UploadIdcard receives
                // the two paths in that order.
                ArrayList<String> pathList = new ArrayList<>();
                pathList.add(forward);
                pathList.add(behind);
                presenter.UploadIdcard(pathList);
                break;
            //服务内容
            case 2:
                // Each selected id is prefixed with a comma, and the first comma is then cut off.
                // Selected ids 3 and 7 give ",3,7" and then "3,7". With nothing selected, the
                // builder stays empty, class_two_id becomes null and the type toast is shown.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelect) {
                        stringBuilder.append("," + adapter.mData.get(i).interestclassid);
                    }
                }
                if (stringBuilder.length() > 1) {
                    class_two_id = stringBuilder.toString().substring(1);
                } else {
                    class_two_id = null;
                }
                if (StringUtil.isEmpty(class_two_id)) {
                    ToolsUtils.toast(getContext(), "请选择类型");
                    return;
                }
                if (StringUtil.isEmpty(et_title.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请填写服务标题");
                    return;
                }
                if (StringUtil.isEmpty(et_label.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请填写服务标签");
                    return;
                }
                if (StringUtil.isEmpty(et_description.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请填写服务描述");
                    return;
                }
                // The label keeps its placeholder text until a map result replaces it in
                // onActivityResult(). An unchanged label therefore means no area was picked.
                if (tv_address.getText().toString().equals("服务区域")) {
                    ToolsUtils.toast(getContext(), "请选择服务区域");
                    return;
                }
                if (StringUtil.isEmpty(et_address_detail.getText().toString())) {
                    ToolsUtils.toast(getContext(), "请填写具体门牌号");
                    return;
                }
                // Optional images are gathered in slot order and empty slots are skipped. If none
                // were picked, the upload is skipped and success() submits right away.
                ArrayList<String> imageList = new ArrayList<>();
                if (!StringUtil.isEmpty(image1))
                    imageList.add(image1);
                if (!StringUtil.isEmpty(image2))
                    imageList.add(image2);
                if (!StringUtil.isEmpty(image3))
                    imageList.add(image3);
                if (imageList.size() != 0)
                    presenter.UploadImgs(imageList);
                else success();
                showDialog();
                break;
        }
    }

    /**
     * Builds a new picker bound to textView each time it is called; the caller then sets the title
     * and shows it. The type array turns on only hour and minute. The chosen time is written as
     * HH:mm, so 9:05 pm becomes 21:05.
     */
    public void showTimerPicker(TextView textView) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String format = simpleDateFormat.format(date);
                TextUtil.setText(textView, format);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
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
     * Asks for camera and storage permission, then opens the picker for the slot in imageNo. Slot
     * 1 goes through presenter.config and every other slot through configNo, matching
     * onActivityResult(), which reads the cut path only for slot 1. If any permission is denied,
     * this screen closes and all input is lost.
     */
    private void selectImage() {
        PermissionCompat.create(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        if (imageNo > 1) {
                            presenter.configNo(StarIdentityActivity.this);
                        } else {
                            presenter.config(StarIdentityActivity.this);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull String permission, boolean never) {
                        finish();

                    }
                })
                .build().request();
    }

    @Override
    protected String provideTitle() {
        return "认证";
    }

    @Override
    public StarIdentityPresenter createPresenter() {
        return new StarIdentityPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_star_identity;
    }

    /**
     * Binds the annotated view fields to this activity once the base class has been created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Closes the progress dialog, then submits every collected value in one call, using the city
     * from the app model. Step 2 of next() calls it directly when no optional images were picked.
     */
    @Override
    public void success() {
        dismissDialog();
        presenter.StarIdentity(BaseApp.getModel().getCity(), className, id.toString(), et_true_name.getText().toString(),
                et_id_card.getText().toString(), class_two_id.toString(), et_title.getText().toString(),
                et_label.getText().toString(), et_description.getText().toString(),
                tv_address.getText().toString(), endLng, endLat, tvStartTime.getText().toString(),
                tvEndTime.getText().toString(), et_address_detail.getText().toString(),
                et_price_times.getText().toString(), et_price_min.getText().toString(),
                et_shop_data.getText().toString(),
                class_two_name, priceType, et_unit.getText().toString());
    }

    /**
     * Moves to the next panel. The listener shows that panel and hides the rest.
     */
    @Override
    public void verification() {
        process++;
        onProcessChangeListener.processChange(process);
    }

    /**
     * Results with request code 100 are read as picture selections and stored by imageNo, and only
     * the first selected item is used. Code 222 with RESULT_OK carries the map choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (imageNo) {
                case 1:
                    // The avatar stores the cut path while the other slots store the plain path.
                    // An empty path leaves the preview as it was.
                    avatar = selectList.get(0).getCutPath();
                    if (!StringUtil.isEmpty(avatar)) {
                        iv_icon.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(), avatar, iv_icon, 100);
                    }
                    break;
                case 2:
                    forward = selectList.get(0).getPath();
                    if (!StringUtil.isEmpty(forward)) {
                        iv_front.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(), forward, iv_front, 100);
                    }
                    break;
                case 3:
                    behind = selectList.get(0).getPath();
                    if (!StringUtil.isEmpty(behind)) {
                        iv_behind.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(), behind, iv_behind, 100);
                    }
                    break;
                case 4:
                    image1 = selectList.get(0).getPath();
                    if (!StringUtil.isEmpty(image1)) {
                        iv_image1.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(), image1, iv_image1, 100);
                    }
                    break;
                case 5:
                    image2 = selectList.get(0).getPath();
                    if (!StringUtil.isEmpty(image2)) {
                        iv_image2.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(), image2, iv_image2, 100);
                    }
                    break;
                case 6:
                    image3 = selectList.get(0).getPath();
                    if (!StringUtil.isEmpty(image3)) {
                        iv_image3.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(getContext(), image3, iv_image3, 100);
                    }
                    break;
            }
        } else if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            endAddress = data.getStringExtra("address");
            // Missing coordinates fall back to 0 and are stored as "0.0". A latitude of 31.2
            // becomes "31.2".
            endLat = "" + data.getDoubleExtra("lat", 0);
            endLng = "" + data.getDoubleExtra("lng", 0);
            TextUtil.setText(tv_address, endAddress);
        }
    }

    /**
     * Callback used to switch panels. Its argument is the index of the panel to show.
     */
    interface OnProcessChangeListener {
        void processChange(int process);
    }
}
