/*
 * Opens ChannelListActivity, ChannelIntelligentListActivity and ChannelVerticalListActivity, and
 * checks three things: what they show, how focus and D-pad keys page between channel types, and
 * the result intent each finishes with. setUp starts BackEnd for the App and clears the Room
 * database on a separate thread, so every test begins with an empty store. Each test then fills
 * the store, either through the launch pipeline or through ChannelRepository.saveChannelSets,
 * opens a screen, and polls with await until the asynchronous loads reach the views. Further tests
 * cover hidden types, the menu hand-off to ChannelOperateActivity, and a counting proxy around
 * HdpApi.
 */
package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.api.HdpApi;
import com.lansatec.app.App;
import com.lansatec.app.BackEnd;
import com.lansatec.app.data.dao.AppDatabase;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelSetModel;
import com.lansatec.app.model.entity.ChannelTypeModel;
import com.lansatec.app.model.entity.UpdateChannelZipModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.R;
import app.advert.ChannelRepository;
import app.advert.LaunchInitializer;
import app.di.PluginHost;
import io.reactivex.Single;
import standin.BackEndServer;

/**
 * The three channel lists, each opened as the live page opens it, on the back ends' stand-in with
 * the plug-in stand-in's EPG: once on the sample back end's channels, saved by the launch pipeline,
 * otherwise on channels of our own saved through the App's ChannelRepository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class ChannelListScreensTest {

    private App app;
    /**
     * Started by BackEnd.start in every setUp and stopped in tearDown.
     */
    private BackEndServer server;
    private ChannelRepository repository;

    @Before
    public void setUp() throws Exception {
        // A TV box is driven by its remote, not in touch mode. (Rows bound before they are attached
        // still read Robolectric's touch-mode default, so the tests focus rows themselves.)
        new Instrumentation().setInTouchMode(false);
        app = (App) RuntimeEnvironment.getApplication();
        server = BackEnd.start(app);
        // Taken from the app's component, so the test saves to the same database the screens read
        // from.
        repository = (ChannelRepository) ((PluginHost) app.component).channelRepositoryProvider.get();
        // Room refuses the main thread. The database outlives a test (AppDatabase keeps it).
        onIoThread(() -> ((AppDatabase) ((PluginHost) app.component).appDatabaseProvider.get()).clearAllData());
    }

    /**
     * Runs work on a new thread and blocks until it ends, so a Room call has finished before the
     * test goes on. An exception thrown inside work ends that thread only and is not rethrown
     * here.
     */
    private static void onIoThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /**
     * 央视 (CCTV-1, CCTV-2, hidden CCTV-3), 卫视 (湖南卫视) and 体育 (CCTV-5), saved through the
     * App's ChannelRepository; the live page plays CCTV-2.
     */
    private void saveOwnChannels() throws InterruptedException {
        // The type ids 1, 3 and 6 are not consecutive. Paging from type 1 can reach type 3 only if
        // the screens step through the saved list of types rather than adding 1 to an id.
        ChannelSetModel set = new ChannelSetModel();
        set.types = new ArrayList<>(Arrays.asList(new ChannelTypeModel(1, "央视", 0),
                new ChannelTypeModel(3, "卫视", 1), new ChannelTypeModel(6, "体育", 2)));
        // Saved but hidden. The lists must leave it out, which is why type 1 shows two rows
        // although it owns three channels.
        ChannelModel hidden = channel(3, 1, "CCTV-3", "cctv3");
        hidden.setHidden(true);
        set.channels = new ArrayList<>(Arrays.asList(channel(1, 1, "CCTV-1", "cctv1"),
                channel(2, 1, "CCTV-2", "cctv2"), hidden, channel(40, 3, "湖南卫视", "hunan"),
                channel(5, 6, "CCTV-5", "cctv5")));
        // saveChannelSets takes each set paired with the zip model that names it and gives its
        // version.
        UpdateChannelZipModel zip = new UpdateChannelZipModel();
        zip.setName("own");
        zip.setMaxVersion(1);
        onIoThread(() -> repository.saveChannelSets(Collections.singletonList(Pair.create(zip, set))));
        // The recent type and channel decide which type a list opens on and which row takes focus.
        // Type 1 with channel 2 gives the title of type 1 and selected position 1.
        app.appPrefs.setRecentChannelType(1);
        app.appPrefs.setRecentChannelId(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The channel's id, number and weight all equal num, so its number text and its order within
     * the type follow num. typeId goes into itemId, which ties the channel to its type.
     */
    private static ChannelModel channel(int num, int typeId, String name, String epgId) {
        ChannelModel channel = new ChannelModel();
        channel.setId(num);
        channel.setNum(num);
        channel.setItemId(typeId);
        channel.setWeigh(num);
        channel.setName(name);
        channel.setEpgId(epgId);
        return channel;
    }

    /** Lets the io threads answer and the main looper deliver, until the screen shows what is awaited. */
    private static void await(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(shown.getAsBoolean());
    }

    /**
     * Unlike await, waits a fixed ten rounds with no condition. It is used where a check must show
     * that nothing more happens.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Builds the screen from an explicit Intent for its own class and takes it through create,
     * start and resume with setup before returning it.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Collects the text of each attached child row in child order. An id of 0 means the row view
     * is itself the TextView. Only rows currently laid out are counted.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString());
        }
        return texts;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.channel_title)).getText().toString();
    }

    /**
     * Sends a full press, down then up, to the activity. The tests focus the intended row first,
     * because key handling acts on the focused row.
     */
    private static void press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * A channel counts as returned only when the screen is finishing, with RESULT_OK and the id in
     * result_channel_id. A missing extra reads as -1 and fails the comparison.
     */
    private static void assertChannelReturned(Activity activity, int channelId) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(channelId, shadow.getResultIntent().getIntExtra("result_channel_id", -1));
    }

    @Test
    public void epgListShowsTheSampleBackEndsChannelsOnceTheLaunchPipelineSavedThem() throws Exception {
        // The pipeline's Single is subscribed with a callback that sets loaded on success and on
        // error alike, so await only waits for the pipeline to end, not for it to succeed.
        AtomicBoolean loaded = new AtomicBoolean();
        ((Single<?>) ((LaunchInitializer) ((PluginHost) app.component).launchInitializerProvider.get()).buildPipeline())
                .subscribe((config, error) -> loaded.set(true));
        await(loaded::get);
        ChannelListActivity activity = open(ChannelListActivity.class);
        RecyclerView list = activity.findViewById(R.id.channel_list);
        // Waits on the programme texts, which come from the plug-in's EPG after the channels are
        // bound. The rows are therefore fully filled before the checks below run.
        await(() -> texts(list, R.id.programMarqueeText).equals(Arrays.asList("新闻联播", "经济半小时", "体育新闻")));
        assertEquals("央视频道", title(activity));
        assertEquals(Arrays.asList("CCTV-1 综合", "CCTV-2 财经", "CCTV-5 体育"), texts(list, R.id.descriptionText));

        // Focus on the last row, index 2, so that DPAD_DOWN passes the bottom and pages to the
        // next type.
        list.getChildAt(2).requestFocus();
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        await(() -> title(activity).equals("地方频道"));
        await(() -> texts(list, R.id.descriptionText).equals(Arrays.asList("广东卫视", "湖南卫视")));
        list.getChildAt(1).performClick();
        // In the sample data, row 1 of the second type is the channel with id 22.
        assertChannelReturned(activity, 22);
    }

    @Test
    public void epgListOpensOnPlayingTypePagesToNeighbourTypesAndReturnsClickedChannel() throws Exception {
        saveOwnChannels();
        ChannelListActivity activity = open(ChannelListActivity.class);
        RecyclerView list = activity.findViewById(R.id.channel_list);
        await(() -> texts(list, R.id.programMarqueeText).equals(Arrays.asList("新闻联播", "经济半小时")));

        assertEquals("央视", title(activity));
        // The hidden CCTV-3 is left out; the playing CCTV-2 holds the focus.
        assertEquals(Arrays.asList("CCTV-1", "CCTV-2"), texts(list, R.id.descriptionText));
        assertEquals(Arrays.asList("1", "2"), texts(list, R.id.programSubtitleText));
        // The playing CCTV-2 is the row that takes the focus.
        assertEquals(1, activity.epgChannelAdapter.getSelectedPosition());

        // Down past the bottom: the next type; up past its top: back; up again wraps to the last.
        list.getChildAt(1).requestFocus();
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        await(() -> texts(list, R.id.descriptionText).equals(Collections.singletonList("湖南卫视")));
        assertEquals("卫视", title(activity));
        list.getChildAt(0).requestFocus();
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        // Waiting for two rows as well as the title makes sure the first type's channels are back
        // before row 0 is focused again.
        await(() -> title(activity).equals("央视") && list.getChildCount() == 2);
        list.getChildAt(0).requestFocus();
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        // Up from the first type wraps to the last type, id 6, whose only channel has id 5.
        await(() -> texts(list, R.id.descriptionText).equals(Collections.singletonList("CCTV-5")));
        assertEquals("体育", title(activity));

        list.getChildAt(0).performClick();
        assertChannelReturned(activity, 5);
    }

    @Test
    public void intelligentListShowsChosenTypesChannelsAndReturnsClickedChannel() throws Exception {
        saveOwnChannels();
        ChannelIntelligentListActivity activity = open(ChannelIntelligentListActivity.class);
        RecyclerView types = activity.findViewById(R.id.type_list);
        // In this layout the channel list has the id focusAnchorId.
        RecyclerView channels = activity.findViewById(R.id.focusAnchorId);
        // Two rows means type 1 has loaded with its hidden channel left out.
        await(() -> channels.getChildCount() == 2);

        assertEquals(Arrays.asList("央视", "卫视", "体育"), texts(types, 0));
        // The opening type is marked as selected rather than focused, because focus sits in the
        // channel list.
        assertTrue(types.getChildAt(0).isSelected());
        assertEquals(Arrays.asList("CCTV-1", "CCTV-2"), texts(channels, R.id.descriptionText));
        assertEquals(Arrays.asList("新闻联播", "经济半小时"), texts(channels, R.id.nameText));
        // The focus is in the channel list, where the playing CCTV-2 is the row that takes it.
        assertTrue(channels.hasFocus());
        // Position 1 follows from the saved recent channel id 2, which is the second visible row
        // of type 1.
        assertEquals(1, activity.channelAdapter.getSelectedPosition());

        // Focus on a type chooses it.
        types.getChildAt(2).requestFocus();
        // Type row 2 is type 6, which holds only channel 5.
        await(() -> texts(channels, R.id.descriptionText).equals(Collections.singletonList("CCTV-5")));

        channels.getChildAt(0).performClick();
        assertChannelReturned(activity, 5);
    }

    @Test
    public void verticalListShowsThreeColumnsAndReturnsClickedChannel() throws Exception {
        saveOwnChannels();
        ChannelVerticalListActivity activity = open(ChannelVerticalListActivity.class);
        RecyclerView types = activity.findViewById(R.id.type_list);
        RecyclerView groups = activity.findViewById(R.id.group_list);
        RecyclerView channels = activity.findViewById(R.id.channel_list);
        await(() -> channels.getChildCount() == 2);

        // Each column reads a different text view: label for types, frameMessageText for groups
        // and textView6 for channels.
        assertEquals(Arrays.asList("央视", "卫视", "体育"), texts(types, R.id.label));
        assertEquals(Collections.singletonList("央视"), texts(groups, R.id.frameMessageText));
        assertEquals(Arrays.asList("CCTV-1", "CCTV-2"), texts(channels, R.id.textView6));

        // Here a type changes on click, whereas the intelligent list changes its type on focus.
        types.getChildAt(1).performClick();
        await(() -> texts(channels, R.id.textView6).equals(Collections.singletonList("湖南卫视")));
        assertEquals(Collections.singletonList("卫视"), texts(groups, R.id.frameMessageText));

        channels.getChildAt(0).performClick();
        // Channel 40 is the only channel of type 3.
        assertChannelReturned(activity, 40);
    }

    @Test
    public void verticalListAsksThePlugInOnceForAChannelWithoutAProgramme() throws Exception {
        // CCTV-9's programme is unknown to the plug-in: it answers an empty name.
        ChannelSetModel set = new ChannelSetModel();
        set.types = new ArrayList<>(Collections.singletonList(new ChannelTypeModel(1, "央视", 0)));
        set.channels = new ArrayList<>(Arrays.asList(channel(1, 1, "CCTV-1", "cctv1"), channel(9, 1, "CCTV-9", "cctv9")));
        UpdateChannelZipModel zip = new UpdateChannelZipModel();
        zip.setName("own");
        zip.setMaxVersion(1);
        onIoThread(() -> repository.saveChannelSets(Collections.singletonList(Pair.create(zip, set))));
        // The registered API is read first, so the proxy can pass every call on to it.
        HdpApi plugin = app.apiLocator.getApi(HdpApi.class);
        AtomicInteger asked = new AtomicInteger();
        // Registers a dynamic proxy in place of the HdpApi. It counts getCurrentEpg calls whose
        // first argument is the epg id cctv9 and forwards every call to the original object,
        // unchanged.
        app.apiLocator.register(HdpApi.class, (HdpApi) Proxy.newProxyInstance(HdpApi.class.getClassLoader(),
                new Class<?>[] {HdpApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getCurrentEpg") && "cctv9".equals(args[0])) {
                        asked.incrementAndGet();
                    }
                    // An exception thrown by the plug-in reaches the caller wrapped, because
                    // method.invoke wraps it in InvocationTargetException.
                    return method.invoke(plugin, args);
                }));
        ChannelVerticalListActivity activity = open(ChannelVerticalListActivity.class);
        RecyclerView channels = activity.findViewById(R.id.channel_list);
        // Waits until both rows are shown and the plug-in has been asked at least once about
        // channel 9.
        await(() -> channels.getChildCount() == 2 && asked.get() > 0);
        // The count is taken after one settle. A second settle, about 500 ms of real and looper
        // time, must not raise it, so an empty programme name must not lead to repeated requests.
        settle();
        int afterShown = asked.get();
        settle();

        assertEquals(afterShown, asked.get());
    }

    @Test
    public void menuOnAChannelOpensItsOperationsAndTheirChannelGoesBackToTheLivePage() throws Exception {
        saveOwnChannels();
        ChannelVerticalListActivity activity = open(ChannelVerticalListActivity.class);
        RecyclerView channels = activity.findViewById(R.id.channel_list);
        // The menu key acts on the focused row, so the test waits until row 1, the playing channel
        // 2, has focus.
        await(() -> channels.getChildCount() == 2 && channels.getChildAt(1).isFocused());
        press(activity, KeyEvent.KEYCODE_MENU);

        // The operations screen is started for a result, with the focused channel's id in
        // intent_params_channel_id.
        Intent operate = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChannelOperateActivity.class.getName(), operate.getComponent().getClassName());
        assertEquals(2, operate.getIntExtra("intent_params_channel_id", -1));
        assertFalse(activity.isFinishing());

        // A channel and source chosen there are handed on unchanged.
        Intent chosen = new Intent().putExtra("result_channel_id", 2).putExtra("result_source_index", 1);
        // Delivers a result as if the operations screen had finished with RESULT_OK. The list must
        // then finish itself and pass on the same extras.
        shadowOf(activity).receiveResult(operate, Activity.RESULT_OK, chosen);
        assertChannelReturned(activity, 2);
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("result_source_index", -1));
    }

    /**
     * Only the id and the hidden flag of the type model are set, and its name is empty. The
     * toggle's outcome is not observed, so settle gives the write time to finish.
     */
    private void hide(int typeId) throws InterruptedException {
        ChannelTypeModel type = new ChannelTypeModel(typeId, "", 0);
        type.setHidden(true);
        repository.toggleTypeHidden(type).subscribe();
        settle();
    }

    @Test
    public void aTypeHiddenAfterAnEarlierListPagedIsNoLongerPagedTo() throws Exception {
        saveOwnChannels();
        ChannelListActivity first = open(ChannelListActivity.class);
        RecyclerView firstList = first.findViewById(R.id.channel_list);
        await(() -> firstList.getChildCount() == 2);
        firstList.getChildAt(1).requestFocus();
        press(first, KeyEvent.KEYCODE_DPAD_DOWN);
        await(() -> title(first).equals("卫视"));
        // The earlier list has already paged from type 1 to type 3 before type 3 is hidden. The
        // new list must not page to type 3 any more.
        first.finish();
        hide(3);

        ChannelListActivity activity = open(ChannelListActivity.class);
        RecyclerView list = activity.findViewById(R.id.channel_list);
        await(() -> title(activity).equals("央视") && list.getChildCount() == 2);
        list.getChildAt(1).requestFocus();
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        await(() -> !title(activity).equals("央视"));
        // With type 3 hidden, the type after type 1 is type 6.
        assertEquals("体育", title(activity));
    }

    @Test
    public void withEveryTypeHiddenTheListsStayEmptyAndBackReturnsNoChannel() throws Exception {
        saveOwnChannels();
        // All three saved types are hidden, so no list has anything to show.
        hide(1);
        hide(3);
        hide(6);
        ChannelListActivity activity = open(ChannelListActivity.class);
        ChannelIntelligentListActivity intelligent = open(ChannelIntelligentListActivity.class);
        ChannelVerticalListActivity vertical = open(ChannelVerticalListActivity.class);
        // An empty title shows that the list finished loading with no type. settle then gives the
        // other two screens time to finish as well.
        await(() -> title(activity).isEmpty());
        settle();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.channel_list)).getChildCount());
        assertEquals(0, ((RecyclerView) intelligent.findViewById(R.id.type_list)).getChildCount());
        assertEquals(0, ((RecyclerView) vertical.findViewById(R.id.type_list)).getChildCount());
        assertEquals(0, ((RecyclerView) vertical.findViewById(R.id.group_list)).getChildCount());

        // Back with no channel chosen finishes the screen with RESULT_CANCELED.
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
