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
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixvafen.callme.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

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
    private int toastsSeen;

    public AppDriver(PrintStream out) {
        this.out = out;
        server = BackendServer.start();
        server.useAsProxy();
        contacts = Robolectric.buildContentProvider(HostContacts.class).create(ContactsContract.AUTHORITY).get();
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
            c.pause().stop().destroy();
        } catch (RuntimeException e) {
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
            if (threads[i].getName().startsWith("OkHttp http")) {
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
        } else if (v instanceof android.webkit.WebView) {
            String url = ((android.webkit.WebView) v).getUrl();
            text = url == null ? "" : " (page " + url + ")";
        } else if (v.getContentDescription() != null) {
            text = " [" + v.getContentDescription() + "]";
        }
        boolean shown = !id.isEmpty() || !text.isEmpty() || v instanceof RecyclerView || v instanceof AdapterView;
        if (shown) {
            out.println("  ".repeat(Math.min(depth, 14)) + v.getClass().getSimpleName() + id + text
                    + (v.isClickable() && !(v instanceof ViewGroup && !(v instanceof android.widget.Button)) ? " (tap)" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + (shown ? 1 : 0));
            }
        }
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
        View v = id == 0 || root == null ? null : findShown(root, id);
        if (v == null) {
            throw new IllegalArgumentException("no view #" + idName + " on the screen");
        }
        return v;
    }

    private static View findShown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findShown(g.getChildAt(i), id);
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

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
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

    public void clickText(String text) {
        tap(findText(text));
    }

    private void tap(View v) {
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : v).performClick();
        settle();
    }

    /** Taps row n (from 0) of a list. */
    public void item(String idName, int n) {
        View list = find(idName);
        if (list instanceof AdapterView) {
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
            h.itemView.performClick();
        } else {
            throw new IllegalArgumentException("#" + idName + " is not a list");
        }
        settle();
    }

    /**
     * The back key, sent to the top window: a dialog is cancelled, otherwise the screen's window
     * handles it (an open popup first, then onKeyDown and onBackPressed).
     */
    public void back() {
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
    }
}
