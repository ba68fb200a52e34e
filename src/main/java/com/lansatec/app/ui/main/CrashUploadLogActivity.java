/*
 * Shows a progress dialog that the user cannot cancel, uploads the newest crash trace through
 * logUploader into the "crash" folder, and then finishes the same way on success and on failure.
 * Either way it closes the dialog, shows a toast and exits the whole app. latestCrashLog is static
 * and reads only the file system, so it can run without an activity.
 */
package com.lansatec.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lansatec.app.App;
import com.lansatec.app.frame.FrameActivity;

import java.io.File;

import app.R;
import app.runtime.CrashHandler;
import app.runtime.DeviceUtil;
import app.runtime.LogUtils;
import app.ui.dialog.CompatProgressDialog;
import observer.BaseCompletableObserver;

/**
 * 崩溃后上传日志的页面，由CrashHandler在主线程崩溃时打开：把CrashHandler写下的最新崩溃日志上传到oss的"crash"目录，
 * 上传时显示进度框，结束后提示结果并退出应用。
 */
public class CrashUploadLogActivity extends FrameActivity {
    public static final String TAG = LogUtils.makeTag("CrashUploadLog");

    public CompatProgressDialog progressDialog;

    /**
     * Builds the launch intent and carries the throwable's full stack trace as a string extra
     * under "intent_params_crash_log".
     */
    public static Intent newIntent(Context context, Throwable throwable) {
        Intent intent = new Intent(context, CrashUploadLogActivity.class);
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_params_crash_log", Log.getStackTraceString(throwable));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new CompatProgressDialog(this);
        progressDialog.setMessage(getString(R.string.crash_log_uploading));
        // leave() is the only place that dismisses the dialog, so the user cannot back out of the
        // page while the upload runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // latestCrashLog() returns null when no trace exists, and that null is passed straight to
        // the uploader. The subscription is tied to this activity through bindToLifecycle.
        logUploader.uploadLogFile("crash", latestCrashLog())
                .as(bindToLifecycle())
                .subscribe(new BaseCompletableObserver() {
                    @Override
                    public void onComplete() {
                        LogUtils.info(TAG, "崩溃日志上传成功");
                        leave(getString(R.string.crash_log_upload_success));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.error(TAG, "崩溃日志上传失败：" + e);
                        // Failure also ends in leave(), so the app exits whatever the upload
                        // result.
                        leave(getString(R.string.crash_log_upload_failed));
                    }
                });
    }

    /**
     * The newest crash*.trace under CrashHandler.LOG_DIR, or null when CrashHandler wrote none.
     */
    public static File latestCrashLog() {
        // File.listFiles returns null when the directory is missing or cannot be read, which is
        // why traces is checked before the loop.
        File[] traces = new File(CrashHandler.LOG_DIR).listFiles(
                (dir, name) -> name.startsWith("crash") && name.endsWith(".trace"));
        File latest = null;
        if (traces != null) {
            for (File trace : traces) {
                // The strict comparison keeps the first file seen on a tie, and listFiles order is
                // unspecified. For example, with traces modified at 100 and 200, the one at 200 is
                // returned.
                if (latest == null || trace.lastModified() > latest.lastModified()) {
                    latest = trace;
                }
            }
        }
        return latest;
    }

    /**
     * Dismisses the dialog before the toast and the exit, so the dialog is not still showing when
     * the app goes away.
     */
    private void leave(String outcome) {
        progressDialog.dismiss();
        showToast(outcome);
        DeviceUtil.exitApp((App) getApplication());
    }
}
