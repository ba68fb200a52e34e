/*
 * Loads the sample back end's channel config into Room, then binds LocalServerService and calls
 * its binder the way a client's AIDL proxy would. Call 0 must return one item per channel number.
 * Call 1, given an intent, must start that activity as a new task. Binder calls and the database
 * clear run on their own threads, and the main looper is idled while the asynchronous load
 * completes.
 */
package com.lansatec.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.lansatec.app.App;
import com.lansatec.app.BackEnd;
import com.lansatec.app.data.dao.AppDatabase;
import com.lansatec.app.ui.live.LivePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;
import app.di.PluginHost;
import lansatec.aidl.ParcelableItem;
import standin.BackEndServer;

@RunWith(RobolectricTestRunner.class)
// A TV box, the device this app is made for.
@Config(qualifiers = "xlarge-land-television")
public class LocalServerServiceTest {

    /** What the client's proxy does: a transaction on the binder, here from a thread of its own like a binder thread. */
    private static Parcel transact(IBinder binder, int call, Intent intent) throws Exception {
        Parcel reply = Parcel.obtain();
        // A lambda cannot throw checked exceptions, so the thread stores its failure here and the
        // caller rethrows it after join.
        Exception[] failure = new Exception[1];
        Thread binderThread = new Thread(() -> {
            Parcel data = Parcel.obtain();
            try {
                // The stub checks this token against its interface descriptor before reading any
                // argument.
                data.writeInterfaceToken("com.lansatec.aidl.IHdpApi");
                if (intent != null) {
                    // The 1 marks a present Parcelable, as AIDL proxies write before flattening
                    // it; call 0 passes none.
                    data.writeInt(1);
                    intent.writeToParcel(data, 0);
                }
                // Transaction codes number the interface's methods from FIRST_CALL_TRANSACTION:
                // call 0 is the first method, call 1 the second.
                binder.transact(IBinder.FIRST_CALL_TRANSACTION + call, data, reply, 0);
                // Rethrows an exception the stub wrote into the reply; on success the reply's read
                // position stays after the exception header.
                reply.readException();
            } catch (Exception e) {
                failure[0] = e;
            } finally {
                data.recycle();
            }
        });
        binderThread.start();
        // The reply is only read after the binder thread has finished with it.
        binderThread.join();
        if (failure[0] != null) {
            throw failure[0];
        }
        return reply;
    }

    @Test
    public void boundClientGetsTheChannelsAndStartsAScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        BackEndServer server = BackEnd.start(app);
        PluginHost host = (PluginHost) app.component;
        // A box with no channels yet (the database instance outlives a test).
        Thread clear = new Thread(((AppDatabase) host.appDatabaseProvider.get())::clearAllData);
        clear.start();
        clear.join();
        // The sample's channel config and ZIPs into Room, as the launch pipeline loads them.
        ChannelRepository channels = (ChannelRepository) host.channelRepositoryProvider.get();
        boolean[] saved = new boolean[1];
        ((UpdateConfigRepository) host.updateConfigRepositoryProvider.get()).fetchChannelConfig()
                .flatMapCompletable(channels::saveConfigChannels)
                .subscribe(() -> saved[0] = true);
        // Up to 200 rounds of 50 ms, about 10 s, idling the main looper so callbacks posted there
        // run. The loop ends as soon as the save completes.
        for (int i = 0; i < 200 && !saved[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server is stopped once the load is done, so the binder calls below depend only on
        // what was stored.
        server.stop();

        ComponentName name = new ComponentName(app, LocalServerService.class);
        // Other apps can bind only if the manifest exports the service.
        assertTrue(app.getPackageManager().getServiceInfo(name, 0).exported);
        Intent bind = new Intent().setComponent(name);
        // onBind is called directly on the created service, so no binding connection is involved.
        IBinder binder = Robolectric.buildService(LocalServerService.class, bind).create().get().onBind(bind);

        Parcel reply = transact(binder, 0, null);
        List<ParcelableItem> items = reply.createTypedArrayList(ParcelableItem.CREATOR);
        reply.recycle();
        List<String> got = new ArrayList<>();
        for (ParcelableItem item : items) {
            got.add(item.index + " " + item.label);
        }
        // One item per channel number, the first channel of that number.
        // The sample's five channels, one item per number: number and name.
        assertEquals(List.of("1 CCTV-1 综合", "2 CCTV-2 财经", "5 CCTV-5 体育", "21 广东卫视", "22 湖南卫视"), got);

        // The channel id travels in the intent's extras across the parcel and must arrive
        // unchanged.
        Intent open = new Intent(app, LivePlayActivity.class).putExtra("intent_params_channel_id", 2);
        transact(binder, 1, open).recycle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("intent_params_channel_id", 0));
        // The service starts the activity from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
