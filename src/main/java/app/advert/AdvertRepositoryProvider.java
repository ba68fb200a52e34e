/*
 * Builds AdvertRepository instances for a javax.inject Provider graph. The six providers are held
 * as given, and each get() asks them for values, constructs the repository from the Context, then
 * assigns the remaining dependencies through AdvertRepositoryInjector. Because the repository
 * receives its config APIs, preferences and JSON helper only after construction, its constructor
 * uses nothing but the Context's preferences.
 */
package app.advert;

import android.content.Context;

import app.api.ConfigApi;

import app.storage.AppPrefs;

import app.runtime.JsonCompat;

import javax.inject.Provider;

public final class AdvertRepositoryProvider implements Provider {

    public final Provider contextProvider;

    public final Provider primaryConfigProvider;

    public final Provider secondaryConfigProvider;

    public final Provider tertiaryConfigProvider;

    public final Provider appPrefsProvider;

    public final Provider jsonCompatProvider;

    public AdvertRepositoryProvider(Provider contextProvider, Provider primaryConfigProvider, Provider secondaryConfigProvider,
                                     Provider tertiaryConfigProvider, Provider appPrefsProvider, Provider jsonCompatProvider) {
        this.contextProvider = contextProvider;
        this.primaryConfigProvider = primaryConfigProvider;
        this.secondaryConfigProvider = secondaryConfigProvider;
        this.tertiaryConfigProvider = tertiaryConfigProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.jsonCompatProvider = jsonCompatProvider;
    }

    public static AdvertRepositoryProvider create(Provider contextProvider, Provider primaryConfigProvider, Provider secondaryConfigProvider,
                                                   Provider tertiaryConfigProvider, Provider appPrefsProvider, Provider jsonCompatProvider) {
        return new AdvertRepositoryProvider(contextProvider, primaryConfigProvider, secondaryConfigProvider, tertiaryConfigProvider, appPrefsProvider, jsonCompatProvider);
    }

    /**
     * Creates a repository with only the Context applied; the other dependencies must be injected
     * before any advert is loaded.
     */
    public static AdvertRepository newInstance(Context context) {
        return new AdvertRepository(context);
    }

    @Override
    public AdvertRepository get() {
        // Each call creates a new repository with its own cached config, though maxCancelTimes
        // stays shared; all five injections run before the instance is returned.
        AdvertRepository instance = newInstance((Context) contextProvider.get());
        AdvertRepositoryInjector.injectPrimaryConfig(instance, (ConfigApi) primaryConfigProvider.get());
        AdvertRepositoryInjector.injectSecondaryConfig(instance, (ConfigApi) secondaryConfigProvider.get());
        AdvertRepositoryInjector.injectTertiaryConfig(instance, (ConfigApi) tertiaryConfigProvider.get());
        AdvertRepositoryInjector.injectAppPrefs(instance, (AppPrefs) appPrefsProvider.get());
        AdvertRepositoryInjector.injectJsonCompat(instance, (JsonCompat) jsonCompatProvider.get());
        return instance;
    }
}
