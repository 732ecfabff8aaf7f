/*
 * Lets a rider rate a driver for one order. initAllMembersView reads the driver photo path and
 * order id from the "data" bundle of the starting Intent and loads the photo as a circle. Pressing
 * sure checks that at least one star is set. It then sends the star value, the order id and type 2
 * to the ping_lun endpoint as an AESCrypt-encrypted "args" parameter. On code 200 the screen shows
 * the server message and closes; otherwise it only shows the message.
 */
package com.ixvafen.callme.dache.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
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

import java.util.HashMap;
import java.util.Map;

//评价
public class Activity_pingjia extends ToolBarActivity {

    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.pingjiafang)
    TextView pingjiafang;
    @BindView(R.id.pingfen)
    SimpleRatingBar pingfen;
    String pingjia = "";
    String driver_id = "";
    String driver_photo = "";
    String id = "";
    /**
     * Cleared before each submission, so retries do not carry stale keys.
     */
    Map<String, Object> mMap = new HashMap<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Expects the Intent to carry a Bundle under "data" holding "driver_photo" and "id".
        Bundle bundle = getIntent().getBundleExtra("data");
        driver_photo = bundle.getString("driver_photo");
        id = bundle.getString("id");
        // The stored photo path is appended to the server base URL. Glide's application context
        // ties the load to the app rather than to this activity.
        Glide.with(getApplicationContext())
                .load("http://203.0.113.10/" + driver_photo)
                .apply(new RequestOptions().circleCrop())
                .into(photo);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views and click handlers.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * An empty handler: taps on the rating bar do nothing here beyond the bar's own behavior.
     */
    @OnClick(R.id.pingfen)
    public void onViewClicked() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pingjia;
    }

    @Override
    protected String provideTitle() {
        return "评价";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick(R.id.sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Any value below one star, such as 0 or 0.5, blocks the request.
                if (pingfen.getRating() < 1) {
                    toast("评价最低1星");
                    return;
                }
                mMap.clear();
                // The star count is sent as a string, for example 3.0 becomes "3.0", while type
                // goes as the integer 2.
                mMap.put("star", pingfen.getRating() + "");
                mMap.put("oid", id);
                mMap.put("type", 2);
                Log.v("pingjia", "" + mMap);
                try {
                    String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>get("http://203.0.113.10/api.php/user/ping_lun")
                            .params("args", args)
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    BaseBean bean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                    if (bean.code == 200) {
                                        toast(bean.message);
                                        // The screen closes only when the server accepts the
                                        // rating, so the user can retry after an error.
                                        finish();
                                    } else {
                                        toast(bean.message);
                                    }

                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
