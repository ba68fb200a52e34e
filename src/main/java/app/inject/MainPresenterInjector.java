package app.inject;

import com.lansatec.app.ui.main.presenter.MainPresenter;

import app.advert.LaunchInitializer;
import app.runtime.BlockChecker;
import app.storage.AppPrefs;

/**
 * Static setters for MainPresenter fields. The View, Model and Callback suffixes do not match the
 * stored types.
 */
public abstract class MainPresenterInjector {
  public static void injectMainModel(MainPresenter instance, BlockChecker model) {
    instance.blockChecker = model;
  }

  public static void injectMainView(MainPresenter instance, LaunchInitializer view) {
    instance.launchInitializer = view;
  }

  public static void injectMainCallback(MainPresenter instance, AppPrefs callback) {
    instance.appPrefs = callback;
  }
}
