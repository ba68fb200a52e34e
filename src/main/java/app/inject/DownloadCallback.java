/*
 * Download callback base: the five lifecycle hooks default to no-ops, while every subclass must
 * implement onResult.
 */
package app.inject;

import java.io.File;

public abstract class DownloadCallback {

    public void onStart() {}

    public void onSuccess(File file ) {}

    public void onError(Throwable throwable) {}

    public void onCancel(Throwable throwable) {}

    public void onFinish() {}

    // 用户应该重点实现的部分
    public abstract void onResult(String description, boolean forceUpgrade);
}
