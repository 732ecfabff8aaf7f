package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's input tips (the real ones come from AMap's servers, which cannot be reached
 * here). The tips are built from the typed text: the text itself and a few places named after it
 * (地铁站, 公交站, 停车场, 广场), at the point that text always stands for (0.5 to 5 km from the
 * setting's point, see {@link StandInPlaces}) and 150 to 600 m around it. Empty text gives no
 * tips. They reach the listener later on the main thread, with code 1000.
 */
public class Inputtips {

    private static final String[] VARIANTS = {"", "(地铁站)", "公交站", "停车场", "广场"};

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = tipsFor(query);
        StandInPlaces.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static List<Tip> tipsFor(InputtipsQuery query) {
        List<Tip> tips = new ArrayList<Tip>();
        String keyword = query == null || query.getKeyword() == null ? "" : query.getKeyword().trim();
        if (keyword.length() == 0) {
            return tips;
        }
        String district = StandInPlaces.region(query.getCity());
        LatLonPoint base = StandInPlaces.pointOf(keyword);
        for (int i = 0; i < VARIANTS.length; i++) {
            String name = keyword + VARIANTS[i];
            LatLonPoint point = i == 0 ? base : StandInPlaces.offset(base, 150 * i, i * 137.5);
            tips.add(new Tip("standin-" + Long.toHexString(StandInPlaces.hash(name)), name, district,
                    district + name, point));
        }
        return tips;
    }

    /** Hears the tips for a query, with the result code. */
    public interface InputtipsListener {

        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
