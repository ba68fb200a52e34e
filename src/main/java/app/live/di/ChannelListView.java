/*
 * Declares FrameView callbacks receiving a channel list and a type list.
 */
package app.live.di;

import java.util.List;

import app.frame.inject.FrameView;

public interface ChannelListView extends FrameView
{
    void showChannelList(List channels);
    void showChannelTypes(List types);
}
