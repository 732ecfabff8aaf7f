/*
 * Lets a driver choose a listening mode and submit it: immediate (type 1), or appointment (type 2)
 * with a start and end time chosen from two hour:minute pickers. On every resume, initData fetches
 * the driver's saved details, fills both times and replays a click on the matching mode button.
 * That click runs the same onViewClicked path as a user tap, which sets type, the highlight and
 * the time row's visibility. The sure tap turns mMap into JSON, encrypts it with AESCrypt and
 * posts it as one args parameter, finishing the screen when the server answers code 200.
 */
package com.ixvafen.callme.dache.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.utils.ScreenUtils;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ListenStateActivity extends ToolBarActivity {

    /**
     * Request map shared by initData and the sure tap; each clears it first, so keys never leak
     * between requests, e.g. start_time from an appointment submit is not sent with a later
     * immediate one.
     */
    Map<String,Object> mMap = new HashMap<>();
    /**
     * Only the tv_now and tv_appoint taps change it, and it alone decides whether the sure tap
     * sends times.
     */
    int type = 1;//类型1=立即听单2=预约听单
    UserUtil uu;
    @BindView(R.id.sure) TextView sure;
    @BindView(R.id.tv_now)   TextView tvNow;
    @BindView(R.id.tv_appoint) TextView tvAppoint;
    @BindView(R.id.tv_all)   TextView tvAll;
    @BindView(R.id.shezhisihjian) TextView shezhisihjian;
    @BindView(R.id.start_time) TextView startTime;
    @BindView(R.id.end_time) TextView endTime;
    @BindView(R.id.shezhi)
    LinearLayout shezhi;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // the title bar shows 检测 as its text button (tv_edit); its tap is the iv_col case below
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(iv_col);
            }
        });


    }
    /**
     * One handler for every bound id, wired by the binder; it switches on the clicked view's id,
     * and the performClick calls in initData land here too.
     */
    @OnClick({R.id.sure, R.id.tv_now, R.id.tv_appoint, R.id.iv_col, R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                mMap.clear();
                mMap.put("userid",UserUtil.getUsers().id);
                mMap.put("type",type);
                // Appointment mode needs both times; an empty field stops with a toast before any
                // request is built, so a half-filled schedule is never posted.
                if (type==2){
                    if (StringUtil.isEmpty(startTime.getText().toString())||StringUtil.isEmpty(endTime.getText().toString())){
                        toast("请选择开始和结束时间");
                        return;
                    }else {
                        mMap.put("start_time",startTime.getText().toString());
                        mMap.put("end_time",endTime.getText().toString());
                    }
                }
                // Worked example: type 2 with 08:00 and 18:00 gives a map of userid, type 2,
                // start_time 08:00 and end_time 18:00, which is turned into JSON, encrypted and
                // posted as the single args form field.
                String args=AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post("http://203.0.113.16/api.php/Driver/listens").params("args",args).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only code 200 calls finishActivity; any other code keeps the screen open
                        // and shows the server's message so the driver can try again.
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                        if (baseBean.code==200){
                            toast(baseBean.message);
                            finishActivity();
                        }else {
                            toast(baseBean.message);
                        }
                    }
                });

                break;
            case R.id.tv_now://立即听单
                type = 1;
                // init clears all three backgrounds first, so only the chosen button stays
                // highlighted.
                init();
                tvNow.setBackgroundResource(R.drawable.radius_solid_organ25);
                // INVISIBLE rather than GONE keeps the time row's space in the layout; times
                // already in the text views stay there but are not sent while type is 1.
                shezhi.setVisibility(View.INVISIBLE);
                shezhisihjian.setVisibility(View.INVISIBLE);

                break;
            case R.id.tv_appoint://预约听单
                type = 2;
                init();
                tvAppoint.setBackgroundResource(R.drawable.radius_solid_organ25);
                shezhi.setVisibility(View.VISIBLE);
                shezhisihjian.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_col://检测
                startActivity(ListenCheckActivity.class);
                break;
            case R.id.start_time://开始时间
                onTimePicker(view);
                break;
            case R.id.end_time://结束时间
                onTimePicker1(view);
                break;
        }
    }
    /**
     * 将三个的背景全部置为空
     */
    private void init(){
        tvNow.setBackground(null);
        tvAppoint.setBackground(null);
        tvAll.setBackground(null);
    }

    @Override
    protected String provideTitle() {
        return "听单模式";
    }

    @Override
    protected String provideButton() {
        return "检测";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tingdan;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen makes its requests directly with OkGo.
        return null;
    }
    private void initData(){
        mMap.clear();
        mMap.put("userid", UserUtil.getUsers().id);
        final String args= AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        // Tagged with this activity, so OkGo can find or cancel the request by that tag.
        OkGo.<String>get("http://203.0.113.16/api.php/Driver/driver_details?").tag(this).params("args",args).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> s) {
                UserBean bean= JsonUtils.GsonToBean(s.body().toString(), UserBean.class);
                if (bean.code==200){
                    // Times are filled before the mode click, so a restored appointment mode
                    // already shows the saved range.
                    startTime.setText(bean.datas.start_time);
                    endTime.setText(bean.datas.end_time);
                    //听单状态 1=立即听单 2=预约听单 3=全天听单
                    if (bean.datas.listens_state.equals("1")){
                        // performClick goes through the bound listener into onViewClicked, setting
                        // type and the time row just as a tap would; for example state 2 gives
                        // type 2 and a visible time row.
                        tvNow.performClick();
                    }else if (bean.datas.listens_state.equals("2")){
                        tvAppoint.performClick();
                    }else if (bean.datas.listens_state.equals("3")){
                        tvAll.performClick();
                    }

                }else {
                    toast(bean.message);
                }
            }
        });
    }
    /**
     * Opens a screen-wide hour and minute picker limited to 00:00 to 23:59 for the start time,
     * preselecting the current time when the field is empty and the field's own value otherwise.
     */
    public void onTimePicker(View view) {
        final TimePicker picker = new TimePicker(this,3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.getWindow().getAttributes().width= ScreenUtils.getScreenWidth();
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        int hour=0;
        int minute=0;
        if (startTime.getText().toString().equals("")){
            hour =Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            minute = Calendar.getInstance().get(Calendar.MINUTE);

        }else {
            // Expects hour:minute text, as the picker and the server fill it; 08:30 splits into
            // hour 8 and minute 30.
            hour=Integer.parseInt(startTime.getText().toString().split(":")[0]);
            minute=Integer.parseInt(startTime.getText().toString().split(":")[1]);
        }
        picker.setSelectedItem(hour, minute);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this,15f));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // The picked hour and minute strings are joined with a colon, the same form the
                // parse above reads back on the next open.
                startTime.setText(hour+":"+minute);
            }
        });
        picker.show();
    }
    /**
     * Same as onTimePicker but reads and writes endTime; the two pickers are independent, so
     * nothing here checks that the end comes after the start.
     */
    public void onTimePicker1(View view) {
        final TimePicker picker = new TimePicker(this,3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.getWindow().getAttributes().width= ScreenUtils.getScreenWidth();
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        int hour=0;
        int minute=0;
        if (endTime.getText().toString().equals("")){
            hour =Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            minute = Calendar.getInstance().get(Calendar.MINUTE);

        }else {
            hour=Integer.parseInt(endTime.getText().toString().split(":")[0]);
            minute=Integer.parseInt(endTime.getText().toString().split(":")[1]);
        }
        picker.setSelectedItem(hour, minute);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this,15f));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                endTime.setText(hour+":"+minute);
            }
        });
        picker.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from the check screen re-syncs mode and times
        // with the server, overwriting unsent picks when the fetch succeeds.
        initData();
    }
}
