/*
 * Writes dependencies straight into ExitPresenter fields. Because the assignments come from
 * another package, those fields must be public to compile. Each setter overwrites one field with
 * its argument, null included, so calling one twice keeps the last value. The setters have no
 * ordering among themselves; ExitPresenterFactory.get() calls all fourteen on a fresh presenter
 * before returning it.
 */
package app.inject;

import com.lansatec.app.ui.main.presenter.ExitPresenter;

import app.advert.AdvertRepository;
import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.MemberRepository;
import app.advert.UpdateConfigRepository;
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
 * Static setters used by ExitPresenterFactory, one per ExitPresenter field. The method and
 * parameter names follow the field each one writes.
 */
public abstract class ExitPresenterInjector {
  /**
   * The declaration order here is arbitrary. The order that applies at runtime is the call order
   * in ExitPresenterFactory.get().
   */
  public static void injectAdvertRepository(ExitPresenter instance, AdvertRepository advertRepository) {
    instance.advertRepository = advertRepository;
  }

  public static void injectChannelPreferences(ExitPresenter instance, ChannelPreferences channelPreferences) {
    instance.channelPreferences = channelPreferences;
  }

  public static void injectClickEventReportHook(ExitPresenter instance, ClickEventReportHook clickEventReportHook) {
    instance.clickEventReportHook = clickEventReportHook;
  }

  public static void injectBootEnvStore(ExitPresenter instance, BootEnvStore bootEnvStore) {
    instance.bootEnvStore = bootEnvStore;
  }

  public static void injectDiySourceRepository(ExitPresenter instance, DiySourceRepository diySourceRepository) {
    instance.diySourceRepository = diySourceRepository;
  }

  public static void injectFileUtils(ExitPresenter instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  /**
   * A null instance throws NullPointerException at the field write, while a null value is simply
   * stored.
   */
  public static void injectChannelRepository(ExitPresenter instance, ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  public static void injectHideChannelChecker(ExitPresenter instance, HideChannelChecker hideChannelChecker) {
    instance.hideChannelChecker = hideChannelChecker;
  }

  public static void injectMemberRepository(ExitPresenter instance, MemberRepository memberRepository) {
    instance.memberRepository = memberRepository;
  }

  public static void injectApiLocator(ExitPresenter instance, ApiLocator apiLocator) {
    instance.apiLocator = apiLocator;
  }

  public static void injectPluginPrefs(ExitPresenter instance, PluginPrefs pluginPrefs) {
    instance.pluginPrefs = pluginPrefs;
  }

  public static void injectAppPrefs(ExitPresenter instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectSettingsPrefs(ExitPresenter instance, SettingsPrefs settingsPrefs) {
    instance.settingsPrefs = settingsPrefs;
  }

  public static void injectUpdateConfigRepository(ExitPresenter instance, UpdateConfigRepository updateConfigRepository) {
    instance.updateConfigRepository = updateConfigRepository;
  }
}
