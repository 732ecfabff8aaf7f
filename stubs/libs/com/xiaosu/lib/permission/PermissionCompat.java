package com.xiaosu.lib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the xiaosu runtime-permission helper (not served): a builder that hands on to
 * Android's runtime permissions. {@link #request()} calls onGrant at once when every permission is
 * already held; otherwise a small invisible fragment added to the activity asks Android for the
 * missing ones and turns the answer into onGrant or onDenied, so the app's activities need not
 * forward onRequestPermissionsResult. In a {@link FragmentActivity} the fragment is a support
 * fragment (the request goes through {@code Activity.requestPermissions}); in a plain Activity it
 * is a framework fragment. {@code retry} and {@code explain} are kept but do not add a second
 * prompt: a refusal is reported as it comes.
 */
public class PermissionCompat {

    /** Request code of the permission prompts (fits the support library's 16 bits). */
    static final int REQUEST_CODE = 0x5e;
    static final String FRAGMENT_TAG = "com.xiaosu.lib.permission.request";

    private final Context context;
    private String[] permissions = new String[0];
    private String[] explains = new String[0];
    private boolean retry;
    private OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Context context) {
        this.context = context;
    }

    /** Starts a request in the given activity (or a context wrapping one). */
    public static PermissionCompat create(Context context) {
        return new PermissionCompat(context);
    }

    public PermissionCompat permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions.clone();
        return this;
    }

    /** Texts explaining each permission, in the order of {@link #permissions}; kept only. */
    public PermissionCompat explain(String... explains) {
        this.explains = explains == null ? new String[0] : explains.clone();
        return this;
    }

    /** Whether to ask again after a refusal; kept only. */
    public PermissionCompat retry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public PermissionCompat callBack(OnRequestPermissionsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public PermissionCompat build() {
        return this;
    }

    /**
     * Checks the permissions and, when some are missing, asks Android for them (see the class
     * comment). Without an activity to ask from, a missing permission is reported denied.
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callBack != null) {
                callBack.onGrant();
            }
            return;
        }
        Activity activity = findActivity(context);
        String[] asked = missing.toArray(new String[0]);
        if (activity == null) {
            if (callBack != null) {
                callBack.onDenied(asked[0], false);
            }
            return;
        }
        if (activity instanceof FragmentActivity) {
            SupportPermissionFragment.ask((FragmentActivity) activity, asked, callBack);
        } else {
            PermissionFragment.ask(activity, asked, callBack);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Turns Android's answer into the callback. A permission counts as granted when the answer
     * says so or the app holds it now (an interrupted prompt answers with empty arrays).
     */
    static void deliver(Activity activity, String[] asked, String[] answered, int[] results,
                        OnRequestPermissionsCallBack callBack) {
        if (callBack == null) {
            return;
        }
        for (String permission : asked) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            for (int i = 0; !granted && answered != null && results != null
                    && i < Math.min(answered.length, results.length); i++) {
                granted = permission.equals(answered[i]) && results[i] == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                boolean never = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                callBack.onDenied(permission, never);
                return;
            }
        }
        callBack.onGrant();
    }
}
