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
 * parameter names (model, view, tracker, clock, locale) do not describe the stored type. The
 * assignment shows which field is written.
 */
public abstract class ExitPresenterInjector {
  /**
   * Each setter is a plain assignment: a later call overwrites the earlier value, and null is
   * stored without a check.
   */
  public static void injectDataModel(ExitPresenter instance, AdvertRepository model) {
    instance.advertRepository = model;
  }

  public static void injectSettingsView(ExitPresenter instance, ChannelPreferences view) {
    instance.channelPreferences = view;
  }

  public static void injectAccountModel(ExitPresenter instance, ClickEventReportHook model) {
    instance.clickEventReportHook = model;
  }

  public static void injectAdModel(ExitPresenter instance, BootEnvStore model) {
    instance.bootEnvStore = model;
  }

  public static void injectDialogView(ExitPresenter instance, DiySourceRepository view) {
    instance.diySourceRepository = view;
  }

  public static void injectTracker(ExitPresenter instance, FileUtils tracker) {
    instance.fileUtils = tracker;
  }

  public static void injectCacheModel(ExitPresenter instance, ChannelRepository model) {
    instance.channelRepository = model;
  }

  public static void injectNetworkModel(ExitPresenter instance, HideChannelChecker model) {
    instance.hideChannelChecker = model;
  }

  public static void injectPageModel(ExitPresenter instance, MemberRepository model) {
    instance.memberRepository = model;
  }

  public static void injectLogger(ExitPresenter instance, ApiLocator logger) {
    instance.apiLocator = logger;
  }

  public static void injectClock(ExitPresenter instance, PluginPrefs clock) {
    instance.pluginPrefs = clock;
  }

  public static void injectResourceView(ExitPresenter instance, AppPrefs view) {
    instance.appPrefs = view;
  }

  public static void injectThemeView(ExitPresenter instance, SettingsPrefs view) {
    instance.settingsPrefs = view;
  }

  public static void injectLocale(ExitPresenter instance, UpdateConfigRepository locale) {
    instance.updateConfigRepository = locale;
  }
}
