/*
 * Mutable data holder with no logic; every field is public, and number is held as text.
 */
package app.channel;

/**
 * One entry of the channel list handed to ChannelStore: channel name, channel number as a decimal
 * string, and a type (ApiRepository always sets 0).
 */
public class ChannelItem {
    public String name;
    public String number;
    public int type;
}
