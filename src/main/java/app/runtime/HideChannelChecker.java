/*
 * Decides whether channels are hidden from the settings in a private "hide" preferences file and
 * the device state. It counts installed non-system apps that appear on a package list (stored or
 * the built-in default) and compares that count with an install limit; phones never qualify.
 * isEligibleToHide adds proxy and install-day checks using AppPrefs, which the injector sets after
 * construction.
 */
package app.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.storage.AppPrefs;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HideChannelChecker {
    public static final String TAG = LogUtils.makeTag("HideChannelUtil");
    /**
     * Default package list, used when no list is stored under pref_white_list_url.
     */
    public static final Set<String> LIVE_APP_PACKAGES = new HashSet<>(Arrays.asList(
            "com.vst.live",
            "com.ashd.live",
            "com.orangelive",
            "com.dianshijia.tvlive",
            "com.dianshijia.newlive",
            "com.elinkway.tvlive2",
            "com.elinkway.tvlive2.beta",
            "com.cloudmedia.videoplayer",
            "com.mylove.galaxy",
            "com.fengyun.live",
            "com.booslink.Wihome_videoplayer3",
            "com.hd.zhibo",
            "org.akiza.interactive",
            "com.eagle.live",
            "com.jerry.live.tv",
            "com.xiaojie.tv",
            "com.lovetv.jslive",
            "com.lovetv.lxlive",
            "com.lovetv.ttlive",
            "com.lovetv.kankan",
            "com.lovetv.mglive",
            "com.lovetv.lxhome",
            "com.hyh.live",
            "com.fengmizhibo.live",
            "com.cqtv2018.mytv",
            "coe.wingbon.tv",
            "com.molitv.android",
            "tg.zhibodi.browser2",
            "com.yumi.live",
            "com.aesq.cztv",
            "com.aesq.live",
            "com.aesq.zb",
            "com.celerity.tv",
            "com.heibaitv.player",
            "com.gemini.yunduo",
            "com.yxt.live.tv",
            "lansatec.com"
    ));

    /**
     * Set by HideChannelCheckerInjector after construction; isEligibleToHide fails with a
     * NullPointerException if it is still null.
     */
    public AppPrefs appPrefs;
    public Context context;
    public SharedPreferences prefs;

    public HideChannelChecker(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("hide", Context.MODE_PRIVATE);
    }

    public final Set<String> getWhiteList() {
        // Returns the stored set if present, otherwise the default; callers should not modify it.
        return prefs.getStringSet("pref_white_list_url", LIVE_APP_PACKAGES);
    }

    public final List<String> getNonSystemPackages(Context context) {
        try {
            List<String> appList = new ArrayList<>();
            List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
            for (PackageInfo info : packageInfo) {
                // Packages flagged FLAG_SYSTEM are skipped, leaving user-installed ones.
                if (!((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0))
                    appList.add(info.packageName);
            }
            return appList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public final int getInstallLimit() {
        // Defaults to 4 when no limit is stored.
        return prefs.getInt("pref_limit_install_app", 4);
    }

    /**
     * 是否隐藏频道
     */
    public boolean shouldHideChannels() {
        if (DeviceTypeUtil.isPhoneDevice(context)) return false;
        // True when the device is not a phone and fewer listed apps are installed than the limit.
        return !isInstallLimitReached(context);
    }

    /**
     * 判断是否安装超过限制
     */
    public final boolean isInstallLimitReached(Context context) {
        int acc = 0;
        for (String installedPackage : getNonSystemPackages(context)) {
            // The list and the limit are reread from preferences on every pass.
            for (String listedPackage : getWhiteList()) {
                if (listedPackage.equals(installedPackage)) {
                    acc++;
                    // With limit 4, the fourth matching package returns true; a limit of 0 or less
                    // never matches because acc is at least 1 here.
                    if (acc == getInstallLimit())
                        return true;
                    // Each installed package counts at most once even if listed twice.
                    break;
                }
            }
        }
        return false;
    }


    public boolean isEligibleToHide() {
        if (DeviceTypeUtil.isPhoneDevice(context)) {
            LogUtils.debug(TAG, "当前是手机用户");
            return false;
        }

        if (DeviceUtil.isProxyEnabled()) {
            LogUtils.debug(TAG, "使用了代理");
            return false;
        }
        long installedTime = appPrefs.getInstalledTime();
        // An install time falling on the current day blocks eligibility.
        if (DateUtils.isToday(new Date(installedTime))) {
            LogUtils.debug(TAG, "当前才安装");
            return false;
        }

        return true;
    }
}
