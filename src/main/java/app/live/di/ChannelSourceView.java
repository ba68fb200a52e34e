/*
 * Declares one FrameView callback that receives a list of sources.
 */
package app.live.di;

import java.util.List;

import app.frame.inject.FrameView;

public interface ChannelSourceView extends FrameView
{
    void showSources(List sources);
}
