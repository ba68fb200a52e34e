package app.live.di;

import app.frame.inject.FrameView;

/**
 * Apart from showError, every callback takes no arguments and returns nothing.
 */
public interface LiveAdvertView extends FrameView
{
    void showAdvert();

    void showCountdown();

    void onAdvertClick();

    void hideAdvert();

    void dismissAdvert();

    /**
     * The membership checks of LiveCorePresenter report through these.
     */
    void showNetworkError();

    void showOfflineHint();

    void showError(String message);

    void showRetryLimit();

    void openLogin();

    void openPayment();
}
