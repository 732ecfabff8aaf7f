package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's ready-made navigation page (AMap's navigation library needs its native
 * engine, which cannot run here). It accepts and reports: {@link #showRouteActivity} records the
 * parameters ({@link #getShownRoutes()}) and reports a planned route to the callback, on the main
 * thread, with route id 1 ({@code onCalculateRouteSuccess(new int[] {1})}). No page opens.
 */
public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AmapNaviParams> shownRoutes = new ArrayList<AmapNaviParams>();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, final INaviInfoCallback callback) {
        shownRoutes.add(params);
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCalculateRouteSuccess(new int[] {1});
                }
            });
        }
    }

    // ---- for the host and tests (not in AMap's API) ----

    /** The parameters of every route shown so far, oldest first. */
    public List<AmapNaviParams> getShownRoutes() {
        return Collections.unmodifiableList(new ArrayList<AmapNaviParams>(shownRoutes));
    }
}
