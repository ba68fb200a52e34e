/*
 * Holds four untyped providers. get() casts each provider's value to ChannelDao, ChannelTypeDao,
 * ApiLocator or UpdateConfigRepository and passes it to DiySourceRepositoryInjector. create() and
 * the constructor take the providers in the same order. With raw types that order is the only
 * thing binding a provider to its dependency, since any provider compiles in any slot.
 */
package app.advert;

import app.dao.ChannelDao;
import app.dao.ChannelTypeDao;

import app.locator.ApiLocator;

import javax.inject.Provider;

/**
 * Builds a new DiySourceRepository on every get() call and fills its four dependencies from the
 * providers.
 */
public final class DiySourceRepositoryProvider implements Provider {

    public final Provider channelDaoProvider;

    public final Provider channelTypeDaoProvider;

    public final Provider apiLocatorProvider;

    public final Provider updateConfigProvider;

    public DiySourceRepositoryProvider(Provider channelDaoProvider, Provider channelTypeDaoProvider, Provider apiLocatorProvider,
                                       Provider updateConfigProvider) {
        this.channelDaoProvider = channelDaoProvider;
        this.channelTypeDaoProvider = channelTypeDaoProvider;
        this.apiLocatorProvider = apiLocatorProvider;
        this.updateConfigProvider = updateConfigProvider;
    }

    public static DiySourceRepositoryProvider create(Provider channelDaoProvider, Provider channelTypeDaoProvider, Provider apiLocatorProvider, Provider updateConfigProvider) {
        return new DiySourceRepositoryProvider(channelDaoProvider, channelTypeDaoProvider, apiLocatorProvider, updateConfigProvider);
    }

    /**
     * Static and independent of the stored providers, so the repository it returns has none of its
     * four dependencies set.
     */
    public static DiySourceRepository newInstance() {
        return new DiySourceRepository();
    }

    @Override
    public DiySourceRepository get() {
        // Each provider is queried on every call, so the dependencies are whatever those providers
        // return each time.
        DiySourceRepository instance = newInstance();
        // A provider that yields the wrong type throws ClassCastException here, after the instance
        // exists, so nothing is returned.
        DiySourceRepositoryInjector.injectChannelDao(instance, (ChannelDao) channelDaoProvider.get());
        DiySourceRepositoryInjector.injectChannelTypeDao(instance, (ChannelTypeDao) channelTypeDaoProvider.get());
        DiySourceRepositoryInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
        DiySourceRepositoryInjector.injectUpdateConfig(instance, (UpdateConfigRepository) updateConfigProvider.get());
        return instance;
    }
}
