/*
 * Lets ChannelRepositoryFactory fill a ChannelRepository from outside that class. Each static
 * method does one plain assignment, with no null check and no return value. No setter reads
 * another field, so the order of calls does not matter, and calling a setter again overwrites the
 * earlier value.
 */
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
 * Field setters for ChannelRepository, one for each field.
 */
public abstract class ChannelRepositoryInjector {
  public static void setUpdateConfigRepository(ChannelRepository instance,
      UpdateConfigRepository updateConfigRepository) {
    instance.updateConfigRepository = updateConfigRepository;
  }

  public static void setApiRepository(ChannelRepository instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  /**
   * Writes typeDao; ChannelRepositoryFactory fills it from its channelTypeDao provider.
   */
  public static void setTypeDao(ChannelRepository instance, ChannelTypeDao typeDao) {
    instance.typeDao = typeDao;
  }

  public static void setChannelDao(ChannelRepository instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }

  public static void setScheduleTaskDao(ChannelRepository instance, ScheduleTaskDao scheduleTaskDao) {
    instance.scheduleTaskDao = scheduleTaskDao;
  }

  public static void setSettings(ChannelRepository instance, SettingsPrefs settings) {
    instance.settings = settings;
  }

  /**
   * Writes fileCache, which holds a FileUtils value.
   */
  public static void setFileCache(ChannelRepository instance, FileUtils fileCache) {
    instance.fileCache = fileCache;
  }

  /**
   * Writes bootPrefs, which holds the AppPrefs value.
   */
  public static void setBootPrefs(ChannelRepository instance, AppPrefs bootPrefs) {
    instance.bootPrefs = bootPrefs;
  }

  public static void setPluginPrefs(ChannelRepository instance, PluginPrefs pluginPrefs) {
    instance.pluginPrefs = pluginPrefs;
  }

  /**
   * Writes channelSourceStore, which holds the ChannelPreferences value.
   */
  public static void setChannelSourceStore(ChannelRepository instance,
      ChannelPreferences channelSourceStore) {
    instance.channelSourceStore = channelSourceStore;
  }

  public static void setBlockChecker(ChannelRepository instance, BlockChecker blockChecker) {
    instance.blockChecker = blockChecker;
  }

  /**
   * Writes jsonParser, which holds the JsonCompat value.
   */
  public static void setJsonParser(ChannelRepository instance, JsonCompat jsonParser) {
    instance.jsonParser = jsonParser;
  }

  public static void setHttpClient(ChannelRepository instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Writes serviceLocator, which holds the ApiLocator value.
   */
  public static void setServiceLocator(ChannelRepository instance, ApiLocator serviceLocator) {
    instance.serviceLocator = serviceLocator;
  }

  public static void setLaunchReportHook(ChannelRepository instance,
      AppLaunchReportHook launchReportHook) {
    instance.launchReportHook = launchReportHook;
  }

  public static void setDatabase(ChannelRepository instance, AppDatabase database) {
    instance.database = database;
  }

  public static void setContext(ChannelRepository instance, Context context) {
    instance.context = context;
  }

  public static void setDiySourceRepository(ChannelRepository instance, DiySourceRepository diySourceRepository) {
    instance.diySourceRepository = diySourceRepository;
  }
}
