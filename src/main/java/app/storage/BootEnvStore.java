/*
 * Holds an Android context, its default SharedPreferences and a file named bootEnv.dat in the
 * app's external config directory. The preferences and the file path are resolved once in the
 * constructor, and isEnabled always returns true.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

public class BootEnvStore {

    public Context context;
    public SharedPreferences defaultPreferences;
    public File bootEnvFile;

    public BootEnvStore(Context context) {
        this.context = context;
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        bootEnvFile = new File(context.getExternalFilesDir("config"), "bootEnv.dat");
    }

    public boolean isEnabled() {
        return true;
    }

    public void writeBootEnv(String text) {
        try {
            okio.Sink sink = okio.Okio.sink(bootEnvFile);
            okio.BufferedSink bufferedSink = okio.Okio.buffer(sink);
            bufferedSink.writeUtf8(text);
            // Overwrites the file with the text as UTF-8; any failure is only printed.
            bufferedSink.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
