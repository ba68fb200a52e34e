package app.advert;

import android.content.Context;

import app.api.ConfigApi;

import app.storage.AppPrefs;

import app.runtime.JsonCompat;

import u2c9u1d4e.u2bb_2;

/**
 * Each get() call builds a new AdvertRepository. The context goes to the constructor, and the
 * remaining five dependencies are injected afterward.
 */
public final class AdvertRepositoryProvider implements u2bb_2 {

    public final u2bb_2 contextProvider;

    public final u2bb_2 primaryConfigProvider;

    public final u2bb_2 secondaryConfigProvider;

    public final u2bb_2 tertiaryConfigProvider;

    public final u2bb_2 appPrefsProvider;

    public final u2bb_2 jsonCompatProvider;

    public AdvertRepositoryProvider(u2bb_2 contextProvider, u2bb_2 primaryConfigProvider, u2bb_2 secondaryConfigProvider,
                                     u2bb_2 tertiaryConfigProvider, u2bb_2 appPrefsProvider, u2bb_2 jsonCompatProvider) {
        this.contextProvider = contextProvider;
        this.primaryConfigProvider = primaryConfigProvider;
        this.secondaryConfigProvider = secondaryConfigProvider;
        this.tertiaryConfigProvider = tertiaryConfigProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.jsonCompatProvider = jsonCompatProvider;
    }

    public static AdvertRepositoryProvider create(u2bb_2 contextProvider, u2bb_2 primaryConfigProvider, u2bb_2 secondaryConfigProvider,
                                                   u2bb_2 tertiaryConfigProvider, u2bb_2 appPrefsProvider, u2bb_2 jsonCompatProvider) {
        return new AdvertRepositoryProvider(contextProvider, primaryConfigProvider, secondaryConfigProvider, tertiaryConfigProvider, appPrefsProvider, jsonCompatProvider);
    }

    public static AdvertRepository newInstance(Context context) {
        return new AdvertRepository(context);
    }

    @Override
    public AdvertRepository get() {
        // The constructor only opens region prefs. Config APIs, AppPrefs and JsonCompat stay null
        // until the injection calls below, so no other method should run before them.
        AdvertRepository instance = newInstance((Context) contextProvider.get());
        AdvertRepositoryInjector.injectPrimaryConfig(instance, (ConfigApi) primaryConfigProvider.get());
        AdvertRepositoryInjector.injectSecondaryConfig(instance, (ConfigApi) secondaryConfigProvider.get());
        AdvertRepositoryInjector.injectTertiaryConfig(instance, (ConfigApi) tertiaryConfigProvider.get());
        AdvertRepositoryInjector.injectAppPrefs(instance, (AppPrefs) appPrefsProvider.get());
        AdvertRepositoryInjector.injectJsonCompat(instance, (JsonCompat) jsonCompatProvider.get());
        return instance;
    }
}
