package app.live.di;

import app.frame.inject.FrameView;

/**
 * Every callback takes no arguments and returns nothing.
 */
public interface LiveAdvertView extends FrameView
{
    void showAdvert();

    void showCountdown();

    void onAdvertClick();

    void hideAdvert();

    void dismissAdvert();
}
