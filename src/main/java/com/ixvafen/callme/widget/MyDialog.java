package com.ixvafen.callme.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.callme.R;

/**
 * 单行编辑对话框（改昵称、签名、地区、备注、群名）：标题、一个输入框（id tv_edit）、“取消”和“确定”。
 * 取消 closes it; 确定 calls {@link DCListener#onRightBtnClick} and leaves closing to the listener, so
 * a listener that refuses the input keeps the dialog open. The caller fills the box and the title
 * after show(): {@code dialog.setText(R.id.tv_edit, old).setTitle("昵称")}.
 */
public class MyDialog extends Dialog {
    private final DCListener listener;

    /**
     * Told that 确定 was pressed; the dialog is passed so the listener can read it and dismiss it.
     */
    public interface DCListener {
        void onRightBtnClick(Dialog dialog);
    }

    /**
     * A dialog whose box takes any length of text.
     */
    public MyDialog(Context context, DCListener listener) {
        this(context, listener, 0);
    }

    /**
     * @param maxLength the most characters the box takes (the callers pass 10 for a remark, 15 for
     *                  a nickname, 20 for a signature or area); 0 or less for no limit
     */
    public MyDialog(Context context, DCListener listener, int maxLength) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_edit_field);
        if (maxLength > 0) {
            ((EditText) findViewById(R.id.tv_edit)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyDialog.this.listener != null) {
                    MyDialog.this.listener.onRightBtnClick(MyDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(lp);
        }
    }

    /**
     * The text of the TextView or EditText with this id, trimmed; "" when there is none.
     */
    public String getText(int id) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        return "";
    }

    /**
     * Puts text into the TextView or EditText with this id (an edit box gets the caret at the end
     * and, as far as its length limit allows, the whole text).
     */
    public MyDialog setText(int id, String text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text == null ? "" : text);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setSelection(editText.getText().length());
            }
        }
        return this;
    }

    /**
     * Shows the title at the top of the dialog.
     */
    @Override
    public void setTitle(CharSequence title) {
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
