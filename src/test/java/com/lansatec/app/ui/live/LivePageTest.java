/*
 * Runs LivePlayActivity from the launcher intent against a BackEndServer, using either the sample
 * back end or a temporary copy whose files one test edits. launch sets the backend property only
 * around BackEnd.start, reads the server's base address from the oss_server preferences and builds
 * the activity. waitFor then alternates real sleeps with main-looper idles, since the presenters
 * do their work on io threads. Results are read through Robolectric shadows: the VideoView's path
 * and state, toasts, dialogs, alarms and started intents, plus the BackEndServer and MobclickAgent
 * log tags, which record requests and analytics events.
 */
package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;
import com.lansatec.app.model.entity.AdvertDetailModel;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.ui.main.ExitActivity;
import com.lansatec.app.ui.member.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import standin.BackEndServer;

/**
 * The live page as the launcher runs it on the back ends' stand-in: launch initialisation, channel
 * play, its keys, adverts on time and the upgrade.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class LivePageTest {

    private App app;
    private BackEndServer server;
    /**
     * The base address read after each launch; expected paths are built from it, such as
     * backendUrl + "live/cctv1.m3u8".
     */
    private String backendUrl;
    /**
     * Set by launch and set to null by a test that closes the page itself, so tearDown does not
     * close it twice.
     */
    private ActivityController<LivePlayActivity> controller;
    private LivePlayActivity activity;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void launchSavesConfigsChannelsAndPluginsThenShowsContent() throws Exception {
        launch(null);
        // Both must hold: the loading view is gone and the VideoView has a stream path.
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE && videoPath() != null);

        // The channels of both sample ZIPs are in the database (which lives on in this process).
        List<ChannelModel> channels = activity.mLiveVideoPlayPresenter.channelRepository.channelDao
                .loadAllChannels().subscribeOn(Schedulers.io()).blockingGet();
        List<String> names = channels.stream().map(ChannelModel::getName).collect(Collectors.toList());
        assertTrue(names.toString(), names.containsAll(Arrays.asList(
                "CCTV-1 综合", "CCTV-2 财经", "CCTV-5 体育", "广东卫视", "湖南卫视")));
        assertTrue(new File(app.getFilesDir(), "plugins/hdp.json").isFile());
        // A positive last-fetch time shows that the settings source fetched at least once during
        // the launch.
        assertTrue(activity.mMainPresenter.launchInitializer.settingsSource.getLastFetchTime() > 0);
        // PlayerBusinessPresenter's reboot check reads the auto-reboot days of apk-config.json.
        assertEquals(7, activity.mPlayerBusinessPresenter.appPrefs.getAutoRestartDays());
    }

    @Test
    public void launchErrorShowsAndThePageStaysUsable() throws Exception {
        // Every config mirror answers 404: on first use the launch fails.
        File backend = sampleCopy();
        // Deleting the whole hd_config folder makes every config request miss.
        deleteTree(new File(backend, "hd_config"));
        launch(backend);
        waitFor(() -> ShadowToast.showedToast("初始化失败，请检查网络后重试"));

        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertNull(videoPath());
        // Drops what the page started during the failed launch, so nextStarted sees only what MENU
        // opens.
        drainStarted();
        press(KeyEvent.KEYCODE_MENU);
        assertEquals(MenuActivity.class.getName(), nextStarted().intent.getComponent().getClassName());
    }

    @Test
    public void bootChannelPlaysWithNumberAndNameAndDownSwitchesReportingPlayAndStop() throws Exception {
        launch(null);
        waitFor(() -> videoPath() != null);

        assertEquals(backendUrl + "live/cctv1.m3u8", videoPath());
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).getCurrentVideoState());
        assertEquals("1", activity.channelNumView.getText().toString());
        assertEquals("CCTV-1 综合", activity.channelNameView.getText().toString());
        assertTrue(umengEvents().contains("event event_channel_switch label=CCTV-1 综合"));

        // Moving startTime 20 s into the past makes the stop event that DOWN triggers report
        // diffTime=20.
        activity.playerReporter.startTime = System.currentTimeMillis() - 20_000;
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        waitFor(() -> (backendUrl + "live/cctv2.m3u8").equals(videoPath()));

        assertEquals("2", activity.channelNumView.getText().toString());
        assertEquals("CCTV-2 财经", activity.channelNameView.getText().toString());
        // Stop of CCTV-1 (20 s watched), then play of CCTV-2.
        assertTrue(umengEvents().stream().anyMatch(e -> e.startsWith("event channel_time_new")
                && e.contains("channelName=CCTV-1 综合") && e.contains("diffTime=20")));
        assertTrue(umengEvents().contains("event event_channel_switch label=CCTV-2 财经"));
        // After DOWN from channel 1, the preferences hold channel 2 as the recent channel.
        assertEquals(2, activity.appPrefs.getRecentChannelId());
    }

    @Test
    public void neighbourChannelCrossesTypesAndWrapsAtBothEnds() throws Exception {
        launch(null);
        waitFor(() -> videoPath() != null);

        // CCTV-1 is the first channel of the first type: up goes round to the last of the last.
        press(KeyEvent.KEYCODE_DPAD_UP);
        // UP steps backwards through the channels across types (湖南卫视, 广东卫视, CCTV-5), and the three
        // DOWN presses retrace the same path forwards.
        waitFor(() -> "湖南卫视".contentEquals(activity.channelNameView.getText()));
        press(KeyEvent.KEYCODE_DPAD_UP);
        waitFor(() -> "广东卫视".contentEquals(activity.channelNameView.getText()));
        press(KeyEvent.KEYCODE_DPAD_UP);
        waitFor(() -> "CCTV-5 体育".contentEquals(activity.channelNameView.getText()));
        assertEquals("5", activity.channelNumView.getText().toString());
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        waitFor(() -> "广东卫视".contentEquals(activity.channelNameView.getText()));
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        waitFor(() -> "湖南卫视".contentEquals(activity.channelNameView.getText()));
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        waitFor(() -> "CCTV-1 综合".contentEquals(activity.channelNameView.getText()));

        // 频道上下反转: up plays the next channel.
        activity.settings.setUpAndDown(1);
        press(KeyEvent.KEYCODE_DPAD_UP);
        waitFor(() -> "CCTV-2 财经".contentEquals(activity.channelNameView.getText()));
    }

    @Test
    public void blockedChannelIsShownButNotPlayed() throws Exception {
        // CCTV-2 (number 2) is blocked from now on, and the plug-in confirms the block.
        File backend = sampleCopy();
        // Block times are epoch seconds; the window runs from 0 to one hour from now, so it covers
        // the whole test.
        long now = System.currentTimeMillis() / 1000;
        write(new File(backend, "hd_config/prepare-block.json"), "{\"blockChannels\": [{\"channelNum\": 2,"
                + " \"blockConditions\": [{\"toastText\": \"版权\", \"start\": 0, \"end\": " + (now + 3600) + "}]}],"
                + " \"launchBlockModel\": [], \"timeShiftBlock\": [], \"blockEpgs\": []}");
        File hdp = new File(backend, "plugins/hdp.json");
        // This is an exact text replace; if hdp.json lacks that text, the file stays unchanged and
        // the block asserts fail.
        write(hdp, read(hdp).replace("\"blockedChannels\": []", "\"blockedChannels\": [2]"));
        launch(backend);
        waitFor(() -> videoPath() != null);

        press(KeyEvent.KEYCODE_DPAD_DOWN);
        waitFor(() -> "CCTV-2 财经".contentEquals(activity.channelNameView.getText()));

        // The path still names CCTV-1 and the video is stopped: the blocked channel's name is
        // shown, but its stream is never set.
        assertEquals(backendUrl + "live/cctv1.m3u8", videoPath());
        assertEquals(ShadowVideoView.STOP, shadowOf(activity.videoView).getCurrentVideoState());
        assertTrue(ShadowToast.showedToast("因版权原因，该频道暂停播放"));
        assertFalse(umengEvents().contains("event event_channel_switch label=CCTV-2 财经"));
        assertTrue(umengEvents().contains("event shield_channel label=CCTV-2 财经"));
    }

    @Test
    public void blockRulesArePolledOnceEveryFiveMinutesHoweverOftenThePageResumes() throws Exception {
        launch(null);
        waitFor(() -> videoPath() != null);
        // The pollers that the resumes start run on a clock of our own.
        TestScheduler clock = new TestScheduler();
        // The handler applies to io work scheduled from now on, so the pollers started by the
        // resumes run on the clock. The finally restores the real io threads for everything after.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        try {
            for (int i = 0; i < 3; i++) {
                // Three pause and resume rounds; the final assert expects them to share one poll
                // every five minutes rather than each adding one.
                controller.pause().resume();
            }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Its work runs on a thread of its own, as on the io threads.
        Thread io = new Thread(clock::triggerActions);
        io.start();
        io.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts requests so far, including those from the launch and from the immediate polls.
        long before = blockRuleRequests();

        io = new Thread(() -> clock.advanceTimeBy(5, TimeUnit.MINUTES));
        io.start();
        io.join();
        waitFor(() -> blockRuleRequests() > before);
        // After the first new request, waits another 500 ms so that any extra poll would already
        // be logged before counting.
        Thread.sleep(500);

        assertEquals(before + 1, blockRuleRequests());
    }

    @Test
    public void keysOpenTheScreensAndTheirResultsPlay() throws Exception {
        launch(null);
        waitFor(() -> videoPath() != null);
        drainStarted();

        // The list named by the list version; the default is 2.
        String[] lists = {ChannelListActivity.class.getName(), ChannelIntelligentListActivity.class.getName(),
                ChannelVerticalListActivity.class.getName()};
        // The default, 2, is checked first, before the preference is ever written; lists[version]
        // maps each version to the activity it should open.
        for (int version : new int[] {2, 0, 1}) {
            if (version != 2) {
                // commit writes synchronously, so the next key press reads the new value.
                app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                        .putInt("pref_channel_list_v2", version).commit();
            }
            // Uses ENTER for version 0 and DPAD_CENTER for the others, which shows that both keys
            // open the list.
            press(version == 0 ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_DPAD_CENTER);
            ShadowActivity.IntentForResult list = nextStarted();
            assertEquals(lists[version], list.intent.getComponent().getClassName());
            // A non-negative request code means the list was started for a result, so its choice
            // comes back to the page.
            assertTrue(list.requestCode >= 0);
        }
        List<String> events = umengEvents();
        assertTrue(events.stream().anyMatch(e -> e.startsWith("event channel_list_intelligent") && e.contains("现代")));
        assertTrue(events.stream().anyMatch(e -> e.startsWith("event channel_list_tradition")));

        press(KeyEvent.KEYCODE_MENU);
        assertEquals(MenuActivity.class.getName(), nextStarted().intent.getComponent().getClassName());
        press(KeyEvent.KEYCODE_BACK);
        Intent exit = nextStarted().intent;
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // The default is true, so false here means the extra was present and set to false.
        assertFalse(exit.getBooleanExtra("intent_params_from_member", true));
        assertFalse(activity.isFinishing());

        // The source list for the playing channel: its second source plays.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        ShadowActivity.IntentForResult sources = nextStarted();
        assertEquals(ChannelSourceListActivity.class.getName(), sources.intent.getComponent().getClassName());
        assertEquals(1, sources.intent.getIntExtra("intent_params_channel_id", -1));
        // Delivers the result as onActivityResult would; index 1 selects CCTV-1's second URL,
        // cctv1-b.
        shadowOf(activity).receiveResult(sources.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_source_index", 1));
        waitFor(() -> (backendUrl + "live/cctv1-b.m3u8").equals(videoPath()));

        // A channel chosen in a list.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The list answers with channel id 2, so CCTV-2 plays.
        shadowOf(activity).receiveResult(nextStarted().intent, Activity.RESULT_OK,
                new Intent().putExtra("result_channel_id", 2));
        waitFor(() -> (backendUrl + "live/cctv2.m3u8").equals(videoPath()));
        assertEquals("CCTV-2 财经", activity.channelNameView.getText().toString());
    }

    @Test
    public void advertsOnTimeShowTheirDetailOnTheMainThread() throws Exception {
        // Type 1 begins in an hour (an alarm), type 2 is inside its window (now), type 0 shows
        // one second after the page resumes.
        File backend = sampleCopy();
        long now = System.currentTimeMillis() / 1000;
        // Each entry comes from advert; only the type-0 entry has a showInterval of 1.
        write(new File(backend, "hd_config/ad.json"), "{\"maxCancelTimes\": 3, \"group\": ["
                + advert("ads/ad1.png", 1, now + 3600, now + 7200, 0) + ","
                + advert("ads/ad2.png", 2, now - 60, now + 3600, 0) + ","
                + advert("ads/ad3.png", 0, now - 60, now + 3600, 1) + "]}");
        launch(backend);
        // Two dialogs are expected: type 2, which is inside its window, and type 0 after its
        // delay. Type 1 waits for its alarm.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm fires at the advert's begin time, converted from seconds to milliseconds.
        assertEquals((now + 3600) * 1000L, alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("action_auto_show_ad_alarm_action", fired.getAction());
        AdvertDetailModel detail = (AdvertDetailModel) fired.getSerializableExtra("intent_params_auto_show_ad_detail");
        assertEquals(backendUrl + "ads/ad1.png", detail.getUrl());

        // Sending the PendingIntent delivers its broadcast to the page's receiver, which shows the
        // third advert.
        alarm.operation.send();
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 3);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog.isShowing());
        }
        // BACK closes the advert in front.
        Dialog latest = ShadowDialog.getLatestDialog();
        latest.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        latest.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(latest.isShowing());

        // The receiver lives only as long as the page.
        controller.close();
        controller = null;
        // After close, the send produces no new dialog, so the count stays at 3.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        File backend = sampleCopy();
        // 1003 is one above the sample's 1002, so an update is offered.
        setApkVersion(backend, 1003, "${backend}apk/live-tv.apk");
        launch(backend);
        waitFor(() -> activity.updateDialog != null && activity.updateDialog.isShowing());
        assertTrue(activity.updateDialog.messageView.getText().toString().contains("修复已知问题，提升播放稳定性"));
        drainStarted();

        // The positive button starts the download that ends in the installer intent.
        activity.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = waitForInstall();
        File apk = new File(app.getFilesDir(), "apks/live-tv.apk");
        assertTrue(apk.isFile());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("live-tv.apk"));

        // The menu's 检查更新 hands the check back to the live page.
        Dialog first = activity.updateDialog;
        press(KeyEvent.KEYCODE_MENU);
        shadowOf(activity).receiveResult(nextStarted().intent, Activity.RESULT_OK,
                new Intent().putExtra("result_check_upgrade", true));
        waitFor(() -> activity.updateDialog != first && activity.updateDialog.isShowing());

        // An APK that LiveCorePresenter downloads is installed the same way (its FileEvent).
        apk.delete();
        // Called directly to check that LiveCorePresenter's own download reaches the same
        // installer intent.
        activity.mLiveCorePresenter.startDownload(backendUrl + "apk/live-tv.apk");
        install = waitForInstall();
        assertTrue(apk.isFile());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void onlyANewerVersionWithAnApkIsOffered() throws Exception {
        // The sample carries the build's own version, 1002.
        launch(null);
        waitFor(() -> videoPath() != null);
        // Gives an update check that arrives late time to show a dialog before the null assert.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.updateDialog);

        // Covers two cases: an older version with an APK, and a newer version with an empty URL.
        // The -1 limit keeps the empty trailing field, so "1003," splits into "1003" and "".
        for (String config : new String[] {"1001,${backend}apk/live-tv.apk", "1003,"}) {
            String[] parts = config.split(",", -1);
            File backend = sampleCopy();
            setApkVersion(backend, Integer.parseInt(parts[0]), parts[1]);
            // Closes the current page and stops its server before the next launch starts a new
            // one.
            tearDown();
            launch(backend);
            waitFor(() -> videoPath() != null);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(config, activity.updateDialog);
        }
    }

    @Test
    public void failedUpgradeDownloadShowsAnError() throws Exception {
        File backend = sampleCopy();
        setApkVersion(backend, 1003, "${backend}apk/missing.apk");
        launch(backend);
        waitFor(() -> activity.updateDialog != null && activity.updateDialog.isShowing());
        drainStarted();

        activity.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("安装包下载失败"));
        // Drains every started intent; none of them may be an ACTION_VIEW install.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction()));
        }
        // A failed download must leave no file behind.
        assertFalse(new File(app.getFilesDir(), "apks/missing.apk").exists());

        // A failed download of LiveCorePresenter shows its error too.
        activity.mLiveCorePresenter.startDownload(backendUrl + "apk/missing.apk");
        waitFor(() -> ShadowToast.showedToast("文件下载失败，请检查权限或网络并重新下载"));
    }

    // ------------------------------------------------------------------------------------------

    /** Starts the stand-in on the sample back end (or the given copy) and opens the launcher. */
    private void launch(File backend) throws Exception {
        if (backend != null) {
            // The property exists only around BackEnd.start; the finally clears it even if start
            // throws, so it never leaks into other tests.
            System.setProperty("backend", backend.getPath());
        }
        try {
            server = BackEnd.start(app);
        } finally {
            System.clearProperty("backend");
        }
        // Tests build their expected URLs by appending paths to whatever os1 holds after start.
        backendUrl = app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).getString("os1", null);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume on the launcher intent.
        controller = Robolectric.buildActivity(LivePlayActivity.class, launch).setup();
        activity = controller.get();
    }

    /** Runs the main looper while the io threads work, until the condition holds (at most 20 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 400 times at 50 ms each, about 20 s. The real sleep lets io threads
        // progress, and the idle delivers what they post to the main thread.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more, so a timeout fails here with the condition still false.
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the installer's intent among what the page starts (the login screen too). */
    private Intent waitForInstall() throws InterruptedException {
        // A one-element array, because a lambda can only capture effectively final locals.
        Intent[] install = new Intent[1];
        waitFor(() -> {
            // Consumes every started intent on each poll; the others, such as the login screen,
            // are dropped.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
            }
            return install[0] != null;
        });
        return install[0];
    }

    private String videoPath() {
        return shadowOf(activity.videoView).getVideoPath();
    }

    private void press(int keyCode) {
        // Sends a full press, down then up, and then idles so that anything the keys posted has
        // run before the caller checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets what the page started so far (the member check's login screen). */
    private void drainStarted() {
        // The loop body is empty on purpose; each call removes one entry.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // next
        }
    }

    /** The next screen the page started, past the member check's login screen. */
    private ShadowActivity.IntentForResult nextStarted() {
        ShadowActivity.IntentForResult started;
        do {
            // assertNotNull fails the test if the queue runs out before a screen other than
            // LoginActivity appears.
            started = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull(started);
        } while (started.intent.getComponent() != null
                && LoginActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        return started;
    }

    private static long blockRuleRequests() {
        // Counts requests logged by BackEndServer whose message starts with "GET
        // /hd_config/prepare-block.json".
        return ShadowLog.getLogsForTag("BackEndServer").stream()
                .filter(item -> item.msg.startsWith("GET /hd_config/prepare-block.json")).count();
    }

    private static List<String> umengEvents() {
        // Each analytics call appears as one message under MobclickAgent, such as "event
        // event_channel_switch label=CCTV-1 综合".
        return ShadowLog.getLogsForTag("MobclickAgent").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static String advert(String picture, int showType, long begin, long end, long interval) {
        // Leaves ${backend} literal, as the sample's own files do; every entry gets the same
        // advertisingType.
        return "{\"url\": \"${backend}" + picture + "\", \"showType\": " + showType + ", \"beginTime\": " + begin
                + ", \"endTime\": " + end + ", \"showInterval\": " + interval + ", \"advertisingType\": 6}";
    }

    private static void setApkVersion(File backend, int versionCode, String apkUrl) throws IOException {
        File config = new File(backend, "hd_config/apk-config.json");
        // Both edits are exact text replaces on the sample's values; text that does not match
        // leaves the file unchanged.
        write(config, read(config).replace("\"versionCode\": 1002", "\"versionCode\": " + versionCode)
                .replace("\"${backend}apk/live-tv.apk\"", "\"" + apkUrl + "\""));
    }

    /** A copy of the sample back end, for a test that changes some of its files. */
    private static File sampleCopy() throws IOException {
        Path from = Paths.get(BackEnd.SAMPLE);
        Path to = Files.createTempDirectory("backend");
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk yields a directory before its contents, so parent folders exist before
            // their files are copied.
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Resolving the relative path as a string maps, for example,
                // sample/hd_config/ad.json to <temp>/hd_config/ad.json.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target);
                }
            }
        }
        return to.toFile();
    }

    private static void deleteTree(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion;
        // failures from delete are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
