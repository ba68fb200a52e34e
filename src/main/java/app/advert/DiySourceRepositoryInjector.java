/*
 * DiySourceRepositoryProvider.get() uses these to write four dependencies into a new
 * DiySourceRepository, one plain assignment each.
 */
package app.advert;

import app.dao.ChannelDao;
import app.dao.ChannelTypeDao;

import app.locator.ApiLocator;

/**
 * Sets DiySourceRepository's dependency fields directly. Each method overwrites the field it sets.
 */
public abstract class DiySourceRepositoryInjector {

    public static void injectChannelDao(DiySourceRepository instance, ChannelDao channelDao) {
        instance.channelDao = channelDao;
    }

    public static void injectChannelTypeDao(DiySourceRepository instance, ChannelTypeDao channelTypeDao) {
        instance.channelTypeDao = channelTypeDao;
    }

    /**
     * The locator is stored in the field named serviceLocator.
     */
    public static void injectApiLocator(DiySourceRepository instance, ApiLocator locator) {
        instance.serviceLocator = locator;
    }

    /**
     * The update config is stored in the field named config.
     */
    public static void injectUpdateConfig(DiySourceRepository instance, UpdateConfigRepository config) {
        instance.config = config;
    }
}
