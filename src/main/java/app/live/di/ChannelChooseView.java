package app.live.di;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import app.frame.inject.FrameView;

public interface ChannelChooseView extends FrameView
{
    void onPlayStart();

    void setProgress(int ignore);

    void showMessage(String ignore);

    void showChannelSources(List ignore);

    /**
     * Nothing in this interface bounds the long and int arguments; any check belongs to the
     * implementation.
     */
    void showSourceList(List ignore, long ignore2, int ignore3);

    void showSourceIndex(List ignore, int ignore2);

    void playChannel(ChannelModel ignore, long ignore2);

    void showEmpty();

    void refresh();

    void hideLoading2();

    void dismissDialog();

    void showError();
}
