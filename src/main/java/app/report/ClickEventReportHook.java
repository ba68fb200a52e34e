/*
 * Reports menu clicks and list or recommendation events to Baidu StatService and Umeng
 * MobclickAgent. Most getters turn a current setting from SettingsPrefs or ScreenPrefs into a
 * readable label. reportMenuClick picks one of these labels by menu id and sends it as the
 * click_menu value, so the label reflects the setting at the moment of the click. The constructor
 * only builds ScreenPrefs. The context, settings and apiLocator fields are filled by member
 * injection afterwards, and every method that needs them fails until then.
 */
package app.report;

import android.content.Context;
import android.os.Build;

import com.baidu.mobstat.StatService;
import com.lansatec.api.HdpApi;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.locator.ApiLocator;
import app.storage.ScreenPrefs;
import app.storage.SettingsPrefs;

import app.runtime.LogUtils;

/**
 * 上报菜单点击等界面事件
 */
public class ClickEventReportHook {

  public static final String TAG = LogUtils.makeTag("ClickEventReportHook");

  public ScreenPrefs screenPrefs;
  public Context context;
  public SettingsPrefs settings;
  public ApiLocator apiLocator;

  /**
   * The argument is used only to build ScreenPrefs and is not stored; the context field stays null
   * until injectContext runs.
   */
  public ClickEventReportHook(Context context) {
    screenPrefs = new ScreenPrefs(context);
  }

  /**
   * 播放质量名
   */
  public final String getQualityName() {
    // The setting is read again in each branch; any value other than 0, 1 or 2 gives the unknown
    // label.
    if (settings.getMediaQualityType() == 0) {
      return "画质：系统默认";
    } else if (settings.getMediaQualityType() == 1) {
      return "画质：高清优先";
    } else if (settings.getMediaQualityType() == 2) {
      return "画质：流畅优先";
    }
    return "未知";
  }

  /**
   * EPG显示名
   */
  public final String getEpgName() {
    if (settings.isChannelEpgOpen()) {
      return "开启EPG显示";
    } else {
      return "关闭EPG显示";
    }
  }

  /**
   * 加载显示名
   */
  public final String getLoadingName() {
    if (settings.isLoadingViewEnabled()) {
      return "开启加载显示";
    } else {
      return "关闭加载显示";
    }
  }

  /**
   * 极速换台名
   */
  public final String getFastSwitchName() {
    if (settings.isSpeedChangeChannel()) {
      return "开启极速换台";
    } else {
      return "关闭极速换台";
    }
  }

  /**
   * 外省频道名
   */
  public final String getOuterChannelName() {
    if (settings.isRegionChannelVisible()) {
      return "显示外省节目";
    } else {
      return "隐藏外省节目";
    }
  }

  /**
   * 开机启动设置名
   */
  public final String getBootStartName() {
    if (settings.isOpenSystemBoot()) {
      return "开启开机启动";
    } else {
      return "关闭开机启动";
    }
  }

  /**
   * 字体名
   */
  public final String getFontSizeName() {
    switch (settings.getDisplayTextSizeMode()) {
      case 0:
        return "设置中字体";
      case 1:
        return "设置大字体";
      case 2:
        return "设置小字体";
      default:
        return "未知";
    }
  }

  /**
   * 解码名
   */
  public final String getDecoderName() {
    switch (screenPrefs.getDecoderType()) {
      case 0:
        return "切换智能解码";
      case 1:
        return "切换硬解解码";
      case 2:
        return "切换软解解码";
      case 3:
        return "切换系统解码器";
      case 4:
        return "切换exoplayer";
      default:
        return "未知";
    }
  }

  /**
   * 画面比例名
   */
  public final String getAspectRatioName() {
    // Only modes 0, 1, 4 and 5 have labels; any other mode, such as 2 or 3, gives the unknown
    // label.
    switch (screenPrefs.getAspectMode()) {
      case 0:
        return "画面比例全屏";
      case 1:
        return "画面比例原始";
      case 4:
        return "画面比例16:9";
      case 5:
        return "画面比例4:3";
      default:
        return "未知";
    }
  }

  /**
   * 频道上下方向名
   */
  public final String getChannelDirectionName() {
    if (settings.getUpAndDown() == 0) {
      return "开启频道上下正常";
    } else if (settings.getUpAndDown() == 1) {
      return "开启频道上下反转";
    }
    return "未知";
  }

  /**
   * 切换源名
   */
  public final String getChannelSwitchName() {
    if (settings.getLeftAndRight() == 1) {
      return "选择左右切换音量";
    } else if (settings.getLeftAndRight() == 0) {
      return "选择左右换源";
    }
    return "未知";
  }

  /**
   * 开机启动名
   */
  public final String getStartModeName() {
    switch (settings.getBootChannelMode()) {
      case 0:
        return "开机频道系统默认";
      case 1:
        return "开机频道收藏优先";
      case 2:
        return "开机频道上次观看";
      default:
        return "未知";
    }
  }

  /**
   * 语音支持名
   */
  public final String getVoiceName() {
    if (settings.isVoiceSupportOpen()) {
      return "开启语音支持";
    } else {
      return "关闭语音支持";
    }
  }

