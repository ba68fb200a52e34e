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
     * Each provider is queried again on every get(), and nothing is cached. Results are cast to
     * the expected field types, and a mismatch throws ClassCastException.
     */
    public final Provider contextProvider;
    public final Provider blockCheckerProvider;
    public final Provider channelConfigProvider;
    public final Provider prefsProvider;
    public final Provider apiProviderProvider;
    public final Provider serializerProvider;

    public PlayerReporterFactory(Provider contextProvider, Provider blockCheckerProvider,
            Provider channelConfigProvider, Provider prefsProvider,
            Provider apiProviderProvider, Provider serializerProvider) {
        this.contextProvider = contextProvider;
        this.blockCheckerProvider = blockCheckerProvider;
        this.channelConfigProvider = channelConfigProvider;
        this.prefsProvider = prefsProvider;
        this.apiProviderProvider = apiProviderProvider;
        this.serializerProvider = serializerProvider;
    }

    /**
     * Equivalent to calling the constructor directly.
     */
    public static PlayerReporterFactory create(Provider contextProvider, Provider blockCheckerProvider,
            Provider channelConfigProvider, Provider prefsProvider,
            Provider apiProviderProvider, Provider serializerProvider) {
        return new PlayerReporterFactory(contextProvider, blockCheckerProvider, channelConfigProvider,
                prefsProvider, apiProviderProvider, serializerProvider);
    }

    /**
     * Returns a bare reporter with every injected field null. Use get() for a wired one.
     */
    public static PlayerReporter createReporter() {
        return new PlayerReporter();
    }

    @Override
    public PlayerReporter get() {
        PlayerReporter reporter = createReporter();
        PlayerReporterInjector.setContext(reporter, (Context) contextProvider.get());
        PlayerReporterInjector.setBlockChecker(reporter, (DiySourceRepository) blockCheckerProvider.get());
        PlayerReporterInjector.setChannelConfig(reporter, (UpdateConfigRepository) channelConfigProvider.get());
        PlayerReporterInjector.setPrefs(reporter, (AppPrefs) prefsProvider.get());
        PlayerReporterInjector.setApiProvider(reporter, (ApiLocator) apiProviderProvider.get());
        PlayerReporterInjector.setSerializer(reporter, (JsonCompat) serializerProvider.get());
        return reporter;
    }
}
