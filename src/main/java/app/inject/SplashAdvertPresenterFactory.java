package app.inject;

import com.lansatec.app.ui.main.presenter.SplashAdvertPresenter;

import app.advert.AdvertRepository;
import javax.inject.Provider;
import app.report.PlayerReporter;
import app.storage.AppPrefs;

/**
 * Yields a new SplashAdvertPresenter on each get(), with its three fields injected.
 */
public final class SplashAdvertPresenterFactory implements Provider {
  public final Provider presenterRepoProvider;

  public final Provider adConfigProvider;

  public final Provider adViewProvider;

  public SplashAdvertPresenterFactory(Provider presenterRepoProvider,
      Provider adConfigProvider, Provider adViewProvider) {
    this.presenterRepoProvider = presenterRepoProvider;
    this.adConfigProvider = adConfigProvider;
    this.adViewProvider = adViewProvider;
  }

  public static SplashAdvertPresenterFactory create(Provider presenterRepoProvider,
      Provider adConfigProvider, Provider adViewProvider) {
    return new SplashAdvertPresenterFactory(presenterRepoProvider, adConfigProvider, adViewProvider);
  }

  public static SplashAdvertPresenter newPresenter() {
    return new SplashAdvertPresenter();
  }

  @Override
  public SplashAdvertPresenter get() {
    // Providers are used by position. The first must yield AdvertRepository, the second AppPrefs
    // and the third PlayerReporter, whatever their names say. A mismatch fails the cast at
    // runtime.
    SplashAdvertPresenter instance = newPresenter();
    SplashAdvertPresenterInjector.injectAdModel(instance, (AdvertRepository) presenterRepoProvider.get());
    SplashAdvertPresenterInjector.injectAdCallback(instance, (AppPrefs) adConfigProvider.get());
    SplashAdvertPresenterInjector.injectAdView(instance, (PlayerReporter) adViewProvider.get());
    return instance;
  }
}
