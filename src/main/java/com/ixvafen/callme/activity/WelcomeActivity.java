/*
 * Runs the splash screen that decides where the app starts. On every resume it asks for storage
 * and coarse-location permission, then starts a fresh location client. The first successful fix
 * stores the position in the app model and calls apppath. Both outcomes of that request lead to
 * into, which either fades the view and routes to intro, login or automatic re-login, or offers
 * the wireless settings when there is no network. onCreate separately loads emotion data to
 * replace the chat extension module and fills nowdate on a background thread, and onPause tears
 * the location client down so the next resume builds a new one.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.beans.EmotionBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.network.SubscriberRess;
import com.ixvafen.callme.rongc.SealExtensionModule;
import com.ixvafen.callme.utils.DateUtil;
import com.ixvafen.callme.utils.NetManager;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends Activity {

    /**
     * Delay in milliseconds between the end of the fade animation and routing to the next screen.
     */
    private static int TIME = 1500;

    private View view;
    private Context context;
    private NetManager netManager;
    /**
     * Filled by an unjoined background thread started in onCreate, so it stays null until that
     * thread finishes.
     */
    public static String nowdate;
    /**
     * isgps 为1表示用户进入了开启GPS的界面了
     */
    public int isgps = 0;
    /**
     * Exists only between onGrant and onPause: created on each resume, destroyed and nulled on
     * pause, which is why every use checks for null.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Built once in onCreate and handed to each new client, so every client reports to the same
     * callback.
     */
    public AMapLocationListener mLocationListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(this, R.layout.ui_activity_welcome, null);
        setContentView(view);
        // If this activity is not the root of its task, it closes at once. Because finish runs
        // inside onCreate, the system skips onStart and onResume, so the fields left unset by the
        // early return are never used.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        context = this;
        netManager = new NetManager(context);
        // The date fetch runs off the main thread and nothing waits for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                nowdate = DateUtil.nowDate();
            }
        }).start();
        // Runs once per creation, independently of the permission, location and navigation chain
        // started in onResume.
        getBiao();
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Logs the area name, or null when the callback delivers no location.
                Log.e("TAG", "位置：" + (amapLocation != null ? amapLocation.getAoiName() : null));
                if (amapLocation != null) {
                    // Error code 0 means a successful fix; any other code changes no model field
                    // and does not navigate.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源
                        amapLocation.getLatitude();//获取纬度
                        amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        amapLocation.getAddress();//地址
                        amapLocation.getCountry();//国家信息
                        amapLocation.getProvince();//省信息
                        amapLocation.getCity();//城市信息
                        amapLocation.getDistrict();//城区信息
                        amapLocation.getStreet();//街道信息
                        // Stores the fix in the shared model. Latitude and longitude become
                        // strings by concatenation, so 31.23 is stored as "31.23".
                        BaseApp.getModel().setWeizhi(amapLocation.getPoiName());
                        BaseApp.getModel().setLat(amapLocation.getLatitude() + "");
                        BaseApp.getModel().setLng(amapLocation.getLongitude() + "");
                        BaseApp.getModel().setCity(amapLocation.getCity().toString());
                        BaseApp.getModel().setProvince(amapLocation.getProvince());
                        BaseApp.getModel().setDistrict(amapLocation.getDistrict());
                        Log.e("TAG", "纬度：" + BaseApp.getModel().getLat());
                        Log.e("TAG", "经度：" + BaseApp.getModel().getLng());
                        Log.e("TAG", "省：" + amapLocation.getProvince());
                        Log.e("TAG", "市：" + amapLocation.getCity());
                        Log.e("TAG", "县：" + amapLocation.getDistrict());
                        Log.e("TAG", "1：" + amapLocation.getSpeed());
                        // Location stops after the first successful fix, so navigation is
                        // triggered once per resume.
                        if (mLocationClient != null) {
                            mLocationClient.stopLocation();
                        }
                        // Navigation starts only from here, so no fix means the splash stays on
                        // screen.
                        apppath();
                    }
                }
            }
        };

    }


    /**
     * Requests the app path list, but the returned list is never read. Success and failure both
     * call into, so startup continues either way. completeDialog only shows a start-failure toast
     * and does not navigate.
     */
    public void apppath() {
        new SubscriberRess<ArrayList<String>>(view, Net.getServicess().apppath()) {

            @Override
            public void onSuccess(ArrayList<String> strings) {
                into();
            }

            @Override
            public void faild() {
                into();
            }
            @Override
            public void completeDialog() {
                ToolsUtils.toast(WelcomeActivity.this,"启动失败，请联系管理员");
            }
        };
    }

    /**
     * Routes only when NetManager reports an open network; otherwise it shows a settings dialog
     * and waits for the user.
     */
    private void into() {
        if (netManager.isOpenNetwork()) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Runs from the animation callback on the UI thread, so the Handler posts the
                    // TIME-delayed routing back to that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checks in order: an empty intro flag opens IntroActivity, a missing
                            // user or an empty user id opens LoginActivity, and only a stored user
                            // with an id goes through againLogin.
                            if (StringUtil.isEmpty(BaseApp.getModel().getIsIntro())) {
                                startActivityForAnim(IntroActivity.class);
                            } else if (UserUtil.getUser() == null || StringUtil.isEmpty(UserUtil.getUser().id)) {
                                startActivityForAnim(LoginActivity.class);
                            } else {
                                againLogin();
                            }
                        }
                    }, TIME);
                }
            });
        } else {
            AlertDialog.Builder b = new AlertDialog.Builder(context);
            b.setTitle("没有可用的网络");
            b.setMessage("是否对网络进行设置?");
            b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent;
                        // Build.VERSION.SDK is the API level as a string. Above 10 the standard
                        // wireless-settings action is used; otherwise the settings component is
                        // named directly. Any exception, such as no matching screen, is printed
                        // and the splash stays open.
                        if (Integer.valueOf(Build.VERSION.SDK) > 10) {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName comp = new ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Cancelling closes the splash without routing anywhere.
            b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            b.show();
        }
    }

    /**
     * The permission request runs on every resume, including the return from the GPS or network
     * settings screens, so the location check starts again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PermissionCompat permissionCompat = PermissionCompat.create(WelcomeActivity.this);
        permissionCompat.permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // When ToolsUtils.isOPen reports false, initGPS is used instead. If the
                        // GPS provider is already on in that case, initGPS shows nothing and no
                        // location is started.
                        boolean open = ToolsUtils.isOPen(WelcomeActivity.this);
                        if (open) {
                            if (mLocationClient != null) {
                                // Destroys any earlier client before creating a new one, so two
                                // clients never feed the same listener.
                                mLocationClient.onDestroy();
                            }
                            mLocationClient = new AMapLocationClient(getApplicationContext());
                            //设置定位回调监听
                            mLocationClient.setLocationListener(mLocationListener);
                            //初始化AMapLocationClientOption对象
                            mLocationOption = new AMapLocationClientOption();
                            // The option object is passed once before it is configured and again
                            // after, so the second call, just before startLocation, applies high
                            // accuracy, the 3000 ms interval, address lookup and the 8000 ms
                            // timeout.
                            if (mLocationClient != null) {
                                //设置定位参数
                                mLocationClient.setLocationOption(mLocationOption);
                                // 设置定位模式为高精度模式
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                mLocationOption.setOnceLocationLatest(true);
                                // 设置定位间隔,单位毫秒
                                mLocationOption.setInterval(3000);
                                // 设置是否返回地址信息
                                mLocationOption.setNeedAddress(true);
                                //模拟位置
                                mLocationOption.setMockEnable(true);
                                //设置连接超时
                                mLocationOption.setHttpTimeOut(8000);
                                // 设置参数
                                mLocationClient.setLocationOption(mLocationOption);
                                //启动定位
                                mLocationClient.startLocation();
                            }
                        } else {
                            initGPS();
                        }
                    }

                    @Override
                    public void onDenied(String permission, boolean never) {
                        // Denying either permission closes the splash.
                        WelcomeActivity.this.finish();
                    }
                }).build().request();
    }

    /**
     * Stops and releases the client on every pause; together with onResume this gives each visible
     * period its own client.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 自动登录
     */
    public void againLogin() {
        // Sends the stored user id as both userid and belong_id. On success the refreshed user is
        // stored and MainActivity opens; completeDialog sends the user to LoginActivity instead.
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<UserBean>(view, Net.getService().UserInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean userBean) {
                UserUtil.putUser(userBean);
                startActivityForAnim(MainActivity.class);
                finish();
            }

            @Override
            public void completeDialog() {
                startActivityForAnim(LoginActivity.class);
                finish();
            }
        };
    }

    /**
     * Fetches the emotion list with an empty parameter map and passes it to noRepeat on success.
     * completeDialog is empty, so on failure the default extension module stays in place.
     */
    public void getBiao() {
        new SubscriberRes<ArrayList<EmotionBean>>(Net.getService().biao(new HashMap<>())) {
            @Override
            public void onSuccess(ArrayList<EmotionBean> list) {
                noRepeat(list);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 用带表情的模块替换默认的扩展模块
     */
    private void noRepeat(ArrayList<EmotionBean> list) {
        // Looks for the first registered DefaultExtensionModule. Only when one is found is it
        // unregistered and a SealExtensionModule built from the list registered in its place;
        // otherwise the module list is unchanged.
        IExtensionModule defaultModule = null;
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        for (IExtensionModule module : moduleList) {
            if (module instanceof DefaultExtensionModule) {
                defaultModule = module;
                break;
            }
        }
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule(list));
        }
    }

    /**
     * Opens the target with a right-to-left slide and finishes the splash so Back cannot return to
     * it.
     */
    private void startActivityForAnim(Class target) {
        Intent intent = new Intent(WelcomeActivity.this, target);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

    /**
     * 初始化GPS
     */
    private void initGPS() {
        // Prompts only when the GPS provider is off. Confirming sets isgps to 1 and opens the
        // location settings with request code 0; returning resumes this activity, which repeats
        // the permission and location check. Cancelling closes the splash.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("请打开GPS");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    isgps = 1;
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0);
                }
            });
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    WelcomeActivity.this.finish();
                }
            });
            builder.show();
        }
    }
}
