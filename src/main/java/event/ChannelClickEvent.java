/*
 * An immutable value: the three fields are set once in the constructor and only read back through
 * getters, so a posted event's fields cannot be reassigned. The channel is kept as the same
 * reference that was passed in.
 */
package event;

import com.lansatec.app.model.entity.ChannelModel;

/**
 * A click on a channel row: the channel, the EPG text shown on the row and the row position.
 */
public class ChannelClickEvent {
    private final ChannelModel channel;
    private final String epg;
    private final int position;

    public ChannelClickEvent(ChannelModel channel, String epg, int position) {
        this.channel = channel;
        this.epg = epg;
        this.position = position;
    }

    public ChannelModel getChannel() {
        return channel;
    }

    public String getEpg() {
        return epg;
    }

    public int getPosition() {
        return position;
    }
}
