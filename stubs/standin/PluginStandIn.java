package standin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.lansatec.api.ActivityApi;
import com.lansatec.api.AspectApi;
import com.lansatec.api.CompatibilityApi;
import com.lansatec.api.EncryptApi;
import com.lansatec.api.HdpApi;
import com.lansatec.api.RemoteApi;
import com.lansatec.api.StatisticsApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's plug-ins, which are separate downloaded programs that can't be had here.
 * It logs lifecycle, statistics and aspect calls; HdpApi answers ISP and region from its settings
 * (prefs "hdp_plugin") and the current EPG, blocked programmes and channels, voice keywords and
 * shop channels from a data file of the back end (plugins/hdp.json); EncryptApi signs with an MD5
 * digest of its arguments; CompatibilityApi and RemoteApi answer from its settings with the app's
 * own defaults. StartApp registers it into the App's ApiLocator, as the plug-in loader would.
 */
public class PluginStandIn implements ActivityApi, StatisticsApi, HdpApi, CompatibilityApi, AspectApi,
        EncryptApi, RemoteApi {

    private static final String TAG = "PluginStandIn";

    private final SharedPreferences settings;
    private final JSONObject data;

    public PluginStandIn(Context context, File dataFile) throws Exception {
        settings = context.getSharedPreferences("hdp_plugin", Context.MODE_PRIVATE);
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    private static boolean contains(JSONArray array, Object value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (String.valueOf(array.opt(i)).equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    private void log(String call) {
        Log.i(TAG, call);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log("onActivityCreated " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log("onActivityStarted " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log("onActivityResumed " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log("onActivityPaused " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log("onActivityStopped " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        log("onActivitySaveInstanceState " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log("onActivityDestroyed " + activity.getClass().getSimpleName());
    }

    @Override
    public void onPlayChannel(JSONObject channel) {
        log("onPlayChannel " + channel.optInt("num") + " " + channel.optString("name"));
    }

    @Override
    public void onStopChannel(JSONObject channel, long seconds) {
        log("onStopChannel " + channel.optInt("num") + " " + channel.optString("name") + " " + seconds + "s");
    }

    @Override
    public void onExitApp() {
        log("onExitApp");
    }

    @Override
    public void countHiddenShoppingChannel(int count) {
        log("countHiddenShoppingChannel " + count);
    }

    @Override
    public String getIsp() {
        return settings.getString("isp", "电信");
    }

    @Override
    public String getRegion() {
        return settings.getString("region", "广东");
    }

    @Override
    public String getCurrentEpg(String epgId) {
        // A channel without a programme gets an empty name, as the adapters' streams need a value.
        return epgId == null ? "" : data.optJSONObject("epg").optString(epgId);
    }

    @Override
    public boolean getCurrentEpgIsBlocked(String epgId) {
        return contains(data.optJSONArray("blockedEpgs"), getCurrentEpg(epgId));
    }

    @Override
    public boolean inspectBlockByEpg(int num, String epg, boolean isBlockedByFlavor) {
        return contains(data.optJSONArray("blockedEpgs"), epg);
    }

    @Override
    public boolean inspectBlock(int num, boolean isBlockedByFlavor) {
        return num == -1 ? isBlockedByFlavor : contains(data.optJSONArray("blockedChannels"), num);
    }

    @Override
    public List<String> getVoiceKeyword(String text) {
        List<String> keywords = new ArrayList<>();
        JSONArray channels = data.optJSONObject("voiceKeywords").optJSONArray("allChannels");
        for (int i = 0; i < channels.length(); i++) {
            JSONArray words = channels.optJSONObject(i).optJSONArray("keyword");
            for (int j = 0; j < words.length(); j++) {
                if (text.contains(words.optString(j).toLowerCase())) {
                    keywords.add(words.optString(j));
                }
            }
        }
        return keywords;
    }

    @Override
    public String getVoiceKeywords() {
        return data.optJSONObject("voiceKeywords").toString();
    }

    @Override
    public boolean isShopChannel(int num, String epg) {
        return contains(data.optJSONArray("shopChannels"), num);
    }

    @Override
    public boolean isOpenShafaAddCustomChannel() {
        return settings.getBoolean("custom_channel", false);
    }

    @Override
    public boolean enablePlayback() {
        return settings.getBoolean("playback", false);
    }

    @Override
    public boolean supportMediaCodec() {
        return settings.getBoolean("media_codec", true);
    }

    @Override
    public boolean enabledAndroidMedia() {
        return settings.getBoolean("android_media", true);
    }

    @Override
    public boolean enableMediaLightweightRelease() {
        return settings.getBoolean("lightweight_release", true);
    }

    @Override
    public boolean enableLivePlaySingleScheduler() {
        return settings.getBoolean("single_scheduler", true);
    }

    @Override
    public boolean enableFixedThreadPool() {
        return settings.getBoolean("fixed_thread_pool", false);
    }

    @Override
    public boolean enabledTextureView() {
        return settings.getBoolean("texture_view", false);
    }

    @Override
    public boolean enabledLowDeviceMode() {
        return settings.getBoolean("low_device", false);
    }

    @Override
    public void aspectAtLaunch() {
        log("aspectAtLaunch");
    }

    @Override
    public void execChannelManagerHook() {
        log("execChannelManagerHook");
    }

    @Override
    public String aceCalc(String cardNum, String phone, String oemId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((cardNum + phone + oemId).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getRemotePort() {
        return settings.getInt("remote_port", 12321);
    }
}
