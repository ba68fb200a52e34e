package app.live.di;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import app.frame.inject.FrameView;

public interface ChannelOperateView extends FrameView
{
    void onPlayStart();

    void showMessage(String ignore);

    /**
     * Same argument shape as ChannelChooseView.showSourceList. The two interfaces share no parent
     * besides FrameView.
     */
    void showSourceList(List ignore, long ignore2, int ignore3);

    void showSourceIndex(List ignore, int ignore2);

    void playChannel(ChannelModel ignore, long ignore2);

    void showLoading();

    void refresh();

    void dismissDialog();
}
