/*
 * Bottom popup with three wheels for picking a birth date. onCreate fills years 1920 to 2020 and
 * months 1 to 12, then sizes the day list with DateUtil.calculateDaysInMonth for the chosen year
 * and month. The year and month listeners rebuild the day list and pull the day back into range
 * when the month length changes. The confirm button hands the year, month and day fields to
 * MyOnClickListener as one string.
 */
package com.ixvafen.callme.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.DayAdapter;
import com.ixvafen.callme.adapter.MonthAdapter;
import com.ixvafen.callme.adapter.YearAdapter;
import com.ixvafen.callme.utils.DateUtil;
import com.ixvafen.callme.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择生日
 * */

public class BirthdayPopup extends BottomPopupView {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.wheel_year)
    WheelView wheelYear;
    @BindView(R.id.wheel_month)
    WheelView wheelMonth;
    @BindView(R.id.wheel_day)
    WheelView wheelDay;
    /**
     * Receives the confirmed date; it must be set before confirm is tapped, since onViewClicked
     * calls it without a null check.
     */
    MyOnClickListener myOnClickListener;
    /**
     * Selected year, month (1 to 12) and day of month, shared by the wheel listeners and read on
     * confirm.
     */
    int year;
    int month;
    int day;
    /**
     * Backing lists for the wheel adapters; dayList is cleared and refilled in place when the
     * month length changes.
     */
    List<Integer> yearList = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    List<Integer> dayList = new ArrayList<>();
    MonthAdapter monthAdapter;
    DayAdapter dayAdapter;

    public BirthdayPopup(@NonNull Context context) {
        super(context);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener{
        void selected(String birth);
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        year = DateUtil.getYear();
        for (int i=1920;i<=2020;i++){
            yearList.add(i);
        }

        wheelYear.setAdapter(new YearAdapter(getContext(), yearList));

        wheelYear.setCyclic(false);
        // Clamps today's year into the list range: for 2024, 2024 - 1920 = 104 is capped at index
        // 100, so both the wheel and year become 2020.
        int yearIndex = Math.max(0, Math.min(year - yearList.get(0), yearList.size() - 1));
        year = yearList.get(yearIndex);
        wheelYear.setCurrentItem(yearIndex);
        wheelYear.setDividerColor(getContext().getResources().getColor(R.color.theme_organ1));
        wheelYear.setTextColorCenter(getContext().getResources().getColor(R.color.theme_organ1));
        wheelYear.setTextSize(16);
        wheelYear.setItemsVisibleCount(9);
        wheelYear.setTextXOffset(0);
        wheelYear.setTotalScrollY(0);
        wheelYear.setLineSpacingMultiplier(2.0f);

        // This listener uses dayAdapter, which is created further down in onCreate, so it relies
        // on no selection firing before then.
        wheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year = yearList.get(index);
                // Re-reading the day count matters for February: 2020 has 29 days but 2021 has 28,
                // so a day of 29 is pulled back to 28 and the wheel moves to index 27.
                int yueri = DateUtil.calculateDaysInMonth(year,month);
                dayList.clear();
                for (int j = 1; j <= yueri; j++){
                    dayList.add(j);
                }
                dayAdapter.setDayBeans(dayList);
                if (day > yueri) {
                    day = yueri;
                }
                wheelDay.setCurrentItem(day-1);
            }
        });

        // Months are 1-based here, hence the month-1 wheel index below.
        month = DateUtil.getMonth();
        for(int k = 1; k <= 12; k++){
            monthList.add(k);
        }
        ToolsUtils.print("currentMonth",""+month);
        monthAdapter = new MonthAdapter(getContext(), monthList);
        wheelMonth.setAdapter(monthAdapter);

        wheelMonth.setCyclic(false);
        wheelMonth.setCurrentItem(month-1);
        wheelMonth.setDividerColor(getContext().getResources().getColor(R.color.theme_organ1));
        wheelMonth.setTextColorCenter(getContext().getResources().getColor(R.color.theme_organ1));
        wheelMonth.setTextSize(16);
        wheelMonth.setItemsVisibleCount(9);
        wheelMonth.setTextXOffset(0);
        wheelMonth.setTotalScrollY(0);
        wheelMonth.setLineSpacingMultiplier(2.0f);

        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // This runs the same rebuild as the year listener, keyed on the new month; moving
                // from 31 January to April shrinks the list to 30 and sets day to 30.
                month = monthList.get(index);
                //获取这个月的天数
                int yueri = DateUtil.calculateDaysInMonth(year,month);
                dayList.clear();
                for (int j = 1; j <= yueri; j++){
                    dayList.add(j);
                }
                dayAdapter.setDayBeans(dayList);
                if (day > yueri) {
                    day = yueri;
                }
                wheelDay.setCurrentItem(day-1);
            }
        });

        // Today's day of month goes on the wheel at index day-1, in a list sized for the clamped
        // year and current month.
        day = DateUtil.getDay();
        int size = DateUtil.calculateDaysInMonth(year,month);
        for (int f = 1; f <= size; f++){
            dayList.add(f);
        }
        dayAdapter = new DayAdapter(getContext(), dayList);
        wheelDay.setAdapter(dayAdapter);

        wheelDay.setCyclic(false);
        wheelDay.setCurrentItem(day-1);
        wheelDay.setDividerColor(getContext().getResources().getColor(R.color.theme_organ1));
        wheelDay.setTextColorCenter(getContext().getResources().getColor(R.color.theme_organ1));
        wheelDay.setTextSize(16);
        wheelDay.setItemsVisibleCount(9);
        wheelDay.setTextXOffset(0);
        wheelDay.setTotalScrollY(0);
        wheelDay.setLineSpacingMultiplier(2.0f);

        wheelDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A day change only records the value; no other wheel depends on it.
                day = dayList.get(index);
            }
        });

        wheelDay.getCurrentItem();

    }

    /**
     * Confirm dismisses first, then reports the date without zero padding, so year 2020, month 3,
     * day 5 gives "2020-3-5"; close only dismisses.
     */
    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();;
                break;
            case R.id.tv_confirm:
                dismiss();
                myOnClickListener.selected(year + "-" + month + "-" + day);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain tv_close, tv_confirm and the three wheel ids bound by
        // ButterKnife.
        return R.layout.ui_my_popup_birthday;
    }
}
