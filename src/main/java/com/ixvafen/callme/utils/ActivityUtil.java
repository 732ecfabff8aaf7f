package com.ixvafen.callme.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Notes the screens of a multi-step flow. They are held weakly, and a closed screen is dropped
 * when the next one registers, so none is kept alive here.
 */
public class ActivityUtil {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a.isFinishing()) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
