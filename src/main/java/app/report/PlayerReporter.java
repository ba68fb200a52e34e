/*
 * Sends player and ad analytics events to StatService and MobclickAgent, writes a log line for
 * most of them, and for channel play and stop also calls StatisticsApi obtained from ApiLocator.
 * Dependencies are public fields that PlayerReporterInjector fills in after construction, so
 * calling a method before injection finds them null. Watch time depends on the shared startTime
 * field: reportChannelWatchTime reports the seconds since the previous reset and then resets it.
 * reportChannelSwitch records currentChannel, which reportCurrentChannelTime later measures.
 */
package app.report;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.lansatec.api.HdpApi;
import com.lansatec.api.StatisticsApi;
import com.lansatec.app.model.entity.ChannelModel;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.runtime.JsonCompat;
import app.runtime.LogUtils;
import app.storage.AppPrefs;

/**
 * 播放器统计上报。
 */
public class PlayerReporter {

    public static final String TAG = LogUtils.makeTag("PlayerReportHook");

    public Context context;

    public DiySourceRepository diySourceRepository;

    public UpdateConfigRepository channelConfig;

    public AppPrefs prefs;

    public ApiLocator apiLocator;

    public JsonCompat serializer;

    /**
     * Epoch milliseconds of the last reset done by reportChannelWatchTime; it keeps its default of
     * zero until the first call.
     */
    public long startTime;
    /**
     * Set by reportChannelSwitch even for null or filtered channels, and read only by
     * reportCurrentChannelTime.
     */
    public ChannelModel currentChannel;

    public void reportSuccess() {
        reportAdEvent("成功");
    }

    public void reportFailed() {
        reportAdEvent("失败");
    }

    public void reportShown() {
        reportAdEvent("展示");
    }

    /**
     * Sends the AD_PUSH event with the given label to both SDKs; StatService also receives a count
     * of 1.
     */
    public final void reportAdEvent(String label) {
        StatService.onEvent(context, "AD_PUSH", label, 1);
        MobclickAgent.onEvent(context, "AD_PUSH", label);
        LogUtils.info(TAG, "[REPORT] 广告事件 - " + label);
    }

    public void reportChannelAdDownload(String channelName) {
        MobclickAgent.onEvent(context, "channelAD_down", channelName);
        LogUtils.info(TAG, "[REPORT] 频道广告下载事件");
    }

    public void reportCopyrightShield(String channelName) {
        MobclickAgent.onEvent(context, "shield_channel", channelName);
        LogUtils.info(TAG, String.format(Locale.getDefault(), "[REPORT] %s - 受到版权屏蔽", channelName));
    }

