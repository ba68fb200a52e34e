/*
 * Assembles UpgradePresenter objects from five providers stored at construction. Each get() makes
 * a bare presenter and injects, in order, the update config repository, advert repository, app
 * prefs, API locator and file utils through UpgradePresenterInjector. Every provider is asked once
 * per call. Each get() returns a distinct presenter, and the factory keeps no reference to it.
 */
package app.inject;

import com.lansatec.app.ui.main.presenter.UpgradePresenter;

import app.advert.AdvertRepository;
import app.advert.UpdateConfigRepository;
import javax.inject.Provider;
import app.locator.ApiLocator;
import app.storage.AppPrefs;
import app.storage.FileUtils;

/**
 * Raw Provider: a caller typed as Provider sees Object and must cast, while through this class
 * get() returns UpgradePresenter.
 */
public final class UpgradePresenterFactory implements Provider {
  public final Provider updateConfigRepositoryProvider;

  public final Provider advertRepositoryProvider;

  public final Provider appPrefsProvider;

  public final Provider apiLocatorProvider;

  public final Provider fileUtilsProvider;

  /**
   * Providers are stored without null checks. All five parameters share one raw type, so their
   * order is only enforced by the casts in get().
   */
  public UpgradePresenterFactory(Provider updateConfigRepositoryProvider,
      Provider advertRepositoryProvider, Provider appPrefsProvider,
      Provider apiLocatorProvider, Provider fileUtilsProvider) {
    this.updateConfigRepositoryProvider = updateConfigRepositoryProvider;
    this.advertRepositoryProvider = advertRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.apiLocatorProvider = apiLocatorProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  public static UpgradePresenterFactory create(Provider updateConfigRepositoryProvider,
      Provider advertRepositoryProvider, Provider appPrefsProvider,
      Provider apiLocatorProvider, Provider fileUtilsProvider) {
    return new UpgradePresenterFactory(updateConfigRepositoryProvider, advertRepositoryProvider, appPrefsProvider, apiLocatorProvider, fileUtilsProvider);
  }

  /**
   * None of the five dependency fields is set by this method.
   */
  public static UpgradePresenter newPresenter() {
    return new UpgradePresenter();
  }

  @Override
  public UpgradePresenter get() {
    // Each provider must yield the type it is cast to, or get() throws ClassCastException.
    UpgradePresenter instance = newPresenter();
    // A provider that throws aborts get() with that exception, and the partly filled presenter is
    // never returned.
    UpgradePresenterInjector.injectUpdateConfigRepository(instance, (UpdateConfigRepository) updateConfigRepositoryProvider.get());
    UpgradePresenterInjector.injectAdvertRepository(instance, (AdvertRepository) advertRepositoryProvider.get());
    UpgradePresenterInjector.injectAppPrefs(instance, (AppPrefs) appPrefsProvider.get());
    UpgradePresenterInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
    UpgradePresenterInjector.injectFileUtils(instance, (FileUtils) fileUtilsProvider.get());
    return instance;
  }
}
