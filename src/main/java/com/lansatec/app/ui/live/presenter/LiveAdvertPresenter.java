/*
 * On each resume this presenter reloads adverts from the repository and decides when each one is
 * shown. Every type-6 advert is routed by its show type to one of three paths: a delayed display
 * inside its time window, a one-shot alarm at its start time, or an immediate display. Only the
 * first type-7 advert is kept, and callers read it through getCurrentAdvert. Advert times are in
 * seconds and are multiplied by 1000 before they are compared with the wall clock. Pending delayed
 * displays live in intervalDisposable, which each reload clears, and alarmSet lets only one alarm
 * be registered.
 */
package com.lansatec.app.ui.live.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.AdvertDetailModel;
import com.lansatec.app.model.entity.ChannelModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import observer.RxObserver;
import io.reactivex.Completable;
import io.reactivex.Observable;
import app.advert.AdvertRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.storage.AppPrefs;
import app.runtime.LogUtils;
import app.live.di.AdvertDetailView;

/**
 * @desc: 直播页广告展示相关的presenter
 */
public class LiveAdvertPresenter extends BasePresenter<AdvertDetailView> {

    public static final String TAG = LogUtils.makeTag("LiveAdvertPresenter");
    public AdvertRepository advertManager;
    public AppPrefs appPrefs;

