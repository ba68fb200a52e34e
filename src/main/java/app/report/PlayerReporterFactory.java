/*
 * Builds PlayerReporter instances for javax.inject wiring. It holds six raw providers, and each
 * get() creates a new reporter, takes one value from every provider and assigns it through
 * PlayerReporterInjector. Nothing is cached, so each get() returns a separate reporter with its
 * own startTime and currentChannel and calls all six providers again.
 */
package app.report;

import android.content.Context;

import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import javax.inject.Provider;
import app.locator.ApiLocator;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;

/**
 * {@link PlayerReporter} 的创建入口。
 */
public final class PlayerReporterFactory implements Provider {

    /**
     * The providers are raw types; their values are cast only in get(), so a provider of the wrong
     * type fails with ClassCastException at get() time, not at construction.
     */
    public final Provider contextProvider;
    public final Provider diySourceRepositoryProvider;
    public final Provider channelConfigProvider;
    public final Provider prefsProvider;
    public final Provider apiLocatorProvider;
    public final Provider serializerProvider;

    public PlayerReporterFactory(Provider contextProvider, Provider diySourceRepositoryProvider,
            Provider channelConfigProvider, Provider prefsProvider,
            Provider apiLocatorProvider, Provider serializerProvider) {
        this.contextProvider = contextProvider;
        this.diySourceRepositoryProvider = diySourceRepositoryProvider;
        this.channelConfigProvider = channelConfigProvider;
        this.prefsProvider = prefsProvider;
        this.apiLocatorProvider = apiLocatorProvider;
        this.serializerProvider = serializerProvider;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static PlayerReporterFactory create(Provider contextProvider, Provider diySourceRepositoryProvider,
            Provider channelConfigProvider, Provider prefsProvider,
            Provider apiLocatorProvider, Provider serializerProvider) {
        return new PlayerReporterFactory(contextProvider, diySourceRepositoryProvider, channelConfigProvider,
                prefsProvider, apiLocatorProvider, serializerProvider);
    }

    /**
     * Returns a reporter whose dependency fields are all still null; it is usable only after the
     * six setters in get() have run.
     */
    public static PlayerReporter createReporter() {
        return new PlayerReporter();
    }

    @Override
    public PlayerReporter get() {
        // Each setter writes a different field and none reads another, so their order does not
        // change the result; the reporter is returned only after all six are set.
        PlayerReporter reporter = createReporter();
        PlayerReporterInjector.setContext(reporter, (Context) contextProvider.get());
        PlayerReporterInjector.setDiySourceRepository(reporter, (DiySourceRepository) diySourceRepositoryProvider.get());
        PlayerReporterInjector.setChannelConfig(reporter, (UpdateConfigRepository) channelConfigProvider.get());
        PlayerReporterInjector.setPrefs(reporter, (AppPrefs) prefsProvider.get());
        PlayerReporterInjector.setApiLocator(reporter, (ApiLocator) apiLocatorProvider.get());
        PlayerReporterInjector.setSerializer(reporter, (JsonCompat) serializerProvider.get());
        return reporter;
    }
}
