/*
 * Exercises the channel and type DAOs on an in-memory Room database. It covers saving types and
 * channels, ordered reads of visible channels, how hiding a type affects each query that filters
 * by visibility, and wiping all tables. Each test gets a fresh database, closed afterwards.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import com.lansatec.app.data.dao.AppDatabase;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelDaoTest {
    private AppDatabase database;
    private ChannelDao channelDao;
    private ChannelTypeDao typeDao;

    @Before
    public void open() {
        // Main-thread queries are allowed because blockingGet runs on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        channelDao = database.channelDao();
        typeDao = database.channelTypeDao();
    }

    @After
    public void close() {
        database.close();
    }

    /**
     * Id and number share one value; urls keep the order given.
     */
    private static ChannelModel channel(int id, int typeId, int weigh, String... urls) {
        ChannelModel channel = new ChannelModel();
        channel.setId(id);
        channel.setNum(id);
        channel.setItemId(typeId);
        channel.setWeigh(weigh);
        channel.setUrls(Arrays.asList(urls));
        return channel;
    }

    @Test
    public void hiddenTypeHidesItsChannels() {
        typeDao.insertChannelTypes(new ChannelTypeModel(1, "央视", 0), new ChannelTypeModel(2, "卫视", 1));
        // Type 1 holds channel 1 (weigh 2, two URLs) and channel 2 (weigh 1); type 2 holds channel
        // 3.
        channelDao.saveChannels(channel(1, 1, 2, "http://a/1", "http://b/1"), channel(2, 1, 1, "http://a/2"),
                channel(3, 2, 0, "http://a/3"));

        List<ChannelModel> ofType = channelDao.getVisibleChannelsOfType(1).blockingGet();
        // Lower weigh comes first, so channel 2 precedes channel 1.
        assertEquals(2, ofType.get(0).getNum());
        // The URL list survives storage in its original order.
        assertEquals(Arrays.asList("http://a/1", "http://b/1"), ofType.get(1).getUrls());
        // The first channel of a type is the one with the lowest weigh.
        assertEquals(2, channelDao.getFirstChannelOfType(1).blockingGet().getNum());

        // Hides type 1 only.
        typeDao.setTypesHidden(true, 1);
        // Type 1's channels no longer count as visible.
        assertEquals(0, channelDao.getVisibleChannelsOfType(1).blockingGet().size());
        assertEquals(1, typeDao.getVisibleChannelTypes().blockingGet().size());
        // Of ids 1 and 2, only the hidden type 1 is returned.
        assertEquals(1, typeDao.getHiddenTypesByIds(1, 2).size());
        // With no row left, Room's Single query ends in EmptyResultSetException instead of
        // emitting a value.
        channelDao.getFirstChannelOfType(1).test().assertError(EmptyResultSetException.class);

        database.clearAllData();
        // After clearAllData the channels are gone too.
        assertEquals(0, channelDao.countChannels());
    }
}
