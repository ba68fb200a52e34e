/*
 * View contract for reporting an available update and its file size, then the upgrade's success or
 * failure.
 */
package app.inject;

import app.frame.inject.FrameView;

public interface UpgradeView extends FrameView {

    void showUpdateAvailable(String remoteVersion, long fileSize);

    void showUpgradeSuccess();

    void showUpgradeFailed();
}
