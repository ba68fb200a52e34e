/*
 * Exercises the exit confirmation screen: its buttons, the logout button shown only when the
 * caller asks for it, the exit advert and the exit recommendation. Each test runs against a local
 * back end started before it and stopped after it. The third test swaps that server for one
 * serving a copy of the sample plus its own advert and operations configs. Logout is reached
 * through the payment screen. That screen opens the exit screen for a result, and on logout it
 * clears the saved phone and starts the login screen.
 */
package com.lansatec.app.ui.main;

import static com.lansatec.app.ui.member.Member.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;
import com.lansatec.app.ui.member.LoginActivity;
import com.lansatec.app.ui.member.Member;
import com.lansatec.app.ui.member.PaymentActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import app.advert.UpdateConfigRepository;
import app.di.PluginHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowActivity;

import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class ExitActivityTest {

    private App app;
    private BackEndServer server;

    @Before
    public void startBackEnd() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = BackEnd.start(app);
    }

    @After
    public void stopBackEnd() {
        server.stop();
    }

    @Test
    public void asksWhetherToLeaveCancelReturnsAndConfirmLeavesTheApp() throws Exception {
        // A TV box has no touch screen: focus shows.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // With false the logout button is hidden, as asserted below.
        Intent intent = ExitActivity.createIntent(app, false);
        // Two screens from the same intent show that cancel on the first leaves the second alone,
        // and that confirm on the second finishes everything.
        try (ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class, intent).setup();
             ActivityController<ExitActivity> second = Robolectric.buildActivity(ExitActivity.class, intent).setup()) {
            ExitActivity activity = controller.get();
            // The screen is drawn before anything leaves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.GONE, activity.logoutButton.getVisibility());
            // The sample's exit advert shows; its exit recommendation waits for the launch to
            // load the operations config.
            assertEquals(View.VISIBLE, activity.advertImage.getVisibility());
            assertEquals(View.GONE, activity.recommendText.getVisibility());
            assertEquals("退出", activity.buttons.confirmButton.getText().toString());
            assertEquals("取消", activity.buttons.cancelButton.getText().toString());
            // The first button, 退出, has the focus: OK after BACK leaves.
            assertTrue(activity.buttons.confirmButton.isFocused());

            // Cancel finishes only its own screen.
            activity.buttons.cancelButton.performClick();
            assertTrue(activity.isFinishing());
            assertFalse(second.get().isFinishing());

            // Confirm runs App.exitApp, which finishes every screen and ends the process 300 ms
            // later; the looper is not run past it.
            second.get().buttons.confirmButton.performClick();
            assertTrue(second.get().isFinishing());
            assertTrue(app.activities.stream().allMatch(Activity::isFinishing));
        }
    }

    @Test
    public void logoutFromThePaymentScreenReturnsAndPaymentLogsOutToLogin() throws Exception {
        // Logs in against the server and returns the intent for the payment screen.
        Intent paymentIntent = Member.logIn(server);
        try (ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class, paymentIntent).setup()) {
            // BACK on the payment screen opens the exit screen for a result instead of leaving.
            payment.get().onBackPressed();
            ShadowActivity.IntentForResult exit = shadowOf(payment.get()).getNextStartedActivityForResult();
            assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
            try (ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class, exit.intent).setup()) {
                ExitActivity activity = controller.get();
                // The intent payment built asks for the logout button, so it shows here.
                assertEquals(View.VISIBLE, activity.logoutButton.getVisibility());
                activity.logoutButton.performClick();
                assertTrue(activity.isFinishing());
                assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

                // The exit screen's own result intent is handed back to payment. The logout then
                // finishes asynchronously, so the test waits up to 1 s.
                shadowOf(payment.get()).receiveResult(exit.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
                await(1000, () -> payment.get().isFinishing());
                // Logout removes the saved phone from the mx_member preferences.
                assertNull(app.getSharedPreferences("mx_member", android.content.Context.MODE_PRIVATE).getString("phone", null));
                assertEquals(LoginActivity.class.getName(),
                        shadowOf(payment.get()).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void exitAdvertAndRecommendationShowWhenTheConfigHasThemAndTheRecommendationIsReported() throws Exception {
        // Own back end: the sample plus two exit adverts and an exit recommendation.
        Path root = Files.createTempDirectory("backend");
        Path sample = Paths.get(BackEnd.SAMPLE);
        // Files.walk lists each directory before its contents, so directories exist before files
        // are copied into them.
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Relativizing then resolving maps each sample path to the same place under the
                // temp root. The sample root maps to the temp root itself, which createDirectories
                // accepts as existing.
                Path copy = root.resolve(sample.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        // One advert of type 6 and two of type 2 replace the sample's advert config.
        Files.write(root.resolve("hd_config/ad.json"), ("{\"maxCancelTimes\": 3, \"group\": ["
                + "{\"url\": \"${backend}ads/ad1.png\", \"advertisingType\": 6},"
                + "{\"url\": \"${backend}ads/ad1.png\", \"advertisingType\": 2},"
                + "{\"url\": \"${backend}ads/ad2.png\", \"advertisingType\": 2}]}").getBytes(StandardCharsets.UTF_8));
        Files.write(root.resolve("hd_config/operations.json"), ("{\"recommend\": {\"exitRecommends\": {\"defaultFlavor\":"
                + " {\"recommend\": [{\"type\": 1, \"packageName\": \"com.example.tvguide\"}]}}}}")
                .getBytes(StandardCharsets.UTF_8));
        // The running server is replaced while the backend property names the copied root. The
        // property is cleared at once, even if start fails, so later tests get the default.
        server.stop();
        System.setProperty("backend", root.toString());
        try {
            server = BackEnd.start(app);
        } finally {
            System.clearProperty("backend");
        }
        // The launch reads the operations config, as the live page's start does.
        UpdateConfigRepository config = (UpdateConfigRepository) ((PluginHost) app.component).updateConfigRepositoryProvider.get();
        // subscribe() starts the fetch; await polls up to 5 s until the exit recommendation is
        // set.
        config.fetchOperationsConfig().subscribe();
        assertTrue(await(5000, () -> config.getExitRecommend() != null));

        try (ActivityController<ExitActivity> controller =
                     Robolectric.buildActivity(ExitActivity.class, ExitActivity.createIntent(app, false)).setup()) {
            ExitActivity activity = controller.get();
            assertEquals(View.VISIBLE, activity.recommendText.getVisibility());
            assertEquals("推荐应用：com.example.tvguide", activity.recommendText.getText().toString());
            // The advert image loads asynchronously, so its visibility is awaited instead of
            // asserted at once.
            assertTrue(await(5000, () -> activity.advertImage.getVisibility() == View.VISIBLE));

            // Clicking the recommendation finishes the screen and logs the exit-page download
            // click.
            activity.recommendText.performClick();
            assertTrue(activity.isFinishing());
            assertTrue(ShadowLog.getLogsForTag("StatService").stream()
                    .anyMatch(item -> item.msg.contains("click_download_exitpage")));
        }
    }
}
