package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's picker base (cn.qqtheme.framework, not served): a dialog at the
 * bottom of the screen with "取消" ({@code android.R.id.button2}) and "确定"
 * ({@code android.R.id.button1}), a line saying what is chosen ({@code android.R.id.summary}) and
 * the columns of the picker side by side. Each column is a list of its items (a ListView whose
 * checked row is the chosen one; a tap on a row chooses it), with a framework id a host can name
 * ("option1".."option3", "hour", "minute"). The columns are made on the first {@link #show()}, so
 * the selection set before it counts. The look options are kept only.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    private final Dialog dialog;
    private final TextView summary;
    private final LinearLayout columns;
    private boolean made;
    /** Row text size in sp, 0 for the default. */
    private int textSize;

    /** Told the row chosen in a column. */
    interface OnColumnPick {
        void onPick(int index);
    }

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        Button cancel = button(android.R.id.button2, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button submit = button(android.R.id.button1, "确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, matchWrap());

        summary = new TextView(activity);
        summary.setId(android.R.id.summary);
        summary.setGravity(Gravity.CENTER);
        summary.setTextColor(0xFF0099CC);
        summary.setTypeface(Typeface.DEFAULT_BOLD);
        summary.setPadding(0, dp(8), 0, 0);
        root.addView(summary, matchWrap());

        columns = new LinearLayout(activity);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(columns, matchWrap());

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds this picker's columns (addColumn) and shows the first choice (showChoice). */
    protected abstract void makeColumns();

    /** "确定" was tapped (the dialog is already closed): give the listener the choice. */
    protected abstract void onSubmit();

    /** The dialog's window, e.g. to place it. */
    public Window getWindow() {
        return dialog.getWindow();
    }

    /** Width of the dialog in pixels. */
    public void setWidth(int width) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            window.setAttributes(attributes);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** Kept only: the lists do not wrap around. */
    public void setCycleDisable(boolean cycleDisable) {
    }

    /** Kept only: the columns always share the width equally. */
    public void setUseWeight(boolean useWeight) {
    }

    /** Row text size, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Kept only. */
    public void setTextPadding(int textPadding) {
    }

    /** Kept only. */
    public void setTopLineVisible(boolean topLineVisible) {
    }

    /** Kept only. */
    public void setDividerRatio(float ratio) {
    }

    /** Kept only. */
    public void setShadowColor(int color, int alpha) {
    }

    /** Padding around the columns, in dp. */
    public void setContentPadding(int leftAndRight, int topAndBottom) {
        columns.setPadding(dp(leftAndRight), dp(topAndBottom), dp(leftAndRight), dp(topAndBottom));
    }

    public void show() {
        if (!made) {
            made = true;
            makeColumns();
        }
        dialog.show();
    }

    /**
     * Adds a column: a list of {@code items} with {@code selected} checked, under a heading
     * {@code label} (none when empty), with the framework id named {@code idName}.
     */
    ListView addColumn(String idName, String label, List<String> items, int selected, final OnColumnPick pick) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        if (label != null && !label.trim().isEmpty()) {
            TextView heading = new TextView(activity);
            heading.setText(label);
            heading.setGravity(Gravity.CENTER);
            heading.setTextColor(Color.GRAY);
            column.addView(heading, matchWrap());
        }
        final ListView list = new ListView(activity);
        int id = activity.getResources().getIdentifier(idName, "id", "android");
        list.setId(id != 0 ? id : View.generateViewId());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setColumnItems(list, items, selected);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                list.setItemChecked(position, true);
                pick.onPick(position);
            }
        });
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));
        columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return list;
    }

    /** Puts new items in a column, checks {@code selected} and scrolls it into the middle. */
    void setColumnItems(ListView list, List<String> items, int selected) {
        List<String> rows = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                if (textSize > 0 && row instanceof TextView) {
                    ((TextView) row).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                return row;
            }
        });
        list.clearChoices();
        if (selected >= 0 && selected < rows.size()) {
            list.setItemChecked(selected, true);
            list.setSelection(Math.max(0, selected - 2));
        }
    }

    /** Says what is chosen now, above the columns. */
    void showChoice(String text) {
        summary.setText(text);
    }

    private Button button(int id, String text) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setTextColor(0xFF0099CC);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
