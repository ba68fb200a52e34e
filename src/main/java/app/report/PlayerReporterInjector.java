/*
 * Static setters that write each of PlayerReporter's six dependency fields directly;
 * PlayerReporterFactory.get calls all of them right after construction. They do no checks, so a
 * null argument leaves that field null, and reporter methods that use it will then fail.
 */
package app.report;

import android.content.Context;

import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;

/**
 * {@link PlayerReporter} 的字段注入器。
 */
public abstract class PlayerReporterInjector {

    public static void setContext(PlayerReporter reporter, Context context) {
        reporter.context = context;
    }

    public static void setDiySourceRepository(PlayerReporter reporter, DiySourceRepository diySourceRepository) {
        reporter.diySourceRepository = diySourceRepository;
    }

    public static void setSerializer(PlayerReporter reporter, JsonCompat serializer) {
        reporter.serializer = serializer;
    }

    public static void setApiLocator(PlayerReporter reporter, ApiLocator apiLocator) {
        reporter.apiLocator = apiLocator;
    }

    public static void setPrefs(PlayerReporter reporter, AppPrefs prefs) {
        reporter.prefs = prefs;
    }

    public static void setChannelConfig(PlayerReporter reporter, UpdateConfigRepository channelConfig) {
        reporter.channelConfig = channelConfig;
    }
}
