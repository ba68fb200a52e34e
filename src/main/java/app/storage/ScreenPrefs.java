/*
 * Reads and writes display and player settings in the default preferences file, looking up each
 * key from a string resource at call time. The aspect mode is the only value with a derived
 * default: when none is stored, it is worked out from the screen size and then saved. The decoder
 * type is kept as a string and parsed back to an int.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import app.R;
import app.runtime.DeviceUtil;

public class ScreenPrefs {

  /**
   * The application context is stored, so the object holds no reference to a caller's Activity; it
   * is also used for the key lookups.
   */
  public Context context;
  public SharedPreferences prefs;

  public ScreenPrefs(Context context) {
    this.context = context.getApplicationContext();
    prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
  }

  public int getAspectMode() {
    String aspectKey = context.getString(R.string.ASPECT_MODE_KEY);
    // -1 means no mode has been stored yet.
    int aspectMode = prefs.getInt(aspectKey, -1);
    if (aspectMode == -1) {
      // no stored mode yet: derive a default from the screen ratio
      float width = DeviceUtil.getScreenWidth(context);
      float height = DeviceUtil.getScreenHeight(context);
      // The ratio is always long side over short side, so orientation doesn't matter: 1920x1080
      // gives 1.78 and mode 4, 1024x768 gives 1.33 and mode 5, 1280x800 gives 1.6 and mode 0.
      if (width > height) {
        double ratio = width / height;
        if (ratio > 1.7) {
          aspectMode = 4;
        } else if (ratio > 1.3 && ratio < 1.4) {
          aspectMode = 5;
        } else {
          aspectMode = 0;
        }
      } else {
        double ratio = height / width;
        if (ratio > 1.7) {
          aspectMode = 4;
        } else if (ratio > 1.3 && ratio < 1.4) {
          aspectMode = 5;
        } else {
          aspectMode = 0;
        }
      }
    }
    // Stores on every call, so a derived default becomes the saved value and the screen is
    // measured only on the first call.
    setAspectMode(aspectMode);
    return aspectMode;
  }

  public void setAspectMode(int aspectMode){
    String aspectKey = context.getString(R.string.ASPECT_MODE_KEY);
    prefs.edit().putInt(aspectKey, aspectMode).apply();
  }

  public long getTimeoutMillis() {
    String timeoutKey = context.getString(R.string.TIMEOUT_MILLIS_KEY);
    // Defaults to 8 seconds, i.e. 8000 ms.
    return prefs.getLong(timeoutKey, TimeUnit.SECONDS.toMillis(8));
  }

  public boolean isFlagA() {
    String flagKey = context.getString(R.string.FLAG_A_KEY);
    return prefs.getBoolean(flagKey, false);
  }

  public boolean isFlagB() {
    String flagKey = context.getString(R.string.FLAG_B_KEY);
    return prefs.getBoolean(flagKey, false);
  }

  public boolean isFlagC() {
    String flagKey = context.getString(R.string.FLAG_C_KEY);
    return prefs.getBoolean(flagKey, false);
  }

  public String getStringValue() {
    String stringKey = context.getString(R.string.STRING_VALUE_KEY);
    return prefs.getString(stringKey, "");
  }

  public int getDecoderType() {
    String intKey = context.getString(R.string.PARSED_INT_VALUE_KEY);
    String stringValue = prefs.getString(intKey, "");
    int intValue = 0;
    try {
      // An empty or non-numeric string throws NumberFormatException, which is ignored, so the
      // result stays 0.
      intValue = Integer.valueOf(stringValue);
    } catch (NumberFormatException ignored) {
    }
    return intValue;
  }

  public void setDecoderType(int value) {
    String intKey = context.getString(R.string.PARSED_INT_VALUE_KEY);
    // Written as a string so that getDecoderType's getString does not meet an int stored under the
    // same key.
    prefs.edit().putString(intKey, String.valueOf(value)).apply();
  }

  public int getIntValueB() {
    String intKey = context.getString(R.string.INT_VALUE_B_KEY);
    return prefs.getInt(intKey, 0);
  }
  public void setIntValueB(int value) {
    String intKey = context.getString(R.string.INT_VALUE_B_KEY);
    prefs.edit().putInt(intKey, value).apply();
  }

  public boolean isFlagD() {
    String flagKey = context.getString(R.string.FLAG_D_KEY);
    return prefs.getBoolean(flagKey, false);
  }

  public boolean isFlagE() {
    String flagKey = context.getString(R.string.FLAG_E_KEY);
    return prefs.getBoolean(flagKey, false);
  }

  public boolean isFlagF() {
    String flagKey = context.getString(R.string.FLAG_F_KEY);
    return prefs.getBoolean(flagKey, false);
  }
}
