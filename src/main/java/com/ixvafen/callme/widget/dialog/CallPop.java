/*
 * Shows a centered popup that displays the string given at construction. Its call button closes
 * the popup and then runs the caller's confirm callback.
 */
package com.ixvafen.callme.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.callme.R;

public class CallPop extends CenterPopupView {
    public String str;
    private IOnConfirmClick onConfirmClick;

    public CallPop(@NonNull Context context, String content, IOnConfirmClick onConfirmClick) {
        super(context);
        this.str = content;
        this.onConfirmClick = onConfirmClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCall = findViewById(R.id.tv_call);
        // The text comes from the public str field when the view is built, so changing str after
        // the popup has been created does not update what is shown.
        tvContent.setText(str);
        tvCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and only then notifies the callback. The callback must be
                // non-null because it is invoked without a check.
                dismiss();
                onConfirmClick.onClick();
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_call;
    }

    public interface IOnConfirmClick {
        void onClick();
    }

}
