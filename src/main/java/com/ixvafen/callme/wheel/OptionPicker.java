package com.ixvafen.callme.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 单列选项选择器（SexPicker、TaiTouPicker、TypePicker 的基类）：底部对话框列出 options，
 * 选中一项后交给 OnOptionPickListener。Subclasses may change options before show().
 */
public class OptionPicker {

    private final Activity activity;
    /**
     * The choices, in the order shown.
     */
    protected ArrayList<String> options;
    private OnOptionPickListener onOptionPickListener;

    /**
     * Told the chosen option's index and text.
     */
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.options = new ArrayList<String>(Arrays.asList(items));
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    /**
     * Shows the choices; a tap on one picks it and closes the dialog.
     */
    public void show() {
        final String[] items = options.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onOptionPickListener != null) {
                            onOptionPickListener.onOptionPicked(which, items[which]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
