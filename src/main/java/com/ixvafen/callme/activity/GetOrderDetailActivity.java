/*
 * Shows one demand's details and lets the user dial its poster or take the order.
 * initAllMembersView reads the "id" extra and asks the presenter for the detail. The result
 * arrives in model(), the EntityView callback, which fills the views and stores type and tel. The
 * click handler relies on those two fields. The phone icon dials tel. The take-order button takes
 * the order directly when type is "1", and otherwise opens a popup where a price offer is typed
 * and sent through presenter.SendPrice.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.DemandDetailBean;
import com.ixvafen.callme.presenter.GetOrderDetailPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;

public class GetOrderDetailActivity  extends ToolBarActivity<GetOrderDetailPresenter> implements EntityView<DemandDetailBean> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_xingbie)
    ImageView tvXingbie;
    @BindView(R.id.tv_nianling)
    TextView tvNianling;
    @BindView(R.id.iv_xingbie)
    LinearLayout ivXingbie;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.tv_data)
    LinearLayout tvData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_demand_detail)
    TextView tvDemandDetail;
    @BindView(R.id.tv_get_order)
    TextView tvGetOrder;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Read from the Intent once, then reused for the detail request, getOrder and SendPrice.
     */
    private String id;

    @Override
    protected String provideTitle() {
        return "详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_demand_order_detail;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id=getIntent().getStringExtra("id");
        // Only starts the load. The views are filled later, when model() receives the
        // DemandDetailBean.
        presenter.DemandDetail(id,"2");
    }

    @OnClick({R.id.iv_tel, R.id.tv_get_order})
    protected void button(View view){
        switch (view.getId()){
            case R.id.iv_tel:
                // Before model() has run, tel is still unset, so this check decides between the
                // dialer and a toast. ACTION_DIAL only opens the dialer with the number filled in;
                // it does not place the call.
                if (!StringUtil.isEmpty(tel)) {
                    startActivity(new Intent(Intent.ACTION_DIAL)
                            .setData(Uri.parse("tel:" + tel)));
                }else{
                    ToolsUtils.toast(getContext(),"该用户没有绑定手机号");
                }
                break;
            case R.id.tv_get_order:
                 // Written as "1".equals(type) so a null type does not throw. Any other value,
                 // including null before the detail loads, opens the price popup.
                 if ("1".equals(type)) {
                     presenter.getOrder(id);
                 } else {
                     showPopwindowSendPrice(getContext());
                 }
                break;
        }
    }

    @Override
    public GetOrderDetailPresenter createPresenter() {
        return new GetOrderDetailPresenter();
    }

    @Override
    public void model(DemandDetailBean model) {
             TextUtil.setText(tvUsername, model.me_user.username);
            TextUtil.getImagePath(getContext(), model.me_user.avatar, ivIcon, 1);
            // juli must be numeric text. Double.parseDouble throws NumberFormatException for other
            // text and NullPointerException for null.
            TextUtil.setText(tvDistance, "距离 " + StringUtil.distance(Double.parseDouble(model.me_user.juli)));
            // A statusd of 1 marks an instant order: the time row is hidden and tvEndTime is left
            // as it was. Any other value shows the row with yuyuetime.
            if (model.statusd==1) {
            ll_time.setVisibility(View.GONE);
            TextUtil.setText(tvStartTime, "即时订单");
        } else {
            ll_time.setVisibility(View.VISIBLE);
            TextUtil.setText(tvStartTime, "预约订单");
            TextUtil.setText(tvEndTime, model.yuyuetime);
        }
            // Any sex value other than exactly "男", null included, gets the female icon and the
            // red background.
            if ("男".equals(model.me_user.sex)) {
            tvXingbie.setImageResource(R.mipmap.xingbie_nan);
            ivXingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
        } else {
            tvXingbie.setImageResource(R.mipmap.xingbie_nv);
            ivXingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_red25));
        }
            TextUtil.setText(tvNianling, model.me_user.birthday2);
            TextUtil.setText(tvTitle, model.name);
            // destination and house_number are joined with no separator between them.
            TextUtil.setText(tvAddress, model.destination+model.house_number);
            TextUtil.setText(tvPrice, model.price);
        TextUtil.setText(tvType, model.class_two_name);
        TextUtil.setText(tvDemandDetail, model.content);
        // Saved for button(), which chooses between taking the order and offering a price.
        type=model.type;
        tel=model.mobile;
    }

    private String type;

    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity after super.onCreate
        // has run.
        ButterKnife.bind(this);
    }
    private String tel;
    /**
     * 填写报价
     * @param context
     */
    public void showPopwindowSendPrice(final Context context){
        // Inflated with no parent, because the PopupWindow provides the container.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_send_price, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup fills the screen; its own layout places the price form.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 设置点击窗口外边窗口消失
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored to the header view tvHead.
        ToolsUtils.showAsDropDown(window, tvHead, 0, 0, 0);
        final TextView et_price =(TextView) view.findViewById(R.id.et_price);
        TextView tv_send=(TextView)view.findViewById(R.id.tv_send);
        TextView tv_cancel=(TextView)view.findViewById(R.id.tv_cancel);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the price is whatever is in the field when send is
                // tapped.
                String pirce=et_price.getText().toString();
                // The empty check runs before parseInt. Text that is not a whole number, such as
                // 12.5, is refused like zero and negative values, with a toast.
                boolean valid;
                try {
                    valid=!StringUtil.isEmpty(pirce)&&Integer.parseInt(pirce)>0;
                } catch (NumberFormatException e) {
                    valid=false;
                }
                if(!valid){
                    ToolsUtils.toast(context,"请填写有效价格");
                }else{
                    // The text is sent exactly as typed. For example, "050" passes the check
                    // because 50 > 0, and is sent as "050".
                    presenter.SendPrice(id,pirce);
                }
                // The popup closes whether or not the price was accepted, so after an invalid
                // entry the user has to open it again.
                window.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失","----------");
            }
        });
    }


}
