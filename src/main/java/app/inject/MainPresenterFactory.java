package app.inject;

import com.lansatec.app.ui.main.presenter.MainPresenter;

import app.advert.LaunchInitializer;
import javax.inject.Provider;
import app.runtime.BlockChecker;
import app.storage.AppPrefs;

/**
 * Creates a new MainPresenter on every get(), with three fields injected.
 */
public final class MainPresenterFactory implements Provider {
  public final Provider dataProvider;

  public final Provider viewProvider;

  public final Provider configProvider;

  public MainPresenterFactory(Provider dataProvider,
      Provider viewProvider, Provider configProvider) {
    this.dataProvider = dataProvider;
    this.viewProvider = viewProvider;
    this.configProvider = configProvider;
  }

  public static MainPresenterFactory create(Provider dataProvider,
      Provider viewProvider, Provider configProvider) {
    return new MainPresenterFactory(dataProvider, viewProvider, configProvider);
  }

  public static MainPresenter newPresenter() {
    return new MainPresenter();
  }

  @Override
  public MainPresenter get() {
    // Provider order fixes the types: dataProvider must yield LaunchInitializer, viewProvider
    // AppPrefs and configProvider BlockChecker. Otherwise the cast fails at runtime.
    MainPresenter instance = newPresenter();
    MainPresenterInjector.injectMainView(instance, (LaunchInitializer) dataProvider.get());
    MainPresenterInjector.injectMainCallback(instance, (AppPrefs) viewProvider.get());
    MainPresenterInjector.injectMainModel(instance, (BlockChecker) configProvider.get());
    return instance;
  }
}