    /**
     * Collects the delayed displays started by startIntervalShow, so that loadAdvert can cancel
     * them before it loads again; clear() keeps the container usable for new additions.
     */
    public CompositeDisposable intervalDisposable = new CompositeDisposable();
    /**
     * Stays null until the first type-7 load emits, and keeps its old value when a later load
     * fails or is empty.
     */
    public AdvertDetailModel currentAdvert;
    // 是否已经设置过广告播放的闹钟
    public boolean alarmSet = false;

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        // Runs on every resume, so returning to the page re-dispatches all type-6 adverts.
        loadAdvert();
    }

    /**
     * 是否在某个特定频道上显示广告
     * @param advertDetail 广告详情
     * @param channel 频道
     * @return true，需要显示
     */
    public boolean isAdvertOnChannel(AdvertDetailModel advertDetail, ChannelModel channel) {
        // 普通会员 + 正常的广告 + 显示的频道
        if (!advertManager.isVipUser()
                && advertDetail != null
                && channel != null
                && !TextUtils.isEmpty(advertDetail.getUrl())) {
            // VIP users, a null advert or channel, and adverts without a URL all fall through to
            // false; otherwise the channel's number must appear in this array, e.g. {3, 5} matches
            // channel 5 but not channel 4.
            int[] channelNumArr = advertDetail.getChannelNums();
            if (channelNumArr != null && channelNumArr.length > 0) {
                for (int channelNum : channelNumArr) {
                    if (channelNum == channel.getNum()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 加载广告
     */
    public void loadAdvert() {
        // Cancels delayed displays from the previous load, so that one advert is not shown twice
        // after several resumes.
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.clear();
        }

        // The list is flattened so that each advert is dispatched on its own by its show type.
        advertManager.loadType6()
                .toObservable()
                .flatMap(Observable::fromIterable)
                .subscribe(this::dispatchShowType);
        // take(1) keeps only the first advert of the list; an error is swallowed and leaves
        // currentAdvert unchanged.
        advertManager.loadType7()
                .toObservable()
                .flatMap(Observable::fromIterable)
                .take(1)
                .subscribe(new RxObserver<AdvertDetailModel>() {
                    @Override
                    public void onNext(AdvertDetailModel advertDetailModel) {
                        super.onNext(advertDetailModel);
                        currentAdvert = advertDetailModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 忽略错误
                    }
                });
    }

    /**
     * 获取当前的广告
     * @return 当前的广告
     */
    public AdvertDetailModel getCurrentAdvert() {
        return currentAdvert;
    }

    public void clearAppPrefs() {
        appPrefs.clearAll();
    }

    // ===========================================================================================

    /**
     * 分发广告显示的逻辑
     * @param advertDetailModel 广告信息
     */
    private void dispatchShowType(AdvertDetailModel advertDetailModel) {
        // Type 0 means a delayed display, type 1 means an alarm only if the advert has not
        // started, and type 2 means show now or set an alarm; any other value is ignored.
        switch (advertDetailModel.getShowType()) {
            case 0:
                startIntervalShow(advertDetailModel);
                break;

            case 1:
                scheduleIfNotStarted(advertDetailModel);
                break;

            case 2:
                showOrScheduleAdvert(advertDetailModel);
                break;

            default:
                // 什么都不需要做
                break;
        }
    }

    /**
     * 显示或进行倒计时
     * @param advertDetailModel 广告信息
     */
    public final void showOrScheduleAdvert(AdvertDetailModel advertDetailModel) {
        // 如果当前的时间已经大于广告结束时间的话，直接返回
        if (System.currentTimeMillis() >= advertDetailModel.getEndTime() * 1000L) {
            return;
        }
        // 时间已经到时间段内
        if (System.currentTimeMillis() > advertDetailModel.getBeginTime() * 1000L) {
            // The advert has to begin strictly before now. With beginTime 1000, the display needs
            // now > 1,000,000 ms; at exactly that instant an alarm is set for the current moment.
            getView().showAdvertDetail(advertDetailModel);
        } else {
            // 没有到达时间段内的话，进行倒计时
            scheduleAutoShowAlarm(advertDetailModel);
        }
    }

    /**
     * 启动/倒计时
     * @param advertDetailModel 广告信息
     */
    public final void scheduleIfNotStarted(AdvertDetailModel advertDetailModel) {
        // 如果当前的时间已经大于广告起始时间的话，什么操作都不需要做
        if (System.currentTimeMillis() >= advertDetailModel.getBeginTime() * 1000L) {
            // Unlike type 2, an advert that has already started is not shown here at all.
            return;
        }

        scheduleAutoShowAlarm(advertDetailModel);
    }

    /**
     * 在显示时间段内，延迟显示某广告
     * @param advertDetailModel 广告信息
     */
    public final void startIntervalShow(AdvertDetailModel advertDetailModel) {
        // 时间已经过去了，直接返回
        if (System.currentTimeMillis() >= advertDetailModel.getEndTime() * 1000L) {
            // If the end has passed, nothing happens. Inside the window, the advert is shown after
            // showInterval seconds on the main thread; that display is tied to ON_DESTROY and can
            // be cleared by loadAdvert. Before the window, an alarm is set.
            return;
        }

        // 当前时间已经到了时间段内
        if (System.currentTimeMillis() > advertDetailModel.getBeginTime() * 1000L) {
            // 经过showInterval秒后显示该广告
            intervalDisposable.add(Completable.complete()
                    .delay(advertDetailModel.getShowInterval(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(getView().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(() -> showAdvert(advertDetailModel)));
        } else {
            scheduleAutoShowAlarm(advertDetailModel);
        }
    }

    /**
     * 显示广告详情
     * @param detail 广告信息
     */
    private void showAdvert(AdvertDetailModel detail) {
        getView().showAdvertDetail(detail);
    }

    /**
     * 使用AlarmManager在广告开始时间设置闹钟
     * @param model 广告详情信息
     */
    public final void scheduleAutoShowAlarm(AdvertDetailModel model) {
        // Nothing in this class resets alarmSet, so after the first alarm every later call returns
        // here, even for a different advert.
        if (alarmSet) {
            return;
        }

        LogUtils.debug(TAG, "[Advert] alarm: " + model);

        Intent intent = new Intent("action_auto_show_ad_alarm_action");
        // The advert goes into the broadcast intent, so that it can be displayed when the alarm
        // fires.
        intent.putExtra("intent_params_auto_show_ad_detail", model);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The advert's hashCode is the request code, and FLAG_UPDATE_CURRENT replaces the
            // extras of a matching pending intent. FLAG_IMMUTABLE is only passed from API 23,
            // where the flag exists.
            pendingIntent = PendingIntent.getBroadcast(
                    getContext(),
                    model.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    getContext(),
                    model.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        // RTC does not wake the device. From KitKat, set() became inexact, so setExact is used
        // there to fire at the begin time.
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarmManager.set(AlarmManager.RTC, model.getBeginTime() * 1000L,
                    pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC, model.getBeginTime() * 1000L, pendingIntent);
        }

        alarmSet = true;
    }
}
