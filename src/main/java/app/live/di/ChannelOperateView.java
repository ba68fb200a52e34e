/*
 * Declares FrameView callbacks for playback start, messages, source lists with a channel id or
 * index, playing a ChannelModel, loading, refresh and dismissing a dialog.
 */
package app.live.di;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import app.frame.inject.FrameView;

public interface ChannelOperateView extends FrameView
{
    void onPlayStart();

    void showMessage(String message);

    void showSourceList(List sources, long channelId, int index);

    void showSourceIndex(List sources, int index);

    void playChannel(ChannelModel channel, long sourceIndex);

    void showLoading();

    void refresh();

    void dismissDialog();
}
