/*
 * Assigns the context and appPrefs fields of an existing SettingsPrefs; each call overwrites
 * whatever the constructor or an earlier assignment left there.
 */
package app.storage;

/**
 * These setters write fields straight onto the target. They are used by SettingsPrefsProvider
 * after construction.
 */
public abstract class SettingsPrefsBinder {
    public static void setContext(SettingsPrefs target,
                                  android.content.Context value) {
        target.context = value;
    }

    public static void setAppPrefs(SettingsPrefs target,
                                   app.storage.AppPrefs value) {
        target.appPrefs = value;
    }
}
