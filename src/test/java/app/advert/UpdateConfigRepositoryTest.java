/*
 * Each test writes three mirror base URLs into preferences, builds a fresh AppModule, Retrofit
 * services and repository over them, and calls fetchChannelConfig. The dispatcher serves the two
 * configs only from paths under "/up/", records every request path and fails everything else.
 * Pointing a mirror at "/down/" therefore makes it fail. The counts in requested show how far the
 * fallback went.
 */
package app.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.lansatec.app.model.entity.UpdateChannelConfigModel;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.di3.ApiServices;
import app.di3.AppModule;
import app.runtime.JsonCompat;

/**
 * Runs the channel-config fetch against three mirrors on a local server; the mirrors are set
 * through the "oss_server" preferences that AppModule reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateConfigRepositoryTest {

    /**
     * Default config: one source, cctv, at version 3, plus boot channel 5 and region index 2.
     */
    private static final String CHANNEL_CONFIG = "{\"v2Source\":[{\"name\":\"cctv\",\"maxVersion\":3}],"
            + "\"prepareBoot\":{\"bootChannel\":5},\"withinRegionIndex\":2}";
    /**
     * Special-flavor config: one extra source and region index 7, which the merge must prefer.
     */
    private static final String SPECIAL_CONFIG = "{\"v2Source\":[{\"name\":\"speed-zip\",\"maxVersion\":1}],"
            + "\"withinRegionIndex\":7}";

    /**
     * A new server per test instance, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher runs on the server's threads while the test thread reads the list, hence a
     * copy-on-write list.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // "/down/" answers 500 to everything; "/up/" serves the two channel configs.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before any answer is chosen, so failed requests are counted too.
                requested.add(request.getPath());
                if (request.getPath().equals("/up/hd_config/channel-configs.json")) {
                    return new MockResponse().setBody(CHANNEL_CONFIG);
                }
                if (request.getPath().equals("/up/hd_config/special-flavor/speed/channel-configs.json")) {
                    return new MockResponse().setBody(SPECIAL_CONFIG);
                }
                // Unknown paths under "/down/" get 500 and all others get 404; for example, the
                // special config asked of a "/down/" mirror fails with 500.
                return new MockResponse().setResponseCode(request.getPath().startsWith("/down/") ? 500 : 404);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxAndroidPlugins.reset();
    }

    /**
     * Preferences are committed synchronously before AppModule is built, because the module reads
     * the mirror URLs from them. server.url keeps the trailing slash, which Retrofit requires of a
     * base URL.
     */
    private UpdateConfigRepository repository(String os1, String os2, String os3) {
        app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).edit()
                .putString("os1", server.url(os1).toString())
                .putString("os2", server.url(os2).toString())
                .putString("os3", server.url(os3).toString())
                .commit();
        AppModule module = new AppModule(app);
        JsonCompat jsonCompat = new JsonCompat();
        jsonCompat.gson = module.provideGson();
        // Both converters are set on the one JsonCompat that all three Retrofit instances share.
        jsonCompat.objectMapper = module.provideObjectMapper();
        OkHttpClient client = new OkHttpClient();
        ApiServices services = new ApiServices();
        // The repository comes from the factory; its three sources are then wired by hand, one per
        // mirror.
        UpdateConfigRepository repository = UpdateConfigRepositoryFactory.newInstance(app);
        repository.primarySource = services.createPrimaryConfigApi(
                module.providePrimaryRetrofit(client, jsonCompat, module.getPrimaryOssUrl()));
        repository.secondarySource = services.createSecondaryConfigApi(
                module.provideSecondaryRetrofit(client, jsonCompat, module.getSecondaryOssUrl()));
        repository.tertiarySource = services.createTertiaryConfigApi(
                module.provideTertiaryRetrofit(client, jsonCompat, module.getTertiaryOssUrl()));
        repository.jsonCompat = jsonCompat;
        return repository;
    }

    @Test
    public void failedFirstMirrorFallsBackToSecondAndMergesSpecialFlavor() {
        // Only the second mirror answers.
        UpdateConfigRepository repository = repository("/down/", "/up/", "/down/");

        UpdateChannelConfigModel config = repository.fetchChannelConfig().blockingGet();

        // The first mirror is asked once; the third is never asked once the second has answered.
        assertEquals(1, requested.stream().filter("/down/hd_config/channel-configs.json"::equals).count());
        // The default source comes first, then the special flavor's source, appended and marked as
        // special.
        assertEquals(2, config.getV2Source().size());
        assertEquals("cctv", config.getV2Source().get(0).getName());
        assertFalse(config.getV2Source().get(0).isFromSpecial());
        assertTrue(config.getV2Source().get(1).isFromSpecial());
        // Boot settings come from the default config; the special one has none.
        assertEquals(Integer.valueOf(5), repository.getPrepareBoot().get().getBootChannel());
        // The special flavor's index wins over the default one.
        assertEquals(7, repository.getWithinRegionIndex());
        // Asked again, the config held in memory keeps its special source once.
        assertEquals(2, repository.fetchChannelConfig().blockingGet().getV2Source().size());
    }

    @Test
    public void allMirrorsDownGivesTheSavedCopy() {
        // A successful run, so that a copy of the fetched config is saved.
        repository("/down/", "/up/", "/down/").fetchChannelConfig().blockingGet();

        // Rewrites the preferences before building, so this repository sees three failing mirrors.
        UpdateConfigRepository offline = repository("/down/", "/down/", "/down/");
        // Every mirror fails, yet a config still comes back.
        UpdateChannelConfigModel config = offline.fetchChannelConfig().blockingGet();

        // One request of the first run, then all three mirrors of the offline one.
        assertEquals(4, requested.stream().filter("/down/hd_config/channel-configs.json"::equals).count());
        // The saved copy is the default config as fetched, without the special flavor's sources.
        assertEquals(1, config.getV2Source().size());
        assertEquals("cctv", config.getV2Source().get(0).getName());
        // The default index applies, because the saved copy holds no special flavor to override
        // it.
        assertEquals(2, offline.getWithinRegionIndex());
    }
}
