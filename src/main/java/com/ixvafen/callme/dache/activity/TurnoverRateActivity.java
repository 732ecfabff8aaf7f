/*
 * Shows a percentage fetched from the server for one month and one of two order types. Two tabs
 * switch the type, and two arrow views step back or forward one month, but never past the current
 * month. Each change updates the shared fields type, monthOffset, time, year_now and month_now,
 * relabels tvDate, and then calls init. init encrypts these values, sends them in a GET request
 * and writes the result into chengjiaolv. Because monthOffset survives a tab switch, changing the
 * type keeps the month the user picked. At startup a programmatic click on tv_now sets type 1 and
 * triggers the first request.
 */
package com.ixvafen.callme.dache.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.IntBean;
import com.ixvafen.callme.dache.utils.TimeUtil;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class TurnoverRateActivity extends ToolBarActivity {

    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    @BindView(R.id.chengjiaolv)
    TextView chengjiaolv;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Reused for every request and cleared in init, so keys from one request never carry over into
     * the next.
     */
    Map<String,Object> mMap=new HashMap<>();
    UserUtil userUtil;
    /**
     * 1 after a tv_now click and 2 after tv_appoint; it starts at 0, and the performClick in
     * initAllMembersView sets it to 1.
     */
    int type;
    /**
     * time holds the label of the month shown and is compared with getTimeByMonth(0) to block
     * stepping forward; year_now and month_now are the parts of it sent to the server.
     */
    String year_now="";
    String month_now="";
    String time="";
    // months relative to the current month (0 = now, negative = earlier)
    int monthOffset=0;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        tvDate.setText(TimeUtil.getTimeByMonth(0)+"实时单成交率");
        time=TimeUtil.getTimeByMonth(0);
        // The year is the text before 年 and the month is the two characters right after it; a
        // label without 年 or too short after it throws here.
        year_now=time.split("年")[0];
        month_now=time.split("年")[1].substring(0,2);
        // performClick goes through the tv_now branch of onViewClicked, which sets type to 1,
        // highlights that tab and sends the first request; without it chengjiaolv would stay
        // empty.
        tvNow.performClick();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chengjiaolv;
    }
    @Override
    protected String provideTitle() {
        return "成交率";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }



    @OnClick({R.id.tv_now, R.id.tv_appoint, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_now:
                // monthOffset is kept, so only the order type changes and the chosen month stays
                // the same.
                type=1;
                // Both tabs are first reset to white; the next line then gives the selected tab
                // the theme color.
                initColor();
                tvNow.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor_left);
                tvAppoint.setBackgroundResource(R.drawable.shape_solid_corner20_white_right);
                tvDate.setText(TimeUtil.getTimeByMonth(monthOffset)+"实时单成交率");
                time=TimeUtil.getTimeByMonth(monthOffset);
                year_now=time.split("年")[0];
                month_now=time.split("年")[1].substring(0,2);
                init();
                break;
            case R.id.tv_appoint:
                type=2;
                initColor();
                tvNow.setBackgroundResource(R.drawable.shape_solid_corner20_white_left);
                tvAppoint.setBackgroundResource(R.drawable.shape_solid_corner20_themecolor_right);
                tvDate.setText(TimeUtil.getTimeByMonth(monthOffset)+"预约单成交率");
                time=TimeUtil.getTimeByMonth(monthOffset);
                year_now=time.split("年")[0];
                month_now=time.split("年")[1].substring(0,2);
                init();
                break;
            case R.id.iv_left:
                // Stepping back has no lower bound; for example, three left clicks from the start
                // give an offset of -3 and request that month.
                monthOffset--;
                // If type were still 0, neither label branch would run, so tvDate would keep its
                // old text while time and the request still moved.
                if (type==1){
                    tvDate.setText(TimeUtil.getTimeByMonth(monthOffset)+"实时单成交率");
                }else if (type==2){
                    tvDate.setText(TimeUtil.getTimeByMonth(monthOffset)+"预约单成交率");
                }
                time=TimeUtil.getTimeByMonth(monthOffset);
                year_now=time.split("年")[0];
                month_now=time.split("年")[1].substring(0,2);
                init();
                break;
            case R.id.iv_right:
                // cannot move past the current month
                if (time.equals(TimeUtil.getTimeByMonth(0))){

                }else {
                    // Example: at offset -2 a right click makes it -1 and requests that month; at
                    // offset 0 time equals the current label, so the empty branch changes nothing
                    // and sends no request.
                    monthOffset++;
                    if (type==1){
                        tvDate.setText(TimeUtil.getTimeByMonth(monthOffset)+"实时单成交率");
                    }else if (type==2){
                        tvDate.setText(TimeUtil.getTimeByMonth(monthOffset)+"预约单成交率");
                    }
                    time=TimeUtil.getTimeByMonth(monthOffset);
                    year_now=time.split("年")[0];
                    month_now=time.split("年")[1].substring(0,2);
                    init();
                }
                break;
        }
    }

    /**
     * Resets both tabs to their unselected white backgrounds; the caller then paints the selected
     * one.
     */
    public void initColor(){
        tvNow.setBackgroundResource(R.drawable.shape_solid_corner20_white_left);
        tvAppoint.setBackgroundResource(R.drawable.shape_solid_corner20_white_right);
    }

    public void init(){
        // Reads type, year_now and month_now at call time, so the caller must set them first, as
        // every branch of onViewClicked does.
        mMap.clear();
        mMap.put("driver_id",UserUtil.getUsers().id);
        mMap.put("type",type);
        mMap.put("year",year_now);
        mMap.put("month",month_now);
        try {
            // The map is turned into JSON, encrypted and sent as the single args query parameter;
            // if either step throws, the catch below only logs the error and no request is sent.
            String requestData= AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
            OkGo.<String>get("http://203.0.113.1/api.php/driver/Turnover_rate")
                    .params("args",requestData)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only code 200 updates chengjiaolv, adding a percent sign to datas;
                            // any other code just shows the server message and leaves the previous
                            // value in place.
                            IntBean intBean= JsonUtils.GsonToBean(response.body().toString(),IntBean.class);
                            if (intBean.code==200){
                                toast(intBean.message);
                                chengjiaolv.setText(intBean.datas+"%");
                            }else {
                                toast(intBean.message);
                            }

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
