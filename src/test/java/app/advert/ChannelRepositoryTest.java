/*
 * Builds a ChannelRepository by hand over an in-memory Room database and preference-backed
 * helpers. It then drives the repository through saveChannelSets, the load queries,
 * toggleTypeHidden and applyBootSettings. Each test checks results both through the repository and
 * directly through the DAO, so a write that reaches only one of the two shows up. Main-thread
 * scheduling is made synchronous for the test and restored afterwards.
 */
package app.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import androidx.room.Room;

import com.lansatec.app.data.dao.AppDatabase;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelSetModel;
import com.lansatec.app.model.entity.ChannelTypeModel;
import com.lansatec.app.model.entity.UpdateChannelZipModel;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.di3.AppModule;
import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;
import app.storage.ChannelPreferences;
import app.storage.SettingsPrefs;

/**
 * Saves a channel set through ChannelRepository into the real Room database, reads the visible
 * types and one type's channels back, then hides a type; shows a forced boot channel again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelRepositoryTest {
    /**
     * Fresh for each test and closed in tearDown, so no rows carry over between tests.
     */
    private AppDatabase database;
    private ChannelRepository repository;

    @Before
    public void setUp() {
        // Work aimed at the Android main thread runs at once on the test thread instead of waiting
        // on a looper. It is reset in tearDown so the hook does not leak into other tests.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // Main-thread queries must be allowed because every blockingGet here runs on the test
        // thread.
        database = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        // Dependencies are assigned straight to the repository's fields; no injection runs in this
        // test.
        repository = new ChannelRepository();
        repository.context = app;
        repository.database = database;
        repository.channelDao = database.channelDao();
        repository.typeDao = database.channelTypeDao();
        repository.settings = new SettingsPrefs(app);
        repository.updateConfigRepository = new UpdateConfigRepository(app);
        repository.serviceLocator = new ApiLocator();
        repository.channelSourceStore = new ChannelPreferences(app);
        repository.blockChecker = new BlockChecker();
        // The checker reads its block rules from the same config repository that the channel
        // repository uses.
        repository.blockChecker.blockSource = repository.updateConfigRepository;
    }

    @After
    public void tearDown() {
        database.close();
        RxAndroidPlugins.reset();
    }

    /**
     * Channel id and number are both num; itemId is the owning type's id, and weigh decides the
     * order within a type, as the assertions below show.
     */
    private static ChannelModel channel(int num, int typeId, int weigh, String name) {
        ChannelModel channel = new ChannelModel();
        channel.setId(num);
        channel.setNum(num);
        channel.setItemId(typeId);
        channel.setWeigh(weigh);
        channel.setName(name);
        return channel;
    }

    /**
     * Takes Object because the load calls are used raw here; every element must be a
     * ChannelTypeModel or the cast fails.
     */
    private static List<String> names(Object types) {
        List<String> names = new ArrayList<>();
        for (Object type : (List<?>) types) {
            names.add(((ChannelTypeModel) type).getName());
        }
        return names;
    }

    @Test
    public void hiddenTypeDropsOutWithItsChannels() {
        ChannelSetModel set = new ChannelSetModel();
        // Type ids 1 and 3; type 1 gets two channels and type 3 gets one.
        set.types = Arrays.asList(new ChannelTypeModel(1, "央视", 0), new ChannelTypeModel(3, "卫视", 1));
        set.channels = Arrays.asList(channel(1, 1, 1, "CCTV-1"), channel(2, 1, 0, "CCTV-2"), channel(5, 3, 0, "卫视-5"));
        UpdateChannelZipModel zip = new UpdateChannelZipModel();
        zip.setName("cctv");
        zip.setMaxVersion(1);
        // One zip named cctv at version 1, paired with its channel set.
        repository.saveChannelSets(Collections.singletonList(Pair.create(zip, set)));

        List<?> types = (List<?>) repository.loadChannelTypes().blockingGet();
        // Both types are visible, in the order of their third constructor argument, 0 then 1.
        assertEquals(Arrays.asList("央视", "卫视"), names(types));
        List<?> channels = (List<?>) repository.loadChannelsById(1).blockingGet();
        assertEquals(2, channels.size());
        // CCTV-2 has weigh 0 and CCTV-1 has weigh 1, so CCTV-2 comes first.
        assertEquals("CCTV-2", ((ChannelModel) channels.get(0)).getName());

        ChannelTypeModel cctv = (ChannelTypeModel) types.get(0);
        // toggleTypeHidden takes the flag from the model, so the flag is set before the call.
        cctv.setHidden(true);
        // blockingAwait waits until the Completable finishes, so the checks below see both writes.
        repository.toggleTypeHidden(cctv).blockingAwait();

        assertEquals(Collections.singletonList("卫视"), names(repository.loadChannelTypes().blockingGet()));
        // With false as the second argument, the hidden type yields no channels.
        assertTrue(repository.loadChannelsForTypeId(1, false).blockingGet().isEmpty());
        // Both steps of toggleTypeHidden ran: the type's channels carry the hidden flag too.
        assertTrue(database.channelDao().getChannelsOfType(1).blockingGet().get(0).isHidden());
    }

    @Test
    public void forcedBootChannelIsShownByTheSavedConfigWhenNoneIsInMemory() {
        ChannelSetModel set = new ChannelSetModel();
        set.types = Collections.singletonList(new ChannelTypeModel(1, "央视", 0));
        // Only channel 2 is saved hidden, so the first row read back in this test is that channel.
        ChannelModel hidden = channel(2, 1, 0, "CCTV-2");
        hidden.setHidden(true);
        set.channels = Arrays.asList(channel(1, 1, 1, "CCTV-1"), hidden);
        UpdateChannelZipModel zip = new UpdateChannelZipModel();
        zip.setName("cctv");
        zip.setMaxVersion(1);
        repository.saveChannelSets(Collections.singletonList(Pair.create(zip, set)));
        Application app = RuntimeEnvironment.getApplication();
        // Set only here because applyBootSettings needs boot preferences and a Gson to parse the
        // saved config; the other test never calls it.
        repository.bootPrefs = new AppPrefs(app);
        repository.updateConfigRepository.jsonCompat = new JsonCompat();
        repository.updateConfigRepository.jsonCompat.gson = new AppModule(app).provideGson();
        // The channel config an earlier launch saved; this launch has fetched none yet.
        app.getSharedPreferences("update-config", Context.MODE_PRIVATE).edit().putString("UpdateChannelConfigModel",
                "{\"prepareBoot\":{\"bootTimes\":1,\"bootChannelTypeId\":1,\"bootChannel\":2}}").commit();
        // Precondition: the boot channel starts out hidden.
        assertTrue(database.channelDao().getChannelsOfType(1).blockingGet().get(0).isHidden());

        // No config has been fetched in this run, so the saved one applies; it names type 1,
        // channel 2, which is made visible.
        repository.applyBootSettings();

        // The same row, now visible.
        assertFalse(database.channelDao().getChannelsOfType(1).blockingGet().get(0).isHidden());
    }
}
