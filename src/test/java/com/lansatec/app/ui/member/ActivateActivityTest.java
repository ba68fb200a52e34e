/*
 * Tests the card activation screen, reached from the payment screen after login. Typing on its
 * on-screen keypad fills fourteen code cells, and a full code opens a bind dialog whose confirm
 * button unlocks after a 30 s countdown. Confirming sends the code and shows the result in a
 * second dialog. The countdown uses RxJava's computation scheduler; openActivation swaps it for a
 * TestScheduler so confirmBind can advance exactly 30 s. @After resets the plugins so other tests
 * get real schedulers back. Keys are found by walking the view tree for a button with the given
 * label.
 */
package com.lansatec.app.ui.member;

import static com.lansatec.app.ui.member.Member.PHONE;
import static com.lansatec.app.ui.member.Member.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansatec.api.EncryptApi;
import com.lansatec.app.App;
import com.lansatec.app.BackEnd;
import com.lansatec.app.ui.widget.ActivationCodeView;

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
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.CustomAlertDialog;
import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class ActivateActivityTest {

    /**
     * Fourteen digits, one per code cell; the local back end refuses this card as invalid or used.
     */
    private static final String CARD = "12345678901234";

    private App app;
    private BackEndServer server;
    /**
     * Shared by the computation-scheduler hook and confirmBind; time moves only when advanced.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void startBackEnd() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = BackEnd.start(app);
    }

    @After
    public void stopBackEnd() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Logs in, and opens the activation screen by the payment screen's activation button. */
    private ActivityController<ActivateActivity> openActivation() throws Exception {
        Intent paymentIntent = Member.logIn(server);
        // The bind countdown runs on this clock from here on.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try (ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class, paymentIntent).setup()) {
            payment.get().binding.primaryButton.performClick();
            // The activation intent is the one payment recorded when it started the screen for a
            // result.
            Intent intent = shadowOf(payment.get()).getNextStartedActivityForResult().intent;
            return Robolectric.buildActivity(ActivateActivity.class, intent).setup();
        }
    }

    private static Button key(View root, String label) {
        // Depth-first search. It returns the first button whose text equals the label, or null
        // when none matches.
        if (root instanceof Button && label.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = key(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(ActivateActivity activity, String chars) {
        for (char c : chars.toCharArray()) {
            // Each char must have a key labelled with exactly that char.
            key(activity.binding.getRoot(), String.valueOf(c)).performClick();
        }
        // One idle after all clicks lets posted UI work run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cells(ActivateActivity activity) {
        StringBuilder text = new StringBuilder();
        for (ActivationCodeView cell : activity.codeViews) {
            // Empty cells add nothing, so the result is just the typed digits in order.
            text.append(cell.getText());
        }
        return text.toString();
    }

    /** Waits out the 30 s countdown of the bind dialog and confirms it. */
    private void confirmBind(CustomAlertDialog bind) {
        assertEquals("30秒后可绑定", bind.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Advancing the TestScheduler runs the countdown ticks synchronously; the idle then
        // applies the UI updates they posted to the main looper.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认绑定", bind.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        bind.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CustomAlertDialog awaitResult(ActivateActivity activity, CustomAlertDialog bind) throws Exception {
        // The result comes in a new dialog, so this waits up to 5 s for the latest dialog to
        // change; the progress frame must then be hidden.
        await(5000, () -> ShadowDialog.getLatestDialog() != bind);
        assertEquals(View.GONE, activity.binding.progressFrame.getVisibility());
        return (CustomAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void typedCodeFillsTheCellsAsksToBindAndShowsTheRefusal() throws Exception {
        try (ActivityController<ActivateActivity> controller = openActivation()) {
            ActivateActivity activity = controller.get();
            assertEquals("当前登录账号：" + PHONE, activity.binding.accountText.getText().toString());

            type(activity, CARD);
            assertEquals(CARD, cells(activity));
            CustomAlertDialog bind = (CustomAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(bind.isShowing());
            // The message quotes the card and then the account phone, on the next line.
            assertTrue(bind.messageView.getText().toString().contains("\"" + CARD + "\"\n绑定到账户\"" + PHONE + "\""));

            confirmBind(bind);
            assertFalse(bind.isShowing());
            // Confirming clears the cells before the answer arrives.
            assertEquals("", cells(activity));
            CustomAlertDialog result = awaitResult(activity, bind);
            assertEquals("卡号无效或已被使用", result.messageView.getText().toString());
            assertFalse(activity.activateSuccess);
        }
    }

    @Test
    public void deleteRemovesTheLastCharAndDoesNothingOnAnEmptyCode() throws Exception {
        try (ActivityController<ActivateActivity> controller = openActivation()) {
            ActivateActivity activity = controller.get();
            Button delete = key(activity.binding.getRoot(), "删除");
            delete.performClick();
            assertEquals("", cells(activity));
            // From these checks, 1 marks the cursor cell, 0 an empty cell and 2 a filled one;
            // delete on an empty code leaves the cursor on the first cell.
            assertEquals(1, activity.codeViews.get(0).getState());
            assertEquals(0, activity.codeViews.get(1).getState());

            type(activity, "93");
            delete.performClick();
            assertEquals("9", cells(activity));
            // The freed cell takes the cursor again.
            assertEquals(2, activity.codeViews.get(0).getState());
            assertEquals(1, activity.codeViews.get(1).getState());
            assertEquals(0, activity.codeViews.get(2).getState());

            // After 9, these thirteen digits fill all 14 cells, and the last one opens the bind
            // dialog.
            type(activity, "1234567890123");
            CustomAlertDialog bind = (CustomAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(bind.isShowing());
            // Past the last cell nothing is taken and no second dialog opens.
            type(activity, "7");
            assertEquals("91234567890123", cells(activity));
            assertSame(bind, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void withoutTheEncryptPluginTheCodesOwnErrorShows() throws Exception {
        try (ActivityController<ActivateActivity> controller = openActivation()) {
            ActivateActivity activity = controller.get();
            // Without EncryptApi in the locator, the bind fails with the screen's own message
            // instead of the server's answer.
            app.apiLocator.apis.remove(EncryptApi.class);
            type(activity, CARD);
            CustomAlertDialog bind = (CustomAlertDialog) ShadowDialog.getLatestDialog();
            confirmBind(bind);
            CustomAlertDialog result = awaitResult(activity, bind);
            assertNotSame(bind, result);
            assertEquals("组件加载失败", result.messageView.getText().toString());
        }
    }
}
