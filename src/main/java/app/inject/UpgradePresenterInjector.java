/*
 * Writes each of UpgradePresenter's five dependency fields directly, so those fields must be
 * public to compile from this package. The setters keep no state and have no ordering among them.
 * UpgradePresenterFactory.get() calls all five on a new presenter, and a later call on the same
 * instance replaces the earlier value.
 */
package app.inject;

import com.lansatec.app.ui.main.presenter.UpgradePresenter;

import app.advert.AdvertRepository;
import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.storage.AppPrefs;
import app.storage.FileUtils;

/**
 * Static field setters for UpgradePresenter, named after the field each one writes. Null is
 * stored as given.
 */
public abstract class UpgradePresenterInjector {
  public static void injectAdvertRepository(UpgradePresenter instance,
      AdvertRepository advertRepository) {
    instance.advertRepository = advertRepository;
  }

  public static void injectFileUtils(UpgradePresenter instance,
      FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectApiLocator(UpgradePresenter instance,
      ApiLocator apiLocator) {
    instance.apiLocator = apiLocator;
  }

  public static void injectAppPrefs(UpgradePresenter instance,
      AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectUpdateConfigRepository(UpgradePresenter instance,
      UpdateConfigRepository updateConfigRepository) {
    instance.updateConfigRepository = updateConfigRepository;
  }
}
