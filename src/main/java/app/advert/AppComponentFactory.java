package app.advert;

import android.content.Context;

import app.api.ConfigApi;
import app.dao.ChannelDao;
import javax.inject.Provider;
import app.locator.ApiLocator;
import app.runtime.HideChannelChecker;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;

/**
 * Builds an UpdateConfigRepository on each get(). Provider names do not match the fields they
 * fill; see get() for the actual mapping.
 */
public final class AppComponentFactory implements Provider {
  public final Provider contextProvider;
  public final Provider repositoryProvider;
  public final Provider apiProvider;
  public final Provider retrofitProvider;
  public final Provider dbProvider;
  public final Provider clientProvider;
  public final Provider memberProvider;
  public final Provider sessionProvider;
  public final Provider statsProvider;
  public final Provider storageProvider;
  public final Provider flowProvider;

  public AppComponentFactory(Provider contextProvider, Provider repositoryProvider,
      Provider apiProvider, Provider retrofitProvider, Provider dbProvider,
      Provider clientProvider, Provider memberProvider, Provider sessionProvider,
      Provider statsProvider, Provider storageProvider, Provider flowProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
    this.dbProvider = dbProvider;
    this.clientProvider = clientProvider;
    this.memberProvider = memberProvider;
    this.sessionProvider = sessionProvider;
    this.statsProvider = statsProvider;
    this.storageProvider = storageProvider;
    this.flowProvider = flowProvider;
  }


  @Override
  public UpdateConfigRepository get() {
    // contextProvider feeds the constructor; sessionProvider becomes the context field.
    UpdateConfigRepository instance = newAppComponent((Context) contextProvider.get());
    // Three providers are all cast to ConfigApi, so swapping them still compiles.
    // repositoryProvider fills primarySource, apiProvider fills secondarySource, and
    // retrofitProvider fills tertiarySource.
    AppComponentInjector.setPrimaryApi(instance, (ConfigApi) repositoryProvider.get());
    AppComponentInjector.setRepository(instance, (ConfigApi) apiProvider.get());
    AppComponentInjector.setApi(instance, (ConfigApi) retrofitProvider.get());
    // Further mapping: dbProvider fills gson, clientProvider fills serviceLocator, memberProvider
    // fills channelStatistics, statsProvider fills schedulerProvider, storageProvider fills
    // deviceInfo, and flowProvider fills regionConfig.
    AppComponentInjector.setConfig(instance, (JsonCompat) dbProvider.get());
    AppComponentInjector.setSession(instance, (ApiLocator) clientProvider.get());
    AppComponentInjector.setClient(instance, (ChannelDao) memberProvider.get());
    AppComponentInjector.setContext(instance, (Context) sessionProvider.get());
    AppComponentInjector.setStatsSink(instance, (HideChannelChecker) statsProvider.get());
    AppComponentInjector.setStorage(instance, (AppPrefs) storageProvider.get());
    AppComponentInjector.setFlow(instance, (AdvertRepository) flowProvider.get());
    return instance;
  }

  public static AppComponentFactory create(Provider contextProvider,
      Provider repositoryProvider, Provider apiProvider, Provider retrofitProvider,
      Provider dbProvider, Provider clientProvider, Provider memberProvider,
      Provider sessionProvider, Provider statsProvider, Provider storageProvider,
      Provider flowProvider) {
    return new AppComponentFactory(contextProvider, repositoryProvider, apiProvider, retrofitProvider, dbProvider, clientProvider, memberProvider, sessionProvider, statsProvider, storageProvider, flowProvider);
  }

  public static UpdateConfigRepository newAppComponent(Context context) {
    return new UpdateConfigRepository(context);
  }
}
