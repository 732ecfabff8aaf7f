/*
 * Lets the buyer pick a pickup point and shows it alongside the product being bought. Tapping
 * ll_ziti opens SelfRaisingActivity for a result. onActivityResult copies the returned point's id
 * into addressId and its name, phone and address into the three labels. The product lines are
 * copied once from the host ConfirmOrderActivity when the view is built.
 */
package com.ixvafen.callme.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.ConfirmOrderActivity;
import com.ixvafen.callme.activity.SelfRaisingActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 确认订单的“服务网点自取”页：选一个自提点（SelfRaisingActivity，结果码 200），下面是所购商品
 * （确认订单页收到的图片、名称、规格和价格）。
 */
public class SelfExtractingFragment extends ToolBarFragment {

    /**
     * Request code that ties the SelfRaisingActivity result back to this fragment;
     * onActivityResult ignores any other code.
     */
    private static final int REQUEST_ZITI = 200;

    private TextView tv_ziti_name;
    private TextView tv_ziti_tel;
    private TextView tv_ziti_address;
    /**
     * The id of the chosen pickup point, null until one is chosen.
     */
    public String addressId;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "服务网点自取";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_ziti;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        tv_ziti_name = view.findViewById(R.id.tv_ziti_name);
        tv_ziti_tel = view.findViewById(R.id.tv_ziti_tel);
        tv_ziti_address = view.findViewById(R.id.tv_ziti_address);
        view.findViewById(R.id.ll_ziti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(SelfRaisingActivity.class, REQUEST_ZITI);
            }
        });
        // The product block is filled only when the host is ConfirmOrderActivity. Under any other
        // host those views keep their layout contents.
        if (getActivity() instanceof ConfirmOrderActivity) {
            ConfirmOrderActivity host = (ConfirmOrderActivity) getActivity();
            TextUtil.getImagePath(getContext(), host.listImg, (ImageView) view.findViewById(R.id.iv_img), 2);
            TextUtil.setText((TextView) view.findViewById(R.id.iv_name), host.productName);
            TextUtil.setText((TextView) view.findViewById(R.id.iv_guige), host.specsName);
            // The price is shown as given with a ￥ prefix, so a sellPrice of 12.50 reads ￥12.50.
            TextUtil.setText((TextView) view.findViewById(R.id.iv_jine), "￥" + host.sellPrice);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with no data or no extras, such as leaving the picker without choosing, keeps
        // the earlier addressId and labels.
        if (requestCode == REQUEST_ZITI && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            addressId = bundle.getString("addressId");
            TextUtil.setText(tv_ziti_name, bundle.getString("name"));
            TextUtil.setText(tv_ziti_tel, bundle.getString("tel"));
            TextUtil.setText(tv_ziti_address, bundle.getString("address"));
        }
    }
}
