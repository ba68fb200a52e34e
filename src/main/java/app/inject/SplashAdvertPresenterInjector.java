/*
 * Assigns SplashAdvertPresenter's advert repository, player reporter and app prefs fields
 * directly, so those fields must be public to be written from this package.
 * SplashAdvertPresenterFactory.get() calls all three on each new presenter.
 */
package app.inject;

import com.lansatec.app.ui.main.presenter.SplashAdvertPresenter;

import app.advert.AdvertRepository;
import app.report.PlayerReporter;
import app.storage.AppPrefs;

/**
 * Field setters for SplashAdvertPresenter. Each overwrites its field.
 */
public abstract class SplashAdvertPresenterInjector {
  public static void injectAdvertRepository(SplashAdvertPresenter instance, AdvertRepository advertRepository) {
    instance.advertRepository = advertRepository;
  }

  public static void injectPlayerReporter(SplashAdvertPresenter instance, PlayerReporter playerReporter) {
    instance.playerReporter = playerReporter;
  }

  public static void injectAppPrefs(SplashAdvertPresenter instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
