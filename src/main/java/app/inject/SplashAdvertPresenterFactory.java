/*
 * Produces SplashAdvertPresenter objects by creating an empty presenter and filling three fields
 * through SplashAdvertPresenterInjector, using the providers supplied at construction. The
 * providers are queried again on each get(), so every call builds a new presenter holding whatever
 * the providers return at that moment. The factory keeps no other state.
 */
package app.inject;

import com.lansatec.app.ui.main.presenter.SplashAdvertPresenter;

import app.advert.AdvertRepository;
import javax.inject.Provider;
import app.report.PlayerReporter;
import app.storage.AppPrefs;

public final class SplashAdvertPresenterFactory implements Provider {
  public final Provider advertRepositoryProvider;

  public final Provider appPrefsProvider;

  public final Provider playerReporterProvider;

  /**
   * Nothing is validated here. A null provider surfaces as a NullPointerException only when get()
   * dereferences it.
   */
  public SplashAdvertPresenterFactory(Provider advertRepositoryProvider,
      Provider appPrefsProvider, Provider playerReporterProvider) {
    this.advertRepositoryProvider = advertRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.playerReporterProvider = playerReporterProvider;
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static SplashAdvertPresenterFactory create(Provider advertRepositoryProvider,
      Provider appPrefsProvider, Provider playerReporterProvider) {
    return new SplashAdvertPresenterFactory(advertRepositoryProvider, appPrefsProvider, playerReporterProvider);
  }

  /**
   * Returns a presenter without the advert repository, app prefs or player reporter that get()
   * would set.
   */
  public static SplashAdvertPresenter newPresenter() {
    return new SplashAdvertPresenter();
  }

  @Override
  public SplashAdvertPresenter get() {
    // Providers are used by position. The first must yield AdvertRepository, the second AppPrefs
    // and the third PlayerReporter. A mismatch fails the cast at
    // runtime.
    SplashAdvertPresenter instance = newPresenter();
    SplashAdvertPresenterInjector.injectAdvertRepository(instance, (AdvertRepository) advertRepositoryProvider.get());
    SplashAdvertPresenterInjector.injectAppPrefs(instance, (AppPrefs) appPrefsProvider.get());
    SplashAdvertPresenterInjector.injectPlayerReporter(instance, (PlayerReporter) playerReporterProvider.get());
    return instance;
  }
}
