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

import java.time.Duration;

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
        Intent intent = ExitActivity.createIntent(app, false);
        try (ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class, intent).setup();
             ActivityController<ExitActivity> second = Robolectric.buildActivity(ExitActivity.class, intent).setup()) {
            ExitActivity activity = controller.get();
            // The screen is drawn before anything leaves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.GONE, activity.logoutButton.getVisibility());
            assertEquals("退出", activity.buttons.button1.getText().toString());
            assertEquals("取消", activity.buttons.button2.getText().toString());
            // The first button, 退出, has the focus: OK after BACK leaves.
            assertTrue(activity.buttons.button1.isFocused());

            activity.buttons.button2.performClick();
            assertTrue(activity.isFinishing());
            assertFalse(second.get().isFinishing());

            // Confirm runs App.exitApp, which finishes every screen and ends the process 300 ms
            // later; the looper is not run past it.
            second.get().buttons.button1.performClick();
            assertTrue(second.get().isFinishing());
            assertTrue(app.activities.stream().allMatch(Activity::isFinishing));
        }
    }

    @Test
    public void logoutFromThePaymentScreenReturnsAndPaymentLogsOutToLogin() throws Exception {
        Intent paymentIntent = Member.logIn(server);
        try (ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class, paymentIntent).setup()) {
            payment.get().onBackPressed();
            ShadowActivity.IntentForResult exit = shadowOf(payment.get()).getNextStartedActivityForResult();
            assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
            try (ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class, exit.intent).setup()) {
                ExitActivity activity = controller.get();
                assertEquals(View.VISIBLE, activity.logoutButton.getVisibility());
                activity.logoutButton.performClick();
                assertTrue(activity.isFinishing());
                assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

                shadowOf(payment.get()).receiveResult(exit.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
                await(1000, () -> payment.get().isFinishing());
                assertNull(app.getSharedPreferences("mx_member", android.content.Context.MODE_PRIVATE).getString("phone", null));
                assertEquals(LoginActivity.class.getName(),
                        shadowOf(payment.get()).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
