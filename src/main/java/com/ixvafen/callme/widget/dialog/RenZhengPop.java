/*
 * Asks for confirmation with a sure and a cancel button. Cancel only closes the popup; sure closes
 * it and then calls the caller's callback, which carries all follow-up logic.
 */
package com.ixvafen.callme.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.callme.R;

public class RenZhengPop extends CenterPopupView {
    private IOnConfirmClick onConfirmClick;
    public RenZhengPop(@NonNull Context context,IOnConfirmClick onConfirmClick) {
        super(context);
        this.onConfirmClick=onConfirmClick;
    }

    @Override
    protected void onCreate() {
        // The base onCreate runs first so the layout from getImplLayoutId is in place before the
        // buttons are looked up by id.
        super.onCreate();
        TextView tvSure=findViewById(R.id.tv_sure);
        TextView tvCancel=findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirmClick.onClick();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_renzheng;
    }
    public interface IOnConfirmClick{
        void onClick();
    }
}
