package com.lansatec.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lansatec.app.ui.live.LivePlayActivity;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import standin.BackEndServer;

/**
 * Starts the program under Robolectric (`mvn -B test -Dtest=StartApp`): App from the manifest,
 * the back ends' stand-in on 127.0.0.1 (the config mirrors point at it through their settings),
 * then the launcher activity. The window is left in target/start/screen.png, the log in
 * target/start/log.txt (with the xlog files). The stand-in serves the files under -Dbackend (default target/start/backend).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        File root = new File(System.getProperty("backend", "target/start/backend"));
        root.mkdirs();
        BackEndServer server = new BackEndServer(root);
        String url = server.start();
        App app = (App) RuntimeEnvironment.getApplication();
        try {
            app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).edit()
                    .putString("os1", url).putString("os2", url).putString("os3", url).commit();
            // The mirrors are read when the component builds the config APIs: build it again.
            app.component = app.getComponent();
            app.component.inject(app);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            try (ActivityController<LivePlayActivity> controller =
                         Robolectric.buildActivity(LivePlayActivity.class, launch).setup()) {
                for (int i = 0; i < 20; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                }
                View window = controller.get().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(bitmap));
                try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                }
            }
        } finally {
            server.stop();
            try (PrintWriter log = new PrintWriter(new File(out, "log.txt"), "UTF-8")) {
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    log.println(item.type + " " + item.tag + ": " + item.msg
                            + (item.throwable == null ? "" : " " + item.throwable));
                }
                Log.appenderFlush(true);
                for (File xlog : app.logStorage.getXlogDir().listFiles()) {
                    log.println("== " + xlog.getName());
                    log.println(new String(Files.readAllBytes(xlog.toPath()), StandardCharsets.UTF_8));
                }
            }
        }
    }
}
