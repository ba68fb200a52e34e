/*
 * Assembles a ChannelRepository from eighteen dependencies. The constructor, or create() with the
 * same arguments, keeps one provider per dependency. get() creates a bare instance and passes each
 * provider's current value to the matching ChannelRepositoryInjector setter, one after another.
 * The providers are typed, so no casts are needed. A provider that throws stops get() before the
 * instance is returned.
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

import javax.inject.Provider;

/**
 * Provider that builds a new ChannelRepository on every get() and fills its fields through
 * ChannelRepositoryInjector. Nothing is cached here, so callers that need one shared instance
 * must scope it elsewhere.
 */
public final class ChannelRepositoryFactory implements Provider<ChannelRepository> {
  /**
   * Called once per get(). If it is an ApiRepositoryFactory, each call builds a separate
   * ApiRepository with its own ChannelDao and Context lookups.
   */
  public final Provider<ApiRepository> apiRepositoryProvider;

  /**
   * If this is an UpdateConfigRepositoryFactory, every get() here builds a new
   * UpdateConfigRepository and calls that factory's eleven providers again.
   */
  public final Provider<UpdateConfigRepository> updateConfigRepositoryProvider;

  /**
   * Its value is stored in the field named typeDao.
   */
  public final Provider<ChannelTypeDao> channelTypeDaoProvider;

  public final Provider<ChannelDao> channelDaoProvider;

  public final Provider<ScheduleTaskDao> scheduleTaskDaoProvider;

  /**
   * Its value is stored in the field named fileCache, not in a field named after FileUtils.
   */
  public final Provider<FileUtils> fileUtilsProvider;

  public final Provider<SettingsPrefs> settingsPrefsProvider;

  /**
   * The AppPrefs value lands in the field named bootPrefs.
   */
  public final Provider<AppPrefs> appPrefsProvider;

  public final Provider<PluginPrefs> pluginPrefsProvider;

  /**
   * The ChannelPreferences value lands in the field named channelSourceStore.
   */
  public final Provider<ChannelPreferences> channelPreferencesProvider;

  public final Provider<ApiLocator> serviceLocatorProvider;

  public final Provider<BlockChecker> blockCheckerProvider;

  /**
   * The JsonCompat value lands in the field named jsonParser.
   */
  public final Provider<JsonCompat> jsonCompatProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AppLaunchReportHook> launchReportHookProvider;

  /**
   * If this is a DiySourceRepositoryProvider, the ChannelDao, ChannelTypeDao, ApiLocator and
   * UpdateConfigRepository inside that repository come from that provider's own suppliers, not
   * from the providers held here.
   */
  public final Provider<DiySourceRepository> diySourceRepositoryProvider;

  /**
   * Each provider is only stored here; none is called until get().
   */
  public ChannelRepositoryFactory(Provider<ApiRepository> apiRepositoryProvider,
      Provider<UpdateConfigRepository> updateConfigRepositoryProvider, Provider<ChannelTypeDao> channelTypeDaoProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<ScheduleTaskDao> scheduleTaskDaoProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<SettingsPrefs> settingsPrefsProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<PluginPrefs> pluginPrefsProvider,
      Provider<ChannelPreferences> channelPreferencesProvider, Provider<ApiLocator> serviceLocatorProvider,
      Provider<BlockChecker> blockCheckerProvider, Provider<JsonCompat> jsonCompatProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<AppDatabase> databaseProvider,
      Provider<Context> contextProvider, Provider<AppLaunchReportHook> launchReportHookProvider,
      Provider<DiySourceRepository> diySourceRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.updateConfigRepositoryProvider = updateConfigRepositoryProvider;
    this.channelTypeDaoProvider = channelTypeDaoProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.scheduleTaskDaoProvider = scheduleTaskDaoProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.pluginPrefsProvider = pluginPrefsProvider;
    this.channelPreferencesProvider = channelPreferencesProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.blockCheckerProvider = blockCheckerProvider;
    this.jsonCompatProvider = jsonCompatProvider;
    this.httpClientProvider = httpClientProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
    this.launchReportHookProvider = launchReportHookProvider;
    this.diySourceRepositoryProvider = diySourceRepositoryProvider;
  }

