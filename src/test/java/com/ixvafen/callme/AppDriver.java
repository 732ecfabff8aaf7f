package com.ixvafen.callme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.callme.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's part of a phone, under Robolectric: boots the back-end stand-in and points the JVM
 * proxy at it, opens the manifest's launcher, brings every activity the app starts to the top
 * (results go back to the caller), starts the services it starts, grants permission prompts as a
 * user would, and lets a person or a test look at the top window and act on it. Used by the start
 * (AppSession) and by the tests.
 */
public class AppDriver {
    /** Fake time that passes after each action, in steps of STEP_MS. */
    private static final long SETTLE_MS = 4000;
    private static final long STEP_MS = 100;

    public final BackendServer server;
    /** The phone's address book. */
    public final HostContacts contacts;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> forResultIntents = new ArrayList<>();
    private final List<Activity> forResultCallers = new ArrayList<>();
    private final List<Integer> forResultCodes = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    private final PrintStream out;
    private Object lastPermissionRequest;
    private final Map<WebView, Page> pages = new WeakHashMap<>();
    /** The last screen that asked another app (a gallery, a camera) for a result, and its request. */
    private Activity outsideCaller;
    private Intent outsideIntent;
    private int toastsSeen;

    public AppDriver(PrintStream out) {
        this.out = out;
        server = BackendServer.start();
        server.useAsProxy();
        // the IM stand-in lives as long as the JVM: its server starts anew with the back end
        io.rong.imlib.RongIMClient.getInstance().clearServer();
        contacts = Robolectric.buildContentProvider(HostContacts.class).create(ContactsContract.AUTHORITY).get();
        Robolectric.buildContentProvider(HostMedia.class).create(android.provider.MediaStore.AUTHORITY);
        // a phone has an accelerometer (shake() moves it)
        shadowOf(sensors()).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    private SensorManager sensors() {
        return (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Shakes the phone: the accelerometer reads a hand jerking it to and fro (well above gravity's
     * 9.8 m/s²), then the phone at rest. The app may time its shake in real time on a thread of its
     * own, so a second passes before the screen settles.
     */
    public void shake() throws InterruptedException {
        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        float[][] hand = {{3f, 10f, 1f}, {21f, 14f, 4f}, {-22f, 6f, -3f}, {20f, 13f, 2f}, {0f, 9.8f, 0f}};
        for (float[] values : hand) {
            shadowOf(sensors()).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(values).setTimestamp(System.nanoTime()).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        }
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Thread.sleep(STEP_MS);
        }
        settle();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the manifest's launcher activity, as tapping the app's icon does. No time passes yet:
     * the first screen can be looked at before it moves on (settle() lets time pass).
     */
    public void launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launch, null, -1);
    }

    /** For tests: past the intro, a new account (password secret1) logs in from the launcher. */
    public com.ixvafen.callme.server.User logInNewUser(String mobile) {
        com.ixvafen.callme.base.BaseApp.getModel().setIsIntro("1");
        com.ixvafen.callme.base.BaseApp.getModel().setLogin(true);
        com.ixvafen.callme.server.User user = server.store().createUser(mobile, "secret1", "0");
        launch();
        settle();
        type("et_tel", mobile);
        type("et_password", "secret1");
        click("tv_login");
        return user;
    }

    /** For tests: back to the main screen, log out in Settings and log in as u (password secret1). */
    public void switchTo(com.ixvafen.callme.server.User u) {
        while (!(top() instanceof com.ixvafen.callme.activity.MainActivity)) {
            back();
        }
        clickText("我的");
        clickText("设置");
        click("ll_tuichu");
        logIn(u);
    }

    /** For tests: on the login screen, logs u in (password secret1). */
    public void logIn(com.ixvafen.callme.server.User u) {
        type("et_tel", u.mobile);
        type("et_password", "secret1");
        click("tv_login");
    }

    /** Closes every screen, then opens the launcher again; stored data and the server stay. */
    public void restart() {
        while (!stack.isEmpty()) {
            destroy(stack.remove(stack.size() - 1));
        }
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // dropped: the screens that asked for them are gone
        }
        forResultIntents.clear();
        forResultCallers.clear();
        forResultCodes.clear();
        launch();
    }

