/*
 * A toolbar screen titled 快递配送 with no presenter. Each time it resumes it refills its text and
 * image views from the user cached in UserUtil, and tapping kd_dizhi opens
 * AddressSuperviseActivity.
 */
package com.ixvafen.callme.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.AddressSuperviseActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;

public class ExpressFragment extends ToolBarFragment {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "快递配送";
    }

    @BindView(R.id.kd_dizhi)
    ImageView kd_dizhi;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_name)
    TextView iv_name;
    @BindView(R.id.iv_guige)
    TextView iv_guige;
    @BindView(R.id.iv_jine)
    TextView iv_jine;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_kuaidiziti;
    }


    //当前的fragment从不可见变成可见时得到调用  当前fragment或者其子fragment
    @Override
    public void onResume() {
        super.onResume();
        // UserUtil.getUser() is read afresh for each field, so a change to the cached user shows
        // on the next resume.
        TextUtil.setText(iv_name, UserUtil.getUser().username);
        TextUtil.setText(iv_jine, UserUtil.getUser().username);
        // The id is shown with an "ID:" prefix, so an id of 42 displays as "ID:42".
        TextUtil.setText(iv_guige, "ID:" + UserUtil.getUser().id);
        TextUtil.getImagePath(getContext(), UserUtil.getUser().avatar, iv_img, 1);
    }

    @OnClick({R.id.kd_dizhi})
    public void onViewClicked(View view) {
        // Only kd_dizhi is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.kd_dizhi:
                startActivity(AddressSuperviseActivity.class);
                break;
        }
    }
}
