package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.util.DateUtils;

/**
 * Stand-in for AndroidPicker's TimePicker (not served): an hour column and a minute column
 * (framework ids "hour", "minute"; rows read e.g. "08时", "05分") within the range set, starting
 * on the time set (else now). "确定" gives the listener the hour and minute as two-digit texts.
 * Hours are always 0-23. See {@link WheelPicker}.
 */
public class TimePicker extends WheelPicker {

    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int hour;
    private int minute;
    private OnTimePickListener onTimePickListener;
    private android.widget.ListView minuteColumn;

    /** Told the chosen time when "确定" is tapped. */
    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    /**
     * @param mode the library's hour mode (3 is 24 hours); the stand-in always shows 0-23
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    public void setRangeStart(int startHour, int startMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
    }

    public void setRangeEnd(int endHour, int endMinute) {
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    /** The time chosen when the picker opens. */
    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    @Override
    protected void makeColumns() {
        hour = Math.max(startHour, Math.min(hour, endHour));
        minute = Math.max(firstMinute(), Math.min(minute, lastMinute()));
        List<String> hours = new ArrayList<>();
        for (int h = startHour; h <= endHour; h++) {
            hours.add(DateUtils.fillZero(h) + "时");
        }
        addColumn("hour", null, hours, hour - startHour, new OnColumnPick() {
            @Override
            public void onPick(int index) {
                hour = startHour + index;
                minute = Math.max(firstMinute(), Math.min(minute, lastMinute()));
                setColumnItems(minuteColumn, minutes(), minute - firstMinute());
                showChoice(choice());
            }
        });
        minuteColumn = addColumn("minute", null, minutes(), minute - firstMinute(), new OnColumnPick() {
            @Override
            public void onPick(int index) {
                minute = firstMinute() + index;
                showChoice(choice());
            }
        });
        showChoice(choice());
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(DateUtils.fillZero(hour), DateUtils.fillZero(minute));
        }
    }

    /** The minutes of the chosen hour that fall within the range. */
    private List<String> minutes() {
        List<String> minutes = new ArrayList<>();
        for (int m = firstMinute(); m <= lastMinute(); m++) {
            minutes.add(DateUtils.fillZero(m) + "分");
        }
        return minutes;
    }

    private int firstMinute() {
        return hour == startHour ? startMinute : 0;
    }

    private int lastMinute() {
        return hour == endHour ? endMinute : 59;
    }

    private String choice() {
        return DateUtils.fillZero(hour) + ":" + DateUtils.fillZero(minute);
    }
}