    /** Starts an activity by class name with string extras, as Android's activity manager would. */
    public void open(String className, Map<String, String> extras) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(app().getPackageName(),
                className.contains(".") ? className : app().getPackageName() + ".activity." + className));
        for (Map.Entry<String, String> e : extras.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        startActivity(intent, top(), -1);
        settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent, Activity caller, int requestCode) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (ri == null || ri.activityInfo == null || !app().getPackageName().equals(ri.activityInfo.packageName)) {
                out.println("(the app opened another app: " + android.net.Uri.decode(intent.toUri(0)) + ")");
                if (requestCode >= 0 && caller != null) {
                    outsideCaller = caller;
                    outsideIntent = intent;
                }
                return;
            }
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            intent = new Intent(intent).setComponent(cn);
        }
        Class<? extends Activity> cls;
        try {
            // an activity-alias opens its target, as Android's activity manager does
            String target = app().getPackageManager().getActivityInfo(cn, 0).targetActivity;
            cls = (Class<? extends Activity>) Class.forName(target != null ? target : cn.getClassName());
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            out.println("(no such screen in the build: " + cn.getClassName() + ")");
            return;
        }
        Activity previous = top();
        if (previous != null && !previous.isFinishing()) {
            ActivityController<? extends Activity> prev = stack.get(stack.size() - 1);
            prev.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        if (requestCode >= 0 && caller != null) {
            forResultIntents.add(intent);
            forResultCallers.add(caller);
            forResultCodes.add(requestCode);
        }
        if (previous != null && !previous.isFinishing()) {
            for (ActivityController<? extends Activity> s : stack) {
                if (s.get() == previous) {
                    s.stop();
                }
            }
        }
    }

    private void destroy(ActivityController<? extends Activity> c) {
        try {
            if (!c.get().isFinishing()) {
                c.get().finish();
            }
            View decor = c.get().getWindow().peekDecorView();
            android.os.IBinder token = decor == null ? null : decor.getWindowToken();
            c.pause().stop().destroy();
            if (token != null) {
                // as Android does when an activity goes: the popups it left open close with it
                Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
                wmg.getMethod("closeAll", android.os.IBinder.class, String.class, String.class)
                        .invoke(wmg.getMethod("getInstance").invoke(null), token, null, null);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            out.println("(closing " + c.get().getClass().getSimpleName() + " failed: " + e + ")");
        }
    }

    /**
     * Lets time pass: runs the main looper while fake time advances, waits for the back end's
     * answers, and then does the host's work (started activities, finished ones, services,
     * permission prompts) until nothing more happens.
     */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            long waited = 0;
            int quiet = 0;
            while (waited < SETTLE_MS || (quiet < 3 && waited < SETTLE_MS * 5)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
                waited += STEP_MS;
                boolean busy = networkBusy();
                try {
                    Thread.sleep(busy ? 40 : 5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                quiet = busy ? 0 : quiet + 1;
            }
            if (!hostWork()) {
                return;
            }
        }
    }

    /**
     * True while the app waits for the network: a request runs on one of OkHttp's threads (OkHttp
     * names a thread after the call it runs) or the back end is still answering.
     */
    private boolean networkBusy() {
        if (server.busy()) {
            return true;
        }
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() * 2 + 8];
        int n = root.enumerate(threads, true);
        for (int i = 0; i < n; i++) {
            // KeepAlive's position WebSocket (port 9090) keeps its call's thread while it is open
            if (threads[i].getName().startsWith("OkHttp http") && !threads[i].getName().contains(":9090/")) {
                return true;
            }
        }
        return false;
    }

    /** One pass of the host's work; true when it did something. */
    private boolean hostWork() {
        boolean did = false;
        // every start is logged twice by Robolectric (plain and for-result): both are taken together
        while (true) {
            Intent intent;
            int requestCode = -1;
            if (top() != null) {
                ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
                if (next == null) {
                    break;
                }
                shadowOf(app()).getNextStartedActivity();
                intent = next.intent;
                requestCode = next.requestCode;
            } else if ((intent = shadowOf(app()).getNextStartedActivity()) == null) {
                break;
            }
            did = true;
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                answerFragmentPermissions(intent);
            } else {
                startActivity(intent, top(), requestCode);
            }
        }
        Intent service;
        ShadowApplication sa = shadowOf(app());
        while ((service = sa.getNextStartedService()) != null) {
            did = true;
            startService(service);
        }
        did |= answerActivityPermissions();
        did |= loadPages();
        // finished screens close; the one below comes back, with the result when it asked for one
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                did = true;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                deliverResult(c.get());
                if (!c.get().isDestroyed()) {
                    destroy(c);
                }
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    if (!below.get().isFinishing()) {
                        below.restart().resume();
                    }
                }
            }
        }
        return did;
    }

    private void deliverResult(Activity finished) {
        for (int i = 0; i < forResultIntents.size(); i++) {
            if (forResultIntents.get(i) == finished.getIntent()
                    || forResultIntents.get(i).filterEquals(finished.getIntent())) {
                Activity caller = forResultCallers.get(i);
                ShadowActivity sf = shadowOf(finished);
                if (!caller.isFinishing()) {
                    shadowOf(caller).receiveResult(forResultIntents.get(i), sf.getResultCode(), sf.getResultIntent());
                }
                forResultIntents.remove(i);
                forResultCallers.remove(i);
                forResultCodes.remove(i);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (Service s : services) {
                if (s.getClass() == cls) {
                    s.onStartCommand(intent, 0, 1);
                    return;
                }
            }
            Service s = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            services.add(s);
        } catch (Exception e) {
            out.println("(service " + intent.getComponent() + " failed to start: " + e + ")");
        }
    }

    /** A prompt asked through Activity.requestPermissions: the user allows it. */
    private boolean answerActivityPermissions() {
        boolean did = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest req = shadowOf(c.get()).getLastRequestedPermission();
            if (req == null || req == lastPermissionRequest) {
                continue;
            }
            lastPermissionRequest = req;
            shadowOf(app()).grantPermissions(req.requestedPermissions);
            int[] results = new int[req.requestedPermissions.length];
            out.println("(allowed: " + String.join(", ", req.requestedPermissions) + ")");
            c.get().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
            did = true;
        }
        return did;
    }

    /** A prompt asked by a framework fragment: the user allows it and Android answers the fragment. */
    private void answerFragmentPermissions(Intent intent) {
        String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        Activity a = top();
        if (names == null || a == null) {
            return;
        }
        shadowOf(app()).grantPermissions(names);
        out.println("(allowed: " + String.join(", ", names) + ")");
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, data);
    }

    // ---- what a person sees and does ----

    /** The root view of the top window: a popup or dialog over the top activity, or the activity. */
    public View topWindow() {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i);
            if (v.isShown() && v.getWindowToken() != null && !isToast(v)) {
                return v;
            }
        }
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    private static boolean isToast(View v) {
        return v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                && ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type
                == android.view.WindowManager.LayoutParams.TYPE_TOAST;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void show() {
        Activity a = top();
        View root = topWindow();
        out.println("--- " + (a == null ? "no screen" : a.getClass().getSimpleName())
                + (a != null && root != a.getWindow().getDecorView() ? " (a popup is open)" : ""));
        if (root != null) {
            dump(root, 0);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
        }
        String text = "";
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            text = " \"" + tv.getText() + "\"";
            if (tv.getText().length() == 0 && tv.getHint() != null) {
                text = " hint=\"" + tv.getHint() + "\"";
            }
        } else if (v instanceof WebView) {
            String url = ((WebView) v).getUrl();
            text = " (page" + (url == null ? "" : " " + url) + ")";
        } else if (v.getContentDescription() != null) {
            text = " [" + v.getContentDescription() + "]";
        }
        boolean shown = !id.isEmpty() || !text.isEmpty() || v instanceof RecyclerView || v instanceof AdapterView;
        if (shown) {
            out.println("  ".repeat(Math.min(depth, 14)) + v.getClass().getSimpleName() + id + text
                    + (v.isClickable() && !(v instanceof ViewGroup && !(v instanceof android.widget.Button)) ? " (tap)" : ""));
            for (String line : pages.containsKey(v) ? pages.get(v).lines : new ArrayList<String>()) {
                out.println("  ".repeat(Math.min(depth + 1, 15)) + "| " + line);
            }
            List<com.amap.api.maps.model.Marker> markers = mapOf(v) == null ? new ArrayList<>() : mapOf(v).getMarkers();
            for (int i = 0; i < markers.size(); i++) {
                com.amap.api.maps.model.Marker m = markers.get(i);
                out.println("  ".repeat(Math.min(depth + 1, 15)) + "| marker " + i + " \"" + m.getTitle() + "\" ("
                        + m.getSnippet() + ") " + m.getPosition().latitude + "," + m.getPosition().longitude);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + (shown ? 1 : 0));
            }
        }
    }

    /** The map controller of a map view, or null for other views. */
    private static com.amap.api.maps.AMap mapOf(View v) {
        if (v instanceof com.amap.api.maps.MapView) {
            return ((com.amap.api.maps.MapView) v).getMap();
        }
        return v instanceof com.amap.api.maps.TextureMapView ? ((com.amap.api.maps.TextureMapView) v).getMap() : null;
    }

    /** The text of the view with that id name in the top window. */
    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** How many rows the list (RecyclerView) with that id name holds. */
    public int rows(String idName) {
        return ((RecyclerView) find(idName)).getAdapter().getItemCount();
    }

    /** The view with that id name in the top window. */
    public View find(String idName) {
        View root = topWindow();
        Context c = app();
        int id = c.getResources().getIdentifier(idName, "id", c.getPackageName());
        if (id == 0) {
            // the stand-ins' own screens use the framework's ids (list, edit, button1...)
            id = c.getResources().getIdentifier(idName.replace("android:id/", ""), "id", "android");
        }
        // where two shown views share the id (a tab page's own title bar), the tappable one
        View v = id == 0 || root == null ? null : findShown(root, id, true);
        if (v == null && id != 0 && root != null) {
            v = findShown(root, id, false);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view #" + idName + " on the screen");
        }
        return v;
    }

    private static View findShown(View v, int id, boolean tappable) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return null;
        }
        if (v.getId() == id && (!tappable || v.isClickable())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findShown(g.getChildAt(i), id, tappable);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The shown view whose text is text (the innermost clickable one holding it). */
    public View findText(String text) {
        View root = topWindow();
        View v = root == null ? null : findText(root, text);
        if (v == null) {
            throw new IllegalArgumentException("no \"" + text + "\" on the screen");
        }
        return v;
    }

    /** A page of a ViewPager other than its current one (tabs keep their other pages attached). */
    private static boolean offPage(View v) {
        if (!(v.getParent() instanceof android.support.v4.view.ViewPager)
                || ((android.support.v4.view.ViewPager.LayoutParams) v.getLayoutParams()).isDecor) {
            return false;
        }
        try {
            Field position = android.support.v4.view.ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(v.getLayoutParams()) != ((android.support.v4.view.ViewPager) v.getParent()).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        return null;
    }

    /** Types into a field, which takes the focus first as it does when a person taps it. */
    public void type(String idName, String text) {
        TextView field = (TextView) find(idName);
        field.requestFocus();
        if (top() != null && field.getRootView() == top().getWindow().getDecorView()) {
            // Robolectric keeps the activity's focused view apart from the view tree's focus
            shadowOf(top()).setCurrentFocus(field);
        }
        field.setText(text);
        settle();
    }

    /** The keyboard's action key (search, done...) on a text field, as its imeOptions name it. */
    public void enter(String idName) {
        TextView field = (TextView) find(idName);
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle();
    }

    public void click(String idName) {
        tap(find(idName));
    }

    /** Taps the view showing text, else the link of the top page with that text. */
    public void clickText(String text) {
        View root = topWindow();
        if ((root == null || findText(root, text) == null) && followLink(text)) {
            settle();
            return;
        }
        tap(findText(text));
    }

    private void tap(View v) {
        if (!v.isClickable() && touch(v)) {
            settle();
            return;
        }
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : v).performClick();
        settle();
    }

    /**
     * A finger's down and up on the middle of a view that handles touches itself rather than
     * clicks (a draggable button); false when the view does not take the touch.
     */
    private static boolean touch(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0);
        return v.onTouchEvent(down) && v.onTouchEvent(up);
    }

    /** Long-presses the view with id name, or the one showing "TEXT" (in quotes). */
    public void hold(String target) {
        View v = target.startsWith("\"") ? findText(target.replaceAll("^\"|\"$", "")) : find(target);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        settle();
    }

    /** Taps row n (from 0) of a list. */
    public void item(String idName, int n) {
        item(idName, n, null);
    }

    /**
     * Taps the view with id name inner inside row N of a RecyclerView (a row's tick box), or the row;
     * on a map view, taps its marker N (as {@link #show} lists them).
     */
    public void item(String idName, int n, String inner) {
        View list = find(idName);
        if (mapOf(list) != null) {
            mapOf(list).clickMarker(mapOf(list).getMarkers().get(n));
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
        } else if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            layout(topWindow());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) {
                throw new IllegalArgumentException("no row " + n + " in #" + idName);
            }
            (inner == null ? h.itemView : h.itemView.findViewById(app().getResources()
                    .getIdentifier(inner, "id", app().getPackageName()))).performClick();
        } else {
            throw new IllegalArgumentException("#" + idName + " is not a list");
        }
        settle();
    }

    /**
     * The back key, sent to the top window: a dialog is cancelled, otherwise the screen's window
     * handles it (an open popup first, then onKeyDown and onBackPressed). As a person who sees the
     * screen, it presses only once the answers on their way have come in, with the clock stopped;
     * a screen that the key finishes closes at once, as on a device, not after the settling time.
     */
    public void back() {
        for (int i = 0; i < 250 && networkBusy(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Activity a = top();
        View root = topWindow();
        if (a != null && root != null) {
            if (root == a.getWindow().getDecorView()) {
                a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            } else {
                root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            }
            hostWork();
        }
        settle();
    }

    private static void layout(View root) {
        if (root == null) {
            return;
        }
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    // ---- web pages: WebViews draw nothing here, so the host loads what they are given ----

    /** What a WebView shows: what it was given last, and that page's lines and links. */
    private static final class Page {
        Object data;
        String loaded;
        String url;
        final List<String> lines = new ArrayList<>();
        final Map<String, String> links = new LinkedHashMap<>();
        /** The page's file input, shown as [选择文件]. */
        Element fileInput;
    }

    /** The WebViews of the top window, then those of the top activity under it. */
    private List<WebView> topWebViews() {
        List<WebView> found = new ArrayList<>();
        collectWebViews(topWindow(), found);
        if (top() != null) {
            collectWebViews(top().getWindow().getDecorView(), found);
        }
        return found;
    }

    private static void collectWebViews(View v, List<WebView> found) {
        if (v instanceof WebView && v.isShown() && !found.contains(v)) {
            found.add((WebView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWebViews(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /**
     * Loads what the WebViews on the screen were given since the last look, as their engine would:
     * the HTML handed to loadData, or a URL's page from the back end (or an app asset). A new URL
     * goes into the view's history; the chrome client hears the end of the load and the title.
     */
    private boolean loadPages() {
        boolean did = false;
        for (WebView wv : topWebViews()) {
            ShadowWebView s = shadowOf(wv);
            Page p = pages.computeIfAbsent(wv, k -> new Page());
            Object data = s.getLastLoadDataWithBaseURL() != null ? s.getLastLoadDataWithBaseURL() : s.getLastLoadData();
            String html;
            if (data != null && data != p.data) {
                p.data = data;
                p.url = null;
                html = data instanceof ShadowWebView.LoadData ? ((ShadowWebView.LoadData) data).data
                        : ((ShadowWebView.LoadDataWithBaseURL) data).data;
            } else if (s.getLastLoadedUrl() != null && !s.getLastLoadedUrl().equals(p.loaded)) {
                p.loaded = s.getLastLoadedUrl();
                p.url = p.loaded;
                s.pushEntryToHistory(p.url);
                html = fetch(p.url, s.getLastAdditionalHttpHeaders());
            } else if (p.url != null && wv.getUrl() != null && !wv.getUrl().equals(p.url)) {
                p.url = wv.getUrl(); // it went back in its history
                html = fetch(p.url, null);
            } else {
                continue;
            }
            did = true;
            Document doc = Jsoup.parse(html == null ? "" : html, p.url == null ? "" : p.url);
            StringBuilder sb = new StringBuilder();
            p.links.clear();
            p.fileInput = null;
            NodeTraversor.traverse(new NodeVisitor() {
                @Override
                public void head(Node n, int depth) {
                    if (n instanceof TextNode) {
                        sb.append(((TextNode) n).text());
                    } else if (n.nodeName().equals("br") || n instanceof Element && ((Element) n).isBlock()) {
                        sb.append('\n');
                    } else if (n.nodeName().equals("a") && n.hasAttr("href")) {
                        sb.append('[');
                        p.links.put(((Element) n).text(), n.absUrl("href").isEmpty() ? n.attr("href") : n.absUrl("href"));
                    } else if (n.nodeName().equals("input") && n.attr("type").equalsIgnoreCase("file")) {
                        sb.append("[选择文件]");
                        p.fileInput = (Element) n;
                    }
                }

                @Override
                public void tail(Node n, int depth) {
                    sb.append(n.nodeName().equals("a") && n.hasAttr("href") ? "]" : n instanceof Element && ((Element) n).isBlock() ? "\n" : "");
                }
            }, doc.body());
            p.lines.clear();
            for (String line : sb.toString().split("\n")) {
                if (!line.trim().isEmpty()) {
                    p.lines.add(line.trim());
                }
            }
            WebChromeClient chrome = s.getWebChromeClient();
            if (chrome != null) {
                chrome.onProgressChanged(wv, 100);
                if (!doc.title().isEmpty()) {
                    chrome.onReceivedTitle(wv, doc.title());
                }
            }
        }
        return did;
    }

    /** A page by its address: an app asset, or one of the app's server (the back-end stand-in). */
    private String fetch(String url, Map<String, String> headers) {
        try {
            if (url.matches("file:/+android_asset/.*")) {
                try (InputStream in = app().getAssets().open(url.replaceFirst("file:/+android_asset/", ""))) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            if (!url.matches("(?i)http://203\\.0\\.113\\.\\d+([:/?#].*)?")) {
                // only the app's own server (the stand-in) is reachable here
                return "<p>网页无法打开</p><p>(" + url + " cannot be reached here)</p>";
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url)
                    .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port())));
            if (headers != null) {
                headers.forEach(c::setRequestProperty);
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "(" + url + " did not load: " + e + ")";
        }
    }

    /**
     * Taps a link of the top page, as its engine would: the client may take it (and may load a
     * page itself), else the link loads.
     */
    @SuppressWarnings("deprecation")
    private boolean followLink(String text) {
        List<WebView> views = topWebViews();
        Page p = views.isEmpty() ? null : pages.get(views.get(0));
        String href = p == null ? null : p.links.get(text);
        if (p != null && p.fileInput != null && text.equals("选择文件")) {
            chooseFile(views.get(0), p);
            return true;
        }
        if (href == null) {
            return false;
        }
        WebView wv = views.get(0);
        ShadowWebView s = shadowOf(wv);
        String before = s.getLastLoadedUrl();
        setLastLoadedUrl(s, null);
        WebViewClient client = s.getWebViewClient();
        if ((client == null || !client.shouldOverrideUrlLoading(wv, href)) && s.getLastLoadedUrl() == null) {
            wv.loadUrl(href);
        }
        if (s.getLastLoadedUrl() == null) {
            setLastLoadedUrl(s, before);
        } else {
            p.loaded = null;
        }
        return true;
    }

    /**
     * Taps the page's file input, as its engine would: the chrome client is asked to choose files;
     * what it hands back shows under the input (已选择 NAME), as the page's form would hold it.
     */
    private void chooseFile(WebView wv, Page p) {
        Element input = p.fileInput;
        android.webkit.ValueCallback<android.net.Uri[]> callback = uris -> {
            StringBuilder names = new StringBuilder();
            for (android.net.Uri u : uris == null ? new android.net.Uri[0] : uris) {
                names.append(names.length() == 0 ? "" : ", ").append(u.getLastPathSegment());
            }
            p.lines.removeIf(l -> l.startsWith("已选择 ") || l.equals("未选择任何文件"));
            int at = 0;
            while (at < p.lines.size() && !p.lines.get(at++).contains("[选择文件]")) {
                // the line under the input
            }
            p.lines.add(at, names.length() == 0 ? "未选择任何文件" : "已选择 " + names);
        };
        WebChromeClient chrome = shadowOf(wv).getWebChromeClient();
        boolean taken = chrome != null && chrome.onShowFileChooser(wv, callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() {
                return input.hasAttr("multiple") ? MODE_OPEN_MULTIPLE : MODE_OPEN;
            }

            @Override public String[] getAcceptTypes() {
                return input.attr("accept").split(",");
            }

            @Override public boolean isCaptureEnabled() {
                return input.hasAttr("capture");
            }

            @Override public CharSequence getTitle() {
                return null;
            }

            @Override public String getFilenameHint() {
                return null;
            }

            @Override public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
            }
        });
        if (!taken) {
            out.println("(the app does not let the page choose files)");
        }
        settle();
    }

    /**
     * The other app that the app asked for a result (the gallery or chooser, the camera) gives
     * back file, as a picked file: RESULT_OK with the file's Uri.
     */
    public void pick(File file) {
        if (outsideCaller == null || outsideCaller.isFinishing()) {
            throw new IllegalArgumentException("no other app was asked for a file");
        }
        Activity caller = outsideCaller;
        outsideCaller = null;
        shadowOf(caller).receiveResult(outsideIntent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file.getAbsoluteFile())));
        settle();
    }

    private static void setLastLoadedUrl(ShadowWebView s, String url) {
        try {
            Field f = ShadowWebView.class.getDeclaredField("lastUrl");
            f.setAccessible(true);
            f.set(s, url);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the top page's bridge as its script would: the @JavascriptInterface method of the
     * object registered as name (on a bridge thread, as the engine calls it), the words of rest
     * being the method and its arguments; or, on a JsBridge view without that object, the handler
     * registered as name, with rest as its data. What comes back is printed.
     */
    public void js(String name, String rest) throws Exception {
        List<WebView> views = topWebViews();
        if (views.isEmpty()) {
            throw new IllegalArgumentException("no web page on the screen");
        }
        Object bridge = shadowOf(views.get(0)).getJavascriptInterface(name);
        if (bridge == null && views.get(0) instanceof BridgeWebView) {
            ((BridgeWebView) views.get(0)).handleJsCall(name, rest, data -> out.println("(answer: " + data + ")"));
        } else if (bridge == null) {
            throw new IllegalArgumentException("the page has no bridge " + name);
        } else {
            String[] words = rest.trim().split("\\s+");
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            Method method = null;
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(words[0]) && m.isAnnotationPresent(JavascriptInterface.class)
                        && m.getParameterCount() == args.length) {
                    method = m;
                }
            }
            if (method == null) {
                throw new IllegalArgumentException(name + " has no " + words[0] + " of " + args.length + " arguments");
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> t = method.getParameterTypes()[i];
                values[i] = t == int.class ? Integer.valueOf(args[i]) : t == double.class ? Double.valueOf(args[i])
                        : t == boolean.class ? Boolean.valueOf(args[i]) : args[i];
            }
            Method call = method;
            Object[] answer = new Object[2];
            Thread bridgeThread = new Thread(() -> {
                try {
                    answer[0] = call.invoke(bridge, values);
                } catch (ReflectiveOperationException e) {
                    answer[1] = e.getCause() != null ? e.getCause() : e;
                }
            }, "JavaBridge");
            bridgeThread.start();
            bridgeThread.join();
            if (answer[1] != null) {
                throw new IllegalStateException("the bridge failed: " + answer[1]);
            }
            if (answer[0] != null) {
                out.println("(returned: " + answer[0] + ")");
            }
        }
        settle();
    }

    /** Writes the top window as a PNG. */
    public void png(File file) throws Exception {
        View root = topWindow();
        layout(root);
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    /** Closes every screen (as the system does when the app ends) and stops the back end. */
    public void stop() {
        while (!stack.isEmpty()) {
            destroy(stack.remove(stack.size() - 1));
        }
        server.stop();
        System.clearProperty("picker.dir");
    }

    /** For tests: the gallery (picker.dir) is a new folder holding one plain picture, a.png. */
    public static File pictures() throws IOException {
        File dir = java.nio.file.Files.createTempDirectory("pics").toFile();
        java.nio.file.Files.write(new File(dir, "a.png").toPath(), com.ixvafen.callme.server.Png.solid(8, 8, "#cc3333"));
        System.setProperty("picker.dir", dir.getPath());
        return dir;
    }
}
