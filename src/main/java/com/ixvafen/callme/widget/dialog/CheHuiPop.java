/*
 * Offers a single button that asks the RongIM instance to recall the message passed at
 * construction, with a fixed text as the second argument, and then closes the popup.
 */
package com.ixvafen.callme.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.callme.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

public class CheHuiPop extends CenterPopupView {
    public Message message;

    public CheHuiPop(@NonNull Context context, Message message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvChe = findViewById(R.id.tv_che);
        tvChe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message recalled is whatever the public field holds at click time. Dismiss
                // follows the recall call in the same click handler.
                RongIM.getInstance().recallMessage(message,"撤回一条消息");
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_chehui;
    }
}
