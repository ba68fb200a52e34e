package app.advert;

import android.content.Context;

import app.api.ConfigApi;
import app.dao.ChannelDao;
import app.locator.ApiLocator;
import app.runtime.HideChannelChecker;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;

/**
 * Setter names differ from the fields they write. For example, setFlow sets regionConfig and
 * setStatsSink sets schedulerProvider.
 */
public abstract class AppComponentInjector {
  public static void setFlow(UpdateConfigRepository instance, AdvertRepository flow) {
    instance.regionConfig = flow;
  }

  public static void setContext(UpdateConfigRepository instance, Context context) {
    instance.context = context;
  }

  public static void setClient(UpdateConfigRepository instance, ChannelDao client) {
    instance.channelStatistics = client;
  }

  public static void setStatsSink(UpdateConfigRepository instance, HideChannelChecker statsSink) {
    instance.schedulerProvider = statsSink;
  }

  public static void setConfig(UpdateConfigRepository instance, JsonCompat config) {
    instance.gson = config;
  }

  /**
   * setApi writes tertiarySource and setRepository writes secondarySource; only setPrimaryApi
   * matches its field.
   */
  public static void setApi(UpdateConfigRepository instance, ConfigApi api) {
    instance.tertiarySource = api;
  }

  public static void setRepository(UpdateConfigRepository instance, ConfigApi repository) {
    instance.secondarySource = repository;
  }

  public static void setPrimaryApi(UpdateConfigRepository instance, ConfigApi primaryApi) {
    instance.primarySource = primaryApi;
  }

  public static void setSession(UpdateConfigRepository instance, ApiLocator session) {
    instance.serviceLocator = session;
  }

  public static void setStorage(UpdateConfigRepository instance, AppPrefs storage) {
    instance.deviceInfo = storage;
  }
}
