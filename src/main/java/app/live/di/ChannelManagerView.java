package app.live.di;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import app.frame.inject.FrameView;

public interface ChannelManagerView extends FrameView
{
    void showChannelGroups(List ignore);
    void showChannelItems(List ignore);
    void showSources(List ignore);
    void showChannel(ChannelModel ignore);
    void showChannelDetail(ChannelModel ignore);
    /**
     * Both arguments are plain ints; nothing here checks their range or order.
     */
    void moveChannel(int ignore1, int ignore2);
}
