/*
 * Assigns MainPresenter's block checker, launch initializer and app prefs fields directly, so
 * those fields must be public. Each call replaces the previous value, null included.
 * MainPresenterFactory.get() invokes all three.
 */
package app.inject;

import com.lansatec.app.ui.main.presenter.MainPresenter;

import app.advert.LaunchInitializer;
import app.runtime.BlockChecker;
import app.storage.AppPrefs;

/**
 * Static setters for MainPresenter fields.
 */
public abstract class MainPresenterInjector {
  public static void injectBlockChecker(MainPresenter instance, BlockChecker blockChecker) {
    instance.blockChecker = blockChecker;
  }

  public static void injectLaunchInitializer(MainPresenter instance, LaunchInitializer launchInitializer) {
    instance.launchInitializer = launchInitializer;
  }

  public static void injectAppPrefs(MainPresenter instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
