/*
 * Runs four status checks one after another, each about one second apart, and shows a result for
 * each on screen. Tapping the button disables it and calls Thread1.run directly on the UI thread.
 * Each step updates its label and then posts the next step through a Handler after 1000 ms. The
 * checks cover the network type, location permission, login state and a server call. The last step
 * is asynchronous: its callbacks write the listen status, mark the check finished, set the overall
 * verdict on the button and enable the button again.
 */
package com.ixvafen.callme.dache.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.utils.NetworkUtil;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class ListenCheckActivity extends ToolBarActivity {

    @BindView(R.id.net_status)
    TextView netStatus;
    @BindView(R.id.dingwei_status)
    TextView dingweiStatus;
    @BindView(R.id.zhanghao_status)
    TextView zhanghaoStatus;
    @BindView(R.id.tingdan_status)
    TextView tingdanStatus;
    @BindView(R.id.check_status)
    TextView checkStatus;
    @BindView(R.id.sure)
    TextView sure;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_jiance;
    }

    @Override
    protected String provideTitle() {
        return "听单检测";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        //开始检测
        sure.setClickable(false);
        // run is called directly rather than on a new thread, so the first check and every later
        // step run on the main thread.
        Thread1 thread1 = new Thread1();
        thread1.run();
    }

    /**
     * 网络检测
     */
    public class Thread1 implements Runnable {
        public void run() {
            netStatus.setText("检测中");
            // A network type of -1 from NetworkUtil is shown as abnormal; any other value counts
            // as normal.
            if (NetworkUtil.getNetWorkType(ListenCheckActivity.this) == -1) {  //检测网络
                netStatus.setText("异常");
                netStatus.setTextColor(getResources().getColor(R.color.red));
            } else {
                netStatus.setText("正常");
                netStatus.setTextColor(getResources().getColor(R.color.theme_green1));
            }
            //延迟
            //利用Handler延迟
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //执行内容
                    Thread2 thread2 = new Thread2();
                    dingweiStatus.setText("检测中");
                    thread2.run();
                }
            }, 1000);
        }
    }

    /**
     * 位置检测
     */
    public class Thread2 implements Runnable {
        public void run() {
            //判断定位权限是否已授予
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    dingweiStatus.setText("正常");
                    dingweiStatus.setTextColor(getResources().getColor(R.color.theme_green1));
                } else {
                    dingweiStatus.setText("异常");
                    dingweiStatus.setTextColor(getResources().getColor(R.color.red));
                }
            } else {//手机版本<23
                dingweiStatus.setText("正常");
                dingweiStatus.setTextColor(getResources().getColor(R.color.theme_green1));
            }
            //延迟
            //利用Handler延迟
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //执行内容
                    Thread3 thread3 = new Thread3();
                    zhanghaoStatus.setText("检测中");
                    thread3.run();
                }
            }, 1000);
        }
    }


    /**
     * 账户登录情况检测
     */
    public class Thread3 implements Runnable {
        public void run() {
            // The login check sets the status label only. Thread4 then reads
            // UserUtil.getUsers().id for the server request.
            if (!UserUtil.isLogin()){
                zhanghaoStatus.setText("异常");
                zhanghaoStatus.setTextColor(getResources().getColor(R.color.red));
            }else {
                zhanghaoStatus.setText("正常");
                zhanghaoStatus.setTextColor(getResources().getColor(R.color.theme_green1));
            }
            //延迟
            //利用Handler延迟
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //执行内容
                    Thread4 thread4 = new Thread4();
                    tingdanStatus.setText("检测中");
                    thread4.run();
                }
            }, 1000);
        }
    }

    /**
     * 听单登录状态检测
     */
    public class Thread4 implements Runnable {
        public void run() {
            Map<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUsers().id);
            try {
                // The user id map is turned into JSON, encrypted, and sent as the single "args"
                // query parameter. If encryption or building the request throws, the catch below
                // only prints the trace, so no verdict is set and the button stays unclickable.
                String json = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
                GetRequest callback = (GetRequest) OkGo.<String>get("http://203.0.113.16/api.php/Driver/testing")
                        .params("args", json)
                        .tag(this);
                callback.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                        // Only a response code of 200 counts as normal; any other code marks
                        // listen status abnormal.
                        if (baseBean.code == 200) {
                            tingdanStatus.setText("正常");
                            tingdanStatus.setTextColor(getResources().getColor(R.color.theme_green1));
                        } else {
                            tingdanStatus.setText("异常");
                            tingdanStatus.setTextColor(getResources().getColor(R.color.red));
                        }
                        checkStatus.setText("检测完成");
                        // The verdict compares the four label texts: it is normal only when every
                        // label reads "正常". For example, denied location leaves dingweiStatus at
                        // "异常" and gives "存在异常".
                        if (tingdanStatus.getText().toString().equals("正常")&&dingweiStatus.getText().toString().equals("正常")&&zhanghaoStatus.getText().toString().equals("正常")&&netStatus.getText().toString().equals("正常")) {
                            sure.setText("检测结果：正常");
                        }else {
                            sure.setText("检测结果：存在异常");
                        }
                        sure.setClickable(true);
                    }

                    // On a request failure the verdict is always abnormal, without checking the
                    // other labels.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tingdanStatus.setText("异常");
                        tingdanStatus.setTextColor(getResources().getColor(R.color.red));
                        checkStatus.setText("检测完成");
                        sure.setText("检测结果：存在异常");
                        sure.setClickable(true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
