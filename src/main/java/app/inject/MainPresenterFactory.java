/*
 * Creates MainPresenter objects. On every get(), the three providers held from construction are
 * queried, and MainPresenterInjector writes their results into a new presenter in this order:
 * launch initializer, app prefs, block checker. Each call yields a separate presenter.
 */
package app.inject;

import com.lansatec.app.ui.main.presenter.MainPresenter;

import app.advert.LaunchInitializer;
import javax.inject.Provider;
import app.runtime.BlockChecker;
import app.storage.AppPrefs;

public final class MainPresenterFactory implements Provider {
  public final Provider launchInitializerProvider;

  public final Provider appPrefsProvider;

  public final Provider blockCheckerProvider;

  /**
   * Arguments are stored unchecked. All three are raw Provider, so a misordered call still
   * compiles and only fails at a cast in get().
   */
  public MainPresenterFactory(Provider launchInitializerProvider,
      Provider appPrefsProvider, Provider blockCheckerProvider) {
    this.launchInitializerProvider = launchInitializerProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.blockCheckerProvider = blockCheckerProvider;
  }

  /**
   * Static shortcut for the constructor, with identical argument order.
   */
  public static MainPresenterFactory create(Provider launchInitializerProvider,
      Provider appPrefsProvider, Provider blockCheckerProvider) {
    return new MainPresenterFactory(launchInitializerProvider, appPrefsProvider, blockCheckerProvider);
  }

  public static MainPresenter newPresenter() {
    return new MainPresenter();
  }

  @Override
  public MainPresenter get() {
    // Each provider must yield the type its name gives. Otherwise the cast fails at runtime.
    MainPresenter instance = newPresenter();
    // If any provider throws, the partly injected presenter is discarded and the exception reaches
    // the caller.
    MainPresenterInjector.injectLaunchInitializer(instance, (LaunchInitializer) launchInitializerProvider.get());
    MainPresenterInjector.injectAppPrefs(instance, (AppPrefs) appPrefsProvider.get());
    MainPresenterInjector.injectBlockChecker(instance, (BlockChecker) blockCheckerProvider.get());
    return instance;
  }
}
