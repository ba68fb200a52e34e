package app.advert;

import app.dao.ChannelDao;
import app.dao.ChannelTypeDao;

import app.service.ApiLocator;

import u2c9u1d4e.u2bb_2;

/**
 * Builds a new DiySourceRepository on every get() call and fills its four dependencies from the
 * providers.
 */
public final class AdvertDependenciesProvider implements u2bb_2 {

    public final u2bb_2 channelDaoProvider;

    public final u2bb_2 channelTypeDaoProvider;

    public final u2bb_2 apiLocatorProvider;

    public final u2bb_2 updateConfigProvider;

    public AdvertDependenciesProvider(u2bb_2 channelDaoProvider, u2bb_2 channelTypeDaoProvider, u2bb_2 apiLocatorProvider,
                                       u2bb_2 updateConfigProvider) {
        this.channelDaoProvider = channelDaoProvider;
        this.channelTypeDaoProvider = channelTypeDaoProvider;
        this.apiLocatorProvider = apiLocatorProvider;
        this.updateConfigProvider = updateConfigProvider;
    }

    public static AdvertDependenciesProvider create(u2bb_2 channelDaoProvider, u2bb_2 channelTypeDaoProvider, u2bb_2 apiLocatorProvider, u2bb_2 updateConfigProvider) {
        return new AdvertDependenciesProvider(channelDaoProvider, channelTypeDaoProvider, apiLocatorProvider, updateConfigProvider);
    }

    public static DiySourceRepository newInstance() {
        return new DiySourceRepository();
    }

    @Override
    public DiySourceRepository get() {
        // Each provider is queried on every call, so the dependencies are whatever those providers
        // return each time.
        DiySourceRepository instance = newInstance();
        AdvertDependenciesInjector.injectChannelDao(instance, (ChannelDao) channelDaoProvider.get());
        AdvertDependenciesInjector.injectChannelTypeDao(instance, (ChannelTypeDao) channelTypeDaoProvider.get());
        AdvertDependenciesInjector.injectApiLocator(instance, (ApiLocator) apiLocatorProvider.get());
        AdvertDependenciesInjector.injectUpdateConfig(instance, (UpdateConfigRepository) updateConfigProvider.get());
        return instance;
    }
}
