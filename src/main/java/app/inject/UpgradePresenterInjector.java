package app.inject;

import com.lansatec.app.ui.main.presenter.UpgradePresenter;

import app.advert.AdvertRepository;
import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.storage.AppPrefs;
import app.storage.FileUtils;

/**
 * Static field setters for UpgradePresenter. Method and parameter names do not match the field
 * each one writes, so go by the assignment. Null is stored as given.
 */
public abstract class UpgradePresenterInjector {
  public static void injectUpdateModel(UpgradePresenter instance,
      AdvertRepository model) {
    instance.advertRepository = model;
  }

  public static void injectUpdateView(UpgradePresenter instance,
      FileUtils view) {
    instance.fileUtils = view;
  }

  public static void injectUpdateCallback(UpgradePresenter instance,
      ApiLocator callback) {
    instance.apiLocator = callback;
  }

  public static void injectDownloadTask(UpgradePresenter instance,
      AppPrefs task) {
    instance.appPrefs = task;
  }

  public static void injectUpgradeConfig(UpgradePresenter instance,
      UpdateConfigRepository config) {
    instance.updateConfigRepository = config;
  }
}
