/*
 * Runs as a kept-alive work service that streams the driver's position to servers while it runs.
 * startWork opens a WebSocket, registers a sensor helper and starts high-accuracy location
 * updates. Each successful fix queues a JSON message on a single-thread writer, which sends it
 * over the socket. At most about every 14 seconds it also starts a thread that posts an encrypted
 * position report over HTTP. The socket's onClosed shuts the writer down, stopWork stops location
 * updates, and onServiceKilled cancels the socket.
 */
package com.ixvafen.callme.dache.service;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.OkGo;
import com.xdandroid.hellodaemon.AbsWorkService;
import com.ixvafen.callme.dache.gaode.SensorEventHelper;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class KeepAlive extends AbsWorkService implements NettyClientListener<String>{

    //是否 任务完成, 不再需要服务运行?
    public static boolean sShouldStopService;
    private SensorEventHelper mSensorHelper;

    @Override
    public void onClientStatusConnectChanged(int statusCode, int type) {

    }

    @Override
    public void onMessageResponseClient(String msg, int what){

    }

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        // Returns the shared static flag, so setting sShouldStopService anywhere changes the
        // answer for every later call on any instance.
        return sShouldStopService;
    }

    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private long mExitTime;
    /**
     * Reused by every HTTP report thread; it is cleared before being filled, so no key from an
     * earlier report is carried over.
     */
    Map<String,Object> mMap=new ConcurrentHashMap<>();
    /**
     * Touched only by tasks on writeExecutor, so each clear-and-fill of this map runs one task at
     * a time.
     */
    Map<String,Object> mMap1=new ConcurrentHashMap<>();
    WebSocket webSocket;
    OkHttpClient okHttpClient;
    private NettyTcpClient mNettyTcpClient;
    /**
     * One worker thread keeps socket sends in the order the location fixes arrived.
     */
    ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
    @Override
    public void startWork(Intent intent, int flags, int startId) {
            okHttpClient = new OkHttpClient.Builder().build();
        String url ="ws://203.0.113.10:9090/";
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // Every callback defers to the default listener, and onClosed also shuts down the
            // writer.
            webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    super.onOpen(webSocket, response);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    super.onMessage(webSocket, text);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    super.onMessage(webSocket, bytes);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    super.onClosing(webSocket, code, reason);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    super.onClosed(webSocket, code, reason);
                    // After this shutdown the isShutdown check in the location listener stops
                    // queuing socket messages, while HTTP reporting carries on; onFailure does not
                    // shut the writer down.
                    writeExecutor.shutdown();
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    super.onFailure(webSocket, t, response);
                }
            });
        mSensorHelper = new SensorEventHelper(getApplicationContext());
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        mlocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setSensorEnable(true);
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation amapLocation) {
                if (amapLocation != null) {

                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        Log.v("TTT",Float.toString(amapLocation.getBearing()));
                        // The check avoids submitting to a shut-down executor, which would throw
                        // RejectedExecutionException.
                        if (!writeExecutor.isShutdown()) writeExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if(TextUtils.isEmpty(""+UserUtil.getUsers().id)){
                                    return;
                                }
                                mMap1.clear();
                                // The socket message carries driver_id from getUsers, latitude and
                                // longitude as strings, and the GPS bearing as head.
                                mMap1.put("driver_id",UserUtil.getUsers().id);
                                mMap1.put("lat", amapLocation.getLatitude()+"");
                                mMap1.put("lng", amapLocation.getLongitude()+"");
                                mMap1.put("head", Float.toString(amapLocation.getBearing()));
                                webSocket.send(JsonUtils.serialize(mMap1));
                            }
                        });
                        // 位置上报接口最多每14秒调用一次
                        if (System.currentTimeMillis() - mExitTime > 14 * 1000) {
                            // mExitTime starts at 0, so the first good fix always reports. With
                            // fixes every 3 seconds, later fixes at 3, 6, 9 and 12 seconds give
                            // gaps of no more than 14000 ms, and the fix at 15 seconds reports
                            // again.
                            new Thread() {
                            @Override
                            public void run() {
                                // If getUser has no id, this thread ends without building or
                                // sending a report.
                                if(TextUtils.isEmpty(UserUtil.getUser().id)){
                                    return;
                                }
                                mMap.clear();
                                mMap.put("userid",UserUtil.getUser().id);
                                mMap.put("lat", amapLocation.getLatitude()+"");
                                mMap.put("lng", amapLocation.getLongitude()+"");
                                // Unlike the socket's head, which comes from the GPS bearing,
                                // car_head comes from the sensor helper's angle.
                                mMap.put("car_head", mSensorHelper.getAngle());
                                mMap.put("type", 1);
                                try {
                                    // The map is turned into JSON and encrypted, then sent as the
                                    // single args query parameter; any exception is printed and
                                    // that report is dropped.
                                    String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                                    // The request tag is the anonymous Thread object that sends
                                    // it.
                                    OkGo.get("http://203.0.113.11/api.php/Driver/save_lat")
                                            .params("args", args)
                                            .tag(this)
                                            .execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            }.start();
                                // The time is stamped on the listener thread as soon as the sender
                                // thread starts, so a failed request still waits for the full
                                // interval.
                                mExitTime = System.currentTimeMillis();
                        }
                    }else{
                        // A fix with a nonzero error code is only logged, with no socket or HTTP
                        // report.
                        Log.v("dingwei",amapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a fix every 3 seconds, which sets how often socket messages are sent and how
        // closely the 14-second HTTP gap is met.
        mLocationOption.setInterval(3*1000);
        mlocationClient.setLocationOption(mLocationOption);
        // Started only after the listener and option are set, so the first fix already goes
        // through the handler above.
        mlocationClient.startLocation();
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        // Only location updates stop here; the WebSocket stays open until onServiceKilled cancels
        // it.
        mlocationClient.stopLocation();
    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        // Reports running whenever startWork has created the location client; stopWork does not
        // clear it.
        return mlocationClient != null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent, Void alwaysNull) {
        // The service offers no binding interface.
        return null;
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
        Log.v("dingwei","被销毁");
        // Cancelling drops the socket at once instead of closing it gracefully.
        webSocket.cancel();
    }
}
