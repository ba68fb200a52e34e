/*
 * Declares the FrameView callbacks a presenter can drive: progress, messages, lists of channels,
 * sources and channel types, playing a ChannelModel, and empty, error, loading and dialog states.
 */
package app.live.di;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import app.frame.inject.FrameView;

public interface ChannelChooseView extends FrameView
{
    void onPlayStart();

    void setProgress(int progress);

    void showMessage(String message);

    void showChannels(List channels);

    void showSourceList(List sources, long channelId, int index);

    void showChannelTypes(List types, int index);

    void playChannel(ChannelModel channel, long sourceIndex);

    void showEmpty();

    void refresh();

    void hideLoading();

    void dismissDialog();

    void showError();
}
