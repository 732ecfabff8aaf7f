/*
 * Lets a driver publish a route. The start and end places come back from DidianActivity through
 * onActivityResult, the seat count comes from an option picker, the departure time from a
 * three-column day/hour/minute picker, and the route kind from two toggle labels. Each choice is
 * held in the public fields, and the submit check reads those same fields. The confirm button
 * requires a start, a destination, seats and a time, then sends every field with the current
 * user's id to driver_add_orders and closes the screen on success.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.DateUtils;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.presenter.AddLuPresenter;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TimeUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布路线
 */
public class AddLuActivity extends ToolBarActivity<AddLuPresenter> implements StateView {
    @BindView(R.id.tv_shinei)
    TextView tvShinei;
    @BindView(R.id.tv_chengji)
    TextView tvChengji;
    @BindView(R.id.tv_startaddress)
    TextView tvStartaddress;
    @BindView(R.id.ig_endaddress)
    TextView igEndaddress;
    @BindView(R.id.tv_zuo)
    TextView tvZuo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Route kind sent as "type": 2 for the tv_shinei choice and 3 for tv_chengji. It starts at 2,
     * so a route submitted without touching either label is sent as 2.
     */
    public int type=2;
    /**
     * Chosen places and their coordinates as strings, filled in by onActivityResult. Each stays
     * null until that side is picked, and only the place names are checked before submit.
     */
    public String start_place;
    public String start_lng;
    public String start_lat;
    public String end_place;
    public String end_lng;
    public String end_lat;
    /**
     * yuyue_time is the full "date HH:mm:00" string for the server, and time_for is the label
     * shown in tvTime. The time picker's onPicked sets both together.
     */
    public String yuyue_time;
    public String time_for;
    /**
     * Seat count as the text "1" to "4". It stays null until the option picker is confirmed, and
     * submit refuses while it is null.
     */
    public String people;
    /**
     * Request codes passed to startActivityForResult for the start and end place pickers.
     */
    public static int SHANGCHE=1;
    public static int XIACHE=2;
    @Override
    protected String provideTitle() {
        return "发布路线";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xiugaichangyongluxian;
    }

    @Override
    public AddLuPresenter createPresenter() {
        return new AddLuPresenter();
    }

    @Override
    public void verification() {

    }

    @Override
    public void success() {

    }


