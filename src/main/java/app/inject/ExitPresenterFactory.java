/*
 * Builds ExitPresenter objects by field injection. The constructor stores fourteen providers. Each
 * get() creates a bare presenter through newPresenter, takes one value from every provider and
 * hands it to the matching ExitPresenterInjector setter. Nothing is cached, so every get() asks
 * every provider again and returns a new presenter. The provider fields are public and final, so
 * the set of providers is fixed once the factory is built.
 */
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
 * Implements the raw Provider type. A caller holding it as Provider sees Object from get() and
 * must cast. Through this class, get() narrows the return type to ExitPresenter.
 */
public final class ExitPresenterFactory implements Provider {
  public final Provider channelRepositoryProvider;

  public final Provider updateConfigRepositoryProvider;

  public final Provider settingsPrefsProvider;

  public final Provider diySourceRepositoryProvider;

  public final Provider apiLocatorProvider;

  public final Provider bootEnvStoreProvider;

  public final Provider fileUtilsProvider;

  public final Provider appPrefsProvider;

  public final Provider advertRepositoryProvider;

  public final Provider memberRepositoryProvider;

  public final Provider pluginPrefsProvider;

  public final Provider channelPreferencesProvider;

  public final Provider hideChannelCheckerProvider;

  public final Provider clickEventReportHookProvider;

  /**
   * All fourteen parameters share the raw Provider type, so swapping two arguments still compiles.
   * The mistake only shows up as a ClassCastException in get(). For example, passing the AppPrefs
   * provider in the SettingsPrefs slot fails at the SettingsPrefs cast, unless the object happens
   * to be both types.
   */
  public ExitPresenterFactory(Provider channelRepositoryProvider,
      Provider updateConfigRepositoryProvider, Provider settingsPrefsProvider,
      Provider diySourceRepositoryProvider, Provider apiLocatorProvider, Provider bootEnvStoreProvider,
      Provider fileUtilsProvider, Provider appPrefsProvider,
      Provider advertRepositoryProvider, Provider memberRepositoryProvider, Provider pluginPrefsProvider,
      Provider channelPreferencesProvider, Provider hideChannelCheckerProvider,
      Provider clickEventReportHookProvider) {
    // No argument is checked. A null provider is stored as given and only fails, with
    // NullPointerException, when get() reaches it.
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.updateConfigRepositoryProvider = updateConfigRepositoryProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
    this.diySourceRepositoryProvider = diySourceRepositoryProvider;
    this.apiLocatorProvider = apiLocatorProvider;
    this.bootEnvStoreProvider = bootEnvStoreProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.advertRepositoryProvider = advertRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.pluginPrefsProvider = pluginPrefsProvider;
    this.channelPreferencesProvider = channelPreferencesProvider;
    this.hideChannelCheckerProvider = hideChannelCheckerProvider;
    this.clickEventReportHookProvider = clickEventReportHookProvider;
  }

  /**
   * Static shortcut equal to the constructor, passing the arguments through in the same order.
   */
  public static ExitPresenterFactory create(Provider channelRepositoryProvider,
      Provider updateConfigRepositoryProvider, Provider settingsPrefsProvider,
      Provider diySourceRepositoryProvider, Provider apiLocatorProvider, Provider bootEnvStoreProvider,
      Provider fileUtilsProvider, Provider appPrefsProvider,
      Provider advertRepositoryProvider, Provider memberRepositoryProvider, Provider pluginPrefsProvider,
      Provider channelPreferencesProvider, Provider hideChannelCheckerProvider,
      Provider clickEventReportHookProvider) {
    return new ExitPresenterFactory(channelRepositoryProvider, updateConfigRepositoryProvider, settingsPrefsProvider, diySourceRepositoryProvider, apiLocatorProvider, bootEnvStoreProvider, fileUtilsProvider, appPrefsProvider, advertRepositoryProvider, memberRepositoryProvider, pluginPrefsProvider, channelPreferencesProvider, hideChannelCheckerProvider, clickEventReportHookProvider);
  }

  /**
   * Sets none of the fields that get() writes. A presenter taken from here holds only what
   * ExitPresenter's own constructor gives it.
   */
  public static ExitPresenter newPresenter() {
    return new ExitPresenter();
  }

  @Override
  public ExitPresenter get() {
    // Each provider is cast to the type its name gives. A provider
    // yielding anything else makes get() throw ClassCastException before the presenter is
    // returned.
    ExitPresenter instance = newPresenter();
    // Injection follows the constructor's parameter order, and each provider's get() runs exactly
    // once per call. If any provider throws, the half-filled presenter is dropped and the
    // exception reaches the caller.
    ExitPresenterInjector.injectChannelRepository(instance, (ChannelRepository) channelRepositoryProvider.get());
    ExitPresenterInjector.injectUpdateConfigRepository(instance, (UpdateConfigRepository) updateConfigRepositoryProvider.get());
    ExitPresenterInjector.injectSettingsPrefs(instance, (SettingsPrefs) settingsPrefsProvider.get());
    ExitPresenterInjector.injectDiySourceRepository(instance, (DiySourceRepository) diySourceRepositoryProvider.get());
    ExitPresenterInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
    ExitPresenterInjector.injectBootEnvStore(instance, (BootEnvStore) bootEnvStoreProvider.get());
    ExitPresenterInjector.injectFileUtils(instance, (FileUtils) fileUtilsProvider.get());
    ExitPresenterInjector.injectAppPrefs(instance, (AppPrefs) appPrefsProvider.get());
    ExitPresenterInjector.injectAdvertRepository(instance, (AdvertRepository) advertRepositoryProvider.get());
    ExitPresenterInjector.injectMemberRepository(instance, (MemberRepository) memberRepositoryProvider.get());
    ExitPresenterInjector.injectPluginPrefs(instance, (PluginPrefs) pluginPrefsProvider.get());
    ExitPresenterInjector.injectChannelPreferences(instance, (ChannelPreferences) channelPreferencesProvider.get());
    ExitPresenterInjector.injectHideChannelChecker(instance, (HideChannelChecker) hideChannelCheckerProvider.get());
    ExitPresenterInjector.injectClickEventReportHook(instance, (ClickEventReportHook) clickEventReportHookProvider.get());
    // Returns the instance that was just filled; the factory keeps no reference to it.
    return instance;
  }
}
