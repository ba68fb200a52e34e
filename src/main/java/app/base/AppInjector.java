package app.base;

import com.lansatec.app.App;

import okhttp3.OkHttpClient;

import app.report.AppLaunchReportHook;
import app.report.ClickEventReportHook;
import app.report.PlayerReporter;

import app.storage.FileUtils;
import app.storage.AppPrefs;

import app.runtime.CrashHandler;
import app.runtime.JsonCompat;
import app.runtime.ShopBottomPhotoCache;

import app.locator.ApiLocator;

/**
 * 应用程序注入器
 */
public abstract class AppInjector {

  public static void setLaunchHook(App app, AppLaunchReportHook hook) {
    app.appLaunchReportHook = hook;
  }

  public static void setClickHook(App app, ClickEventReportHook hook) {
    app.clickEventReportHook = hook;
  }

  public static void setNetworkMonitor(App app, CrashHandler crashHandler) {
    app.crashHandler = crashHandler;
  }

  public static void setChannelCache(App app, FileUtils cache) {
    app.fileUtils = cache;
  }

  public static void setAppCache(App app, JsonCompat cache) {
    app.jsonCompat = cache;
  }

  public static void setHttpClient(App app, OkHttpClient client) {
    app.httpClient = client;
  }

  public static void setChannelRepository(App app, PlayerReporter repository) {
    app.playerReporter = repository;
  }

  public static void setApiLocator(App app, ApiLocator locator) {
    app.apiLocator = locator;
  }

  public static void setPlayerController(App app, AppPrefs controller) {
    app.appPrefs = controller;
  }

  public static void setDataManager(App app, ShopBottomPhotoCache manager) {
    app.shopBottomPhotoCache = manager;
  }
}
