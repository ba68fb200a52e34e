/*
 * Starts the local server service when created, checks for an app upgrade, and shows an
 * automatic-restart prompt when notified. In onCreate the upgrade presenter gets installCallback
 * and checks; onResult shows the upgrade dialog, whose confirm button runs
 * requestStoragePermission, which leads to startDownload, and onSuccess turns the downloaded file
 * into an install event. onNotify shows a non-cancelable dialog and starts restartTimer, which
 * rewrites the tip each second and restarts the app when it finishes unless the button restarts it
 * first.
 */
package com.lansatec.app.ui.live;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.service.LocalServerService;
import com.lansatec.app.ui.live.presenter.PlayerBusinessPresenter;
import com.lansatec.app.ui.main.presenter.UpgradePresenter;

import io.reactivex.functions.Consumer;
import app.inject.AppView;
import app.inject.DownloadCallback;
import app.ui.dialog.CustomAlertDialog;
import event.InstallApkEvent;
import lansatec.com.BuildConfig;
import app.frame.inject.LifecycleBound;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;
import app.live.di.PlayerNotifyView;
import app.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import app.runtime.DeviceUtil;
import app.runtime.LogUtils;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PlayerBusinessActivity extends FrameActivity implements PlayerNotifyView, AppView {

    public static final String TAG = LogUtils.makeTag("PlayerBusinessActivity");
    /**
     * Also sizes restartTimer: field initializers run in order, so the timer gets 10 * 1000 =
     * 10000 ms; later changes do not resize it, and onTick overwrites this with the seconds left.
     */
    public int restartSeconds = 10;
    /**
     * Null until onNotify inflates the dialog, which is why onTick checks it.
     */
    public TextView tipView;
    public AlertDialog dialog;
    @LifecycleBound
    PlayerBusinessPresenter mPlayerBusinessPresenter;
    @LifecycleBound
    UpgradePresenter mUpgradePresenter;

    /**
     * 升级提示框超时取消的
     */
    public Disposable countdownDisposable;
    /**
     * 用于安装APK的提示框
     */
    public CustomAlertDialog updateDialog;

    public final CountDownTimer restartTimer = new CountDownTimer(restartSeconds * 1000, 1000) {
        @Override
        public void onFinish() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            DeviceUtil.restartApp(PlayerBusinessActivity.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds: 7400 ms left gives 7.
            restartSeconds = (int) (millisUntilFinished / 1000);
            if (tipView != null) {
                tipView.setText(String.format(Locale.getDefault(),
                        "检测到您%d天没有重启过本程序了，为了给您更好的体验，APP将在%d秒后自动重启",
                        mPlayerBusinessPresenter.getAutoRestartDays(), restartSeconds));
            }
        }
    };

    public final DownloadCallback installCallback = new DownloadCallback() {
        @Override
        public void onSuccess(File file) {
            onInstallApkEvent(new InstallApkEvent(file.getPath()));
        }

        @Override
        public void onError(Throwable throwable) {
            showToast("安装包下载失败");
        }

        @Override
        public void onResult(String description, boolean forceUpgrade) {
            // A forced upgrade passes null as the later-button label and blocks cancelling; the
            // message joins a fixed version string and the Base64 form of a fixed word with an
            // underscore, then the description.
            updateDialog = new CustomAlertDialog.DialogBuilder(PlayerBusinessActivity.this)
                    .setTitle("发现新版本")
                    .setMessage(String.format(Locale.getDefault(), "当前版本：%s_%s\n\n%s", "6.0.2",
                            Base64.encodeToString("speed".getBytes(), Base64.NO_PADDING | Base64.NO_WRAP), description))
                    .setPositiveButton(R.string.upgrade_now, this::onPositiveClick)
                    .setNeutralButton(forceUpgrade ? null : getString(R.string.upgrade_later), this::onNegativeClick)
                    .setCancelable(!forceUpgrade).setOnCancelListener(DialogInterface::dismiss)
                    .setOnDismissListener(this::onDialogDismiss).show();
            // Only an optional upgrade gets a 60-second main-thread timeout that dismisses the
            // dialog.
            if (!forceUpgrade) {
                countdownDisposable = Completable.timer(60, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(this::onUpgradeDialogTimeout);
            }
        }

        private void onPositiveClick(DialogInterface dialogInterface, int i) {
            requestStoragePermission();
            dialogInterface.dismiss();
        }

        private void onNegativeClick(DialogInterface dialogInterface, int i) {
            mUpgradePresenter.cancelUpgrade();
            dialogInterface.dismiss();
        }

        // Disposes a pending timeout so it cannot fire for a closed dialog; clearing the field
        // keeps the null check correct next time.
        private void onDialogDismiss(DialogInterface dialogInterface) {
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
                countdownDisposable = null;
            }
        }

        private void onUpgradeDialogTimeout() {
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
        }
    };

    /**
     * From API 24 the download starts with no runtime request. Below that, requestEach emits one
     * Permission per requested permission, so the consumer runs once for each of the two: granted
     * downloads, a denial that still allows a rationale re-runs this whole method, and a final
     * denial downloads only if the presenter reports writable storage, else shows a failure toast.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUpgradePresenter.startDownload();
        } else {
            new RxPermissions(this)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object result) {
                            onPermissionResult((Permission) result);
                        }

                        public void onPermissionResult(Permission permissionState) {
                            if (permissionState.granted) {
                                mUpgradePresenter.startDownload();
                            } else if (permissionState.shouldShowRequestPermissionRationale) {
                                requestStoragePermission();
                            } else if (mUpgradePresenter.hasWritableStorage()) {
                                mUpgradePresenter.startDownload();
                            } else {
                                showToast("升级失败");
                            }
                        }
                    });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 26 the service is started with startForegroundService; earlier versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, LocalServerService.class));
        } else {
            startService(new Intent(this, LocalServerService.class));
        }
        LogUtils.info(TAG, "[Business] 运行本地服务器");

        if (!BuildConfig.PLUGIN_MODE) {
            Toast.makeText(this, "注意！当前插件模式为工程模式，不能对外发布。", Toast.LENGTH_LONG).show();
        }

        // The callback must be set before checkUpgrade so results have a receiver;
        // mUpgradePresenter must already be injected here.
        mUpgradePresenter.setDownloadCallback(installCallback);
        mUpgradePresenter.checkUpgrade();
    }

    @Override
    public void onNotify() {
        // Each call builds a new dialog and tip view and replaces both fields;
        // setCancelable(false) stops back-press dismissal, leaving the button and onFinish to
        // close it.
        final View customDialogView = View.inflate(this, R.layout.hd_dialog_play_error, null);
        dialog = new AlertDialog.Builder(this).setView(customDialogView)
                .setCancelable(false).create();

        tipView = customDialogView.findViewById(R.id.chk_auto_recover);
        tipView.setText(String.format(Locale.getDefault(),
                "检测到您%d天没有重启过本程序了，为了给您更好的体验，APP将在%d秒后自动重启",
                mPlayerBusinessPresenter.getAutoRestartDays(), restartSeconds));

        customDialogView.findViewById(R.id.btn_ok)
                .setOnClickListener(this::onRestartNowClicked);


        dialog.show();

        restartTimer.start();
    }

    private void onRestartNowClicked(View view) {
        dialog.dismiss();
        // Cancelling keeps onFinish from starting a second, delayed restart.
        restartTimer.cancel();

        DeviceUtil.restartAppNow(PlayerBusinessActivity.this);
    }
}
