/*
 * Lets the user pick one of three rows before confirming. Tapping a row swaps the three check
 * icons so only that row shows the selected image, and records that row's code in type. The buy
 * button shows a toast while type is still 0 and otherwise hands the code to the callback. The
 * other button only closes the popup.
 */
package com.ixvafen.callme.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.utils.ToolsUtils;

public class SelectPop extends CenterPopupView {
    LinearLayout ll_alipay,ll_wx,ll_account;
    ImageView iv_alipay,iv_wx,iv_qianbao;
    TextView tv_call,tv_buy;

    /**
     * Selection code: 0 means nothing is picked yet, and 1, 2 and 3 are set by the first, second
     * and third row handlers below. It is public, so a caller may read or preset it, but
     * presetting does not change the icons.
     */
    public int type=0;
    private IOnConfirmClick onConfirmClick;
    public SelectPop(@NonNull Context context,IOnConfirmClick onConfirmClick) {
        super(context);
        this.onConfirmClick=onConfirmClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_alipay=findViewById(R.id.ll_alipay);
        ll_wx=findViewById(R.id.ll_wx);
        ll_account=findViewById(R.id.ll_account);

        iv_alipay=findViewById(R.id.iv_alipay);
        iv_wx=findViewById(R.id.iv_wx);
        iv_qianbao=findViewById(R.id.iv_qianbao);

        tv_call=findViewById(R.id.tv_call);
        tv_buy=findViewById(R.id.tv_buy);

        ll_alipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row handler sets all three icons so exactly one shows xuanze_1, keeping the
                // icons and type in step whatever was selected before.
                iv_alipay.setImageResource(R.mipmap.xuanze_1);
                iv_wx.setImageResource(R.mipmap.xuanze_0);
                iv_qianbao.setImageResource(R.mipmap.xuanze_0);
                type=1;
            }
        });
        ll_wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setImageResource(R.mipmap.xuanze_0);
                iv_wx.setImageResource(R.mipmap.xuanze_1);
                iv_qianbao.setImageResource(R.mipmap.xuanze_0);
                type=2;
            }
        });
        ll_account.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setImageResource(R.mipmap.xuanze_0);
                iv_wx.setImageResource(R.mipmap.xuanze_0);
                iv_qianbao.setImageResource(R.mipmap.xuanze_1);
                type=3;
            }
        });

        tv_call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==0){
                    ToolsUtils.toast(getContext(),"请选择支付方式");
                }else{
                    // The popup stays open after a valid choice, so the callback or its caller
                    // must dismiss it. For example, after tapping the second row, type is 2 and
                    // onConfirmClick(2) is called.
                    onConfirmClick.onConfirmClick(type);
                }

            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_selecttype;
    }

    public interface IOnConfirmClick{
        void onConfirmClick(int type);
    }

}
