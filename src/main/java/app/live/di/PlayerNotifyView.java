/*
 * Declares a view with one callback, onNotify, beyond FrameView.
 */
package app.live.di;

import app.frame.inject.FrameView;

public interface PlayerNotifyView extends FrameView {
    void onNotify();
}
