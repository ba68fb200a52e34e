/*
 * Gives outside code a way to set the dependencies of an App instance. Each static setter writes
 * one collaborator, such as a report hook, the crash handler or the HTTP client, straight into the
 * matching field of the given App. The setters keep no state of their own and need no call order.
 * A later call simply overwrites the earlier value, and a null argument is stored as is.
 */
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

  /**
   * Passing a null app throws NullPointerException on the field write, as it does in every setter
   * here.
   */
  public static void setLaunchHook(App app, AppLaunchReportHook hook) {
    app.appLaunchReportHook = hook;
  }

  public static void setClickHook(App app, ClickEventReportHook hook) {
    app.clickEventReportHook = hook;
  }

  public static void setCrashHandler(App app, CrashHandler crashHandler) {
    app.crashHandler = crashHandler;
  }

  public static void setFileUtils(App app, FileUtils fileUtils) {
    app.fileUtils = fileUtils;
  }

  public static void setJsonCompat(App app, JsonCompat jsonCompat) {
    app.jsonCompat = jsonCompat;
  }

  public static void setHttpClient(App app, OkHttpClient client) {
    app.httpClient = client;
  }

  public static void setPlayerReporter(App app, PlayerReporter playerReporter) {
    app.playerReporter = playerReporter;
  }

  public static void setApiLocator(App app, ApiLocator locator) {
    app.apiLocator = locator;
  }

  public static void setAppPrefs(App app, AppPrefs appPrefs) {
    app.appPrefs = appPrefs;
  }

  public static void setShopBottomPhotoCache(App app, ShopBottomPhotoCache shopBottomPhotoCache) {
    app.shopBottomPhotoCache = shopBottomPhotoCache;
  }
}
