/*
 * Writes an ApiRepository's two dependencies straight into its fields; a later call for the same
 * field replaces the earlier value.
 */
package app.advert;

import android.content.Context;

import app.dao.ChannelDao;

/**
 * Plain field writes with no checks.
 */
public abstract class ApiRepositoryInjector {
  public static void setContext(ApiRepository instance, Context context) {
    instance.context = context;
  }

  public static void setChannelDao(ApiRepository instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }
}
