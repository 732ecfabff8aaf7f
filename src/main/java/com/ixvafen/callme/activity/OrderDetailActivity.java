/*
 * Shows one demand order to the service side and lets them phone the poster or take the order.
 * initAllMembersView reads the "id" and "type" extras, wires the phone and take-order buttons,
 * then asks the presenter for the detail. The detail arrives through model, the EntityView
 * callback, which fills the views and stores the poster's mobile in tel. The phone button reads
 * tel only at tap time, so it works once model has run. The take-order button starts hidden and
 * model shows it for a waiting order only.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.DemandDetailBean;
import com.ixvafen.callme.presenter.GetOrderDetailPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;

/**
 * 订单详情（服务方看一张需求订单）：发布人、距离、需求内容、地址、价格、时间和订单状态，
 * 可以拨打发布人电话，待接单时可以接单。Started by MyDemandOrderAdapter with the extras "id" and
 * "type" (the detail type asked of DemandDetail, "2" there).
 */
public class OrderDetailActivity extends ToolBarActivity<GetOrderDetailPresenter> implements EntityView<DemandDetailBean> {

    /**
     * Order id from the extras; the same value loads the detail and takes the order.
     */
    private String id;
    /**
     * May be null when the extra is absent; the request then falls back to "2".
     */
    private String type;
    /**
     * Poster's mobile, null until model runs, so an early tap on the phone icon gets the "no
     * phone" toast.
     */
    private String tel;
    private ImageView iv_icon;
    private TextView tv_username;
    private TextView tv_distance;
    private TextView tv_state;
    private TextView tv_title;
    private TextView tv_type;
    private TextView tv_address;
    private TextView tv_price;
    private TextView tv_start_time;
    private LinearLayout ll_time;
    private TextView tv_end_time;
    private TextView tv_demand_detail;
    private TextView tv_get_order;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_service_order_detail;
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GetOrderDetailPresenter createPresenter() {
        return new GetOrderDetailPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        iv_icon = findViewById(R.id.iv_icon);
        tv_username = findViewById(R.id.tv_username);
        tv_distance = findViewById(R.id.tv_distance);
        tv_state = findViewById(R.id.tv_state);
        tv_title = findViewById(R.id.tv_title);
        tv_type = findViewById(R.id.tv_type);
        tv_address = findViewById(R.id.tv_address);
        tv_price = findViewById(R.id.tv_price);
        tv_start_time = findViewById(R.id.tv_start_time);
        ll_time = findViewById(R.id.ll_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_demand_detail = findViewById(R.id.tv_demand_detail);
        tv_get_order = findViewById(R.id.tv_get_order);
        // Hidden before any data arrives, so a taken, finished or cancelled order never shows the
        // button, even briefly.
        tv_get_order.setVisibility(View.GONE);
        findViewById(R.id.iv_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only opens the dialer with the number; no call permission is needed
                if (StringUtil.isEmpty(tel)) {
                    toast("该用户没有绑定手机号");
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + tel)));
                }
            }
        });
        tv_get_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is the one used to load this screen, so the order taken is the one on
                // display.
                presenter.getOrder(id);
            }
        });
        // An empty or missing type is replaced, e.g. no "type" extra gives DemandDetail(id, "2").
        presenter.DemandDetail(id, StringUtil.isEmpty(type) ? "2" : type);
    }

    @Override
    public void model(DemandDetailBean model) {
        // A null detail leaves every view at its layout text and keeps tel as it was.
        if (model == null) {
            return;
        }
        // Without a poster object the name, avatar and distance keep their layout text.
        if (model.me_user != null) {
            TextUtil.setText(tv_username, model.me_user.username);
            TextUtil.getImagePath(getContext(), model.me_user.avatar, iv_icon, 1);
            // The distance row is only written when juli is non-empty, as "距离 " followed by
            // StringUtil.distance's formatting of it.
            if (!StringUtil.isEmpty(model.me_user.juli)) {
                TextUtil.setText(tv_distance, "距离 " + StringUtil.distance(model.me_user.juli));
            }
        }
        // Any state outside -1, 0, 1, 3 and 4 gets an empty label, e.g. "2" gives "".
        TextUtil.setText(tv_state, stateText(model.state));
        // only an order nobody has taken yet can be taken
        tv_get_order.setVisibility("0".equals(model.state) || "-1".equals(model.state) ? View.VISIBLE : View.GONE);
        TextUtil.setText(tv_title, model.name);
        TextUtil.setText(tv_type, model.class_two_name);
        TextUtil.setText(tv_address, StringUtil.toString(model.destination) + StringUtil.toString(model.house_number));
        // Unit is appended after a slash when present, e.g. price "50" with unit "次" gives "50/次",
        // and without a unit just "50".
        TextUtil.setText(tv_price, StringUtil.isEmpty(model.unit) ? model.price : model.price + "/" + model.unit);
        // statusd 1 is an immediate order with no booking time row; any other value is a booked
        // order and shows yuyuetime.
        if (model.statusd == 1) {
            TextUtil.setText(tv_start_time, "即时订单");
            ll_time.setVisibility(View.GONE);
        } else {
            TextUtil.setText(tv_start_time, "预约订单");
            TextUtil.setText(tv_end_time, model.yuyuetime);
            ll_time.setVisibility(View.VISIBLE);
        }
        TextUtil.setText(tv_demand_detail, model.content);
        // Stored for the phone listener, which reads it only when tapped.
        tel = model.mobile;
    }

    /**
     * The words for an order state: -1/0 waiting, 1 in service, 3 done, 4 cancelled.
     */
    private static String stateText(String state) {
        // Each comparison is made on the literal, so a null state falls through every branch and
        // returns "".
        if ("-1".equals(state) || "0".equals(state)) {
            return "待接单";
        } else if ("1".equals(state)) {
            return "服务中";
        } else if ("3".equals(state)) {
            return "已完成";
        } else if ("4".equals(state)) {
            return "已取消";
        }
        return "";
    }
}
