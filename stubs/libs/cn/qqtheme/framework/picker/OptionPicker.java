package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AndroidPicker's OptionPicker (not served): one column of options (framework id
 * "option1"); "确定" gives the listener the chosen index and text. See {@link WheelPicker}.
 */
public class OptionPicker extends WheelPicker {

    private final List<String> items;
    private int selectedIndex;
    private OnOptionPickListener onOptionPickListener;

    /** Told the chosen option when "确定" is tapped. */
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = Arrays.asList(items == null ? new String[0] : items);
    }

    /** The option chosen when the picker opens. */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected void makeColumns() {
        addColumn("option1", null, items, selectedIndex, new OnColumnPick() {
            @Override
            public void onPick(int index) {
                selectedIndex = index;
                showChoice(items.get(index));
            }
        });
        showChoice(items.isEmpty() ? "" : items.get(selectedIndex));
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null && !items.isEmpty()) {
            onOptionPickListener.onOptionPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
