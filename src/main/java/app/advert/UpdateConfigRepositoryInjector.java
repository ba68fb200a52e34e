/*
 * Gives UpdateConfigRepositoryFactory write access to ten fields of an UpdateConfigRepository
 * after construction. No setter reads or checks anything, so they can run in any order, and a
 * repeated call just replaces the field. The factory calls them in its own fixed order.
 */
package app.advert;

import android.content.Context;

import app.api.ConfigApi;
import app.dao.ChannelDao;
import app.locator.ApiLocator;
import app.runtime.HideChannelChecker;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;

/**
 * Plain field writes, one setter for each field.
 */
public abstract class UpdateConfigRepositoryInjector {
  public static void setAdvertRepository(UpdateConfigRepository instance, AdvertRepository advertRepository) {
    instance.advertRepository = advertRepository;
  }

  /**
   * Overwrites context even though the constructor already received a Context; the factory passes
   * appContextProvider's value here.
   */
  public static void setContext(UpdateConfigRepository instance, Context context) {
    instance.context = context;
  }

  public static void setChannelDao(UpdateConfigRepository instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }

  public static void setHideChannelChecker(UpdateConfigRepository instance, HideChannelChecker hideChannelChecker) {
    instance.hideChannelChecker = hideChannelChecker;
  }

  public static void setJsonCompat(UpdateConfigRepository instance, JsonCompat jsonCompat) {
    instance.jsonCompat = jsonCompat;
  }

  public static void setTertiarySource(UpdateConfigRepository instance, ConfigApi tertiarySource) {
    instance.tertiarySource = tertiarySource;
  }

  public static void setSecondarySource(UpdateConfigRepository instance, ConfigApi secondarySource) {
    instance.secondarySource = secondarySource;
  }

  /**
   * primarySource, secondarySource and tertiarySource are separate fields; setting one leaves the
   * other two unchanged.
   */
  public static void setPrimarySource(UpdateConfigRepository instance, ConfigApi primarySource) {
    instance.primarySource = primarySource;
  }

  public static void setServiceLocator(UpdateConfigRepository instance, ApiLocator serviceLocator) {
    instance.serviceLocator = serviceLocator;
  }

  public static void setAppPrefs(UpdateConfigRepository instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