    public void reportRegionHidden() {
        try {
            // Reports only when the hidden channel list or the hidden type list is non-empty, or
            // when the plugin flag in prefs is true; with none of these, nothing is sent.
            if ((channelConfig.getHiddenChannelIds() != null && !channelConfig.getHiddenChannelIds().isEmpty())
                    || (channelConfig.getHiddenTypeIds() != null && !channelConfig.getHiddenTypeIds().isEmpty())
                    || prefs.getPrefs().getBoolean("pref_channel_hidden_by_plugin", false)) {
                String region = apiLocator.getApi(HdpApi.class).getRegion();
                MobclickAgent.onEvent(context, "hide_channel", region);
                LogUtils.info(TAG, String.format(Locale.getDefault(), "[REPORT] %s - 地区频道被隐藏", region));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportChannelWatchTime(final ChannelModel channel) {
        // A null channel reports nothing and only restarts the timer, so the next channel is
        // measured from now.
        if (channel == null) {
            startTime = System.currentTimeMillis();
            return;
        }

        // Channels whose item id passes isValidType are never timed, but the timer still restarts
        // so they do not inflate the next channel's time.
        if (diySourceRepository.isValidType(channel.getItemId())) {
            startTime = System.currentTimeMillis();
            return;
        }

        // Whole seconds, truncated: 12,999 ms since startTime gives 12.
        long elapsed = (System.currentTimeMillis() - startTime) / 1000L;

        // Only stints longer than 10 s reach the SDKs and the server; exactly 10 s is skipped.
        if (elapsed > 10L) {
            StatService.onEventDuration(context, "channel_time", channel.getName(), elapsed);
            // An anonymous HashMap subclass fills itself in its initializer; elapsed can be
            // captured because it is never reassigned.
            MobclickAgent.onEvent(context, "channel_time_new", new HashMap<String, String>() {
                {
                    put("channelName", channel.getName());
                    put("diffTime", String.valueOf(elapsed));
                }
            });

            // The channel is serialized by JsonCompat and reparsed as a JSONObject; any failure is
            // printed and skipped, so the timer reset below still runs.
            try {
                apiLocator.getApi(StatisticsApi.class)
                        .onStopChannel(new JSONObject(serializer.toJson(channel)), elapsed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Past 900 s (15 minutes) a second event also records the local time as month-day
        // hour:minute, for example 03-07 21:45.
        if (elapsed > 900L && !diySourceRepository.isValidType(channel.getItemId())) {
            MobclickAgent.onEvent(context, "over_15min", new HashMap<String, String>() {
                {
                    put("channelNam", channel.getName());
                    put("currentTime", new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
                }
            });
        }

        // Logged for every timed channel, including stints of 10 s or less that were not sent.
        LogUtils.info(TAG, String.format(Locale.getDefault(), "[REPORT] %s 播放了 %ds", channel.getName(), elapsed));
        // Restarts timing for whatever plays next.
        startTime = System.currentTimeMillis();
    }

    public void reportCurrentChannelTime() {
        // If no channel has been switched to yet, or the last one was null, this only restarts the
        // timer.
        reportChannelWatchTime(currentChannel);
    }

    public void reportAdConfigError(String error) {
        StatService.onEvent(context, "ad_err", "getAdvert异常：" + error, 1);
        MobclickAgent.onEvent(context, "ad_err", "getAdvert异常：" + error);
        LogUtils.info(TAG, "[REPORT] 获取广告配置错误：" + error);
    }

    public void reportChannelManageClick(String channelName) {
        StatService.onEvent(context, "Channel_management", channelName);
        MobclickAgent.onEvent(context, "Channel_management", channelName);
        LogUtils.info(TAG, "[REPORT] 频道管理中点击：" + channelName);
    }

    public void reportPlayErrorAdDownload(String adInfo) {
        MobclickAgent.onEvent(context, "earthAD_down", adInfo);
        LogUtils.info(TAG, "[REPORT] 播放错误下载广告事件");
    }

    public void reportPlayErrorAdShown() {
        MobclickAgent.onEvent(context, "earthAD");
        LogUtils.info(TAG, "[REPORT] 播放错误展示广告事件");
    }

    public void reportChannelSwitch(ChannelModel channel) {
        // Stored before the filter below so reportCurrentChannelTime always sees the latest
        // switch.
        currentChannel = channel;
        if (channel == null || diySourceRepository.isValidType(channel.getItemId())) {
            return;
        }

        StatService.onEvent(context, "event_channel_switch", channel.getName());
        MobclickAgent.onEvent(context, "event_channel_switch", channel.getName());
        LogUtils.info(TAG, "[REPORT] 切换频道：" + channel.getName());

        // Serialization or API failures are printed and swallowed after both SDK events were
        // already sent.
        try {
            apiLocator.getApi(StatisticsApi.class)
                    .onPlayChannel(new JSONObject(serializer.toJson(channel)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportChannelSwitchLegacy(String channelName) {
        StatService.onEvent(context, "event_channel_switch_two", channelName);
        MobclickAgent.onEvent(context, "event_channel_switch_two", channelName);
        LogUtils.info(TAG, "[REPORT] 切换频道（旧版）：" + channelName);
    }

    public void reportSwitchChannelSource(ChannelModel channel) {
        // No null check here: the channel must be non-null or getName throws.
        StatService.onEvent(context, "switch_channel", channel.getName());
        MobclickAgent.onEvent(context, "switch_channel", channel.getName());
        LogUtils.info(TAG, String.format(Locale.getDefault(), "[REPORT] %s 频道触发切换节目源", channel.getName()));
    }
}
