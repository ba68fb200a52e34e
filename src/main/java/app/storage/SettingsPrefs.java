/*
 * Stores playback and channel settings in a private preferences file named "setting", apart from
 * the default file used by AppPrefs and ScreenPrefs. It builds its own ScreenPrefs, but the
 * appPrefs field is not set by the constructor and must be assigned before the text-size or
 * left/right getters run, since both consult the watch-mode flag.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {

  public Context context;
  public SharedPreferences prefs;
  public AppPrefs appPrefs;
  public ScreenPrefs screenPrefs;

  public SettingsPrefs(Context context) {
    prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    screenPrefs = new ScreenPrefs(context);
  }


  public void clearAll() {
    // Clears only the "setting" file; values kept by AppPrefs and ScreenPrefs stay.
    prefs.edit().clear().apply();
  }

  public boolean isSpeedChangeChannel() {
    return prefs.getBoolean("pref_speed_change_channel", false);
  }

  public void setSpeedChangeChannel(boolean change) {
    prefs.edit().putBoolean("pref_speed_change_channel", change).apply();
  }

  public int getBootChannelMode() {
    return prefs.getInt("pref_boot_channel_mode", 0);
  }

  public void setBootChannelMode(int mode) {
    prefs.edit().putInt("pref_boot_channel_mode", mode).apply();
  }

  public int getChannelListVersion() {
    // When the key is unset, the value reads as 2.
    return prefs.getInt("pref_channel_list_v2", 2);
  }

  public void setChannelListVersion(int version) {
    prefs.edit().putInt("pref_channel_list_v2", version).apply();
  }

  public int getDisplayTextSizeMode() {
    // When watch mode is off, 1 is returned whatever is stored; the setter still stores, and that
    // value shows again once watch mode is back on.
    if (!appPrefs.isWatchMode()) {
      return 1;
    }
    return prefs.getInt("pref_display_text_size_mode", 0);
  }

  public void setDisplayTextSizeMode(int mode) {
    prefs.edit().putInt("pref_display_text_size_mode", mode).apply();
  }


  public boolean isChannelEpgOpen() {
    // Reads as true until switched off.
    return prefs.getBoolean("pref_open_channel_epg", true);
  }

  public void setChannelEpgOpen(boolean open) {
    prefs.edit().putBoolean("pref_open_channel_epg", open).apply();
  }

  public boolean isVoiceSupportOpen() {
    return prefs.getBoolean("pref_open_voice_support", true);
  }

  public void setVoiceSupportOpen(boolean open) {
    prefs.edit().putBoolean("pref_open_voice_support", open).apply();
  }

  public boolean isOpenSystemBoot() {
    return prefs.getBoolean("pref_open_system_boot", false);
  }

  public void setOpenSystemBoot(boolean open) {
    prefs.edit().putBoolean("pref_open_system_boot", open).apply();
  }

  public String getSelectedRegion() {
    // Returns null when no region has been chosen, unlike the other string getters here.
    return prefs.getString("pref_selected_region", null);
  }

  //地区频道是否展示
  public void setRegionChannelVisible(boolean visible) {
    prefs.edit().putBoolean("pref_region_channel_visibility", visible).apply();
  }

  public boolean isRegionChannelVisible() {
    return prefs.getBoolean("pref_region_channel_visibility", true);
  }

  public void setSelectedRegion(String region) {
    prefs.edit().putString("pref_selected_region", region).apply();
  }
  public int getLeftAndRight() {
    // Same watch-mode override as getDisplayTextSizeMode: 1 when watch mode is off.
    if (!appPrefs.isWatchMode()) {
      return 1;
    }
    return prefs.getInt("pref_left_and_right", 0);
  }

  public void setLeftAndRight(int mode) {
    prefs.edit().putInt("pref_left_and_right", mode).apply();
  }

  public int getUpAndDown() {
    return prefs.getInt("pref_up_and_down", 0);
  }

  public void setUpAndDown(int mode) {
    prefs.edit().putInt("pref_up_and_down", mode).apply();
  }
  public int getMediaQualityType() {
    return prefs.getInt("pref_media_quality_type", 0);
  }

  public void setMediaQualityType(int type) {
    prefs.edit().putInt("pref_media_quality_type", type).apply();
  }

  public boolean isLoadingViewEnabled() {
    // Reads as true until disabled.
    return prefs.getBoolean("pref_loading_view", true);
  }

  public void setLoadingViewEnabled(boolean enabled) {
    prefs.edit().putBoolean("pref_loading_view", enabled).apply();
  }

}
