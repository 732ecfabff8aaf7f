/*
 * Message-centre screen with a red dot and unread badges for the system, order and gift
 * categories. The red dot follows Const.UNREAD whenever init runs, and a "MESSAGE" broadcast
 * forces it on. On each resume, initData fetches per-category counts from a news endpoint with
 * AES-encrypted arguments and shows or hides each badge. Row clicks come through onViewClicked,
 * where only the system and order rows open another screen.
 */
package com.ixvafen.callme.dache.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.NewsBean;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_xiaoxi extends ToolBarActivity {


    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.xitong_num)
    TextView xitongNum;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.jiedan_num)
    TextView jiedanNum;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.liwu_num)
    TextView liwuNum;
    @BindView(R.id.reddot)
    ImageView reddot;
    @BindView(R.id.xitongxiaoxi)
    RelativeLayout xitongxiaoxi;
    @BindView(R.id.jiedanxiaoxi)
    RelativeLayout jiedanxiaoxi;
    @BindView(R.id.gerenxiaoxi)
    RelativeLayout gerenxiaoxi;
    @BindView(R.id.liwuxiaoxi)
    RelativeLayout liwuxiaoxi;

    /**
     * Reused request map, cleared before each initData call.
     */
    Map<String, Object> mMap = new HashMap<>();
    Reciever receiver;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The receiver is registered here and unregistered in onDestroy; the null check there
        // covers a destroy before this point ran.
        receiver = new Reciever();
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("MESSAGE");

        registerReceiver(receiver ,intentFilter1);

        init();

    }

    public class Reciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forces the dot on for any "MESSAGE" broadcast without reading Const.UNREAD; the next
            // init call re-syncs it with that counter.
            reddot.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides the dot when Const.UNREAD is 0 and shows it otherwise.
     */
    public void init(){
        if(Const.UNREAD==0){
            reddot.setVisibility(View.GONE);
        }else{
            reddot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dot comes from the local counter straight away, and the badges follow when the
        // network reply arrives.
        init();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @OnClick({R.id.xitongxiaoxi, R.id.jiedanxiaoxi, R.id.gerenxiaoxi, R.id.liwuxiaoxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xitongxiaoxi:
                startActivity(Activity_xitongxiaoxi.class);
                break;
            case R.id.jiedanxiaoxi:
                // The message centre is the waiting passenger's (Activity_dengdaijiedan): type_user 1.
                startActivity(new Intent(this, Activity_tuisongxiaoxi.class).putExtra("type_user", 1));
                break;
            // The personal and gift rows have no action.
            case R.id.gerenxiaoxi:
                break;
            case R.id.liwuxiaoxi:

                break;
        }
    }

    public void initData(){
        mMap.clear();
        mMap.put("userid", UserUtil.getUser().id);
        // If encryption throws, only the trace is printed and the request below is still sent with
        // args left null.
        String args = null;
        try {
            args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only onSuccess is handled, so on a network failure the badges keep whatever they last
        // showed.
        OkGo.<String>get("http://203.0.113.10/api.php/NewCar/find_news").params("args", args).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NewsBean bean = JsonUtils.GsonToBean(response.body().toString(), NewsBean.class);
                if(bean.code ==200){
                    // Counts arrive as strings. "0" hides the badge, and any other value, such as
                    // "3", is shown as-is.
                    if(!bean.datas.gift_news_count.equals("0")){
                        liwuNum.setVisibility(View.VISIBLE);
                        liwuNum.setText(bean.datas.gift_news_count);
                    }else{
                        liwuNum.setVisibility(View.GONE);
                    }
                    if(!bean.datas.order_news_count.equals("0")){
                        jiedanNum.setVisibility(View.VISIBLE);
                        jiedanNum.setText(bean.datas.order_news_count);
                    }else{
                        jiedanNum.setVisibility(View.GONE);
                    }
                    if(!bean.datas.system_news_count.equals("0")){
                        xitongNum.setVisibility(View.VISIBLE);
                        xitongNum.setText(bean.datas.system_news_count);
                    }else{
                        xitongNum.setVisibility(View.GONE);
                    }

                }else{
                    // Shows the server's message for a reply whose code is not 200 and leaves the
                    // badges unchanged.
                    toast(bean.message);
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_xiaoxi;
    }

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
