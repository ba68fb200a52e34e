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
 * AppDependenciesMembersInjector. Nothing is cached here, so callers that need one shared instance
 * must scope it elsewhere.
 */
public final class AppDependenciesFactory implements Provider<ChannelRepository> {
  /**
   * Provider field names don't match what they supply; the generic type is what counts. For
   * example, userProvider yields the ApiRepository and networkProvider yields the ScheduleTaskDao.
   */
  public final Provider<ApiRepository> userProvider;

  public final Provider<UpdateConfigRepository> dataProvider;

  public final Provider<ChannelTypeDao> pluginProvider;

  public final Provider<ChannelDao> deviceProvider;

  public final Provider<ScheduleTaskDao> networkProvider;

  public final Provider<FileUtils> cacheProvider;

  public final Provider<SettingsPrefs> configProvider;

  public final Provider<AppPrefs> channelProvider;

  public final Provider<PluginPrefs> sourceProvider;

  public final Provider<ChannelPreferences> aspectProvider;

  public final Provider<ApiLocator> compatibilityProvider;

  public final Provider<BlockChecker> apiProvider;

  public final Provider<JsonCompat> repositoryProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AppLaunchReportHook> injectorProvider;

  public final Provider<DiySourceRepository> channelStoreProvider;

  /**
   * Each provider is only stored here; none is called until get().
   */
  public AppDependenciesFactory(Provider<ApiRepository> userProvider,
      Provider<UpdateConfigRepository> dataProvider, Provider<ChannelTypeDao> pluginProvider,
      Provider<ChannelDao> deviceProvider, Provider<ScheduleTaskDao> networkProvider,
      Provider<FileUtils> cacheProvider, Provider<SettingsPrefs> configProvider,
      Provider<AppPrefs> channelProvider, Provider<PluginPrefs> sourceProvider,
      Provider<ChannelPreferences> aspectProvider, Provider<ApiLocator> compatibilityProvider,
      Provider<BlockChecker> apiProvider, Provider<JsonCompat> repositoryProvider,
      Provider<OkHttpClient> clientProvider, Provider<AppDatabase> databaseProvider,
      Provider<Context> contextProvider, Provider<AppLaunchReportHook> injectorProvider,
      Provider<DiySourceRepository> channelStoreProvider) {
    this.userProvider = userProvider;
    this.dataProvider = dataProvider;
    this.pluginProvider = pluginProvider;
    this.deviceProvider = deviceProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.channelProvider = channelProvider;
    this.sourceProvider = sourceProvider;
    this.aspectProvider = aspectProvider;
    this.compatibilityProvider = compatibilityProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
    this.channelStoreProvider = channelStoreProvider;
  }

  @Override
  public ChannelRepository get() {
    ChannelRepository instance = newAppDependencies();
    // Providers are paired with setters by type, not by name: ApiRepository goes to setDataSource,
    // UpdateConfigRepository to setSettingsSource, and ChannelDao to setJsonParser.
    AppDependenciesMembersInjector.setDataSource(instance, userProvider.get());
    AppDependenciesMembersInjector.setSettingsSource(instance, dataProvider.get());
    AppDependenciesMembersInjector.setSettings(instance, pluginProvider.get());
    AppDependenciesMembersInjector.setJsonParser(instance, deviceProvider.get());
    AppDependenciesMembersInjector.setApiClient(instance, networkProvider.get());
    AppDependenciesMembersInjector.setFileCache(instance, cacheProvider.get());
    AppDependenciesMembersInjector.setCacheStore(instance, configProvider.get());
    AppDependenciesMembersInjector.setBootPrefs(instance, channelProvider.get());
    AppDependenciesMembersInjector.setPluginPrefs(instance, sourceProvider.get());
    AppDependenciesMembersInjector.setChannelSourceStore(instance, aspectProvider.get());
    AppDependenciesMembersInjector.setServiceLocator(instance, compatibilityProvider.get());
    AppDependenciesMembersInjector.setNumFilter(instance, apiProvider.get());
    AppDependenciesMembersInjector.setJsonCompat(instance, repositoryProvider.get());
    AppDependenciesMembersInjector.setHttpClient(instance, clientProvider.get());
    AppDependenciesMembersInjector.setDatabase(instance, databaseProvider.get());
    AppDependenciesMembersInjector.setContext(instance, contextProvider.get());
    AppDependenciesMembersInjector.setChannelSwitcher(instance, injectorProvider.get());
    AppDependenciesMembersInjector.setChannelStore(instance, channelStoreProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same arguments, in the same order, as the constructor.
   */
  public static AppDependenciesFactory create(
      Provider<ApiRepository> userProvider, Provider<UpdateConfigRepository> dataProvider,
      Provider<ChannelTypeDao> pluginProvider, Provider<ChannelDao> deviceProvider,
      Provider<ScheduleTaskDao> networkProvider, Provider<FileUtils> cacheProvider,
      Provider<SettingsPrefs> configProvider, Provider<AppPrefs> channelProvider,
      Provider<PluginPrefs> sourceProvider, Provider<ChannelPreferences> aspectProvider,
      Provider<ApiLocator> compatibilityProvider, Provider<BlockChecker> apiProvider,
      Provider<JsonCompat> repositoryProvider, Provider<OkHttpClient> clientProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider,
      Provider<AppLaunchReportHook> injectorProvider,
      Provider<DiySourceRepository> channelStoreProvider) {
    return new AppDependenciesFactory(userProvider, dataProvider, pluginProvider, deviceProvider, networkProvider, cacheProvider, configProvider, channelProvider, sourceProvider, aspectProvider, compatibilityProvider, apiProvider, repositoryProvider, clientProvider, databaseProvider, contextProvider, injectorProvider, channelStoreProvider);
  }

  /**
   * Uses the no-argument constructor; all dependencies arrive later through field injection.
   */
  public static ChannelRepository newAppDependencies() {
    return new ChannelRepository();
  }
}
