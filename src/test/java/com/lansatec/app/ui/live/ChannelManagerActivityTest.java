/*
 * Tests ChannelManagerActivity, where the centre key toggles the hidden flag of the focused type
 * or channel. After each toggle, the tests check what ChannelRepository returns to the other
 * screens. setUp starts BackEnd and writes two types with two channels each through the DAOs on a
 * separate thread. Each test opens the activity with window focus, so D-pad keys dispatched
 * through the ViewRootImpl move focus as on a device, and the main looper settles after every key.
 * Small helpers block on or subscribe to the repository's Single results, and collect row names,
 * strike-through flags and log lines.
 */
package com.lansatec.app.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;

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

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.advert.ChannelRepository;
import app.di.PluginHost;
import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land-television")
public class ChannelManagerActivityTest {

    App app;
    BackEndServer server;
    ChannelRepository repository;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = BackEnd.start(app);
        repository = (ChannelRepository) ((PluginHost) app.component).channelRepositoryProvider.get();
        // Room refuses the main thread.
        Thread writer = new Thread(() -> {
            // Type 1 holds channels 1 and 2, and type 2 holds channels 3 and 4. The helper gives
            // each channel a number and weight equal to its id.
            repository.typeDao.insertChannelTypes(type(1, "央视频道", 1), type(2, "卫视频道", 2));
            repository.channelDao.saveChannels(channel(1, "CCTV-1", 1), channel(2, "CCTV-2", 1),
                    channel(3, "湖南卫视", 2), channel(4, "浙江卫视", 2));
        });
        // join makes the rows exist before any test opens the screen.
        writer.start();
        writer.join();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hidesAndShowsATypeAndAChannelByKeys() throws Exception {
        // The live page's type switching keeps the visible types it loaded.
        assertEquals("卫视频道", this.<ChannelTypeModel>one(repository.loadOffsetType(1, 1)).getName());
        try (ActivityController<ChannelManagerActivity> controller =
                     Robolectric.buildActivity(ChannelManagerActivity.class,
                             new Intent(app, ChannelManagerActivity.class)).setup()) {
            // The window has input focus, as on the box; key events reach it through its ViewRootImpl.
            controller.windowFocusChanged(true);
            ChannelManagerActivity activity = controller.get();
            settle();
            // The plug-in's channel-manager hook ran when the screen opened.
            assertTrue(logged("execChannelManagerHook"));
            // Two type rows. The first type's channels are listed because the first type row
            // starts with focus.
            assertEquals(2, activity.typeList.getChildCount());
            assertEquals(List.of("CCTV-1", "CCTV-2"), names(activity.channelList));

            // 卫视: focus shows its channels, the centre key hides it with its channels.
            assertTrue(activity.typeList.getChildAt(0).isFocused());
            // DPAD_DOWN moves focus to type 2, and its channels replace those of type 1.
            press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
            assertEquals(List.of("湖南卫视", "浙江卫视"), names(activity.channelList));
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            // The flag is read straight from the DAO on the io scheduler. The repository's load
            // calls below leave hidden types and their channels out.
            assertTrue(io(repository.typeDao.getChannelTypeById(2)).isHidden());
            assertTrue(struck((TextView) activity.typeList.getChildAt(1)));
            assertEquals(List.of("湖南卫视", "浙江卫视"), names(activity.hiddenList));
            assertEquals(List.of("央视频道"), typeNames(repository.loadChannelTypes()));
            assertEquals(0, channels(repository.loadChannelsById(2)).size());
            // With type 2 hidden, an offset of 1 from type 1 gives type 1 itself, the only visible
            // type.
            assertEquals("央视频道", this.<ChannelTypeModel>one(repository.loadOffsetType(1, 1)).getName());
            assertTrue(logged("Channel_management label=卫视频道"));

            // 央视 → right into its channels → the centre key hides CCTV-1.
            press(activity, KeyEvent.KEYCODE_DPAD_UP);
            assertEquals(List.of("CCTV-1", "CCTV-2"), names(activity.channelList));
            // Right moves focus from the type column into the first channel row.
            press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
            assertTrue(activity.channelList.getChildAt(0).hasFocus());
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            TextView name = activity.channelList.getChildAt(0).findViewById(R.id.textView6);
            assertTrue(struck(name));
            assertEquals(List.of("CCTV-1"), names(activity.hiddenList));
            // The DAO still returns the hidden channel with its flag set, while loadChannelsById
            // leaves it out.
            assertTrue(((List<ChannelModel>) io(repository.channelDao.getChannelsOfType(1))).get(0).isHidden());
            assertEquals(List.of("CCTV-2"), channelNames(repository.loadChannelsById(1)));
            assertTrue(logged("Channel_management label=CCTV-1"));

            // Shown again: CCTV-1, then 卫视.
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertFalse(struck(name));
            assertEquals(List.of(), names(activity.hiddenList));
            assertEquals(List.of("CCTV-1", "CCTV-2"), channelNames(repository.loadChannelsById(1)));
            // Left returns to the types, down reaches type 2, and centre shows it again.
            press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
            press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertFalse(io(repository.typeDao.getChannelTypeById(2)).isHidden());
            assertEquals(List.of("央视频道", "卫视频道"), typeNames(repository.loadChannelTypes()));
            assertEquals(List.of("湖南卫视", "浙江卫视"), channelNames(repository.loadChannelsById(2)));
            assertEquals(List.of(), names(activity.hiddenList));
        }
    }

