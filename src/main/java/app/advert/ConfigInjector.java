package app.advert;

import android.content.Context;

import app.dao.ChannelDao;

/**
 * Plain field writes with no checks. apiClient is stored as channelDao.
 */
public abstract class ConfigInjector {
  public static void setContext(ApiRepository instance, Context context) {
    instance.context = context;
  }

  public static void setApiClient(ApiRepository instance, ChannelDao apiClient) {
    instance.channelDao = apiClient;
  }
}
