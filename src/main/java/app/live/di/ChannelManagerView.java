/*
 * Declares FrameView callbacks for lists of groups, channels and sources, one ChannelModel or its
 * detail, and moving an item between positions.
 */
package app.live.di;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import app.frame.inject.FrameView;

public interface ChannelManagerView extends FrameView
{
    void showChannelGroups(List types);
    void showChannelItems(List channels);
    void showSources(List sources);
    void showChannel(ChannelModel channel);
    void showChannelDetail(ChannelModel channel);
    void moveChannel(int fromPosition, int toPosition);
}