    @Test
    public void hidingTheRegionTypeKeepsItsStoredName() throws Exception {
        Thread writer = new Thread(() -> {
            repository.typeDao.insertChannelTypes(type(3, "广东频道", 3));
            repository.channelDao.saveChannels(channel(5, "广东珠江", 3));
        });
        writer.start();
        writer.join();
        try (ActivityController<ChannelManagerActivity> controller =
                     Robolectric.buildActivity(ChannelManagerActivity.class,
                             new Intent(app, ChannelManagerActivity.class)).setup()) {
            controller.windowFocusChanged(true);
            ChannelManagerActivity activity = controller.get();
            settle();
            // The type of the box's region (the plug-in's, 广东) is listed as 省内频道, first.
            assertEquals("省内频道", ((TextView) activity.typeList.getChildAt(0)).getText().toString());
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            ChannelTypeModel stored = io(repository.typeDao.getChannelTypeById(3));
            assertTrue(stored.isHidden());
            // Hiding changes only the flag. The stored name stays the one inserted, not the label
            // the screen shows.
            assertEquals("广东频道", stored.getName());
        }
    }

    /**
     * Each press ends with settle, so its effects on the lists and the store can be seen when the
     * call returns.
     */
    void press(ChannelManagerActivity activity, int key) throws InterruptedException {
        // Through the window's ViewRootImpl, which also moves focus on D-pad keys.
        View decor = activity.getWindow().getDecorView();
        decor.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        decor.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        settle();
    }

    /**
     * Ten rounds of a 50 ms sleep followed by idle on the main looper. The looper clock is not
     * advanced, so only tasks already due run.
     */
    void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Subscribes on the io scheduler and blocks the test thread for the value, because Room
     * refuses main-thread access. blockingGet rethrows an error from the Single.
     */
    static <T> T io(io.reactivex.Single<T> single) {
        return single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    /**
     * True when the view's paint carries the strike-through flag, which the screen uses to mark a
     * hidden row.
     */
    static boolean struck(TextView view) {
        return (view.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    /**
     * Reads textView6 of every attached row. Rows that are not laid out are not counted.
     */
    static List<String> names(androidx.recyclerview.widget.RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.textView6)).getText().toString());
        }
        return names;
    }

    <T> List<T> channels(io.reactivex.Single single) throws InterruptedException {
        List<T>[] result = new List[1];
        single.subscribe(value -> result[0] = (List<T>) value);
        settle();
        return result[0];
    }

    <T> T one(io.reactivex.Single single) throws InterruptedException {
        Object[] result = new Object[1];
        single.subscribe(value -> result[0] = value);
        settle();
        return (T) result[0];
    }

    List<String> channelNames(io.reactivex.Single single) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (Object channel : channels(single)) {
            names.add(((ChannelModel) channel).getName());
        }
        return names;
    }

    List<String> typeNames(io.reactivex.Single single) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (Object type : channels(single)) {
            names.add(((ChannelTypeModel) type).getName());
        }
        return names;
    }

    /**
     * Searches every message that ShadowLog captured for the text, skipping entries with no
     * message.
     */
    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static ChannelTypeModel type(int id, String name, int weigh) {
        return new ChannelTypeModel(id, name, weigh);
    }

    /**
     * Number and weight equal the id, so channels within a type are ordered by id.
     */
    static ChannelModel channel(int id, String name, int typeId) {
        ChannelModel channel = new ChannelModel();
        channel.setId(id);
        channel.setNum(id);
        channel.setName(name);
        channel.setItemId(typeId);
        channel.setWeigh(id);
        return channel;
    }
}
