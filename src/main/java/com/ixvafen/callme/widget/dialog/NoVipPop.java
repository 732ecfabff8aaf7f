/*
 * Presents a two-button confirmation whose body text is fixed and set through TextUtil. The no
 * button only closes the popup, while the go button runs the caller's callback and then closes it.
 */
package com.ixvafen.callme.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.utils.TextUtil;

public class NoVipPop extends CenterPopupView {
    private IOnConfirmClick onConfirmClick;

    public NoVipPop(@NonNull Context context,IOnConfirmClick onConfirmClick) {
        super(context);
        this.onConfirmClick=onConfirmClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvNo=findViewById(R.id.tv_no);
        TextView tvGo=findViewById(R.id.tv_go);
        TextView tvContent=findViewById(R.id.tv_content);
        TextUtil.setText(tvContent,"您还不是会员，只有会员才能申请成为司机？");
        tvNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback runs before dismiss, so it executes while the popup is still
                // showing. The callback must be non-null since there is no check.
                onConfirmClick.onClick();
                dismiss();
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_open_vip;
    }
    public interface IOnConfirmClick{
        void onClick();
    }
}