  /**
   * 列表模式名
   */
  public final String getSwitchListModeName() {
    // Only 0 and 2 are matched; every other version, including 1, falls into the default label.
    switch (settings.getChannelListVersion()) {
      case 0:
        return "切换数字电视列表模式";
      case 2:
        return "切换现代风格列表模式";
      default:
        return "切换智能设备列表模式";
    }
  }

  /**
   * 菜单点击
   */
  public void reportMenuClick(int id) {
    try {
      String menuName = "未知";
      // Each id maps either to a fixed label or to a getter that reads the current setting; id 15
      // and any unlisted id keep the initial unknown label. For example, id 2 with aspect mode 4
      // sends the label for 16:9.
      switch (id) {
        case 1:
          menuName = "退出";
          break;
        case 2:
          menuName = getAspectRatioName();
          break;
        case 3:
          menuName = getDecoderName();
          break;
        case 4:
          menuName = "点击频道管理";
          break;
        case 5:
          menuName = "疑问帮助";
          break;
        case 6:
          menuName = "新版本特征";
          break;
        case 7:
          menuName = getOuterChannelName();
          break;
        case 8:
          menuName = getStartModeName();
          break;
        case 9:
          menuName = getFontSizeName();
          break;
        case 10:
          menuName = getEpgName();
          break;
        case 11:
          menuName = getVoiceName();
          break;
        case 12:
          menuName = getBootStartName();
          break;
        case 13:
          menuName = "清除缓存";
          break;
        case 14:
          menuName = "设置省份";
          break;
        case 16:
          menuName = getChannelSwitchName();
          break;
        case 17:
          menuName = getChannelDirectionName();
          break;
        case 18:
          menuName = "跳转设置";
          break;
        case 19:
          menuName = getQualityName();
          break;
        case 20:
          menuName = "上传日志";
          break;
        case 21:
          menuName = getLoadingName();
          break;
        case 22:
          menuName = getFastSwitchName();
          break;
        case 23:
          menuName = getSwitchListModeName();
          break;
        case 24:
          menuName = "检查更新";
          break;
        case 25:
          menuName = "修复异常";
          break;
        default:
          break;
      }
      // The events are sent only after the switch, so an exception from a getter, such as one
      // caused by settings not yet being injected, is caught below and nothing is sent.
      StatService.onEvent(context, "click_menu", menuName);
      MobclickAgent.onEvent(context, "click_menu", menuName);
      LogUtils.info(TAG, "[REPORT] 触发菜单事件 - " + menuName);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 推荐频道下载
   */
  public void reportRecommendDownload() {
    StatService.onEvent(context, "download_recommend_app", "download");
    MobclickAgent.onEvent(context, "download_recommend_app", "download");
    LogUtils.info(TAG, "[REPORT] 触发频道列表屏蔽推荐下载功能");
  }

  /**
   * 点击退出推荐
   */
  public void reportExitRecommend() {
    // Unlike the other events, Baidu gets the fixed value pass with a count of 1, while Umeng gets
    // only the bare event id.
    StatService.onEvent(context, "click_download_exitpage", "pass", 1);
    MobclickAgent.onEvent(context, "click_download_exitpage");
    LogUtils.info(TAG, "[REPORT] 点击了退出页面的推荐按钮");
  }

  /**
   * 推荐频道下载
   */
  public void reportExitRecommendDownload() {
    // Sends the same event name and value as reportRecommendDownload, so the two sources can be
    // told apart only by the log line.
    StatService.onEvent(context, "download_recommend_app", "download");
    MobclickAgent.onEvent(context, "download_recommend_app", "download");
    LogUtils.info(TAG, "[REPORT] 触发退出页面推荐下载功能");
  }

  /**
   * 打开频道列表，按列表风格上报
   */
  public void reportChannelList(int style) {
    try {
      // A failure while fetching the region is caught below, and then nothing is sent.
      String region = apiLocator.getApi(HdpApi.class).getRegion();
      // Double-brace initialization builds an anonymous HashMap subclass holding the region, model
      // and manufacturer; region must be effectively final to be captured.
      HashMap<String, String> value = new HashMap<String, String>() {
        {
          put("地域", region);
          put("设备型号", Build.MODEL);
          put("设备品牌", Build.MANUFACTURER);
        }
      };

      // Style 0 sends the traditional event without a style key; style 2 adds the modern label and
      // any other value adds the old label, and both of those go under the intelligent-list event.
      if (style == 0) {
        MobclickAgent.onEvent(context, "channel_list_tradition", value);
      } else {
        if (style == 2) {
          value.put("风格", "现代");
        } else {
          value.put("风格", "老版");
        }
        MobclickAgent.onEvent(context, "channel_list_intelligent", value);
      }
      LogUtils.info(TAG, "[REPORT] 打开频道列表");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 频道列表点击广告
   */
  public void reportChannelAd() {
    // Only Umeng receives this event; Baidu is not called.
    MobclickAgent.onEvent(context, "channelAD_click");
    LogUtils.info(TAG, "[REPORT] 点击频道广告");
  }
}
