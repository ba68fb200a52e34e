/*
 * Assigns AdvertRepository's dependencies by writing its public fields directly;
 * AdvertRepositoryProvider calls these after construction, and until they run the repository's
 * APIs, preferences and JSON helper are null.
 */
package app.advert;

import app.api.ConfigApi;

import app.storage.AppPrefs;

import app.runtime.JsonCompat;

public abstract class AdvertRepositoryInjector {

    public static void injectJsonCompat(AdvertRepository instance, JsonCompat compat) {
        instance.jsonCompat = compat;
    }

    public static void injectTertiaryConfig(AdvertRepository instance, ConfigApi api) {
        instance.tertiaryConfigApi = api;
    }

    public static void injectSecondaryConfig(AdvertRepository instance, ConfigApi api) {
        instance.secondaryConfigApi = api;
    }

    public static void injectPrimaryConfig(AdvertRepository instance, ConfigApi api) {
        instance.primaryConfigApi = api;
    }

    public static void injectAppPrefs(AdvertRepository instance, AppPrefs appPrefs) {
        instance.appPrefs = appPrefs;
    }
}
