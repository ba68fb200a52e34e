/*
 * Screen contract extending FrameView. It covers loading, content, empty and error states,
 * messages and warnings, tab selection, refresh and progress display, plus retry and resume/pause
 * hooks.
 */
package app.inject;

import com.lansatec.app.model.entity.RecommendModel;

import app.frame.inject.FrameView;

public interface HomeView extends FrameView {

    void setRefreshing(boolean refreshing);

    void hideLoading();

    void showRecommend(RecommendModel recommend);

    void showTitle(String title);

    void showContent();

    void showLoading();

    void selectTab(int currentSelectedIndex);

    void showError(String errorMessage);

    void showMessage(String message);

    void showWarning(String message);

    /**
     * Progress arrives as a value with its maximum; the interface sets no range on either.
     */
    void updateProgress(int progress, int maxProgress);

    void showEmptyState();

    void onRetry();

    void onResume();

    void onPause();
}
