package dispatch;

/**
 * Receives the time a time-shift seek moves to.
 */
public interface ChannelEventDispatcher {

    void seekTo(long time);
}
