/*
 * This presenter verifies the viewer's membership and login when the page is created, shows hints
 * about the device's network or offline mode on resume, and downloads apk files on request.
 * Without a token it checks the member type first: type 1 opens login, and any other type goes on
 * to the login-info check. The login-info check either opens payment or forces a re-login. Both
 * checks share retryCount and give up at 20 consecutive failures. A download runs as a single
 * subscription and posts a FileEvent once the file exists.
 */
package com.lansatec.app.ui.live.presenter;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.LoginInfoModel;
import com.lansatec.app.model.entity.MemberTypeModel;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.storage.FileUtils;
import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import app.advert.MemberRepository;
import app.advert.UpdateConfigRepository;

import app.runtime.DeviceTypeUtil;
import app.runtime.LogUtils;

import app.error.MessageException;

import org.greenrobot.eventbus.EventBus;
import event.FileEvent;

import observer.ResultSubscriber;
import observer.RxObserver;

import app.live.di.LiveAdvertView;

import io.reactivex.disposables.Disposable;

import io.reactivex.Completable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

/**
 * @desc: 播放页面主展示逻辑Presenter，包括：
 *          1. 是否是VIP身份验证
 *          2. 身份如果是登录身份的话，验证是否开通收费功能、登录是否过期
 *          3. 下载apk文件
 */
public class LiveCorePresenter extends BasePresenter<LiveAdvertView> {

    public static final String TAG = LogUtils.makeTag("LiveCorePresenter");
    public AppPrefs userSettings;
    public UpdateConfigRepository configRepository;
    public MemberRepository userRepository;
    public SettingsPrefs appSettings;
    public FileUtils storageManager;
    /**
     * While this is non-null and not disposed, a download is running and startDownload ignores new
     * requests.
     */
    public Disposable downloadSubscription;
    // 失败重试次数
    public int retryCount = 0;

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The token decides the starting point: an empty token begins with the member-type check,
        // and any other token goes straight to the login-info check.
        super.onCreate(owner);

        // 检查是否已经登录过
        if (TextUtils.isEmpty(userRepository.getToken())) {
            // 未登录，检查会员类型
            checkMemberType();
        } else {
            // 已经登录了，检查登录信息
            checkLoginInfo();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);

