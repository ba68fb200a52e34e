package com.lansatec.app;

import android.content.Context;

import com.lansatec.api.ActivityApi;
import com.lansatec.api.AspectApi;
import com.lansatec.api.CompatibilityApi;
import com.lansatec.api.EncryptApi;
import com.lansatec.api.HdpApi;
import com.lansatec.api.RemoteApi;
import com.lansatec.api.StatisticsApi;

import com.lansatec.params.HdpParams;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import app.locator.ApiLocator;
import standin.BackEndServer;
import standin.PluginStandIn;

/**
 * What StartApp and the tests do before the first screen: the back ends' stand-in on 127.0.0.1
 * serving a copy of the sample back end (or of -Dbackend=DIR), the hosts' settings and the OSS
 * key pair pointed at it, the App's
 * component built again (the settings are read when it is built), and the plug-in stand-in
 * registered as the plug-in loader would, when the back end has its data file.
 */
public final class BackEnd {

    /**
     * Source directory copied when -Dbackend is not given; relative to the working directory.
     */
    public static final String SAMPLE = "stubs/standin/backend";

    /** The copy of the back end that the stand-in serves; uploads land here, not in the sources. */
    public static final File SERVED = new File("target/backend");

    private BackEnd() {
    }

    /**
     * Order matters: the settings must be committed before the component is rebuilt, and the
     * component must be injected before apiLocator is used. The caller owns the returned server
     * and must stop it.
     */
    public static BackEndServer start(App app) throws Exception {
        Path source = Paths.get(System.getProperty("backend", SAMPLE));
        File root = SERVED;
        // Files.walk lists a directory before its contents, so the reverse order deletes files
        // before their directories, which could not be deleted while non-empty.
        if (root.exists()) {
            try (Stream<Path> files = Files.walk(root.toPath())) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        // Files.copy fails on an existing target, hence the delete above. The walk yields the
        // source itself first, relativized to an empty path, so the root directory is created
        // before anything inside it.
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, root.toPath().resolve(source.relativize(file).toString()));
            }
        }
        BackEndServer server = new BackEndServer(root);
        String url = server.start();
        app.getSharedPreferences("oss_server", Context.MODE_PRIVATE).edit()
                .putString("os1", url).putString("os2", url).putString("os3", url)
                .putString("api", url).putString("oss", url)
                .putString("wx", url + "wxa/getwxacodeunlimit?access_token=%s").commit();
        // The stand-in takes any OSS key pair; the SDK signs nothing without one.
        app.getSharedPreferences(HdpParams.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("ok", "standin-key-id").putString("os", "standin-key-secret").commit();
        // The old component read the settings when it was built, so a new one is made and injected
        // into the App.
        app.component = app.getComponent();
        app.component.inject(app);
        File data = new File(root, "plugins/hdp.json");
        // Without plugins/hdp.json the API registrations are left as the rebuilt component set
        // them.
        if (data.isFile()) {
            PluginStandIn plugin = new PluginStandIn(app, data);
            ApiLocator apis = app.apiLocator;
            apis.register(ActivityApi.class, plugin);
            apis.register(StatisticsApi.class, plugin);
            apis.register(HdpApi.class, plugin);
            apis.register(CompatibilityApi.class, plugin);
            apis.register(AspectApi.class, plugin);
            apis.register(EncryptApi.class, plugin);
            apis.register(RemoteApi.class, plugin);
        }
        return server;
    }
}
