/*
 * Lets a driver enter or edit their vehicle details and sends them to the server, either as a
 * registration step or as an update to an existing car. On start, initAllMembersView reads the
 * `fangshi` mode from the launch Intent. In edit mode it fetches the current car and fills the
 * form. Location and company values come back from picker screens through onActivityResult, and
 * the registration date comes from a DatePickerDialog through onDateSet. The `sure` click checks
 * the required fields for the current `Const.ZHIYE` value, builds a map, encrypts it as JSON, and
 * sends it to the registration or update endpoint depending on `fangshi`.
 */
package com.ixvafen.callme.dache.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.CarBean;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own date listener, so both date triggers (the cheliangzhuceriqi text and the
 * riqi_ll row) write the picked date into cheliangzhuceriqi through onDateSet.
 */
public class Activity_xiugaicheliangxinxi extends ToolBarActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.pingpai)
    EditText pingpai;
    @BindView(R.id.xinghao)
    EditText xinghao;
    @BindView(R.id.chepaihao)
    EditText chepaihao;
    @BindView(R.id.cheliangsuozaidi)
    TextView cheliangsuozaidi;
    @BindView(R.id.cheliangsuoshugongsi)
    TextView cheliangsuoshugongsi;
    @BindView(R.id.chezhuxingming)
    EditText chezhuxingming;
    @BindView(R.id.cheliangzhuceriqi)
    TextView cheliangzhuceriqi;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * All four start as empty strings. area_id is sent as car_address_areaid, and only the picker
     * writes area_name. id and name hold the company picked in Activity_suoshugongsi and are sent
     * only in the 出租车 branch.
     */
    String area_name = "", area_id = "", id = "", name = "";
    @BindView(R.id.suoshugongsi_ll)
    RelativeLayout suoshugongsiLl;
    @BindView(R.id.riqi_ll)
    RelativeLayout riqiLl;
    /**
     * "zhuce" selects the registration endpoint and skips the prefill load. Any other value means
     * editing an existing car.
     */
    public String fangshi = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xiugaicheliangxinxi;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The company row is hidden for 顺风车 because that submit branch neither checks nor sends
        // company fields.
        if (Const.ZHIYE.equals("顺风车")) {
            suoshugongsiLl.setVisibility(View.GONE);
        } else {
            suoshugongsiLl.setVisibility(View.VISIBLE);
        }
        // Requires the launching Intent to carry a "data" bundle containing "fangshi". This is
        // read before the comparison below, which calls equals on the result.
        fangshi = getIntent().getBundleExtra("data").getString("fangshi");
        if (!fangshi.equals("zhuce")) {
            // Uses the field `map` declared further down. Field initialisers run at construction,
            // before this lifecycle callback, so it is already allocated here.
            map.put("userid", UserUtil.getUsers().id);
            try {
                // The request body is the JSON of map, encrypted and sent as the single "args"
                // query parameter. The submit requests use the same scheme.
                String JsonStrings = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
                OkGo.<String>get("http://203.0.113.1/api.php/Driver/my_car")
                        .params("args", JsonStrings)
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                                // Only onSuccess is handled. If the code is anything but 200, the
                                // form stays as the layout left it.
                                CarBean bean = JsonUtils.GsonToBean(response.body().toString(), CarBean.class);
                                if (bean.code == 200) {
                                    chepaihao.setText(bean.datas.carnumber);
                                    pingpai.setText(bean.datas.brand);
                                    xinghao.setText(bean.datas.model);
                                    cheliangsuozaidi.setText(bean.datas.area_name);
                                    cheliangsuoshugongsi.setText(bean.datas.company);
                                    chezhuxingming.setText(bean.datas.drivername);
                                    cheliangzhuceriqi.setText(bean.datas.regetime);
                                    // The id is kept because the location TextView shows only the
                                    // name. The response does not set the company `id` or `name`,
                                    // so those stay empty unless the company picker is used again.
                                    area_id = bean.datas.car_address_areaid;
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds only userid, for the prefill request. Submission builds its own local map instead.
     */
    private Map<String, Object> map = new HashMap<>();

    @OnClick({R.id.sure, R.id.cheliangsuozaidi, R.id.iv_back, R.id.suoshugongsi_ll, R.id.cheliangzhuceriqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suoshugongsi_ll:
                // Opens the company picker with request code 1. The reply is matched in
                // onActivityResult by result code, not by this request code.
                startActivityForResult(Activity_suoshugongsi.class, 1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cheliangzhuceriqi:
                // The dialog starts on today's date. The chosen date arrives in onDateSet, not
                // here.
                Calendar c = Calendar.getInstance();
                int y = c.get(Calendar.YEAR);//年
                int m = c.get(Calendar.MONTH);
                int d = c.get(Calendar.DAY_OF_MONTH);//日
                new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        this, y, m, d).show();
                break;
            case R.id.cheliangsuozaidi:
                startActivityForResult(Activity_yijichengshiliebiao.class, 2);
                break;
            case R.id.sure:
                // This local map shadows the field, so each submit starts from just userid and
                // fresh form values.
                Map<String, Object> map = new HashMap<>();
                map.put("userid", UserUtil.getUsers().id);
                // The ZHIYE value picks which fields are required and sent. If it equals neither
                // 顺风车 nor 出租车, pressing sure sends nothing.
                if (Const.ZHIYE.equals("顺风车")) {
                    // The checks run in a fixed order. The first empty field shows its toast and
                    // returns, so the user sees one missing field at a time. Only an exactly empty
                    // string fails, so spaces pass.
                    if (cheliangzhuceriqi.getText().toString().equals("")) {
                        toast("请填写车辆注册日期");
                        return;
                    }
                    if (cheliangsuozaidi.getText().toString().equals("")) {
                        toast("请填写车辆所在地");
                        return;
                    }
                    if (chepaihao.getText().toString().equals("")) {
                        toast("请填写车牌号");
                        return;
                    }
                    if (chezhuxingming.getText().toString().equals("")) {
                        toast("请填写车主姓名");
                        return;
                    }
                    if (xinghao.getText().toString().equals("")) {
                        toast("请填写车辆型号");
                        return;
                    }
                    if (pingpai.getText().toString().equals("")) {
                        toast("请填写车辆品牌");
                        return;
                    }
                    map.put("brand", pingpai.getText().toString());
                    map.put("model", xinghao.getText().toString());
                    map.put("number", chepaihao.getText().toString());
                    // The area id is sent, not the displayed name. If neither the prefill load nor
                    // the location picker set it, an empty string is sent.
                    map.put("car_address_areaid", area_id);
                    map.put("realname", chezhuxingming.getText().toString());
                    map.put("regetime", cheliangzhuceriqi.getText().toString());
                    // This puts userid a second time under the same key, so the payload keeps a
                    // single userid entry.
                    map.put("userid", UserUtil.getUsers().id);
                    Log.v("xiugai", map + "");
                    try {
                        // Exceptions from serialising or encrypting skip the request entirely and
                        // fall to the catch below.
                        String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
                        Log.v("xiugai", s);
                        // "zhuce" posts to the registration endpoint. Any other mode posts to the
                        // update endpoint with the same payload.
                        if (fangshi.equals("zhuce")) {
                            OkGo.<String>get("http://203.0.113.1/api.php/Driver/driver_reg_four")
                                    .params("args", s)
                                    .tag(this)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            String result = response.body().toString();
                                            Log.v("xiugai", result);
                                            // The registration reply is parsed as UserBean, and
                                            // only its code is read. Any non-200 code shows a
                                            // fixed failure text.
                                            UserBean bean = JsonUtils.GsonToBean(result, UserBean.class);
                                            if (bean.code == 200) {
                                                toast("提交成功，等待审核");
                                                finish();
                                            } else {
                                                toast("信息提交失败");
                                            }
                                        }
                                    });
                        } else {
                            OkGo.<String>get("http://203.0.113.1/api.php/Driver/update_my_car")
                                    .params("args", s)
                                    .tag(this)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            // The update reply is parsed as BaseBean. On a non-200
                                            // code the server's message is shown and the screen
                                            // stays open for another try.
                                            BaseBean bean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                            if (bean.code == 200) {
                                                toast("提交成功，等待审核");
                                                finish();
                                            } else {
                                                toast(bean.message);
                                            }
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        // This is reached only for errors thrown while building or encrypting the
                        // request. The error is printed, and the user gets no toast.
                        e.printStackTrace();
                    }
                } else if (Const.ZHIYE.equals("出租车")) {
                    // The 出租车 mode also requires the company, checked first. Otherwise the checks
                    // match the 顺风车 order.
                    if (cheliangsuoshugongsi.getText().toString().equals("")) {
                        toast("请填写车辆所属公司");
                        return;
                    }
                    if (cheliangzhuceriqi.getText().toString().equals("")) {
                        toast("请填写车辆注册日期");
                        return;
                    }
                    if (cheliangsuozaidi.getText().toString().equals("")) {
                        toast("请填写车辆所在地");
                        return;
                    }
                    if (chepaihao.getText().toString().equals("")) {
                        toast("请填写车牌号");
                        return;
                    }
                    if (chezhuxingming.getText().toString().equals("")) {
                        toast("请填写车主姓名");
                        return;
                    }
                    if (xinghao.getText().toString().equals("")) {
                        toast("请填写车辆型号");
                        return;
                    }
                    if (pingpai.getText().toString().equals("")) {
                        toast("请填写车辆品牌");
                        return;
                    }
                    map.put("brand", pingpai.getText().toString());
                    map.put("model", xinghao.getText().toString());
                    map.put("number", chepaihao.getText().toString());
                    map.put("car_address_areaid", area_id);
                    map.put("realname", chezhuxingming.getText().toString());
                    map.put("regetime", cheliangzhuceriqi.getText().toString());
                    // name and id are filled only by the company picker result in
                    // onActivityResult.
                    map.put("company", name);
                    map.put("company_id", id);
                    map.put("userid", UserUtil.getUsers().id);
                    Log.v("xiugai", map + "");
                    try {
                        String s = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
                        Log.v("xiugai", s);
                        if (fangshi.equals("zhuce")) {
                            OkGo.<String>get("http://203.0.113.1/api.php/Driver/driver_reg_four")
                                    .params("args", s)
                                    .tag(this)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            String s = response.body().toString();
                                            Log.v("xiugai", s);
                                            UserBean bean = JsonUtils.GsonToBean(s, UserBean.class);
                                            if (bean.code == 200) {
                                                // On successful registration in this mode the
                                                // server's own message is shown, not the fixed text
                                                // used elsewhere.
                                                toast(bean.message);
                                                finish();
                                            } else {
                                                toast(bean.message);
                                            }
                                        }
                                    });
                        } else {
                            OkGo.<String>get("http://203.0.113.1/api.php/Driver/update_my_car")
                                    .params("args", s)
                                    .tag(this)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            String s = response.body().toString();
                                            Log.v("xiugai", s);
                                            // Unlike the 顺风车 update path, this reply is parsed as
                                            // UserBean. Both paths read only code and message.
                                            UserBean bean = JsonUtils.GsonToBean(s, UserBean.class);
                                            if (bean.code == 200) {
                                                toast("提交成功，等待审核");
                                                finish();
                                            } else {
                                                toast(bean.message);
                                            }
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so month index 0 prints as 1. No zero padding is
        // added, so a single-digit day stays one digit.
        cheliangzhuceriqi.setText(year + "." + (month + 1) + "." + dayOfMonth);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, so the picker screens must call setResult with 1 for company or
        // 2 for location. A cancelled picker returns RESULT_CANCELED (0), which matches neither
        // case, so a null data Intent is never read.
        switch (resultCode) {
            case 1:
                id = data.getStringExtra("id");
                name = data.getStringExtra("name");
                cheliangsuoshugongsi.setText(name);
                break;
            case 2:
                // getStringExtra returns null for a missing extra. That null is stored as-is and
                // later put into the submit map.
                area_id = data.getStringExtra("area_id");
                area_name = data.getStringExtra("area_name");
                cheliangsuozaidi.setText(area_name);
                break;
        }
    }

    @OnClick(R.id.riqi_ll)
    public void onViewClicked() {
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);//年
        int m = c.get(Calendar.MONTH);
        int d = c.get(Calendar.DAY_OF_MONTH);//日
        new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                this, y, m, d).show();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "我的车辆";
    }
}
