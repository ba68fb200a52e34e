/*
 * Drives the login screen under a television configuration against a member back end that each
 * test starts and stops. A center key makes the screen fetch a QR image, hide its prompt text and
 * poll the back end's login check. Once the server is set to report a login, the screen stores the
 * phone and token in the mx_member preferences and opens the payment screen. Failures of the QR
 * server or of the back end bring the prompt back, so a further key retries. Every wait goes
 * through Member.await, which keeps running the main looper while background calls answer.
 */
package com.lansatec.app.ui.member;

import static com.lansatec.app.ui.member.Member.PHONE;
import static com.lansatec.app.ui.member.Member.TOKEN;
import static com.lansatec.app.ui.member.Member.await;
import static com.lansatec.app.ui.member.Member.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class LoginActivityTest {

    private App app;
    private BackEndServer server;

    @Before
    public void startBackEnd() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // Started before every test and stopped after it; the tests steer what it answers through
        // setLoggedIn and stop.
        server = BackEnd.start(app);
    }

    @After
    public void stopBackEnd() {
        server.stop();
    }

    /**
     * Counts the lines the server logged under the BackEndServer tag that name the login-check
     * path, which is how many login polls have reached it. The first test waits for one of them to
     * prove the screen polls before any scan.
     */
    private static long loginPolls() {
        return ShadowLog.getLogsForTag("BackEndServer").stream()
                .filter(item -> item.msg.contains("/user/checkTLogin")).count();
    }

    @Test
    public void keyShowsWechatQrAndPollsUntilScannedThenSavesMemberAndOpensPayment() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            // The center key starts the login; press drains the main looper, but the QR comes
            // later from a background call, hence the await below.
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER);

            // A non-null drawable on the captcha image is the sign that the QR loaded; the wait is
            // up to 5 s.
            assertTrue("QR shown", await(5000, () -> activity.binding.captchaImage.getDrawable() != null));
            assertEquals(View.INVISIBLE, activity.binding.loginText.getVisibility());
            // Not scanned yet: the poll keeps waiting and nothing opens.
            assertTrue(await(3000, () -> loginPolls() >= 1));
            // peekNextStartedActivity only looks and takes nothing from the queue, so the checks
            // after the scan still find the started intent.
            assertNull(shadowOf(activity).peekNextStartedActivity());

            // From here the server reports PHONE and TOKEN as logged in; the next poll sees it, so
            // the payment screen must open within 8 s.
            server.setLoggedIn(PHONE, TOKEN);
            assertTrue(await(8000, () -> shadowOf(activity).peekNextStartedActivity() != null));
            // getNextStartedActivity takes the intent off the shadow's queue, unlike the peek used
            // to wait for it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(PHONE, app.getSharedPreferences("mx_member", Context.MODE_PRIVATE).getString("phone", null));
            assertEquals(TOKEN, app.getSharedPreferences("mx_member", Context.MODE_PRIVATE).getString("token", null));
        }
    }

    @Test
    public void qrErrorsBringThePromptBackSoAKeyRetries() throws Exception {
        // Saves the configured QR URL template, a format whose %s takes the access token, so it
        // can be put back before the retry.
        String wx = app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).getString("wx", null);
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            // No WeChat server answers: no QR, the prompt stays.
            app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).edit()
                    .putString("wx", "http://127.0.0.1:1/wxa?access_token=%s").commit();
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            // Waits until the screen has asked the back end for the access token that fills the
            // %s. The result is not asserted, because the checks below fail anyway if nothing
            // happened.
            await(5000, () -> ShadowLog.getLogsForTag("BackEndServer").stream()
                    .anyMatch(item -> item.msg.contains("/user/getAccessToken")));
            // A condition that never holds turns await into a plain 500 ms wait that keeps idling
            // the main looper, giving the failed QR call time to reach the screen.
            await(500, () -> false);
            assertNull(activity.binding.captchaImage.getDrawable());
            assertEquals(View.VISIBLE, activity.binding.loginText.getVisibility());

            // commit writes synchronously, so the working URL is in place before the key below
            // reads it.
            app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).edit().putString("wx", wx).commit();
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue("a key retries", await(5000, () -> activity.binding.captchaImage.getDrawable() != null));
            assertEquals(View.INVISIBLE, activity.binding.loginText.getVisibility());

            // The member server goes away while the QR waits for a scan: the prompt comes back.
            server.stop();
            // Stopping the server while the poll runs makes the poll fail; within 8 s the prompt
            // must be visible again, and no screen may have opened.
            assertTrue(await(8000, () -> activity.binding.loginText.getVisibility() == View.VISIBLE));
            assertNull(shadowOf(activity).peekNextStartedActivity());
        }
    }
}
