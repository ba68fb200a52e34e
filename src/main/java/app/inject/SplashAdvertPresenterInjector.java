package app.inject;

import com.lansatec.app.ui.main.presenter.SplashAdvertPresenter;

import app.advert.AdvertRepository;
import app.report.PlayerReporter;
import app.storage.AppPrefs;

/**
 * Field setters for SplashAdvertPresenter. Each overwrites its field, and names like injectAdView
 * do not reflect the stored type.
 */
public abstract class SplashAdvertPresenterInjector {
  public static void injectAdModel(SplashAdvertPresenter instance, AdvertRepository model) {
    instance.advertRepository = model;
  }

  public static void injectAdView(SplashAdvertPresenter instance, PlayerReporter view) {
    instance.playerReporter = view;
  }

  public static void injectAdCallback(SplashAdvertPresenter instance, AppPrefs callback) {
    instance.appPrefs = callback;
  }
}