        // On a non-phone device the first-use flag is left set, so the network error appears on
        // every resume until a phone-type run marks it done. After first use, mode 2 on a
        // non-phone shows the offline hint.
        if (userSettings.isFirstUse()) {
            if (!DeviceTypeUtil.isPhoneDevice(getContext())) {
                getView().showNetworkError();
            } else {
                userSettings.markFirstUseDone();
            }
        } else if (userSettings.getAppMode() == 2L
                && !DeviceTypeUtil.isPhoneDevice(getContext())) {
            getView().showOfflineHint();
        }
    }

    /**
     * 下载apk文件
     * @param downloadUrl 下载URL
     */
    public void startDownload(String downloadUrl) {
        // A null directory means there is nowhere to store the apk, so an error is shown and no
        // download starts.
        File rootDir = storageManager.getApkDir();
        if (rootDir == null) {
            getView().showError("未找到合适的存储位置，请插入U盘后重试！");
            return;
        }

        // Only one download at a time; a second call during a download is dropped, even for a
        // different URL.
        if (downloadSubscription == null || downloadSubscription.isDisposed()) {
            // The file name is guessed from the URL alone, because no content-disposition header
            // or MIME type is passed.
            Mission mission = new Mission(downloadUrl,
                    URLUtil.guessFileName(downloadUrl, null, null),
                    rootDir.getAbsolutePath());
            // Each status emitted by the download is handled on the main thread by
            // onDownloadStatus.
            downloadSubscription =
                    RxDownload.INSTANCE.create(mission, true)
                            .subscribeOn(Schedulers.io())
                            // 下载结果回到主线程处理（提示错误、发送文件事件）
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(status -> onDownloadStatus(mission, status));
        }
    }

    /**
     * 获取本地存储的版本号
     * @return 本地存储的版本号
     */
    public int getChannelListVersion() {
        return appSettings.getChannelListVersion();
    }

    /**
     * 退出登录后重新检查会员类型
     */
    public void retryMemberCheck() {
        // Logs out through the repository, then begins again at the member-type check.
        userRepository.logout();
        checkMemberType();
    }

    // =====================================================================================

    /**
     * 检查会员类型
     */
    public final void checkMemberType() {
        userRepository.fetchMemberTypes()
                .as(getView().bindToLifecycle())
                .subscribe(new RxObserver<MemberTypeModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 出错时一分钟后重试，超过次数限制则提示
                        retryCount++;
                        // retryCount counts consecutive failures: failures 1 to 19 retry after one
                        // minute on the io scheduler, and the 20th shows the retry limit and
                        // stops.
                        if (retryCount >= 20) {
                            getView().showRetryLimit();
                        } else {
                            Completable.timer(1L, TimeUnit.MINUTES, Schedulers.io())
                                    .as(getView().bindToLifecycle())
                                    .subscribe(() -> retry());
                        }
                    }

                    private void retry() {
                        checkMemberType();
                    }

                    @Override
                    public void onNext(MemberTypeModel memberTypeModel) {
                        super.onNext(memberTypeModel);

                        // A success resets the shared counter, so that later failures get a fresh
                        // 20 attempts.
                        retryCount = 0;
                        // Type 1 opens the login screen and skips the login-info check.
                        if (memberTypeModel.getType() == 1) {
                            getView().openLogin();
                        } else {
                            checkLoginInfo();
                        }
                    }
                });
    }

    /**
     * 检查登录的信息
     */
    public final void checkLoginInfo() {
        // The request is bound until ON_PAUSE, so a pause cancels it, and nothing in this class
        // restarts it on resume.
        userRepository.fetchMemberInfo()
                .as(getView().bindUntilEvent(Lifecycle.Event.ON_PAUSE))
                .subscribe(new ResultSubscriber<LoginInfoModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A MessageException resets the counter and goes back to the member-type
                        // check after logging out.
                        if (e instanceof MessageException) {
                            // 退出登录然后重新检查
                            retryCount = 0;
                            retryMemberCheck();
                        } else {
                            // 其余情况下重试，并提供一定的重试次数限制
                            retryCount++;
                            // Other errors retry at once, without any delay, and share the same
                            // limit of 20 with the member-type check.
                            if (retryCount >= 20) {
                                getView().showRetryLimit();
                            } else {
                                checkLoginInfo();
                            }
                        }
                    }

                    @Override
                    public void onNext(LoginInfoModel loginInfoModel) {
                        super.onNext(loginInfoModel);
                        // For oemid type 1 only the bill status counts: any value other than 1
                        // opens the payment screen.
                        if (loginInfoModel.getOemidType() == 1) {
                            // Any bill status other than 1 opens the payment screen; status 1
                            // needs no action.
                            if (loginInfoModel.getBillStatus() != 1) {
                                // 用户尚未付费
                                getView().openPayment();
                            }
                        } else {
                            // 检查Token是否有效
                            if (!userRepository.isTokenValid()) {
                                // The invalid token goes through onError as a plain Exception, so
                                // it counts as an ordinary failure: the counter grows and
                                // checkLoginInfo runs again.
                                onError(new Exception("重新登录"));
                            }
                        }
                    }
                });
    }

    /**
     * 取消下载任务
     */
    public final void cancelDownload() {
        // Clearing the field as well lets the next startDownload call begin a new mission.
        if (downloadSubscription != null && !downloadSubscription.isDisposed()) {
            downloadSubscription.dispose();
        }
        downloadSubscription = null;
    }

    /**
     * 下载状态回调，下载完成后发送文件事件
     * @param status 下载状态
     */
    private void onDownloadStatus(final Mission mission, Status status) {
        if (status instanceof Downloading) {
            // 下载中不做处理
        } else if (status instanceof Succeed) {
            // The subscription is released first, so a new download can start right after success.
            cancelDownload();
            File file = new File(mission.getSavePath(), mission.getSaveName());
            // The event is posted only if the saved file is on disk at this point.
            if (file.exists()) {
                EventBus.getDefault().post(new FileEvent(file.getAbsolutePath()));
            }
        } else if (status instanceof Failed) {
            // On failure the subscription is released as well, so the user can start the download
            // again.
            getView().showError("文件下载失败，请检查权限或网络并重新下载");
            cancelDownload();
        }
    }
}
