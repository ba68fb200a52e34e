/*
 * Checks the crash path end to end. An uncaught exception on a thread named main reaches
 * CrashHandler, which writes a trace and starts the upload screen. That screen uploads the trace
 * to a local back end, toasts the outcome and finishes. startBackEnd empties the shared crash
 * folder and starts the server. crash() throws and only creates the started screen, and
 * awaitLeaving pumps the main looper until it finishes. Success, an unreachable server and removed
 * storage, where no trace is written, are covered.
 */
package com.lansatec.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.runtime.CrashHandler;
import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
// A TV box, the device this app is made for.
@Config(qualifiers = "xlarge-land-television")
public class CrashUploadLogActivityTest {

    /**
     * Set by startBackEnd; root is where the server keeps uploaded files, used to find the
     * uploaded copy.
     */
    private App app;
    private File root;

    /** The stand-in on this machine and the OSS key pair a deployment fills in (empty keys cannot sign). */
    private BackEndServer startBackEnd() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // A box with no earlier crash (LOG_DIR is fixed when CrashHandler loads, so tests share it).
        File[] earlier = new File(CrashHandler.LOG_DIR).listFiles();
        for (int i = 0; earlier != null && i < earlier.length; i++) {
            earlier[i].delete();
        }
        // BackEnd.start points the OSS endpoint setting at the stand-in, which keeps the upload under its root.
        root = BackEnd.SERVED;
        return BackEnd.start(app);
    }

    /**
     * The JVM hands a thread's uncaught exception to the default handler, as Android does for "main".
     * The screen CrashHandler starts is created; its upload's outcome waits for the main looper.
     */
    private ActivityController<CrashUploadLogActivity> crash() throws Exception {
        // The exception escapes run() and goes to the JVM's default uncaught handler.
        Thread main = new Thread(() -> {
            throw new IllegalStateException("测试崩溃");
        }, "main");
        main.start();
        // join() returns after the handler has run on that thread, so the start of the upload
        // screen is already recorded.
        main.join();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashUploadLogActivity.class.getName(), started.getComponent().getClassName());
        // Only create() runs here, so callers can see the dialog before the screen is started and
        // resumed.
        return Robolectric.buildActivity(CrashUploadLogActivity.class, started).create();
    }

    // Waits for the upload on the io thread; App.exitApp's 300 ms are never idled past.
    private static void awaitLeaving(CrashUploadLogActivity activity) throws InterruptedException {
        // At most 200 × 50 ms = 10 s.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void crashShowsUploadAndTheStandInGetsTheTrace() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BackEndServer server = startBackEnd();
        try {
            ActivityController<CrashUploadLogActivity> controller = crash();
            // The progress dialog is already up after create, before the upload has any outcome.
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("正在上传日志…", shadowOf(dialog).getMessage().toString());

            // The rest of the lifecycle runs here; the upload's outcome is posted to the main
            // looper that awaitLeaving idles.
            CrashUploadLogActivity activity = controller.start().postCreate(null).resume().visible().get();
            awaitLeaving(activity);
            assertEquals("日志上传成功", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            assertTrue(activity.isFinishing());
            File trace = CrashUploadLogActivity.latestCrashLog();
            File uploaded = new File(root, "xuancai-log/xuancai2024/crash/" + trace.getName());
            String text = new String(Files.readAllBytes(uploaded.toPath()), "UTF-8");
            // The uploaded file has the same name as the local trace and equal contents.
            assertEquals(new String(Files.readAllBytes(trace.toPath()), "UTF-8"), text);
            assertTrue(text.contains("IllegalStateException: 测试崩溃"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void failedUploadsAreShownThenTheScreenLeaves() throws Exception {
        // The stand-in is gone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Starting and at once stopping the server leaves the upload endpoint pointing at an
        // address where nothing listens, so the upload fails.
        startBackEnd().stop();
        CrashUploadLogActivity activity = crash().start().postCreate(null).resume().visible().get();
        awaitLeaving(activity);
        assertEquals("日志上传失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // No sdcard: CrashHandler writes no trace, so there is nothing to upload.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        BackEndServer server = startBackEnd();
        try {
            activity = crash().start().postCreate(null).resume().visible().get();
            awaitLeaving(activity);
            assertEquals("日志上传失败", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            // With no trace nothing was sent, so not even the top upload folder appears under
            // root.
            assertFalse(new File(root, "xuancai-log").exists());
        } finally {
            server.stop();
        }
    }
}
