/*
 * Extends FrameView with the calls a channel-list view takes: showing titles and channel lists,
 * opening a channel menu tied to a View, selecting a channel within a category, scrolling to the
 * selection, and clearing or hiding the list.
 */
package app.live.di;

import android.view.View;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import app.frame.inject.FrameView;

/**
 * View contract for a channel list. Every method returns void.
 */
public interface ChannelGroupListView extends FrameView {
    void scrollToSelected();

    void hideList();

    void showGroupTitle(CharSequence title, CharSequence channel);

    void showChannelMenu(CharSequence title, List<ChannelModel> channels, int id, View view);

    void selectChannel(ChannelModel channel, long categoryId);

    void clearList();

    /**
     * categoryId is a long and offset an int, matching the long categoryId in selectChannel.
     */
    void showChannels(List<ChannelModel> channels, long categoryId, int offset);

    void showTitle(CharSequence title);
}
