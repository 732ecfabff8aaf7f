/*
 * Confirms an order for one product spec, either in type "1" with a delivery address or in type
 * "2", which also needs at least one uploaded photo. The user and spec ids come from Intent
 * extras. ExpressDeliveryPresenter.Dingdan loads the order preview, which arrives in model and
 * fills the product and address views. Picking an address in ExpressActivity or
 * SelfRaisingActivity, or photos in the picture selector, returns through onActivityResult into
 * the fields here. ll_queren then submits type, addressId and the photo paths.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.ExpressDeliveryBean;
import com.ixvafen.callme.presenter.ExpressDeliveryPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;

import java.util.List;

public class ExpressDeliveryActivity extends ToolBarActivity<ExpressDeliveryPresenter> implements EntityView<ExpressDeliveryBean> {
    public String listImg;
    public String specsId;
    public String productName;
    public String specsName;
    public String sellPrice;
    /**
     * The address id sent with the order. It is set from the preview in model or from a picked
     * address in onActivityResult. onResume reloads the preview only while it is empty.
     */
    public String addressId;
    public String userId;

    /**
     * These three hold the cut image paths picked for tu_two, tu_three and tu_one respectively. A
     * type "2" order needs at least one of them to be non-empty.
     */
    public String teamphotoone;
    public String teamphototwo;
    public String teamphoto;
    @BindView(R.id.ll_ziti)
    TextView ll_ziti;
    @BindView(R.id.ll_kuaidi)
    TextView ll_kuaidi;
    @BindView(R.id.kd_dizhi)
    ImageView kd_dizhi;
    @BindView(R.id.tu_one)
    ImageView tu_one;
    @BindView(R.id.tu_two)
    ImageView tu_two;
    @BindView(R.id.tu_three)
    ImageView tu_three;
    @BindView(R.id.ll_xinxi)
    LinearLayout ll_xinxi;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_name)
    TextView iv_name;
    @BindView(R.id.iv_guige)
    TextView iv_guige;
    @BindView(R.id.iv_jine)
    TextView iv_jine;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * "0" when the last preview had no address id, otherwise "1". In type "1", kd_dizhi uses it to
     * choose the address screen. While it is still null it acts like "1", because "0".equals(null)
     * is false.
     */
    public String Address;
    /**
     * The order mode: "1" at start and after ll_kuaidi, "2" after ll_ziti. It selects the submit
     * call, the address screen and the name label in model.
     */
    public String type = "1";

    @Override
    protected String provideTitle() {
        return "确认订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yysfzrshenqing;
    }

    @Override
    public ExpressDeliveryPresenter createPresenter() {
        return new ExpressDeliveryPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Hidden to match the starting type "1"; only a tap on ll_ziti shows it.
        ll_xinxi.setVisibility(View.GONE);
        listImg = getIntent().getStringExtra("listImg");
        productName = getIntent().getStringExtra("productName");
        specsName = getIntent().getStringExtra("specsName");
        sellPrice = getIntent().getStringExtra("sellPrice");
        userId = getIntent().getStringExtra("userId");
        specsId = getIntent().getStringExtra("specsId");



    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a freshly picked address has already filled
        // addressId and the preview is not reloaded over it. Coming back from
        // AddressSuperviseActivity leaves addressId empty, because model copied the empty id, so
        // the preview reloads. Type "2" never reloads here.
        if (type.equals("1")) {
            if (StringUtil.isEmpty(addressId)) {

                presenter.Dingdan(userId, 1, specsId);
            }

        }
    }

    @OnClick({R.id.ll_ziti, R.id.ll_kuaidi, R.id.kd_dizhi, R.id.ll_queren, R.id.tu_one, R.id.tu_two, R.id.tu_three})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.ll_ziti:
                // Each tab restyles both tabs, toggles ll_xinxi and sets type before calling
                // Dingdan, so model already sees the new type when the response arrives.
                ll_kuaidi.setTextColor(getResources().getColor(R.color.theme_hei2));
                ll_ziti.setTextColor(getResources().getColor(R.color.theme_organ1));
                ll_xinxi.setVisibility(View.VISIBLE);
                type = "2";
                presenter.Dingdan(userId, 2, specsId);
                break;
            case R.id.ll_kuaidi:
                ll_kuaidi.setTextColor(getResources().getColor(R.color.theme_organ1));
                ll_ziti.setTextColor(getResources().getColor(R.color.theme_hei2));
                ll_xinxi.setVisibility(View.GONE);
                type = "1";
                presenter.Dingdan(userId, 1, specsId);

                break;
            case R.id.ll_queren:
                // Type "1" submits only the address. Type "2" also sends all three photo paths,
                // and empty ones are allowed as long as one is set.
                if (type.equals("1")) {
                    presenter.SubmitOrder(userId, type, addressId, specsId);
                } else {
                    // For example, picking only tu_two sets teamphotoone while the other two stay
                    // empty, so the order still goes through.
                    if (StringUtil.isEmpty(teamphoto) && StringUtil.isEmpty(teamphotoone) && StringUtil.isEmpty(teamphototwo)) {
                        ToolsUtils.toast(getContext(), "至少上传一张图片");
                    } else {

                        presenter.SubmitOrderone(userId, type, addressId, teamphoto, teamphotoone, teamphototwo, specsId);
                    }
                }
                break;
            case R.id.kd_dizhi:
                // Request codes 300 and 200 route the pick back to the matching branch of
                // onActivityResult. AddressSuperviseActivity is started without a result, so
                // onResume reloads the preview instead.
                if (type.equals("1")) {
                    if ("0".equals(Address)) {
                        startActivity(AddressSuperviseActivity.class);
                    } else {
                        startActivityForResult(ExpressActivity.class, 300);
                    }
                } else {
                    startActivityForResult(SelfRaisingActivity.class, 200);
                }
                break;
            case R.id.tu_one:
                // Each photo slot asks for camera and storage permission with retry on. On grant,
                // that slot's presenter method (config, configone or configtwo) runs, and a denial
                // closes the whole screen.
                PermissionCompat.create(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        presenter.config(ExpressDeliveryActivity.this);
                    }

                    @Override
                    public void onDenied(String permission, boolean isDeniedNeverAsk) {
                        finish();
                    }
                }).build().request();
                break;
            case R.id.tu_two:
                PermissionCompat.create(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        presenter.configone(ExpressDeliveryActivity.this);
                    }

                    @Override
                    public void onDenied(String permission, boolean isDeniedNeverAsk) {
                        finish();
                    }
                }).build().request();
                break;
            case R.id.tu_three:
                PermissionCompat.create(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        presenter.configtwo(ExpressDeliveryActivity.this);
                    }

                    @Override
                    public void onDenied(String permission, boolean isDeniedNeverAsk) {
                        finish();
                    }
                }).build().request();
                break;
        }
    }

    @Override
    public void model(ExpressDeliveryBean expressDeliveryBean01) {
        // Copied before the empty check below, so an empty address in the preview also empties the
        // local id, and the next onResume reloads in type "1".
        addressId=expressDeliveryBean01.address.addressId;
        TextUtil.setText(iv_name, expressDeliveryBean01.product.product_name);
        TextUtil.setText(iv_jine, "￥:" + expressDeliveryBean01.product.sell_price);
        TextUtil.setText(iv_guige, "规格:" + expressDeliveryBean01.product.specs_name);
        TextUtil.getImagePath(getContext(), expressDeliveryBean01.product.list_img, iv_img, 6);

        // With no address, placeholder labels are shown and Address becomes "0", so kd_dizhi then
        // opens AddressSuperviseActivity.
        if (StringUtil.isEmpty(expressDeliveryBean01.address.addressId)) {
            TextUtil.setText(tv_name, "收货人");
            TextUtil.setText(tv_tel, "");
            TextUtil.setText(tv_address, "收货地址:");
            Address="0";
        } else {
            // Type "2" shows a fixed label on the name line, while phone and address still come
            // from the preview.
            if(type.equals("1")){
                TextUtil.setText(tv_name, "收货人:"+expressDeliveryBean01.address.trueName);
            }else{
                TextUtil.setText(tv_name, "服务网点一");
            }

            TextUtil.setText(tv_tel, expressDeliveryBean01.address.tel);
            TextUtil.setText(tv_address, "收货地址:" + expressDeliveryBean01.address.area + expressDeliveryBean01.address.home_address + expressDeliveryBean01.address.address);
            Address="1";
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 200 and 300 read the same keys that ExpressActivity puts in its bundle. If data
        // or its extras are null, the exception is caught and addressId and the views keep their
        // values.
        if (requestCode == 200) {
            try {
                Bundle bundle = data.getExtras();
                String addressId = bundle.getString("addressId");
                String trueName = bundle.getString("name");
                String tel = bundle.getString("tel");
                String address = bundle.getString("address");
                this.addressId = addressId;
                tv_name.setText(trueName);
                tv_tel.setText(tel);
                tv_address.setText(address);
            } catch (Exception ex) {

            }
        }
        if (requestCode == 300) {
            try {
                Bundle bundle = data.getExtras();
                String addressId = bundle.getString("addressId");
                String trueName = bundle.getString("name");
                String tel = bundle.getString("tel");
                String address = bundle.getString("address");
                this.addressId = addressId;
                tv_name.setText(trueName);
                tv_tel.setText(tel);
                tv_address.setText(address);
            } catch (Exception ex) {

            }
        }

        // Request codes 10086, 10087 and 10088 are read as picture-selector results for tu_one,
        // tu_two and tu_three. Each stores and shows only the first item's cut path, and a null
        // data is skipped.
        if (requestCode == 10086 && data != null) {
            // 图片选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            teamphoto = selectList.get(0).getCutPath();
            TextUtil.getImagePath(getContext(), selectList.get(0).getCutPath(), tu_one, 100);
        } else if (requestCode == 10087 && data != null) {
            // 图片选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            teamphotoone = selectList.get(0).getCutPath();
            TextUtil.getImagePath(getContext(), selectList.get(0).getCutPath(), tu_two, 100);
        } else if (requestCode == 10088 && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            teamphototwo = selectList.get(0).getCutPath();
            TextUtil.getImagePath(getContext(), selectList.get(0).getCutPath(), tu_three, 100);
        }
    }
}
