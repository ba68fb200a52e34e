/*
 * Drives an in-app upgrade in three steps that share two fields. checkUpgrade loads the APK config
 * and, for a newer version, sets offer and passes the description and the force flag to the
 * callback. startDownload fetches offer's APK with RxDownload and waits for the first success or
 * failure status. The APK file is then checked on disk before the callback hears onSuccess or
 * onError, and in both cases onFinish afterwards. cancelUpgrade clears offer and stops a running
 * download. setDownloadCallback must be called before these methods, because the callback is used
 * without a null check.
 */
package com.lansatec.app.ui.main.presenter;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.CancellationException;

import app.advert.AdvertRepository;
import app.advert.UpdateConfigRepository;
import app.inject.AppView;
import app.inject.DownloadCallback;
import app.locator.ApiLocator;
import app.runtime.LogUtils;
import app.storage.AppPrefs;
import app.storage.FileUtils;
import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.UpdateApkConfigModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import lansatec.com.BuildConfig;
import observer.RxObserver;
import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

/**
 * @desc: 应用升级的presenter
 */
@SuppressWarnings("unchecked")
public class UpgradePresenter extends BasePresenter<AppView> {

    public static final String TAG = LogUtils.makeTag("UpgradePresenter");

    public UpdateConfigRepository updateConfigRepository;
    public AdvertRepository advertRepository;
    public AppPrefs appPrefs;
    public ApiLocator apiLocator;
    public FileUtils fileUtils;

    /**
     * Set through setDownloadCallback. Every result path of checkUpgrade, startDownload and
     * cancelUpgrade calls into it.
     */
    public DownloadCallback downloadCallback;
    // 当前提供的新版本，没有时为null
    public UpdateApkConfigModel offer;
    /**
     * Non-null and not disposed means a download is running. startDownload uses that to ignore
     * repeated calls, and cancelUpgrade uses it to decide whether to report a cancel.
     */
    public Disposable downloadDisposable;

    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    /**
     * 读取apk配置，版本号比本应用新时把说明和是否强制升级交给回调
     */
    public void checkUpgrade() {
        // When upgrades are disabled, the method returns without telling the callback anything.
        if (appPrefs.isUpgradeDisabled()) {
            return;
        }
        // 跳过内存中的配置，取镜像上最新的配置
        Single<Object> config = updateConfigRepository.loadApkConfig(true);
        config.observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void onNext(Object config) {
                        // The config Single is untyped, so the emitted value is cast to the model
                        // here.
                        UpdateApkConfigModel model = (UpdateApkConfigModel) config;
                        // Both conditions must hold. For example, with VERSION_CODE 30, a config
                        // of 31 with a URL becomes the offer. A config of 30, or one with an empty
                        // URL, changes nothing, and offer keeps its earlier value.
                        if (model.getVersionCode() > BuildConfig.VERSION_CODE && !TextUtils.isEmpty(model.getApkUrl())) {
                            LogUtils.info(TAG, "[Upgrade] 发现新版本 " + model.getVersionCode());
                            offer = model;
                            downloadCallback.onResult(model.getDescription(), model.isForceUpgrade());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed config load is only logged; the callback is not told.
                        LogUtils.error(TAG, "[Upgrade] 读取升级配置失败 - " + e);
                    }
                });
    }

    /**
     * 放弃本次升级，正在下载的安装包也停止下载
     */
    public void cancelUpgrade() {
        offer = null;
        // onCancel is reported only when a download was actually running. Otherwise the call just
        // clears the state.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
            downloadCallback.onCancel(new CancellationException("升级已取消"));
        }
        // Cleared in every case so that the guard in startDownload lets the next download through.
        downloadDisposable = null;
    }

    /**
     * 用RxDownload把安装包下载到FileUtils.getApkDir()，成功后交给回调安装
     */
    public void startDownload() {
        // Nothing happens without an offer from checkUpgrade or while a download is already in
        // flight.
        if (offer == null || (downloadDisposable != null && !downloadDisposable.isDisposed())) {
            return;
        }
        File rootDir = fileUtils.getApkDir();
        // A missing storage directory reports onError without onStart or onFinish.
        if (rootDir == null) {
            downloadCallback.onError(new FileNotFoundException("未找到合适的存储位置"));
            return;
        }
        String url = offer.getApkUrl();
        // The file name is guessed from the URL alone, with no content disposition or MIME type.
        // For example, a URL ending in "/app-release.apk" is saved as app-release.apk in the APK
        // directory.
        Mission mission = new Mission(url, URLUtil.guessFileName(url, null, null), rootDir.getAbsolutePath());
        // onStart is called before the download subscription begins, so every later onFinish has a
        // matching start.
        downloadCallback.onStart();
        // The download runs on the io scheduler. filter drops all progress statuses and take(1)
        // ends the stream at the first Succeed or Failed. Stream errors go to onDownloadFailed,
        // and the subscription is also ended at the view's ON_DESTROY.
        downloadDisposable = RxDownload.INSTANCE.create(mission, true)
                .subscribeOn(Schedulers.io())
                .filter(status -> status instanceof Succeed || status instanceof Failed)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(status -> onDownloadStatus(mission, status), this::onDownloadFailed);
    }

    /**
     * Uses the same check that startDownload makes before it reports a storage error.
     */
    public boolean hasWritableStorage() {
        return fileUtils.getApkDir() != null;
    }

    private void onDownloadStatus(Mission mission, Status status) {
        if (status instanceof Failed) {
            onDownloadFailed(((Failed) status).getThrowable());
            return;
        }
        // Even a Succeed status is checked against the file on disk. A missing file is treated as
        // a failure with its path in a FileNotFoundException.
        File file = new File(mission.getSavePath(), mission.getSaveName());
        if (file.exists()) {
            LogUtils.info(TAG, "[Upgrade] 安装包下载完成 " + file);
            // onFinish always comes after onSuccess or onError, so a caller can tear down its
            // progress UI in one place.
            downloadCallback.onSuccess(file);
            downloadCallback.onFinish();
        } else {
            onDownloadFailed(new FileNotFoundException(file.getPath()));
        }
    }

    private void onDownloadFailed(Throwable throwable) {
        LogUtils.error(TAG, "[Upgrade] 安装包下载失败 - " + throwable);
        downloadCallback.onError(throwable);
        downloadCallback.onFinish();
    }
}
