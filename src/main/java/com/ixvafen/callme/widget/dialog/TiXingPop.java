/*
 * Shows a centered popup with two buttons: one only closes it, the other starts the activity class
 * given to the constructor and then closes it.
 */
package com.ixvafen.callme.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.callme.R;

public class TiXingPop extends CenterPopupView {

    /**
     * Activity class to launch; it is read only when the go button is tapped, so reassigning it
     * before then changes the destination.
     */
    public Class mActivity;

    public TiXingPop(@NonNull Context context, Class mActivity) {
        super(context);
        this.mActivity = mActivity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_open_vip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvNo = findViewById(R.id.tv_no);
        TextView tvGo = findViewById(R.id.tv_go);
        tvNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the intent from the popup's own context and starts the target before
                // dismissing.
                getContext().startActivity(new Intent(getContext(),mActivity));
                dismiss();
            }
        });
    }
}
