package app.advert;

import android.content.Context;

import app.dao.ChannelDao;
import javax.inject.Provider;

/**
 * Builds ApiRepository instances for the injector. Each get() returns a new instance, and its
 * fields are filled only after the constructor has run.
 */
public final class HttpConfigFactory implements Provider {
  public final Provider configProvider;
  public final Provider contextProvider;

  public HttpConfigFactory(Provider configProvider, Provider contextProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }


  @Override
  public ApiRepository get() {
    ApiRepository instance = newConfig();
    // configProvider must yield a ChannelDao, because the cast fails on anything else. The value
    // is stored as channelDao.
    ConfigInjector.setApiClient(instance, (ChannelDao) configProvider.get());
    ConfigInjector.setContext(instance, (Context) contextProvider.get());
    return instance;
  }

  public static HttpConfigFactory create(Provider configProvider,
      Provider contextProvider) {
    return new HttpConfigFactory(configProvider, contextProvider);
  }

  public static ApiRepository newConfig() {
    return new ApiRepository();
  }
}
