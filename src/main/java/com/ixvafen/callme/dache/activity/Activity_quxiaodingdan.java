/*
 * Lets the user pick one of six cancellation reasons for an order and submit it. Tapping a reason
 * row resets all six indicator icons, marks the tapped one, and records that row's reason text and
 * a type code: "1" for the first four rows and "2" for the last two. The confirm button sends
 * nothing until a reason is chosen. It then puts the order id from the launching intent, the
 * reason, the type and the current user's id into a map, converts it to JSON, encrypts it with
 * AESCrypt and sends it as the single "args" GET parameter. A 200 reply closes this screen and the
 * one held in ShunfengxingchengActivity.activity; any other code only shows the server message.
 */
package com.ixvafen.callme.dache.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_quxiaodingdan extends ToolBarActivity {

    /**
     * The six image views act like radio indicators: because every row tap calls initImg first, at
     * most one shows the selected drawable at a time.
     */
    @BindView(R.id.ll_1)
    ImageView ll1;
    @BindView(R.id.ll_2)
    ImageView ll2;
    @BindView(R.id.ll_3)
    ImageView ll3;
    @BindView(R.id.ll_4)
    ImageView ll4;
    @BindView(R.id.ll_5)
    ImageView ll5;
    @BindView(R.id.ll_6)
    ImageView ll6;
    @BindView(R.id.sure)
    TextView sure;
    /**
     * Reason text of the selected row; the empty string means nothing is chosen yet, which the
     * confirm handler checks before sending.
     */
    public String cancel_title = "";
    /**
     * Type code sent with the reason: "1" after tapping ll_1 to ll_4, "2" after ll_5 or ll_6,
     * empty before any tap.
     */
    public String type = "";
    /**
     * Order id taken from the "id" intent extra in initAllMembersView and sent as "oid".
     */
    public String id = "";

    @Override
    protected String provideTitle() {
        return "选择取消理由";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_quxiaodingdan;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getStringExtra("id");
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the request is built and sent directly in this activity.
        return null;
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Every row case follows the same order, reset all icons and then mark the tapped one,
            // so the last tap wins. Example: tapping ll_2 then ll_5 leaves only ll5 marked, with
            // type "2".
            case R.id.ll_1:
                initImg();
                ll1.setImageResource(R.drawable.one_shi);
                cancel_title = "不好意思，我的行程有变";
                type = "1";
                break;
            case R.id.ll_2:
                initImg();
                ll2.setImageResource(R.drawable.one_shi);
                cancel_title = "不好意思，我看错订单信息了";
                type = "1";
                break;
            case R.id.ll_3:
                initImg();
                ll3.setImageResource(R.drawable.one_shi);
                cancel_title = "抱歉，接单后发现不够顺路";
                type = "1";
                break;
            case R.id.ll_4:
                initImg();
                ll4.setImageResource(R.drawable.one_shi);
                cancel_title = "其他原因";
                type = "1";
                break;
            case R.id.ll_5:
                initImg();
                ll5.setImageResource(R.drawable.one_shi);
                cancel_title = "乘客提出了其它不合理要求";
                type = "2";
                break;
            case R.id.ll_6:
                initImg();
                ll6.setImageResource(R.drawable.one_shi);
                // Same text as the ll_4 row; the two rows differ only in type, "1" there and "2"
                // here.
                cancel_title = "其他原因";
                type = "2";
                break;
            case R.id.sure:
                // Blocks submission until some row has set cancel_title.
                if (cancel_title.equals("")) {
                    toast("请选择取消原因");
                    return;
                }
                // The whole map is serialised to JSON and then encrypted, so the server receives
                // one encrypted "args" value rather than separate fields.
                Map<String, String> params = new HashMap<>();
                params.put("oid", id);
                params.put("cancel_title", cancel_title);
                params.put("type", type);
                params.put("driver_id", String.valueOf(UserUtil.getUsers().id));
                Log.v("quxiao", params + "");
                String jiami = AESCrypt.getInstance().encrypt(StringUtil.toJson(params));
                Log.v("quxiao", jiami);
                OkGo.<String>get("http://203.0.113.16/api.php/NewCar/cancel_order_seven")
                        .params("args", jiami)
                        .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                        // Only code 200 counts as success; the server message is shown either way.
                        if (baseBean.code == 200) {
                            toast(baseBean.message);
                            // Finishes the other screen through its static field before this one,
                            // so both close together after a successful cancel.
                            ShunfengxingchengActivity.activity.finish();
                            finish();
                        } else {
                            toast(baseBean.message);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Puts all six indicators back to the unselected drawable; the row handlers call it before
     * marking their own icon.
     */
    public void initImg() {
        ll1.setImageResource(R.drawable.one_kong);
        ll2.setImageResource(R.drawable.one_kong);
        ll3.setImageResource(R.drawable.one_kong);
        ll4.setImageResource(R.drawable.one_kong);
        ll5.setImageResource(R.drawable.one_kong);
        ll6.setImageResource(R.drawable.one_kong);
    }
}
