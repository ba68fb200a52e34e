/*
 * Static helpers that the member tests combine. press feeds a key and runs what it posted, and
 * await lets background calls finish while the main looper keeps running. logIn uses both,
 * together with the server's logged-in state, to produce the payment screen's intent.
 */
package com.lansatec.app.ui.member;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.BackEndServer;

/** Steps the member screens' tests share: waiting for the program, logging in by the QR screen. */
public final class Member {

    /**
     * The member the server is told is logged in, and the values the tests expect to find saved.
     */
    public static final String PHONE = "13800138000";
    public static final String TOKEN = "token-138";

    private Member() {
    }

    /** Runs the main looper while io threads work, until the condition holds or the time is up. */
    public static boolean await(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before any sleep, so one that already holds returns at once;
        // otherwise each pass costs about 50 ms, so 5000 ms is some 100 passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition made true by the last idle still
        // counts; callers that ignore the result use await as a bounded wait.
        return condition.getAsBoolean();
    }

    public static void press(android.app.Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The member scans the QR code (the stand-in is told so), a key on the login screen logs in,
     * and the intent of the payment screen that the login screen opens is returned.
     */
    public static Intent logIn(BackEndServer server) throws InterruptedException {
        // Set before the screen opens, so its first login poll already succeeds.
        server.setLoggedIn(PHONE, TOKEN);
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            press(login.get(), KeyEvent.KEYCODE_DPAD_CENTER);
            // The result is ignored here, because assertNotNull below reports a login that never
            // opened the payment screen.
            await(10000, () -> shadowOf(login.get()).peekNextStartedActivity() != null);
            Intent payment = shadowOf(login.get()).getNextStartedActivity();
            assertNotNull("login opens the payment screen", payment);
            return payment;
        }
    }
}
