package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for MobSDK's SMSSDK: no SMS is sent here. Asking for a code makes a random 4-digit code
 * for the phone and writes it to the log (tag "SMSSDK") and to System.out; submitting a code
 * checks it against the last one made for that phone. The outcome goes to the registered
 * handlers, posted to the Android main thread (the callers post their UI work themselves, so they
 * work on either thread; the main thread keeps their snackbars and toasts safe). The host and tests
 * read the code with {@link #lastCode(String)}.
 */
public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    /** Status reported when the submitted code does not match (or none was asked for). */
    static final int STATUS_WRONG_CODE = 468;

    private static final String TAG = "SMSSDK";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            if (handler != null && !handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public static void unregisterAllEventHandler() {
        synchronized (handlers) {
            handlers.clear();
        }
    }

    /**
     * Makes a new 4-digit code for the phone, logs it and reports
     * {@code afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true)}.
     */
    public static void getVerificationCode(String country, String phone) {
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        synchronized (codes) {
            codes.put(key(phone), code);
        }
        String line = "verification code for +" + country + " " + phone + ": " + code;
        Log.i(TAG, line);
        System.out.println(TAG + ": " + line);
        dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.TRUE);
    }

    /**
     * Checks the code against the last one made for the phone. A match reports RESULT_COMPLETE
     * with a map of country and phone; otherwise RESULT_ERROR with a Throwable whose message is
     * {@code {"status":468,"detail":"..."}}. The code stays valid until a new one is asked for.
     */
    public static void submitVerificationCode(String country, String phone, String code) {
        String expected;
        synchronized (codes) {
            expected = codes.get(key(phone));
        }
        if (expected != null && code != null && expected.equals(code.trim())) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable(errorJson(STATUS_WRONG_CODE, "验证码错误，请重新输入")));
        }
    }

    /** The code last made for the phone, or null if none was asked for (for the host and tests). */
    public static String lastCode(String phone) {
        synchronized (codes) {
            return codes.get(key(phone));
        }
    }

    private static String key(String phone) {
        return phone == null ? "" : phone.trim();
    }

    private static String errorJson(int status, String detail) {
        try {
            return new JSONObject().put("status", status).put("detail", detail).toString();
        } catch (JSONException e) {
            return "{\"status\":" + status + "}";
        }
    }

    /** Posts the outcome to the handlers registered when it is delivered. */
    private static void dispatch(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> targets;
                synchronized (handlers) {
                    targets = new ArrayList<>(handlers);
                }
                for (EventHandler handler : targets) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
