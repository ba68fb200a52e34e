package com.lansatec.app.ui.main.presenter;

import app.advert.LaunchInitializer;
import app.inject.HomeView;
import app.runtime.BlockChecker;
import app.storage.AppPrefs;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 主页的presenter
 */
public class MainPresenter extends BasePresenter<HomeView> {

    public BlockChecker blockChecker;
    public LaunchInitializer launchInitializer;
    public AppPrefs appPrefs;
}
