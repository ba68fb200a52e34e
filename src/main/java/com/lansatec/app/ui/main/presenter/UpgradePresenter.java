package com.lansatec.app.ui.main.presenter;

import app.advert.AdvertRepository;
import app.advert.UpdateConfigRepository;
import app.inject.AppView;
import app.inject.DownloadCallback;
import app.locator.ApiLocator;
import app.storage.AppPrefs;
import app.storage.FileUtils;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 应用升级的presenter
 */
public class UpgradePresenter extends BasePresenter<AppView> {

    public UpdateConfigRepository updateConfigRepository;
    public AdvertRepository advertRepository;
    public AppPrefs appPrefs;
    public ApiLocator apiLocator;
    public FileUtils fileUtils;

    public DownloadCallback downloadCallback;

    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public void checkUpgrade() {
    }

    public void cancelUpgrade() {
    }

    public void startDownload() {
    }

    public boolean hasWritableStorage() {
        return fileUtils.getApkDir() != null;
    }
}
