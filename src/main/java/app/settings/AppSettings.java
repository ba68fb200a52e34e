package app.settings;

import android.content.Context;

import app.storage.SettingsPrefs;

/**
 * The user settings a screen reads: the "setting" preferences, as SettingsPrefs reads them. Like
 * SettingsPrefs, appPrefs must be assigned before the text-size and left/right getters are used.
 */
public class AppSettings extends SettingsPrefs {

    public AppSettings(Context context) {
        super(context);
    }
}
