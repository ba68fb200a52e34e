/*
 * Serializes the whole list with Gson into one string preference; each save overwrites the
 * previous one.
 */
package app.store;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.channel.ChannelItem;

/**
 * Keeps the latest exported channel list as JSON in the preferences file "channel_store".
 */
public abstract class ChannelStore {
    public static final String PREFS_NAME = "channel_store";
    public static final String KEY_CHANNELS = "channels";

    /**
     * Replaces the stored list with the given one.
     */
    public static void saveChannels(Context context, ArrayList<ChannelItem> items) {
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // a null list is stored as the JSON text null.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_CHANNELS, new Gson().toJson(items))
                .apply();
    }
}
