package app.storage;

/**
 * These setters write fields straight onto the target. They are used by ChannelManagerProvider
 * after construction.
 */
public abstract class ChannelManagerBinder {
    public static void setContext(SettingsPrefs target,
                                  android.content.Context value) {
        target.context = value;
    }

    public static void setOptions(SettingsPrefs target,
                                  app.storage.AppPrefs value) {
        target.appPrefs = value;
    }
}
