/*
 * Drives the whole program under Robolectric. It starts the back end, opens the first activity and
 * feeds configured keys and waits. It keeps its own stack of activity controllers, moving each
 * through the lifecycle the system would. settle advances the main looper in 0.1 s steps, opening
 * activities the front one started and unwinding finished ones with their results. Each settle
 * ends with a screenshot of the front window and any dialog, and the finally block writes the
 * Robolectric and xlog logs.
 */
package com.lansatec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.BackEndServer;

/**
 * Starts the program under Robolectric (`mvn -B test -Dtest=StartApp`) on a TV box: App from the
 * manifest, the back ends' stand-in and the plug-in stand-in (BackEnd), then the launcher or
 * `-Dactivity=NAME` with `-Dextras=key=value,...`. `-Dkeys=DPAD_DOWN,MENU,...` are sent one at a
 * time to the window in front, as the remote would; `WAITn` there lets the program run n seconds. Every activity the program starts is opened
 * as the system would, and a result goes back to its caller. `-Dlogin=PHONE` stands for the member
 * scanning the login QR code with that phone: the stand-in's login poll answers. Each step leaves
 * target/start/screen-N.png; target/start/log.txt has the log (with the xlog files).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A TV box in China: its system texts (a dialog's default title) are Chinese.
@Config(qualifiers = "zh-rCN-xlarge-land-television")
public class StartApp {

    private static final String TAG = "StartApp";
    private final File out = new File("target/start");
    /**
     * Back stack of opened activities; peek is the activity in front, and an empty stack means the
     * app has none left.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    private App app;
    /**
     * Screenshots taken so far, so the first file is screen-1.png.
     */
    private int shots;
    /**
     * Toasts already logged, compared with ShadowToast's running count.
     */
    private int toasts;

    /** An activity on the back stack, with the request code its caller waits on (-1: none). */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        int requestCode;
    }

    @Test
    public void start() throws Exception {
        // Only old screenshots are removed; log.txt is overwritten when written.
        out.mkdirs();
        for (File old : out.listFiles((dir, name) -> name.startsWith("screen"))) {
            old.delete();
        }
        app = (App) RuntimeEnvironment.getApplication();
        // A TV box has no touch screen: its windows start out of touch mode, with a focused view.
        ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(false);
        // Its external storage (CrashHandler's traces) is mounted; its main thread is "main".
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.currentThread().setName("main");
        // The back end is up and its settings written before the first activity is created.
        BackEndServer server = BackEnd.start(app);
        String phone = System.getProperty("login", "");
        if (!phone.isEmpty()) {
            // The member scanned the login QR code with the phone: the login poll answers. Paying
            // is not the start's to do; the stand-in keeps answering unpaid.
            server.setLoggedIn(phone, "token-" + phone);
        }
        // The finally stops the server and still writes the logs when a step throws.
        try {
            String name = System.getProperty("activity", "");
            Intent intent = name.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, activityClass(name));
            // Each entry is split at its first '=' only, so "url=a=b" sets url to "a=b". Entries
            // without '=' are skipped, such as the single empty string an unset property gives.
            for (String extra : System.getProperty("extras", "").split(",")) {
                String[] pair = extra.split("=", 2);
                if (pair.length == 2) {
                    putExtra(intent, pair[0], pair[1]);
                }
            }
            // -1 marks the first activity as started without a caller waiting for a result.
            open(intent, -1);
            // 20 steps of 0.1 s give the launch two seconds.
            settle(20);
            for (String key : System.getProperty("keys", "").split(",")) {
                // "WAIT5" sleeps 5 s as 50 steps of 0.1 s, and is logged as "wait 5 s".
                if (key.trim().matches("WAIT\\d+")) {
                    say("wait " + key.trim().substring(4) + " s");
                    settle(Integer.parseInt(key.trim().substring(4)) * 10);
                } else if (!key.isEmpty() && !screens.isEmpty()) {
                    say("key " + key.trim());
                    // "DPAD_DOWN" is looked up as "KEYCODE_DPAD_DOWN".
                    int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim());
                    crashing(() -> press(code));
                    settle(20);
                }
            }
        } finally {
            server.stop();
            try (PrintWriter log = new PrintWriter(new File(out, "log.txt"), "UTF-8")) {
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    log.println(item.type + " " + item.tag + ": " + item.msg
                            + (item.throwable == null ? "" : " " + item.throwable));
                }
                // Flushes xlog's buffer synchronously so its files hold everything before they are
                // read.
                Log.appenderFlush(true);
                for (File xlog : app.fileUtils.getXlogDir().listFiles()) {
                    log.println("== " + xlog.getName());
                    log.println(new String(Files.readAllBytes(xlog.toPath()), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static void say(String message) {
        android.util.Log.i(TAG, message);
    }

    /**
     * Accepts a full class name or a simple name after a dot: "HomeActivity" matches
     * "x.y.HomeActivity". The first match in manifest order wins, and no match throws.
     */
    private String activityClass(String name) throws Exception {
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("No activity " + name + " in the manifest");
    }

    /**
     * "42" and "-7" become ints, "true" and "false" booleans, anything else a string. A digit
     * string beyond int range matches the pattern but makes parseInt throw NumberFormatException.
     */
    private static void putExtra(Intent intent, String key, String value) {
        if (value.matches("-?\\d+")) {
            intent.putExtra(key, Integer.parseInt(value));
        } else if (value.equals("true") || value.equals("false")) {
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    /**
     * The key goes, as on the box, through the input queue of the window in front (its
     * activity's dialog if one shows): it leaves touch mode, reaches the focused view and the
     * activity, and moves the focus when nothing takes it.
     */
    private void press(int keyCode) {
        Dialog dialog = frontDialog();
        View window = screens.peek().controller.get().getWindow().getDecorView();
        if (dialog != null) {
            // The dialog's window has the input focus; a window without it drops keys.
            window = dialog.getWindow().getDecorView();
            window.getViewRootImpl().windowFocusChanged(true);
            // Runs the focus change queued on the main looper before any key reaches the dialog's
            // window.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A press is a DOWN followed by an UP, each through the view root's input path rather than
        // straight to a view.
        window.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        window.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** An exception on the main thread goes, as on the box, to the thread's default handler. */
    private static void crashing(Runnable step) {
        // Only RuntimeExceptions are rerouted; Errors and checked exceptions wrapped elsewhere
        // still propagate.
        try {
            step.run();
        } catch (RuntimeException crash) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        }
    }

    /**
     * Only explicit intents for this package are opened. An implicit intent, even one the app
     * would handle, or another app's component is only logged.
     */
    private void open(Intent intent, int requestCode) throws Exception {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            say("started outside the app: " + intent);
            return;
        }
        say("start activity " + name + (requestCode >= 0 ? " for result " + requestCode : ""));
        if (!screens.isEmpty()) {
            // The current front activity loses focus, pauses and stops before the new one is
            // created, in the order the system uses.
            screens.peek().controller.windowFocusChanged(false).pause().stop();
        }
        Screen screen = new Screen();
        screen.requestCode = requestCode;
        // Built with the intent, so the new activity's getIntent returns it.
        screen.controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
        screens.push(screen);
        // setup takes it through create, start, resume and making it visible; focus is then given
        // so keys reach it.
        screen.controller.setup().windowFocusChanged(true);
    }

    /** Lets the program run for steps of 0.1 s, following the activities it starts and finishes. */
    private void settle(int steps) throws Exception {
        for (int i = 0; i < steps && !screens.isEmpty(); i++) {
            Thread.sleep(100);
            crashing(() -> shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS));
            ShadowActivity top = shadowOf(screens.peek().controller.get());
            // Consumes one started intent per step; a plain start comes back with request code -1.
            ShadowActivity.IntentForResult started = top.getNextStartedActivityForResult();
            if (started != null) {
                open(started.intent, started.requestCode);
            }
            // Finishing can cascade: a caller that finished while the callee was on top is popped
            // in the same loop.
            while (!screens.isEmpty() && screens.peek().controller.get().isFinishing()) {
                finishTop();
            }
            // Each toast counted since the last step is logged with the text of the latest toast.
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                say("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        // One screenshot ends each settle, after the last step.
        if (screens.isEmpty()) {
            say("the app has no activity left");
        } else {
            shoot();
        }
    }

    /**
     * Pops and destroys the front activity, hands its result to the caller if one was requested,
     * then brings the caller back to the front.
     */
    private void finishTop() {
        Screen done = screens.pop();
        Activity activity = done.controller.get();
        say("finish activity " + activity.getClass().getName());
        done.controller.pause().stop().destroy();
        if (screens.isEmpty()) {
            return;
        }
        ActivityController<? extends Activity> caller = screens.peek().controller;
        if (done.requestCode >= 0) {
            ShadowActivity shadow = shadowOf(activity);
            say("result " + shadow.getResultCode() + " " + shadow.getResultIntent()
                    + (shadow.getResultIntent() == null ? "" : " " + shadow.getResultIntent().getExtras())
                    + " to " + caller.get().getClass().getName());
            // The finished activity's own intent is passed with the code and data, so the caller's
            // onActivityResult runs with that result.
            shadowOf(caller.get()).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        }
        // A caller already finishing is left stopped; settle's loop pops it next.
        if (!caller.get().isFinishing()) {
            caller.restart().resume().windowFocusChanged(true);
        }
    }

    /** The window in front, with the dialog in front of it when one shows, to screen-N.png. */
    private void shoot() throws Exception {
        Activity activity = screens.peek().controller.get();
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must have been laid out
        // for the shot to have content.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        Dialog dialog = frontDialog();
        if (dialog != null) {
            View view = dialog.getWindow().getDecorView();
            // The dialog is drawn centred over the activity: for a 1920x1080 window and an 800x600
            // dialog it is moved by (560, 240).
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        File png = new File(out, "screen-" + (++shots) + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        say(png.getName() + ": " + activity.getClass().getSimpleName()
                + (dialog != null ? " with a dialog" : ""));
    }

    /**
     * The latest shown dialog of the activity in front (its context is that activity, or wraps
     * it); a stopped activity's dialogs are hidden with it.
     */
    private Dialog frontDialog() {
        // The stack must not be empty here, since peek would return null.
        Activity activity = screens.peek().controller.get();
        Dialog front = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // Unwraps ContextWrappers until reaching the activity or a context that wraps nothing
            // further, such as a ContextThemeWrapper around the activity.
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Dismissed dialogs are skipped, and a later matching dialog in the shown list
            // replaces an earlier one.
            if (dialog.isShowing() && context == activity) {
                front = dialog;
            }
        }
        return front;
    }
}
