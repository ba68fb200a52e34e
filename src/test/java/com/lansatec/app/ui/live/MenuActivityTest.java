/*
 * Drives the settings menu screen against a local back end and checks the item list, key
 * navigation, value cycling, log upload and the screens that items open. openMenu starts the back
 * end, optionally from a temporary folder holding only an APK config. It then creates the activity
 * and pumps the main looper until the items appear. The server field is shared with the @After
 * method, which clears the backend property and stops the server, so the next test starts from the
 * default sample. Items are found by their numeric tag.
 */
package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.runtime.LogUtils;

import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class MenuActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by openMenu and read by stop(); it stays null if openMenu failed before BackEnd.start,
     * which stop() checks.
     */
    BackEndServer server;

    /** Opens the menu on the sample back end, or on a folder of our own holding just this APK config. */
    MenuActivity openMenu(String apkConfig) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // With null the default sample is served. Otherwise the folder's path must be set as the
        // backend property before BackEnd.start reads it, so the order of these lines matters.
        if (apkConfig != null) {
            File config = new File(folder.getRoot(), "hd_config/apk-config.json");
            // mkdirs creates hd_config under the rule's temporary root, which JUnit deletes after
            // each test.
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), apkConfig.getBytes(StandardCharsets.UTF_8));
            System.setProperty("backend", folder.getRoot().getPath());
        }
        server = BackEnd.start(app);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Items arrive asynchronously, so this waits at most 60 × 50 ms = 3 s, idling the main
        // looper each round so posted results land. It stops as soon as any child exists.
        for (int i = 0; i < 60 && activity.itemsView.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @After
    public void stop() {
        System.clearProperty("backend");
        if (server != null) server.stop();
    }

    static Button item(MenuActivity activity, int id) {
        // Each item button is tagged with its integer id. findViewWithTag compares with equals, so
        // the boxed int matches, and it returns null for an item the config hides.
        return activity.itemsView.findViewWithTag(id);
    }

    static void press(Activity activity, int keyCode) {
        // Both phases are sent so handlers on either down or up fire; the idle lets focus changes
        // and posted work finish before the caller asserts.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keysChooseTheEpgItemWhichTurnsEpgOffAndReportsTheClick() throws Exception {
        MenuActivity activity = openMenu(null);
        // Items 1..25 in order; 15 has no name.
        assertEquals(24, activity.itemsView.getChildCount());
        assertEquals("开启EPG显示", item(activity, 10).getText().toString());
        // Nine DOWN presses move focus from the first item, id 1, to id 10, since buttons follow
        // id order and the gap at 15 comes later.
        for (int i = 0; i < 9; i++) {
            press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals(item(activity, 10), activity.getWindow().getDecorView().findFocus());
        // CENTER on the focused item turns the EPG preference off, swaps the label to the other
        // text and logs the click with that new label.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);

        assertFalse(activity.settingsPrefs.isChannelEpgOpen());
        assertEquals("关闭EPG显示", item(activity, 10).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(log -> log.msg.equals("event click_menu label=关闭EPG显示")));
    }

    @Test
    public void itemsTheApkConfigSwitchesOffAreHidden() throws Exception {
        MenuActivity activity = openMenu("{\"enableMenuBootMode\":false,\"enableMenuChannelManager\":false}");
        // Two switches off remove two buttons, 24 − 2 = 22: ids 4 and 8 are gone. The others keep
        // their own tags, so 5 is still found.
        assertEquals(22, activity.itemsView.getChildCount());
        assertNull(item(activity, 4));
        assertNull(item(activity, 8));
        assertEquals("疑问帮助", item(activity, 5).getText().toString());
    }

    @Test
    public void cyclingPastTheLastValueWrapsToTheFirst() throws Exception {
        MenuActivity activity = openMenu(null);
        // Each setting starts at its last value, so one click goes past the end. Quality 2, list
        // version 2 and aspect 5 wrap to 0, and the decoder label shows its first mode.
        activity.settingsPrefs.setMediaQualityType(2);
        activity.settingsPrefs.setChannelListVersion(2);
        activity.settingsPrefs.screenPrefs.setAspectMode(5);
        activity.settingsPrefs.screenPrefs.setDecoderType(4);

        item(activity, 19).performClick();
        item(activity, 23).performClick();
        item(activity, 2).performClick();
        item(activity, 3).performClick();

        assertEquals(0, activity.settingsPrefs.getMediaQualityType());
        assertEquals("画质：系统默认", item(activity, 19).getText().toString());
        assertEquals(0, activity.settingsPrefs.getChannelListVersion());
        assertEquals("切换数字电视列表模式", item(activity, 23).getText().toString());
        assertEquals(0, activity.settingsPrefs.screenPrefs.getAspectMode());
        assertEquals("画面比例全屏", item(activity, 2).getText().toString());
        assertEquals("切换智能解码", item(activity, 3).getText().toString());
    }

    @Test
    public void uploadLogPutsTheDaysLogWithItsBufferedLinesToTheStandIn() throws Exception {
        MenuActivity activity = openMenu(null);
        // Written just before the upload, so finding it in the uploaded file shows that buffered
        // lines reach the day's file before it is sent.
        LogUtils.info("MenuActivityTest", "上传前的最后一行");
        item(activity, 20).performClick();
        // The upload runs in the background; this waits at most 100 × 50 ms = 5 s for the first
        // toast.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("日志上传成功", ShadowToast.getTextOfLatestToast());
        // BackEnd.SERVED is the server's file root; the log lands under the log folder with the
        // same name as the newest local log file.
        File uploaded = new File(BackEnd.SERVED, "xuancai-log/xuancai2024/log/"
                + activity.fileUtils.getLatestXlogFile().getName());
        assertTrue(new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8).contains("上传前的最后一行"));
    }

    @Test
    public void uploadLogWithoutALogFolderShowsTheFailure() throws Exception {
        MenuActivity activity = openMenu(null);
        // Deleting the whole log directory leaves nothing to upload, so the failure toast is
        // expected.
        activity.fileUtils.deletePath(activity.fileUtils.getXlogDir().getPath(), true);
        assertFalse(activity.fileUtils.getXlogDir().exists());
        item(activity, 20).performClick();
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("日志上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemsOpenTheirScreensAndTheBootChannelChosenIsSaved() throws Exception {
        MenuActivity activity = openMenu(null);
        ShadowActivity shadow = shadowOf(activity);

        // Clicks only record started intents; getNextStartedActivity pops them in order, so each
        // check reads the screen the click before it started.
        item(activity, 4).performClick();
        assertEquals(ChannelManagerActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        item(activity, 5).performClick();
        assertEquals(HelpActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        item(activity, 8).performClick();
        // Item 8 starts the chooser for a result; receiveResult feeds channel 7 back, which is
        // saved as the recent channel and sets boot mode 2.
        ShadowActivity.IntentForResult choose = shadow.getNextStartedActivityForResult();
        assertEquals(ChannelChooseActivity.class.getName(), choose.intent.getComponent().getClassName());
        shadow.receiveResult(choose.intent, Activity.RESULT_OK, new Intent().putExtra("result_channel_id", 7));
        assertEquals(7, activity.appPrefs.getRecentChannelId());
        assertEquals(2, activity.settingsPrefs.getBootChannelMode());
        assertEquals("开机频道上次观看", item(activity, 8).getText().toString());

        // The live page runs the upgrade check on this result.
        item(activity, 24).performClick();
        // Item 24 finishes the menu with RESULT_OK and the upgrade flag set in the result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra(MenuActivity.RESULT_CHECK_UPGRADE, false));
    }
}
