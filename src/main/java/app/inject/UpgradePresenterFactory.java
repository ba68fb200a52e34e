package app.inject;

import com.lansatec.app.ui.main.presenter.UpgradePresenter;

import app.advert.AdvertRepository;
import app.advert.UpdateConfigRepository;
import javax.inject.Provider;
import app.locator.ApiLocator;
import app.storage.AppPrefs;
import app.storage.FileUtils;

/**
 * Builds a new UpgradePresenter on every get(); nothing is cached here.
 */
public final class UpgradePresenterFactory implements Provider {
  public final Provider updateRepoProvider;

  public final Provider downloadManagerProvider;

  public final Provider configProvider;

  public final Provider accountProvider;

  public final Provider viewProvider;

  public UpgradePresenterFactory(Provider updateRepoProvider,
      Provider downloadManagerProvider, Provider configProvider,
      Provider accountProvider, Provider viewProvider) {
    this.updateRepoProvider = updateRepoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.configProvider = configProvider;
    this.accountProvider = accountProvider;
    this.viewProvider = viewProvider;
  }

  public static UpgradePresenterFactory create(Provider updateRepoProvider,
      Provider downloadManagerProvider, Provider configProvider,
      Provider accountProvider, Provider viewProvider) {
    return new UpgradePresenterFactory(updateRepoProvider, downloadManagerProvider, configProvider, accountProvider, viewProvider);
  }

  /**
   * Plain construction; none of the injected fields are set, so callers must inject before use.
   */
  public static UpgradePresenter newPresenter() {
    return new UpgradePresenter();
  }

  @Override
  public UpgradePresenter get() {
    // Each provider must yield the type it is cast to, or get() throws ClassCastException. The
    // field names do not describe those types, so keep the constructor argument order.
    UpgradePresenter instance = newPresenter();
    UpgradePresenterInjector.injectUpgradeConfig(instance, (UpdateConfigRepository) updateRepoProvider.get());
    UpgradePresenterInjector.injectUpdateModel(instance, (AdvertRepository) downloadManagerProvider.get());
    UpgradePresenterInjector.injectDownloadTask(instance, (AppPrefs) configProvider.get());
    UpgradePresenterInjector.injectUpdateCallback(instance, (ApiLocator) accountProvider.get());
    UpgradePresenterInjector.injectUpdateView(instance, (FileUtils) viewProvider.get());
    return instance;
  }
}
