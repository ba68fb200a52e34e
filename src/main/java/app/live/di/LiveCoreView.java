/*
 * Declares what a caller can ask a LiveCoreView implementation to do beyond FrameView. This covers
 * playback calls such as playChannel, seekChannel, stopPlay and setVolume, toggles like
 * setFullScreen and setLocked, and show or hide calls for loading, error, retry and controls.
 */
package app.live.di;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;
import java.util.Map;

import app.frame.inject.FrameView;
import app.runtime.Optional;

public interface LiveCoreView extends FrameView {
    void stopPlay();

    void updateChannel(ChannelModel channel);

    void hideSources();

    void setFullScreen(boolean fullScreen);

    void setLocked(boolean isLocked);

    void refresh();

    void showFavorite(ChannelModel channel);

    void showControls();

    void onResume();

    void hideLoading();

    void showSources(String source, List<String> otherSources);

    void showToast(String message);

    void clearFavorite();

    void reportEvent(String event, Map<String, String> params, int count);

    void showError();

    /**
     * advertModel is the runtime package's Optional, not java.util.Optional, and is declared
     * without a type argument.
     */
    void playChannel(ChannelModel channel, Optional advertModel);

    void finishView();

    void showLoading();

    void showNoNetwork();

    /**
     * programs is a raw List, so its element type is not checked by the compiler.
     */
    void showPrograms(ChannelModel channel, List programs);

    void showEmpty();

    void hideControls();

    void hideRetry();

    void showRetry();

    void seekChannel(ChannelModel channel, int index, long offset);

    void showChannelInfo(ChannelModel channel);

    void setVolume(float volume);
}
