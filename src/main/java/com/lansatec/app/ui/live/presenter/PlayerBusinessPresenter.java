/*
 * This presenter runs the background business work of the player page. On every start it reports
 * the launch mode and the operator; it reports hidden regions only once per instance. Each resume
 * starts four streams: a minute tick that checks for a needed reboot and the daily report, a
 * report of the count of hidden shopping channels, CPU sampling that sets a high-CPU flag from
 * 100-sample averages, and a fetch of block rules every five minutes. The streams end with the
 * lifecycle binding or at ON_PAUSE. Last-fetch time, restart days and report time come from the
 * config repository and preferences.
 */
package com.lansatec.app.ui.live.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lansatec.api.StatisticsApi;
import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.UpdateBlockModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.report.AppLaunchReportHook;
import app.report.PlayerReporter;

import app.storage.FileUtils;
import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;

import app.runtime.ApiTransformers;
import app.runtime.CpuStats;
import app.runtime.ShopBottomPhotoCache;
import app.runtime.DateUtils;
import app.runtime.LogUtils;

import app.locator.ApiLocator;

import observer.ResultSubscriber;
import observer.RxObserver;

import app.live.di.PlayerNotifyView;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * @desc: 播放页中业务方面的逻辑
 */
public class PlayerBusinessPresenter extends BasePresenter<PlayerNotifyView> {

    public static final String TAG = LogUtils.makeTag("PlayerBusinessPresenter");

