/*
 * Keeps plugin records in a private preferences file named "plugins", apart from the default file,
 * so AppPrefs.clearAll leaves it alone. It stores one set of plugin display strings plus string
 * values under caller-chosen keys.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansatec.app.model.entity.UpdatePluginModel;

import java.util.HashSet;
import java.util.Set;

public class PluginPrefs {
  public SharedPreferences prefs;

  public PluginPrefs(Context context) {
    this.prefs = context.getSharedPreferences("plugins", Context.MODE_PRIVATE);
  }

  public Set<String> getLocalPluginInfo() {
    // Returns null, not an empty set, when nothing has been saved.
    return prefs.getStringSet("pref_local_plugin_info", null);
  }

  public void saveLocalPluginInfo(Set<UpdatePluginModel> plugins) {
    // Null or empty input returns early, leaving any earlier set in place rather than clearing it.
    if (plugins == null || plugins.isEmpty()) {
      return;
    }
    Set<String> pluginInfo = new HashSet<>();
    for (UpdatePluginModel model : plugins) {
      pluginInfo.add(model.toDisplayString());
    }
    // Replaces the whole stored set; models with equal display strings collapse into one entry.
    prefs.edit().putStringSet("pref_local_plugin_info", pluginInfo).apply();
  }

  public void putPluginValue(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  public String getPluginValue(String key) {
    // A missing key reads as "0".
    return prefs.getString(key, "0");
  }
}
