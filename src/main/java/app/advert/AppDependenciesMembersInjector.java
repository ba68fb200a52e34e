package app.advert;

import android.content.Context;

import com.lansatec.app.data.dao.AppDatabase;

import okhttp3.OkHttpClient;

import app.report.AppLaunchReportHook;

import app.dao.ChannelDao;
import app.dao.ChannelTypeDao;
import app.dao.ScheduleTaskDao;

import app.storage.ChannelPreferences;
import app.storage.FileUtils;
import app.storage.PluginPrefs;
import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import app.runtime.JsonCompat;
import app.runtime.BlockChecker;

import app.locator.ApiLocator;

/**
 * Field setters for ChannelRepository. Setter names don't track field names or types, so rename by
 * what each body writes, not by the method name.
 */
public abstract class AppDependenciesMembersInjector {
  /**
   * Writes cacheStore; there is no field named settingsSource.
   */
  public static void setSettingsSource(ChannelRepository instance,
      UpdateConfigRepository settingsSource) {
    instance.cacheStore = settingsSource;
  }

  /**
   * Writes sourceStore, the ApiRepository field.
   */
  public static void setDataSource(ChannelRepository instance, ApiRepository dataSource) {
    instance.sourceStore = dataSource;
  }

  public static void setSettings(ChannelRepository instance, ChannelTypeDao settings) {
    instance.typeDao = settings;
  }

  /**
   * Takes a ChannelDao and writes channelDao. The JsonCompat goes through setJsonCompat into
   * jsonParser.
   */
  public static void setJsonParser(ChannelRepository instance, ChannelDao jsonParser) {
    instance.channelDao = jsonParser;
  }

  /**
   * Stores a ScheduleTaskDao in the apiClient field.
   */
  public static void setApiClient(ChannelRepository instance, ScheduleTaskDao apiClient) {
    instance.apiClient = apiClient;
  }

  public static void setCacheStore(ChannelRepository instance, SettingsPrefs cacheStore) {
    instance.settings = cacheStore;
  }

  public static void setFileCache(ChannelRepository instance, FileUtils fileCache) {
    instance.fileCache = fileCache;
  }

  public static void setBootPrefs(ChannelRepository instance, AppPrefs bootPrefs) {
    instance.bootPrefs = bootPrefs;
  }

  public static void setPluginPrefs(ChannelRepository instance, PluginPrefs pluginPrefs) {
    instance.pluginPrefs = pluginPrefs;
  }

  public static void setChannelSourceStore(ChannelRepository instance,
      ChannelPreferences channelSourceStore) {
    instance.channelSourceStore = channelSourceStore;
  }

  public static void setNumFilter(ChannelRepository instance, BlockChecker numFilter) {
    instance.numFilter = numFilter;
  }

  public static void setJsonCompat(ChannelRepository instance, JsonCompat jsonCompat) {
    instance.jsonParser = jsonCompat;
  }

  public static void setHttpClient(ChannelRepository instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void setServiceLocator(ChannelRepository instance, ApiLocator serviceLocator) {
    instance.serviceLocator = serviceLocator;
  }

  public static void setChannelSwitcher(ChannelRepository instance,
      AppLaunchReportHook channelSwitcher) {
    instance.channelSwitcher = channelSwitcher;
  }

  public static void setDatabase(ChannelRepository instance, AppDatabase database) {
    instance.database = database;
  }

  public static void setContext(ChannelRepository instance, Context context) {
    instance.context = context;
  }

  public static void setChannelStore(ChannelRepository instance, DiySourceRepository channelStore) {
    instance.channelStore = channelStore;
  }
}
