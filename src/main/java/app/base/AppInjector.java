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
    app.mediaManager = hook;
  }

  public static void setClickHook(App app, ClickEventReportHook hook) {
    app.config = hook;
  }

  public static void setCrashHandler(App app, CrashHandler crashHandler) {
    app.moduleLoader = crashHandler;
  }

  public static void setFileUtils(App app, FileUtils fileUtils) {
    app.logStorage = fileUtils;
  }

  public static void setJsonCompat(App app, JsonCompat jsonCompat) {
    app.sessionManager = jsonCompat;
  }

  public static void setHttpClient(App app, OkHttpClient client) {
    app.httpClient = client;
  }

  public static void setPlayerReporter(App app, PlayerReporter playerReporter) {
    app.shutdownHelper = playerReporter;
  }

  public static void setApiLocator(App app, ApiLocator locator) {
    app.serviceRegistry = locator;
  }

  public static void setAppPrefs(App app, AppPrefs appPrefs) {
    app.settings = appPrefs;
  }

  public static void setShopBottomPhotoCache(App app, ShopBottomPhotoCache shopBottomPhotoCache) {
    app.dataManager = shopBottomPhotoCache;
  }
}
