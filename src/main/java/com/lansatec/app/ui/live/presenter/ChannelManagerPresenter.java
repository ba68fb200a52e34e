/*
 * Backs the channel manager page, which lists types and channels, hidden ones included, and
 * toggles their hidden flag. On create it runs an optional plugin hook, then loads the types with
 * the favourite and realtime types filtered out. Selecting a type loads its channels and cancels
 * any list still loading. A toggle flips the flag on the shown model at once, reports the click
 * and saves it; a failed save flips the flag back, and a successful one clears the repository's
 * channel cache.
 */
package com.lansatec.app.ui.live.presenter;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;
import app.live.di.ChannelManagerView;
import app.locator.ApiLocator;
import app.report.PlayerReporter;
import com.lansatec.app.frame.BasePresenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lansatec.api.AspectApi;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.ArrayList;
import java.util.List;

import app.runtime.ApiTransformers;
import app.runtime.LogUtils;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import observer.BaseCompletableObserver;
import observer.ResultSubscriber;

/**
 * @desc: 频道管理页的presenter
 */
public class ChannelManagerPresenter extends BasePresenter<ChannelManagerView> {

    public ChannelRepository channelRepository;
    public UpdateConfigRepository updateConfigRepository;
    public ApiLocator apiLocator;
    public PlayerReporter playerReporter;

    public static final String TAG = LogUtils.makeTag("ChannelManagerPresenter");

    /**
     * 正在加载的频道列表，切换分类时取消上一次的加载
     */
    public Disposable channelsLoad;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The hook runs first but cannot prevent loading, because its exceptions are caught.
        execChannelManagerHook();
        loadTypes();
    }

    /**
     * 进入频道管理时执行插件的逻辑，插件的异常不影响本页
     */
    public void execChannelManagerHook() {
        try {
            // A null from the locator means no such API is available, and the hook is skipped.
            AspectApi aspectApi = apiLocator.getApi(AspectApi.class);
            if (aspectApi != null) {
                aspectApi.execChannelManagerHook();
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "[Manager] channel manager hook: " + LogUtils.stackTraceToString(e));
        }
    }

    /**
     * 加载全部频道分类（含已隐藏的）；我的收藏和即时频道不是数据库里的分类，不在此管理
     */
    public void loadTypes() {
        ((Single<List<ChannelTypeModel>>) channelRepository.loadChannelTypes(true))
                .map(this::storedTypes)
                .as(getView().<List<ChannelTypeModel>>bindToLifecycle())
                .subscribe(new ResultSubscriber<List<ChannelTypeModel>>() {
                    @Override
                    public void onNext(List<ChannelTypeModel> types) {
                        getView().showChannelGroups(types);
                    }
                });
    }

    public List<ChannelTypeModel> storedTypes(List<ChannelTypeModel> types) {
        List<ChannelTypeModel> stored = new ArrayList<>();
        for (ChannelTypeModel type : types) {
            // Each type costs two repository id checks; the kept types stay in their original
            // order.
            if (!channelRepository.isFavoriteType(type.getId()) && !channelRepository.isRealtimeType(type.getId())) {
                stored.add(type);
            }
        }
        return stored;
    }

    /**
     * 加载分类下的全部频道（含已隐藏的）
     */
    public void loadChannels(ChannelTypeModel type) {
        if (channelsLoad != null) {
            // Disposing the previous load stops a slow response for an earlier type from replacing
            // the list of the type just selected.
            channelsLoad.dispose();
        }
        ((Single<List<ChannelModel>>) channelRepository.loadChannelsByTypeId(type.getId(), true))
                .as(getView().<List<ChannelModel>>bindToLifecycle())
                .subscribe(new ResultSubscriber<List<ChannelModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle so the next loadChannels call can dispose it.
                        channelsLoad = d;
                    }

                    @Override
                    public void onNext(List<ChannelModel> channels) {
                        getView().showChannelItems(channels);
                    }
                });
    }

    /**
     * 隐藏或显示分类，分类下的频道随之隐藏或显示。保存的是数据库里的分类（省内频道在列表里已改名），只改隐藏状态
     */
    public void toggleTypeHidden(ChannelTypeModel type) {
        // The flag is flipped on the shown model before the save, so the view changes at once;
        // onError flips it back.
        type.setHidden(!type.isHidden());
        playerReporter.reportChannelManageClick(type.getName());
        ((Single<ChannelTypeModel>) channelRepository.loadTypeById(type.getId()))
                .subscribeOn(ApiTransformers.ioScheduler())
                .flatMapCompletable(stored -> {
                    // Only hidden is copied onto the freshly loaded stored type, so its stored
                    // name and other fields stay as they are.
                    stored.setHidden(type.isHidden());
                    return channelRepository.toggleTypeHidden(stored);
                })
                .as(getView().bindToLifecycle())
                .subscribe(new BaseCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The cache is cleared before reloading, so loadChannels reflects channels
                        // hidden or shown along with their type.
                        channelRepository.clearChannelCache();
                        loadChannels(type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, "[Manager] save type " + type.getId() + ": " + LogUtils.stackTraceToString(e));
                        // After reverting the flag, the types are reloaded so the group list is
                        // redrawn from stored state.
                        type.setHidden(!type.isHidden());
                        loadTypes();
                    }
                });
    }

    /**
     * 隐藏或显示单个频道
     */
    public void toggleChannelHidden(ChannelModel channel) {
        channel.setHidden(!channel.isHidden());
        playerReporter.reportChannelManageClick(channel.getName());
        // The view is updated before the save finishes.
        getView().showChannelDetail(channel);
        channelRepository.updateChannelItemWithCallback(channel, new BaseCompletableObserver() {
            @Override
            public void onComplete() {
                channelRepository.clearChannelCache();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.error(TAG, "[Manager] save channel " + channel.getId() + ": " + LogUtils.stackTraceToString(e));
                // Flips the flag back to its previous value and redraws, so the view matches what
                // is stored.
                channel.setHidden(!channel.isHidden());
                getView().showChannelDetail(channel);
            }
        });
    }
}
