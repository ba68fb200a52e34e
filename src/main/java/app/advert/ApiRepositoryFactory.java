/*
 * Supplies ApiRepository objects to the injector. get() makes a bare instance with newInstance(),
 * then passes a ChannelDao and a Context from the two stored providers to ApiRepositoryInjector,
 * which writes them into the instance. The providers are untyped, so each value is cast, and a
 * value of the wrong type throws ClassCastException inside get() with no instance returned.
 */
package app.advert;

import android.content.Context;

import app.dao.ChannelDao;
import javax.inject.Provider;

/**
 * Builds ApiRepository instances for the injector. Each get() returns a new instance, and its
 * fields are filled only after the constructor has run.
 */
public final class ApiRepositoryFactory implements Provider {
  public final Provider channelDaoProvider;
  public final Provider contextProvider;

  public ApiRepositoryFactory(Provider channelDaoProvider, Provider contextProvider) {
    this.channelDaoProvider = channelDaoProvider;
    this.contextProvider = contextProvider;
  }


  @Override
  public ApiRepository get() {
    ApiRepository instance = newInstance();
    // channelDaoProvider must yield a ChannelDao, because the cast fails on anything else. The value
    // is stored as channelDao.
    ApiRepositoryInjector.setChannelDao(instance, (ChannelDao) channelDaoProvider.get());
    ApiRepositoryInjector.setContext(instance, (Context) contextProvider.get());
    return instance;
  }

  public static ApiRepositoryFactory create(Provider channelDaoProvider,
      Provider contextProvider) {
    // Only wraps the constructor; neither provider is called or checked until get().
    return new ApiRepositoryFactory(channelDaoProvider, contextProvider);
  }

  public static ApiRepository newInstance() {
    return new ApiRepository();
  }
}