    public UpdateConfigRepository configManager;
    public AppPrefs appPrefs;
    public SettingsPrefs settingsPrefs;
    public ApiLocator serviceLocator;
    public ChannelRepository channelRepository;
    public ShopBottomPhotoCache shopBottomPhotoCache;
    public FileUtils fileUtils;
    public AppLaunchReportHook appLaunchReportHook;
    public PlayerReporter playerReporter;
    /**
     * Set after the first report, so that restarting the page does not report hidden regions
     * again.
     */
    public boolean regionHiddenReported;

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);

        appLaunchReportHook.reportStartMode(settingsPrefs.getBootChannelMode());
        appLaunchReportHook.reportOperator();

        if (!regionHiddenReported) {
            playerReporter.reportRegionHidden();
            regionHiddenReported = true;
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // The minute tick uses an initial delay of 0, so the reboot and report checks run at once
        // on resume and then every minute.
        super.onResume(owner);

        // 1. 每分钟检查一次是否需要重启App、是否需要上报数据
        Observable.interval(0L, 1L, TimeUnit.MINUTES)
                .compose(ApiTransformers.observableTransformer())
                .as(getView().bindToLifecycle())
                .subscribe(this::onMinuteTick);
        LogUtils.info(TAG, "[Business] 每分钟检查是否需要重启App");
        LogUtils.info(TAG, "[Business] 每分钟检查是否需要上报数据（昨日是否启动）");

        // 2. 隐藏购物频道上报，输出隐藏了的个数
        StatisticsApi statisticsApi = serviceLocator.getApi(StatisticsApi.class);
        // With no StatisticsApi available, the hidden shopping-channel count is not reported.
        if (statisticsApi != null) {
            channelRepository.loadShopChannels()
                    .as(getView().bindToLifecycle())
                    .subscribe(new RxObserver<List<?>>() {
                        @Override
                        public void onNext(List<?> channelModels) {
                            super.onNext(channelModels);
                            // Reports the size of the loaded shopping-channel list, not its
                            // contents.
                            statisticsApi.countHiddenShoppingChannel(channelModels.size());
                        }
                    });
        }
        LogUtils.info(TAG, "[Business] 初始化统计插件");

        // 3. 每5秒采集一次CPU占有率，每100次计算平均值
        Observable.interval(5L, TimeUnit.SECONDS)
                .map(PlayerBusinessPresenter::getCpuRate)
                .buffer(100)
                .map(this::logAverageCpuRate)
                .compose(ApiTransformers.observableTransformer())
                .as(getView().bindToLifecycle())
                .subscribe(this::saveHighCpuRate);
        LogUtils.info(TAG, "[Business] 计算cpu占有率平均值");

        // 4. 每五分钟更新版权屏蔽规则
        Observable.interval(5L, TimeUnit.MINUTES, Schedulers.io())
                .flatMap(PlayerBusinessPresenter.this::fetchUpdateBlock)
                .as(getView().bindUntilEvent(Lifecycle.Event.ON_PAUSE))
                .subscribe(new ResultSubscriber<UpdateBlockModel>() {
                    @Override
                    public void onNext(UpdateBlockModel updateBlockModel) {
                        super.onNext(updateBlockModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // interval waits a full period, so the first block-rule fetch comes five minutes after
        // resume. It lives until ON_PAUSE, and the next resume starts it again.
        LogUtils.info(TAG, "[Business] 每五分钟更新版权屏蔽规则");
    }

    // ===================================================================================================

    /**
     * 检查是否需要重启以及是否需要上报数据
     */
    private void onMinuteTick(Long tick) {
        // The reboot check runs first and the daily upload check second, on every tick.
        checkRebootNeeded();
        checkDailyUpload();
    }

    /**
     * 获取cpu占有率
     */
    public static Float getCpuRate(Long num) {
        LogUtils.debug(TAG, "cpu-rate = " + CpuStats.getCpuUsage());
        return CpuStats.getCpuUsage();
    }

    /**
     * 记录cpu占有率的平均值
     */
    private Float logAverageCpuRate(List<Float> cpuRateList) {
        // buffer(100) on a 5-second interval means each average covers about 500 seconds of
        // samples, so the high-CPU flag is refreshed about every 8.3 minutes.
        float averageRate = calculateAverage(cpuRateList);
        LogUtils.debug(TAG, "cpu-rate average = " + averageRate);
        return averageRate;
    }

    /**
     * 保存cpu占有率是否超过30%
     */
    private void saveHighCpuRate(Float cpuRate) {
        // The threshold is strict: an average of 30.0 stores false. Each batch overwrites the
        // previous flag.
        if (cpuRate > 30.0F) {
            appPrefs.setHighCpuRate(Boolean.TRUE);
        } else {
            appPrefs.setHighCpuRate(Boolean.FALSE);
        }
    }

    /**
     * 更新版权屏蔽规则
     */
    private ObservableSource<UpdateBlockModel> fetchUpdateBlock(Long num) {
        // One fetch per tick. An error from a fetch terminates the whole interval, so no more
        // fetches happen until the next resume.
        return configManager.fetchBlockConfig().toObservable();
    }

    // ====================================================================================================

    /**
     * 计算平均值
     */
    public final float calculateAverage(List<Float> cpuRateList) {
        float totalRate = 0.0F;
        for (Float rate : cpuRateList) {
            totalRate += rate;
        }
        // An empty list would give 0/0, which is NaN, but buffer(100) on an endless interval only
        // passes full lists. For example, 100 samples summing to 2500 give 25.0.
        return totalRate / cpuRateList.size();
    }

    /**
     * 检查是否需要重启，满足以下几点时通知界面：
     *      1. 有上次获取配置的时间
     *      2. 配置了自动重启间隔天数，且距上次获取配置已超过该天数
     *      3. 当前不在18:30-22:30时间段内
     */
    public final void checkRebootNeeded() {
        long lastRequestTime = configManager.getLastFetchTime();
        long timeDiff = System.currentTimeMillis() - lastRequestTime;
        long autoRestartDays = getAutoRestartDays();
        // A last-fetch time of -1 means no fetch has happened yet, and 0 days disables the check.
        // With 3 days, the gap must exceed 259,200,000 ms, and the time must not fall in
        // 18:30–22:30. The view is then notified on every minute tick while these conditions hold.
        if (lastRequestTime != -1L
                && autoRestartDays != 0L
                && timeDiff > autoRestartDays * 24L * 60L * 60L * 1000L
                && !DateUtils.isNowInTimeRange("18:30", "22:30")) {
            getView().onNotify();
        }
    }

    /**
     * 检测是否需要上报数据：在上次获取配置的次日零点之后，每天上报一次
     */
    public final void checkDailyUpload() {
        long lastRequestTime = configManager.getLastFetchTime();
        // Only a positive last-fetch time counts, so both the -1 and the 0 sentinels skip the
        // report.
        if (lastRequestTime > 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(lastRequestTime));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // The threshold is midnight of the fetch day plus one day; a fetch at 15:00 allows
            // reports from the following midnight onward.
            Date firstLiveDate = DateUtils.addDays(new Date(calendar.getTimeInMillis()), 1);
            if (System.currentTimeMillis() > firstLiveDate.getTime()) {
                Date reportDate = new Date(appPrefs.getReportNotStartTime());
                DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                // Both dates are compared as local yyyyMMdd strings. The report is sent when the
                // stored report time is on another date than today, and today is marked first.
                if (!sdf.format(new Date()).equals(sdf.format(reportDate))) {
                    appPrefs.markReportNotStartedToday();
                    appLaunchReportHook.reportNoRestart();
                }
            }
        }
    }

    /**
     * 获取自动重启间隔天数
     */
    public int getAutoRestartDays() {
        return appPrefs.getAutoRestartDays();
    }
}
