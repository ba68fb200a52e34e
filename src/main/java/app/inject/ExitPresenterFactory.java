package app.inject;

import com.lansatec.app.ui.main.presenter.ExitPresenter;

import app.advert.AdvertRepository;
import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.MemberRepository;
import app.advert.UpdateConfigRepository;
import javax.inject.Provider;
import app.locator.ApiLocator;
import app.report.ClickEventReportHook;
import app.runtime.HideChannelChecker;
import app.storage.AppPrefs;
import app.storage.BootEnvStore;
import app.storage.ChannelPreferences;
import app.storage.FileUtils;
import app.storage.PluginPrefs;
import app.storage.SettingsPrefs;

/**
 * Provider for ExitPresenter, wired with fourteen dependencies. Each get() returns a new instance.
 */
public final class ExitPresenterFactory implements Provider {
  public final Provider dataProvider;

  public final Provider settingsProvider;

  public final Provider accountProvider;

  public final Provider adProvider;

  public final Provider updateProvider;

  public final Provider networkProvider;

  public final Provider cacheProvider;

  public final Provider trackerProvider;

  public final Provider pageProvider;

  public final Provider loggerProvider;

  public final Provider clockProvider;

  public final Provider resourceProvider;

  public final Provider themeProvider;

  public final Provider localeProvider;

  /**
   * Argument order is the contract. Callers must pass providers in exactly this order, because
   * get() casts each one by position, not by name.
   */
  public ExitPresenterFactory(Provider dataProvider,
      Provider settingsProvider, Provider accountProvider,
      Provider adProvider, Provider updateProvider, Provider networkProvider,
      Provider cacheProvider, Provider trackerProvider,
      Provider pageProvider, Provider loggerProvider, Provider clockProvider,
      Provider resourceProvider, Provider themeProvider,
      Provider localeProvider) {
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.adProvider = adProvider;
    this.updateProvider = updateProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.trackerProvider = trackerProvider;
    this.pageProvider = pageProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
    this.resourceProvider = resourceProvider;
    this.themeProvider = themeProvider;
    this.localeProvider = localeProvider;
  }

  public static ExitPresenterFactory create(Provider dataProvider,
      Provider settingsProvider, Provider accountProvider,
      Provider adProvider, Provider updateProvider, Provider networkProvider,
      Provider cacheProvider, Provider trackerProvider,
      Provider pageProvider, Provider loggerProvider, Provider clockProvider,
      Provider resourceProvider, Provider themeProvider,
      Provider localeProvider) {
    return new ExitPresenterFactory(dataProvider, settingsProvider, accountProvider, adProvider, updateProvider, networkProvider, cacheProvider, trackerProvider, pageProvider, loggerProvider, clockProvider, resourceProvider, themeProvider, localeProvider);
  }

  /**
   * Returns a presenter with none of the injected fields set.
   */
  public static ExitPresenter newPresenter() {
    return new ExitPresenter();
  }

  @Override
  public ExitPresenter get() {
    // No provider's field name matches the type it is cast to. For example, settingsProvider must
    // yield UpdateConfigRepository and localeProvider must yield ClickEventReportHook. A provider
    // yielding anything else makes get() throw ClassCastException before the presenter is
    // returned.
    ExitPresenter instance = newPresenter();
    // Injection order does not matter, since each call writes a distinct field and none reads
    // another.
    ExitPresenterInjector.injectCacheModel(instance, (ChannelRepository) dataProvider.get());
    ExitPresenterInjector.injectLocale(instance, (UpdateConfigRepository) settingsProvider.get());
    ExitPresenterInjector.injectThemeView(instance, (SettingsPrefs) accountProvider.get());
    ExitPresenterInjector.injectDialogView(instance, (DiySourceRepository) adProvider.get());
    ExitPresenterInjector.injectLogger(instance, (ApiLocator) updateProvider.get());
    ExitPresenterInjector.injectAdModel(instance, (BootEnvStore) networkProvider.get());
    ExitPresenterInjector.injectTracker(instance, (FileUtils) cacheProvider.get());
    ExitPresenterInjector.injectResourceView(instance, (AppPrefs) trackerProvider.get());
    ExitPresenterInjector.injectDataModel(instance, (AdvertRepository) pageProvider.get());
    ExitPresenterInjector.injectPageModel(instance, (MemberRepository) loggerProvider.get());
    ExitPresenterInjector.injectClock(instance, (PluginPrefs) clockProvider.get());
    ExitPresenterInjector.injectSettingsView(instance, (ChannelPreferences) resourceProvider.get());
    ExitPresenterInjector.injectNetworkModel(instance, (HideChannelChecker) themeProvider.get());
    ExitPresenterInjector.injectAccountModel(instance, (ClickEventReportHook) localeProvider.get());
    return instance;
  }
}
