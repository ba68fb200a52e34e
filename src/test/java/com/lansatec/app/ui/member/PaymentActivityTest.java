/*
 * Tests the payment screen built from the intent that Member.logIn returns, against a member back
 * end started per test. The screen shows the phone and a service term taken from the member's
 * order. On the menu key it shows a pay QR, which decodeQr reads back. A status poll on RxJava's
 * computation scheduler picks up a later payment, and the switch button logs out through a dialog.
 * One test swaps that scheduler for a TestScheduler.
 */
package com.lansatec.app.ui.member;

import static com.lansatec.app.ui.member.Member.PHONE;
import static com.lansatec.app.ui.member.Member.await;
import static com.lansatec.app.ui.member.Member.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lansatec.app.App;
import com.lansatec.app.BackEnd;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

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
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.CustomAlertDialog;
import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class PaymentActivityTest {

    /** 2100-01-01 12:00 UTC, in seconds: the same day in any time zone of the box. */
    private static final String PAID_ORDER = "{\"endTime\":4102488000}";

    private App app;
    private BackEndServer server;

    @Before
    public void startBackEnd() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = BackEnd.start(app);
    }

    @After
    public void stopBackEnd() {
        // Undoes any computation scheduler handler a test set, so later tests poll on the real
        // scheduler.
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Copies the cover bitmap's pixels row by row (stride equal to the width), turns them into
     * luminance and binarizes them. The PURE_BARCODE hint lets the reader take the whole image as
     * the code without searching it. It throws if the drawable is not a BitmapDrawable or no code
     * is found.
     */
    private static String decodeQr(PaymentActivity activity) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) activity.binding.coverImage.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void showsAccountAndExpiredTermThenThePayQrOnAKey() throws Exception {
        Intent intent = Member.logIn(server);
        try (ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent).setup()) {
            PaymentActivity activity = controller.get();
            assertEquals("登录账号：" + PHONE, activity.binding.subtitleView.getText().toString());
            // With no paid order set on the server, the term reads as expired once the order query
            // answers, within 5 s.
            assertTrue(await(5000, () -> activity.binding.footerView.getText().toString().equals("服务期限：已过期")));
            // No cover image until a key asks for the pay QR.
            assertNull(activity.binding.coverImage.getDrawable());

            press(activity, KeyEvent.KEYCODE_MENU);
            assertTrue("pay QR shown", await(5000, () -> activity.binding.coverImage.getDrawable() != null));
            // The prompt gets out of the QR's way.
            assertEquals(View.INVISIBLE, activity.binding.titleView.getVisibility());
            // The decoded text is the pay link carrying the logged-in phone and a fixed oemid
            // parameter.
            assertEquals("https://pay.example/mqr/pay?phoneNum=" + PHONE + "&oemid=100121", decodeQr(activity));
        }
    }

    @Test
    public void paidOrderShowsItsTermAndThePaidState() throws Exception {
        Intent intent = Member.logIn(server);
        // Set after login but before the payment screen is built, so its first order query already
        // finds the order.
        server.setPaidOrder(PAID_ORDER);
        try (ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent).setup()) {
            PaymentActivity activity = controller.get();
            // The footer shows endTime as a calendar day, and the title stays visible since no QR
            // was asked for.
            assertTrue(await(5000, () -> activity.binding.footerView.getText().toString().equals("服务期限：2100-01-01")));
            assertEquals(View.VISIBLE, activity.binding.titleView.getVisibility());
        }
    }

    @Test
    public void memberStatusPollSayingPaidShowsThePaidTerm() throws Exception {
        Intent intent = Member.logIn(server);
        // A TV box has no touch screen: focus shows.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // The status poll runs on this clock from here on.
        TestScheduler clock = new TestScheduler();
        // Installed before the activity is built, so the poll it starts runs on the TestScheduler.
        // That clock moves only through advanceTimeBy, so no poll fires by itself.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try (ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent).setup()) {
            PaymentActivity activity = controller.get();
            assertTrue(await(5000, () -> activity.binding.footerView.getText().toString().equals("服务期限：已过期")));
            // The screen is drawn; the activation button has the focus.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(activity.binding.primaryButton.isFocused());
            // Paid on the phone while the screen shows: the next status poll finds it.
            server.setPaidOrder(PAID_ORDER);
            // Fifteen virtual seconds run, on the test thread, every poll that falls due by then;
            // the footer is still awaited while the order answer comes back.
            clock.advanceTimeBy(15, TimeUnit.SECONDS);
            assertTrue(await(5000, () -> activity.binding.footerView.getText().toString().equals("服务期限：2100-01-01")));
            // Once paid, focus moves from the activation button to the title view.
            assertTrue(activity.binding.titleView.isFocused());
        }
    }

    @Test
    public void switchingAccountLogsOutAndOpensLogin() throws Exception {
        Intent intent = Member.logIn(server);
        try (ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent).setup()) {
            PaymentActivity activity = controller.get();
            activity.binding.secondaryButton.performClick();
            // The latest dialog is the one the switch button just opened; the cast fails if it is
            // of another kind.
            CustomAlertDialog dialog = (CustomAlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            // The dialog shows its neutral "是" on the negative button's view.
            assertEquals("是", dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
            // Confirming logs out and finishes the screen; await gives that up to 1 s, and the
            // asserts below check the outcome.
            dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            await(1000, () -> activity.isFinishing());

            // Logout clears both the phone and the token from the member repository.
            assertNull(activity.presenter.memberRepository.getPhone());
            assertNull(activity.presenter.memberRepository.getToken());
            assertTrue(activity.isFinishing());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
