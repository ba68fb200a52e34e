/*
 * Supplies UpdateConfigRepository objects. Unlike the other factories, this one needs a Context up
 * front. get() calls contextProvider, passes that value to the constructor through
 * newInstance(Context), and only then fills ten fields through UpdateConfigRepositoryInjector. All
 * eleven providers are untyped, so every value is cast, and a wrong type throws ClassCastException
 * inside get() with no instance returned.
 */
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
 * Builds an UpdateConfigRepository on each get(). Each provider fills the field of its name.
 */
public final class UpdateConfigRepositoryFactory implements Provider {
  /**
   * Read first on every get(), because its value is needed to construct the instance.
   */
  public final Provider contextProvider;
  /**
   * The primary, secondary and tertiary sources are all ConfigApi. Which one fills which field
   * depends only on its position among the constructor arguments.
   */
  public final Provider primarySourceProvider;
  public final Provider secondarySourceProvider;
  public final Provider tertiarySourceProvider;
  public final Provider jsonCompatProvider;
  public final Provider serviceLocatorProvider;
  public final Provider channelDaoProvider;
  /**
   * setContext stores this provider's value, not contextProvider's. The two are called separately
   * and need not return the same object.
   */
  public final Provider appContextProvider;
  public final Provider hideChannelCheckerProvider;
  public final Provider appPrefsProvider;
  public final Provider advertRepositoryProvider;

  /**
   * The parameters are untyped, so the compiler accepts any order here; argument position alone
   * decides which field each provider fills.
   */
  public UpdateConfigRepositoryFactory(Provider contextProvider, Provider primarySourceProvider,
      Provider secondarySourceProvider, Provider tertiarySourceProvider, Provider jsonCompatProvider,
      Provider serviceLocatorProvider, Provider channelDaoProvider, Provider appContextProvider,
      Provider hideChannelCheckerProvider, Provider appPrefsProvider, Provider advertRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.primarySourceProvider = primarySourceProvider;
    this.secondarySourceProvider = secondarySourceProvider;
    this.tertiarySourceProvider = tertiarySourceProvider;
    this.jsonCompatProvider = jsonCompatProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.appContextProvider = appContextProvider;
    this.hideChannelCheckerProvider = hideChannelCheckerProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.advertRepositoryProvider = advertRepositoryProvider;
  }


  @Override
  public UpdateConfigRepository get() {
    // contextProvider feeds the constructor; appContextProvider becomes the context field.
    UpdateConfigRepository instance = newInstance((Context) contextProvider.get());
    // Three providers are all cast to ConfigApi, so swapping them still compiles.
    UpdateConfigRepositoryInjector.setPrimarySource(instance, (ConfigApi) primarySourceProvider.get());
    UpdateConfigRepositoryInjector.setSecondarySource(instance, (ConfigApi) secondarySourceProvider.get());
    UpdateConfigRepositoryInjector.setTertiarySource(instance, (ConfigApi) tertiarySourceProvider.get());
    // Each provider is called exactly once per get(), in constructor-argument order.
    UpdateConfigRepositoryInjector.setJsonCompat(instance, (JsonCompat) jsonCompatProvider.get());
    UpdateConfigRepositoryInjector.setServiceLocator(instance, (ApiLocator) serviceLocatorProvider.get());
    UpdateConfigRepositoryInjector.setChannelDao(instance, (ChannelDao) channelDaoProvider.get());
    UpdateConfigRepositoryInjector.setContext(instance, (Context) appContextProvider.get());
    UpdateConfigRepositoryInjector.setHideChannelChecker(instance, (HideChannelChecker) hideChannelCheckerProvider.get());
    UpdateConfigRepositoryInjector.setAppPrefs(instance, (AppPrefs) appPrefsProvider.get());
    UpdateConfigRepositoryInjector.setAdvertRepository(instance, (AdvertRepository) advertRepositoryProvider.get());
    return instance;
  }

  public static UpdateConfigRepositoryFactory create(Provider contextProvider,
      Provider primarySourceProvider, Provider secondarySourceProvider, Provider tertiarySourceProvider,
      Provider jsonCompatProvider, Provider serviceLocatorProvider, Provider channelDaoProvider,
      Provider appContextProvider, Provider hideChannelCheckerProvider, Provider appPrefsProvider,
      Provider advertRepositoryProvider) {
    // Forwards its arguments unchanged, so it binds providers by position exactly as the
    // constructor does.
    return new UpdateConfigRepositoryFactory(contextProvider, primarySourceProvider, secondarySourceProvider, tertiarySourceProvider, jsonCompatProvider, serviceLocatorProvider, channelDaoProvider, appContextProvider, hideChannelCheckerProvider, appPrefsProvider, advertRepositoryProvider);
  }

  /**
   * Static and uses no providers. The repository it returns has only the constructor's context,
   * and its ten other fields keep their defaults until get() sets them.
   */
  public static UpdateConfigRepository newInstance(Context context) {
    return new UpdateConfigRepository(context);
  }
}
