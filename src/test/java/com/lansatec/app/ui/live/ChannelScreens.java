/*
 * Gives the live-screen tests one shared fixture. The constructor resolves the App, starts its
 * back end through BackEnd.start, takes the ChannelRepository from the PluginHost component and
 * empties the database. All Room work goes through off, which hands it to one private
 * single-thread executor and waits for the answer, so repository calls never run on the test
 * thread. saveSampleChannels and row write and read through that path, while settle and click
 * drive the main looper and the views. A test must call stop when it ends; stop clears the tables,
 * shuts the executor down and stops the server.
 */
package com.lansatec.app.ui.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelSetModel;
import com.lansatec.app.model.entity.ChannelTypeModel;
import com.lansatec.app.model.entity.UpdateChannelZipModel;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.advert.ChannelRepository;
import app.di.PluginHost;
import standin.BackEndServer;

/**
 * What the channel-screen tests share: the App joined to the back ends' stand-in (BackEnd.start),
 * channels saved through ChannelRepository the way a downloaded channel ZIP is saved, and waiting
 * for the io threads.
 */
final class ChannelScreens {

    final App app;
    final BackEndServer server;
    final ChannelRepository repository;
    /**
     * There is a single thread, so Room calls run one at a time in the order they were submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    ChannelScreens() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = BackEnd.start(app);
        // The casts require the component to be a PluginHost and its provider to yield a
        // ChannelRepository; otherwise a ClassCastException fails the constructor.
        repository = (ChannelRepository) ((PluginHost) app.component).channelRepositoryProvider.get();
        // The database is one per process: every test starts and ends with empty tables.
        clear();
    }

    private void clear() throws Exception {
        off(() -> {
            repository.database.clearAllData();
            return null;
        });
    }

    void stop() throws Exception {
        try {
            // Clearing needs the executor, so it has to run before shutdownNow; the finally still
            // frees the thread and the server if clearing throws or times out.
            clear();
        } finally {
            io.shutdownNow();
            server.stop();
        }
    }

    /** Runs a Room call off the main thread, as Room demands. */
    <T> T off(Callable<T> call) throws Exception {
        // get wraps a failure of the call in an ExecutionException and throws a TimeoutException
        // after ten seconds, so a stuck query fails the test instead of hanging it.
        return io.submit(call).get(10, TimeUnit.SECONDS);
    }

    /**
     * Type 1 "央视" with CCTV-1 (two sources) and CCTV-2, type 2 "卫视" with 湖南卫视 (22); ids equal
     * numbers, as in the sample back end.
     */
    void saveSampleChannels() throws Exception {
        ChannelSetModel set = new ChannelSetModel();
        set.types = Arrays.asList(new ChannelTypeModel(1, "央视", 1), new ChannelTypeModel(2, "卫视", 2));
        set.channels = Arrays.asList(
                channel(1, 1, "CCTV-1", 1, "http://a.example/cctv1.m3u8", "http://b.example/cctv1.m3u8"),
                channel(2, 2, "CCTV-2", 1, "http://a.example/cctv2.m3u8"),
                channel(22, 22, "湖南卫视", 2, "http://a.example/hunan.m3u8"));
        UpdateChannelZipModel zip = new UpdateChannelZipModel();
        zip.setName("test");
        zip.setMaxVersion(1);
        off(() -> {
            // The channel set goes in as a one-element list of (ZIP record, set) pairs, which is
            // the shape saveChannelSets takes.
            repository.saveChannelSets(Collections.singletonList(Pair.create(zip, set)));
            return null;
        });
    }

    static ChannelModel channel(int id, int num, String name, int type, String... urls) {
        ChannelModel channel = new ChannelModel();
        channel.setId(id);
        channel.setNum(num);
        channel.setName(name);
        // The type id goes into itemId, which ties the channel to its ChannelTypeModel; for
        // example, CCTV-1 gets type 1.
        channel.setItemId(type);
        channel.setUrls(Arrays.asList(urls));
        return channel;
    }

    /** The stored row of the channel with this id, hidden or not. */
    ChannelModel row(int id) throws Exception {
        // Loads every row and scans it in order; returns null when no row has the id, as with 999
        // after saveSampleChannels.
        List<ChannelModel> rows = off(() -> repository.channelDao.loadAllChannels().blockingGet());
        for (ChannelModel row : rows) {
            if (row.getId() == id) {
                return row;
            }
        }
        return null;
    }

    /** Lets the io threads answer and the main looper deliver (results, layout). */
    static void settle() throws InterruptedException {
        // Runs ten rounds of a 50 ms real sleep and a 50 ms main-looper advance. That gives io
        // threads about half a second to finish, and runs main-thread posts delayed by up to about
        // 500 ms.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    static void click(RecyclerView list, int position) {
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and this line throws a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
