/*
 * Sends app-launch statistics to two analytics services, Baidu StatService and Umeng
 * MobclickAgent, and logs each report through LogUtils. Every reporting method uses the context
 * field, and the network report also uses the API locator. Both are public fields set by member
 * injection after the no-argument constructor runs, so no method may be called before injection.
 * Each method maps one input (the operator string, a channel id, a start mode or the device type)
 * to an event name and fires that event on both services.
 */
package app.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.lansatec.api.HdpApi;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import app.locator.ApiLocator;
import app.runtime.DeviceTypeUtil;
import app.runtime.LogUtils;

/**
 * 上报APP启动相关内容
 */
public class AppLaunchReportHook {

  public static final String TAG = LogUtils.makeTag("AppLaunchReportHook");

  public Context context;
  public ApiLocator hdpApiLocator;
  /**
   * Guards reportUserMode so the device-type event is sent at most once per instance; nothing here
   * ever resets it.
   */
  public boolean reported;

  public AppLaunchReportHook() {
  }


  public void reportOperator() {
    try {
      // Any failure here is caught below and only logged, so no event is sent; this covers a null
      // locator, a null API, or a null operator string reaching contains.
      HdpApi api = hdpApiLocator.getApi(HdpApi.class);
      String isp = api.getIsp();
      String region = api.getRegion();
      LogUtils.info(TAG, String.format(Locale.getDefault(), "[REPORT] 当前用户网络: %s - %s",
          region, isp));
      // The branches are tested in order and the first matching substring wins; an operator string
      // that matches none falls through to operator_other, still tagged with the region.
      if (isp.contains("电信")) {
        StatService.onEvent(context, "operator_dianxin", region);
        MobclickAgent.onEvent(context, "operator_dianxin", region);
      } else if (isp.contains("联通")) {
        StatService.onEvent(context, "operator_liantong", region);
        MobclickAgent.onEvent(context, "operator_liantong", region);
      } else if (isp.contains("移动")) {
        StatService.onEvent(context, "operator_yidong", region);
        MobclickAgent.onEvent(context, "operator_yidong", region);
      } else {
        StatService.onEvent(context, "operator_other", region);
        MobclickAgent.onEvent(context, "operator_other", region);
      }
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.error(TAG, "[REPORT] 获取用户网络错误");
    }
  }

  /**
   * 上报开机购物频道
   */
  public void reportPurchaseChannel(int selectId) {
    // Ids not listed leave the name empty, and the empty check below then skips reporting
    // entirely; for example 10064 sends start_yougouwu, while 10065 sends nothing.
    String eventName = "";
    switch (selectId) {
      case 10063:
        eventName = "start_yangguang";
        break;
      case 10064:
        eventName = "start_yougouwu";
        break;
      case 10058:
        eventName = "start_haomaishou";
        break;
      case 20068:
        eventName = "start_duolebo";
        break;
      case 20014:
        eventName = "start_huanqiu";
        break;
    }

    if (!TextUtils.isEmpty(eventName)) {
      StatService.onEvent(context, eventName, Build.MANUFACTURER, 1);
      MobclickAgent.onEvent(context, eventName, Build.MANUFACTURER);
      LogUtils.info(TAG, String.format(Locale.getDefault(), "[REPORT] 上报开机购物频道： %d - %s", selectId, eventName));
    }
  }

  /**
   * 开机启动模式上报
   */
  public void reportStartMode(int mode) {
    String modeName = "";
    // Only 1 and 2 are named; every other mode, including 0 or a negative value, is reported as
    // the system-default event.
    switch (mode) {
      case 2:
        StatService.onEvent(context, "start_last_watch", Build.MANUFACTURER, 1);
        MobclickAgent.onEvent(context, "start_last_watch", Build.MANUFACTURER);
        modeName = "上次观看";
        break;
      case 1:
        StatService.onEvent(context, "start_collection_priority", Build.MANUFACTURER, 1);
        MobclickAgent.onEvent(context, "start_collection_priority", Build.MANUFACTURER);
        modeName = "收藏优先";
        break;
      default:
        StatService.onEvent(context, "start_system_default", Build.MANUFACTURER, 1);
        MobclickAgent.onEvent(context, "start_system_default", Build.MANUFACTURER);
        modeName = "系统默认";
        break;
    }
    LogUtils.info(TAG, "[REPORT] 开机频道启动模式：" + modeName);
  }

  /**
   * 非今日重启APP
   */
  public void reportNoRestart() {
    MobclickAgent.onEvent(context, "No_restart_1", "非今日启动");
    StatService.onEvent(context, "No_restart_1", "非今日启动", 1);
    LogUtils.info(TAG, "[REPORT] 今日未重启App");
  }

  public void reportUserMode() {
    // The device type is read once; phone and non-phone users send different event names, Umeng
    // gets a readable label as the value, and Baidu gets the manufacturer.
    if (!reported) {
      boolean isPhoneUser = DeviceTypeUtil.isPhoneDevice(context);
      String eventName = isPhoneUser ? "event_lunch_user_mode_phone" : "event_lunch_user_mode_tv";
      StatService.onEvent(context, eventName, Build.MANUFACTURER, 1);
      String value = isPhoneUser ? "手机用户" : "盒子用户";
      MobclickAgent.onEvent(context, eventName, value);
      LogUtils.info(TAG, "[REPORT] 当前用户设备：" + value);
      reported = true;
    }
  }
}