  @Override
  public ChannelRepository get() {
    // The instance exists before any provider runs. If a provider below throws, the partly filled
    // object is dropped and the exception reaches the caller.
    ChannelRepository instance = newInstance();
    // Providers are called in constructor-parameter order, so any side effect of one provider
    // happens before the next provider is asked.
    ChannelRepositoryInjector.setApiRepository(instance, apiRepositoryProvider.get());
    ChannelRepositoryInjector.setUpdateConfigRepository(instance, updateConfigRepositoryProvider.get());
    ChannelRepositoryInjector.setTypeDao(instance, channelTypeDaoProvider.get());
    ChannelRepositoryInjector.setChannelDao(instance, channelDaoProvider.get());
    ChannelRepositoryInjector.setScheduleTaskDao(instance, scheduleTaskDaoProvider.get());
    // From here on, several setter names differ from their provider names: fileUtils goes to
    // fileCache, appPrefs to bootPrefs, channelPreferences to channelSourceStore and jsonCompat to
    // jsonParser.
    ChannelRepositoryInjector.setFileCache(instance, fileUtilsProvider.get());
    ChannelRepositoryInjector.setSettings(instance, settingsPrefsProvider.get());
    ChannelRepositoryInjector.setBootPrefs(instance, appPrefsProvider.get());
    ChannelRepositoryInjector.setPluginPrefs(instance, pluginPrefsProvider.get());
    ChannelRepositoryInjector.setChannelSourceStore(instance, channelPreferencesProvider.get());
    ChannelRepositoryInjector.setServiceLocator(instance, serviceLocatorProvider.get());
    ChannelRepositoryInjector.setBlockChecker(instance, blockCheckerProvider.get());
    ChannelRepositoryInjector.setJsonParser(instance, jsonCompatProvider.get());
    ChannelRepositoryInjector.setHttpClient(instance, httpClientProvider.get());
    ChannelRepositoryInjector.setDatabase(instance, databaseProvider.get());
    ChannelRepositoryInjector.setContext(instance, contextProvider.get());
    ChannelRepositoryInjector.setLaunchReportHook(instance, launchReportHookProvider.get());
    ChannelRepositoryInjector.setDiySourceRepository(instance, diySourceRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same arguments, in the same order, as the constructor.
   */
  public static ChannelRepositoryFactory create(
      Provider<ApiRepository> apiRepositoryProvider, Provider<UpdateConfigRepository> updateConfigRepositoryProvider,
      Provider<ChannelTypeDao> channelTypeDaoProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<ScheduleTaskDao> scheduleTaskDaoProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<SettingsPrefs> settingsPrefsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<PluginPrefs> pluginPrefsProvider, Provider<ChannelPreferences> channelPreferencesProvider,
      Provider<ApiLocator> serviceLocatorProvider, Provider<BlockChecker> blockCheckerProvider,
      Provider<JsonCompat> jsonCompatProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider,
      Provider<AppLaunchReportHook> launchReportHookProvider,
      Provider<DiySourceRepository> diySourceRepositoryProvider) {
    // Every parameter has a distinct Provider type, so a swapped argument fails to compile instead
    // of filling the wrong field.
    return new ChannelRepositoryFactory(apiRepositoryProvider, updateConfigRepositoryProvider, channelTypeDaoProvider, channelDaoProvider, scheduleTaskDaoProvider, fileUtilsProvider, settingsPrefsProvider, appPrefsProvider, pluginPrefsProvider, channelPreferencesProvider, serviceLocatorProvider, blockCheckerProvider, jsonCompatProvider, httpClientProvider, databaseProvider, contextProvider, launchReportHookProvider, diySourceRepositoryProvider);
  }

  /**
   * Uses the no-argument constructor; all dependencies arrive later through field injection.
   */
  public static ChannelRepository newInstance() {
    // A caller that uses this directly gets an object whose dependency fields all hold their
    // default values; only get() runs the setters.
    return new ChannelRepository();
  }
}
