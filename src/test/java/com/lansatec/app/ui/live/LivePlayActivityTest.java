/*
 * Boots the application under Robolectric with TV-box qualifiers and checks that the launcher
 * screen reaches the resumed state with its presenters attached. The test first checks what
 * App.onCreate left behind. It then starts a local back-end server and writes its address into the
 * three mirror preferences. It rebuilds and re-injects the App's component, so the new mirrors
 * take effect. Only after that is the launch intent resolved and the activity driven through
 * setup.
 */
package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.lansatec.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
// A TV box, the device this app is made for.
@Config(qualifiers = "xlarge-land-television")
public class LivePlayActivityTest {

    @Test
    public void appStartsAndLauncherReachesResumedWithPresentersRunning() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The last line of App.onCreate reports the user mode, so onCreate ran to its end.
        assertTrue(app.appLaunchReportHook.reported);
        assertNotNull(app.apiLocator);
        assertNotNull(app.playerReporter);
        // The config mirrors are pointed at the back ends' stand-in on this machine. They are read
        // when the component builds the config APIs, so the App's component is built again.
        BackEndServer server = new BackEndServer(app.getCacheDir());
        // start() returns the server's base URL; the same URL goes into os1, os2 and os3, so
        // whichever mirror is read points here.
        String url = server.start();
        // commit() returns only once the write is done, so the component rebuilt on the next lines
        // reads these values.
        app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).edit()
                .putString("os1", url).putString("os2", url).putString("os3", url).commit();
        // Rebuilding must come before the activity is built; otherwise the screen would see the
        // component made at startup with the old mirrors.
        app.component = app.getComponent();
        app.component.inject(app);

        // Resolving the launcher intent from the package manager checks the manifest's launcher
        // entry instead of naming the class directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LivePlayActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible; finally stops the
        // server even when an assertion fails.
        try (ActivityController<LivePlayActivity> controller =
                     Robolectric.buildActivity(LivePlayActivity.class, launch).setup()) {
            LivePlayActivity activity = controller.get();
            assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
            // Each presenter's view is the activity itself, showing the screen attached itself to
            // all three during setup.
            assertSame(activity, activity.mLiveAdvertPresenter.getView());
            assertSame(activity, activity.mLiveCorePresenter.getView());
            assertSame(activity, activity.mUpgradePresenter.getView());
            // PlayerBusinessPresenter.onStart ran through the activity's lifecycle.
            assertTrue(activity.mPlayerBusinessPresenter.regionHiddenReported);
            // Repositories and the reporter are shared between the App and the screen.
            assertSame(app.playerReporter, activity.playerReporter);
            // The App keeps a list of its open screens, and the resumed launcher must be in it.
            assertTrue(app.activities.contains(activity));
        } finally {
            server.stop();
        }
    }
}