    /**
     * Single handler for every clickable view. The binding class routes each listed id here, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.ig_endaddress, R.id.ll_time, R.id.ll_zuo, R.id.tv_chengji, R.id.tv_shinei, R.id.tv_startaddress,R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startaddress:
                // Opens the place picker in start mode for the current city. The reply arrives in
                // onActivityResult.
                Intent intent_shangche=new Intent(getContext(), DidianActivity.class);
                intent_shangche.putExtra("citycz",Const.CITY);
                intent_shangche.putExtra("biaoshi","kaishi");
                intent_shangche.putExtra("fangshi","chuzu");
                startActivityForResult(intent_shangche,SHANGCHE);
                break;
            case R.id.ig_endaddress:
                Intent intent_xiache=new Intent(getContext(), DidianActivity.class);
                intent_xiache.putExtra("citycz",Const.CITY);
                intent_xiache.putExtra("biaoshi","xiache");
                intent_xiache.putExtra("fangshi","chuzu");
                startActivityForResult(intent_xiache,XIACHE);
                break;
            case R.id.ll_time:
               timepicker(tvTime);
                break;
            case R.id.ll_zuo:
                // Seat choices 1 to 4. The first entry is preselected, but people is written only
                // when a pick is confirmed.
                OptionPicker picker = new OptionPicker(this, new String[]{
                        "1", "2", "3", "4"
                });
                picker.setCanceledOnTouchOutside(false);
                picker.setWidth(ToolsUtils.M_SCREEN_WIDTH);
                picker.setSelectedIndex(0);
                picker.setCycleDisable(true);
                // Anchors the dialog to the bottom edge across the full width.
                picker.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvZuo.setText(item);
                        people=item;
                    }
                });
                picker.show();
                break;
            case R.id.tv_shinei:
                // Highlights the chosen label and dims the other, so the colours show which type
                // will be sent.
                type=2;
                tvShinei.setTextColor(getResources().getColor(R.color.theme_text_color));
                tvChengji.setTextColor(getResources().getColor(R.color.theme_blacker));
                break;
            case R.id.tv_chengji:
                type=3;
                tvShinei.setTextColor(getResources().getColor(R.color.theme_blacker));
                tvChengji.setTextColor(getResources().getColor(R.color.theme_text_color));
                break;
            case R.id.tv_sure:
                // Checks run in this order and stop at the first missing value with a toast, so
                // each tap shows at most one message.
                if (StringUtil.isEmpty(start_place)){
                    ToolsUtils.toast(getContext(),"请选择开始地点");
                    return;
                }
                if (StringUtil.isEmpty(end_place)){
                    ToolsUtils.toast(getContext(),"请选择目的地");
                    return;
                }
                if (StringUtil.isEmpty(people)){
                    ToolsUtils.toast(getContext(),"请选择乘车人数");
                    return;
                }
                if (StringUtil.isEmpty(time_for)){
                    ToolsUtils.toast(getContext(),"请选择出发时间");
                    return;
                }
                // Request body: type is sent as an int and every other value as held. Coordinates
                // and yuyue_time are not checked, so they go out as they are.
                HashMap<String,Object> map = new HashMap<>();
                map.put("driver_id", UserUtil.getUsers().id);
                map.put("start_place", start_place);
                map.put("end_place", end_place);
                map.put("start_lat", start_lat);
                map.put("start_lng", start_lng);
                map.put("end_lat", end_lat);
                map.put("end_lng", end_lng);
                map.put("time_for", time_for);
                map.put("people", people);
                map.put("type", type);
                map.put("yuyue_time", yuyue_time);
                // The subscriber is built around the driver_add_orders call. On success it toasts
                // through the clicked view's context and finishes the activity; its completeDialog
                // hook does nothing here.
                new SubscriberRes<ArrayList<String>>(Net.getServices().driver_add_orders(HttpUtils.getMap(map))) {
                    @Override
                    public void onSuccess(ArrayList<String> bean) {
                        ToolsUtils.toast(view.getContext(), "发布成功");
                        AddLuActivity.this.finishActivity();
                    }

                    @Override
                    public void completeDialog() {

                    }
                };
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The branch follows the result code sent back by DidianActivity, not the request code: 1
        // for the boarding place and 2 for the drop-off place. Any other code leaves all fields
        // unchanged.
        switch (resultCode){
            case 1:
                start_lat=intent.getStringExtra("shangchelat");
                start_lng=intent.getStringExtra("shangchelng");
                start_place=intent.getStringExtra("shangche");
                tvStartaddress.setText(start_place);
                break;
            case 2:
                end_lat=intent.getStringExtra("xiachelat");
                end_lng=intent.getStringExtra("xiachelng");
                end_place=intent.getStringExtra("xiache");
                igEndaddress.setText(end_place);
                break;
        }
    }
    /**
     * Builds a cascading day/hour/minute picker whose earliest choice today is 30 minutes from
     * now. The pick is written into yuyue_time, time_for and tvTime.
     */
    public void timepicker(final View view) {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public boolean isOnlyTwo() {
                // Returning false selects three linked columns, so provideThirdData is used.
                return false;
            }

            @NonNull
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                // The time 30 minutes ahead is read as the hour from characters 0-1 and the minute
                // from characters 3-4, so TimeUtil must return an "HH:mm"-style string.
                String currenTime = TimeUtil.getTimeByMinute(30);
                int houris = Integer.parseInt(currenTime.substring(0, 2));
                int miniteis = Integer.parseInt(currenTime.substring(3, 5));
                // When that time reads 23:60, no slot is left today and the day column starts at
                // tomorrow. Otherwise it lists today, tomorrow and the day after.
                if (houris == 23 && miniteis == 60) {
                    firstList.add("明天");
                    firstList.add("后天");
                } else {
                    firstList.add("今天");
                    firstList.add("明天");
                    firstList.add("后天");
                }
                return firstList;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                // Only index 0 is limited: its hours run from the hour 30 minutes ahead up to 23.
                // For example, 14:45 gives 14点 through 23点. Other days list all 24 hours.
                if (firstIndex == 0) {
                    String currenTime = TimeUtil.getTimeByMinute(30);
                    int houris = Integer.parseInt(currenTime.substring(0, 2));
                    int miniteis = Integer.parseInt(currenTime.substring(3, 5));
                    // A minute of 60 is treated as the next hour, so 13:60 starts the list at 14点.
                    if (miniteis == 60) {
                        houris++;
                        for (int i = houris; i < 24; i++) {
                            secondList.add(DateUtils.fillZero(i) + "点");
                        }
                    } else {
                        for (int i = houris; i < 24; i++) {
                            secondList.add(DateUtils.fillZero(i) + "点");
                        }
                    }
                } else {
                    for (int i = 0; i < 24; i++) {
                        secondList.add(DateUtils.fillZero(i) + "点");
                    }
                }

                return secondList;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                List<String> cityList = new ArrayList<>();
                // Only the first hour of index 0 is cut, starting at the minute 30 minutes ahead;
                // for example, 45 gives 45分 to 59分. With minute 60 the hour has already moved on,
                // so all 60 minutes are listed.
                if (firstIndex == 0 && secondIndex == 0) {
                    String currenTime = TimeUtil.getTimeByMinute(30);
                    int houris = Integer.parseInt(currenTime.substring(0, 2));
                    int miniteis = Integer.parseInt(currenTime.substring(3, 5));
                    if (miniteis == 60) {
                        for (int i = 0; i < 60; i++) {
                            cityList.add(DateUtils.fillZero(i) + "分");
                        }
                    } else {
                        for (int i = miniteis; i < 60; i++) {
                            cityList.add(DateUtils.fillZero(i) + "分");
                        }
                    }
                } else {
                    for (int i = 0; i < 60; i++) {
                        cityList.add(DateUtils.fillZero(i) + "分");
                    }
                }
                return cityList;
            }

        };
        final LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setCycleDisable(true);
        picker.setWidth(ToolsUtils.M_SCREEN_WIDTH);
        picker.setUseWeight(true);
        picker.setLabel("", "点");
        picker.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        picker.setContentPadding(10, 0);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // Turns the day word into a date string. It stays empty only for a label outside
                // the three the provider offers.
                String date="";
                if (first.equals("今天")){
                    date = TimeUtil.getCurrentDayFormat();
                }else  if (first.equals("明天")){
                    date = TimeUtil.getDayAfterFormat(1);
                }else if (first.equals("后天")){
                    date = TimeUtil.getDayAfterFormat(2);
                }
                // Each label drops its last character, which is the unit, so "14点" and "30分" give
                // "<today's date> 14:30:00". The minute is cut to the hour label's length; this
                // matches because both labels are two zero-filled digits plus one character.
                yuyue_time=date+" "+second.substring(0,second.length()-1)+":"+third.substring(0,second.length()-1)+":00";
                // The raw labels joined, for example 今天14点30分, are what the submit check tests and
                // what the screen shows.
                time_for=first+second+third;
                tvTime.setText(first+second+third);
            }

        });
        picker.show();
    }
}
