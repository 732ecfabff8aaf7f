/*
 * Confirms an action for a single id. The go button passes the id stored at construction to the
 * presenter's wan method and closes the popup, while the no button only closes it.
 */
package com.ixvafen.callme.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.presenter.ZengPinPresenter;

public class ShouHuoPop extends CenterPopupView {
    /**
     * Both fields are public and read only at click time, so reassigning them before the click
     * changes what is sent. The presenter must be non-null by then.
     */
    public ZengPinPresenter zengPinPresenter;
    public String id;
    public ShouHuoPop(@NonNull Context context, ZengPinPresenter zengPinPresenter,String id) {
        super(context);
        this.zengPinPresenter=zengPinPresenter;
        this.id=id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvNo=findViewById(R.id.tv_no);
        TextView tvGo=findViewById(R.id.tv_go);
        tvNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zengPinPresenter.wan(id);
                dismiss();
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_shouhuo;
    }
}
