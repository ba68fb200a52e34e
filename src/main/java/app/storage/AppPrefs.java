/*
 * Wraps the app's default SharedPreferences with typed getters and setters for install identity,
 * launch and boot counters, channel state, ad counts and device flags. Every setter writes through
 * apply(), so the new value is visible to later reads at once while the disk write happens in the
 * background. Several counters are stored as a local day stamp and a number joined by '#', so
 * their getters fall back to 0 once the day changes. The converter field is filled in after
 * construction and is used only by the hidden-channel methods.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.runtime.JsonCompat;
import lansatec.com.BuildConfig;

public class AppPrefs {

  /**
   * JSON converter for the hidden-channel lists; the constructor leaves it unset, and
   * AppPrefsFactory assigns it through AppPrefsInjector right after building the instance.
   */
  public JsonCompat converter;
  public SharedPreferences prefs;

  public AppPrefs(Context context) {
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public SharedPreferences getPrefs() {
    return prefs;
  }

  /**
   * Returns a persistent install ID: the first call, or the first after clearAll, makes a random
   * UUID, and later calls read back the same string.
   */
  public String getUniqueId() {
    String id = prefs.getString("pref_unique_id", null);
    if (TextUtils.isEmpty(id)) {
      id = UUID.randomUUID().toString();
    }
    // Written back on every call, not only when newly made; for an existing ID this stores the
    // same value again.
    prefs.edit().putString("pref_unique_id", id).apply();
    return id;
  }

  public boolean isWatchMode() {
    // Reads as true until setWatchMode stores otherwise; SettingsPrefs checks this flag before
    // returning two of its modes.
    return prefs.getBoolean("pref_watch_mode", true);
  }

  public void setWatchMode(boolean watchMode) {
    prefs.edit().putBoolean("pref_watch_mode", watchMode).apply();
  }

  public void clearAll() {
    // Wipes every key in the default file, including the unique ID, install time and counters;
    // getters then return their defaults and getUniqueId makes a new ID.
    prefs.edit().clear().apply();
  }

  public void saveAppVersion() {
    // Stores the running build's version code; getAppVersion returns 0 until this has been called
    // once.
    prefs.edit().putInt("pref_app_version", BuildConfig.VERSION_CODE).apply();
  }

  public int getAppVersion() {
    return prefs.getInt("pref_app_version", 0);
  }

  /**
   * Holds the first read of the first-use flag for the life of this instance; null means it has
   * not been read yet.
   */
  public Boolean firstUseCache = null;

  public boolean isFirstUse() {
    if (firstUseCache != null) {
      return firstUseCache;
    }
    // The assignment inside return fills the cache and yields the same value, so later calls skip
    // the prefs read.
    return firstUseCache = prefs.getBoolean("pref_first_use_hdp", true);
  }

  public void markFirstUseDone() {
    // Writes only the stored flag and leaves firstUseCache as it is, so an instance that already
    // read true keeps returning true; a new AppPrefs reads false.
    prefs.edit().putBoolean("pref_first_use_hdp", false).apply();
  }

  /**
   * Only ever stores true; nothing in this class sets it back to false except clearAll.
   */
  public void markLowDevice() {
    prefs.edit().putBoolean("pref_is_low_device", true).apply();
  }

  public int getAppMode() {
    return prefs.getInt("pref_app_mode", 0);
  }

  public void setAppMode() {
    // Takes no argument and always stores 1, moving getAppMode from its default 0 to 1; only
    // clearAll returns it to 0.
    prefs.edit().putInt("pref_app_mode", 1).apply();
  }

  public long getInstalledTime() {
    // 0 marks the time as not yet recorded: the first call stamps the current wall-clock time in
    // millis and every later call returns that stamp.
    long installedTime = prefs.getLong("prf_hdp_installed_time", 0);
    if (installedTime == 0) {
      installedTime = System.currentTimeMillis();
      prefs.edit().putLong("prf_hdp_installed_time", installedTime).apply();
    }
    return installedTime;
  }

  public int getAutoRestartDays() {
    return prefs.getInt("pref_auto_restart_days", 0);
  }

  public void setAutoRestartDays(int days) {
    prefs.edit().putInt("pref_auto_restart_days", days).apply();
  }

  public void saveTodayLaunchTimes(int times) {
    // Stored as the local date in yyyyMMdd form, a '#', then the count; getTodayLaunchTimes
    // compares the date part with today's date.
    prefs.edit().putString("pref_today_launch_times",
        new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())
            + "#" + times).apply();
  }

  public void saveSystemBootTimes(int systemBootTimes) {
    // Same date#count format as the launch counter, read back by getSystemBootTimes.
    prefs.edit().putString("pref_system_boot_times",
        new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())
            + "#" + systemBootTimes).apply();
  }

  public void setCurrentChannelVersion(int version) {
    prefs.edit().putInt("pref_current_channel_version", version).apply();
  }

  /**
   * An unset, empty or '#'-less value gives 0, and a date other than today gives 0, so the count
   * resets with the day. A value saved today with times 3 returns 3; the same value read the next
   * day returns 0.
   */
  public int getTodayLaunchTimes() {
    int todayLaunchTime = 0;
    String s = prefs.getString("pref_today_launch_times", null);
    try {
      if (TextUtils.isEmpty(s) || !s.contains("#")) {
        todayLaunchTime = 0;
      } else {
        String[] split = s.split("#");
        if (new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())
            .equals(split[0])) {
          todayLaunchTime = Integer.parseInt(split[1]);
        } else {
          todayLaunchTime = 0;
        }
      }
    } catch (Exception e) {
      // A malformed value, such as one ending in '#' (split gives one part) or a non-number after
      // '#', throws inside the try; the variable is still 0, so 0 is returned.
      e.printStackTrace();
    }
    return todayLaunchTime;
  }

  /**
   * Same parse and day check as getTodayLaunchTimes, on the boot-count key.
   */
  public int getSystemBootTimes() {
    int systemBootTimes = 0;
    String s = prefs.getString("pref_system_boot_times", null);
    try {
      if (TextUtils.isEmpty(s) || !s.contains("#")) {
        systemBootTimes = 0;
      } else {
        String[] split = s.split("#");
        if (new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())
            .equals(split[0])) {
          systemBootTimes = Integer.parseInt(split[1]);
        } else {
          systemBootTimes = 0;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return systemBootTimes;
  }

  public boolean isDeviceEmulator() {
    return prefs.getBoolean("pref_device_is_emulator", false);
  }

  public void setDeviceEmulator(boolean result) {
    prefs.edit().putBoolean("pref_device_is_emulator", result).apply();

  }

  public boolean isLowDevice() {
    return prefs.getBoolean("pref_is_low_device", false);
  }

  public void setLastHiddenChannels(List<Integer> hiddenChannels) {
    // Stored as a JSON string, so converter must have been injected before this is called.
    String str = converter.toJson(hiddenChannels);
    prefs.edit().putString("pref_last__hidden_channel", str).apply();
  }

  public List<Integer> getLastHiddenChannels() {
    // An unset key reads as ""; if the converter gives null for it, an empty list is returned
    // instead.
    String str = prefs.getString("pref_last__hidden_channel", "");
    Integer[] array = converter.fromJson(str, Integer[].class);
    if (array == null) {
      array = new Integer[0];
    }
    // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or remove
    // items.
    return Arrays.asList(array);
  }

  public void setLastHiddenChannelTypes(List<Integer> hiddenChannels) {
    String str = converter.toJson(hiddenChannels);
    prefs.edit().putString("pref_last_hidden_channel_type", str).apply();
  }

  public List<Integer> getLastHiddenChannelTypes() {
    String str = prefs.getString("pref_last_hidden_channel_type", "");
    Integer[] array = converter.fromJson(str, Integer[].class);
    if (array == null) {
      array = new Integer[0];
    }
    return Arrays.asList(array);
  }

  public void setRecentChannelId(int id) {
    prefs.edit().putInt("pref_recently_played_channel_id", id).apply();
  }

  public int getRecentChannelId() {
    return prefs.getInt("pref_recently_played_channel_id", 0);
  }

  //时间格式（yyyyMMdd）#数字
  public void saveTodayAdShowCount(int channelId, int times) {
    // The channel ID is appended to the key after the colon, so each channel keeps its own daily
    // count.
    prefs.edit().putString("pref_today_ad_show_count:" + channelId,
        new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())
            + "#" + times).apply();
  }

  //时间格式（yyyyMMdd）#数字
  public int getTodayAdShowCount(int channelId) {
    // Same day-checked parse as getTodayLaunchTimes, on this channel's key: a missing, stale or
    // malformed value gives 0.
    int todayAdShowCount = 0;
    String s = prefs.getString("pref_today_ad_show_count:" + channelId, null);
    try {
      if (TextUtils.isEmpty(s) || !s.contains("#")) {
        todayAdShowCount = 0;
      } else {
        String[] split = s.split("#");
        if (new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())
            .equals(split[0])) {
          todayAdShowCount = Integer.parseInt(split[1]);
        } else {
          todayAdShowCount = 0;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return todayAdShowCount;

  }

  public void markReportNotStartedToday() {
    // Stores the time of the call in epoch millis, not a count; getReportNotStartTime returns 0
    // until this runs once.
    prefs.edit().putLong("pref_record_report_not_start_today_times",
        System.currentTimeMillis()).apply();
  }

  public long getReportNotStartTime() {
    return prefs.getLong("pref_record_report_not_start_today_times", 0);
  }

  /**
   * 取消广告次数
   */
  public int getCancelAdTimes() {
    return prefs.getInt("1002_pref_cancel_ad_times", 0);
  }

  public void incrementCancelAdTimes() {
    // Starts from 0 when unset, so the first call stores 1.
    int times = getCancelAdTimes();
    prefs.edit().putInt("1002_pref_cancel_ad_times", times + 1).apply();
  }

  public void incrementLaunchCount() {
    // The launch count is kept under "pref_hdp_launch_time" and read back by getHdpLaunchCount.
    long launch = getHdpLaunchCount();
    prefs.edit().putLong("pref_hdp_launch_time", launch + 1).apply();
  }

  public void setNotNotifyDate(String currentDate) {
    prefs.edit().putString("pref_not_notify_date", currentDate).apply();
  }

  public String getNotNotifyDate() {
    return prefs.getString("pref_not_notify_date", "");
  }

  public boolean isUpgradeDisabled() {
    return prefs.getBoolean("pref_disable_app_upgrade", false);


  }

  public void setRecentChannelType(int type) {
    prefs.edit().putInt("pref_recently_played_channel_type", type).apply();
  }

  public int getRecentChannelType() {
    return prefs.getInt("pref_recently_played_channel_type", 0);
  }

  public int getUserManualHideBootChannel() {
    // -1 tells the unset state apart from a real channel ID such as 0.
    return prefs.getInt("pref_user_manual_hide_boot_channel", -1);
  }

  public void setUserManualHideBootChannel(int channelId) {
    prefs.edit().putInt("pref_user_manual_hide_boot_channel", channelId).apply();
  }

  public int getUserManualHideBootType() {
    // -1 when unset, like the boot-channel getter above.
    return prefs.getInt("pref_user_manual_hide_boot_type", -1);
  }

  public void setUserManualHideBootType(int type) {
    prefs.edit().putInt("pref_user_manual_hide_boot_type", type).apply();
  }

  public long getHdpLaunchCount() {
    // Same key that incrementLaunchCount writes; 0 until the first increment.
    return prefs.getLong("pref_hdp_launch_time", 0);
  }

  public boolean isHighCpuRate() {
    return prefs.getBoolean("pref_is_high_cpu_rate", false);
  }

  public void setHighCpuRate(Boolean value) {
    // putBoolean takes a primitive, so a null argument throws NullPointerException when unboxed.
    prefs.edit().putBoolean("pref_is_high_cpu_rate", value).apply();
  }
}
