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

    /**
     * Plain field assignments with no null checks. A later call overwrites the earlier value, and
     * a null is stored as given.
     */
    public static void setContext(PlayerReporter reporter, Context injectedField) {
        reporter.context = injectedField;
    }

    public static void setDiySourceRepository(PlayerReporter reporter, DiySourceRepository injectedField) {
        reporter.diySourceRepository = injectedField;
    }

    public static void setSerializer(PlayerReporter reporter, JsonCompat injectedField) {
        reporter.serializer = injectedField;
    }

    public static void setApiLocator(PlayerReporter reporter, ApiLocator injectedField) {
        reporter.apiLocator = injectedField;
    }

    public static void setPrefs(PlayerReporter reporter, AppPrefs injectedField) {
        reporter.prefs = injectedField;
    }

    public static void setChannelConfig(PlayerReporter reporter, UpdateConfigRepository injectedField) {
        reporter.channelConfig = injectedField;
    }
}
