/*
 * Shows a one-button notice whose sure button closes the popup and then calls the caller's
 * callback.
 */
package com.ixvafen.callme.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.callme.R;

public class RenZhengSuccessPop extends CenterPopupView {
    private IOnConfirmClick onConfirmClick;
    public RenZhengSuccessPop(@NonNull Context context,IOnConfirmClick onConfirmClick) {
        super(context);
        this.onConfirmClick=onConfirmClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvSure=findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss, and the callback must be non-null because it is called
                // without a check.
                onConfirmClick.onClick();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_renzheng_success;
    }
    public interface IOnConfirmClick{
        void onClick();
    }
}
