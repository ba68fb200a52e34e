/*
 * A one-method callback that is handed the target time of a time-shift seek.
 */
package dispatch;

/**
 * Receives the time a time-shift seek moves to.
 */
public interface SeekHandler {

    void seekTo(long time);
}
