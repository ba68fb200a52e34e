/*
 * Loads the channel given by channelId when the page is created and shows its source URLs. A null
 * URL list and a failed load both end in an empty source list, so the view always receives a list
 * rather than an error state. channelId must be set before onCreate runs.
 */
package com.lansatec.app.ui.live.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.advert.ChannelRepository;
import app.live.di.ChannelSourceView;
import app.locator.ApiLocator;
import app.runtime.LogUtils;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.ChannelModel;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import observer.RxObserver;

/**
 * @desc: 频道源列表页的presenter
 */
public class ChannelSourceListPresenter extends BasePresenter<ChannelSourceView> {

    public static final String TAG = LogUtils.makeTag("ChannelSourceListPresenter");

    public ApiLocator apiLocator;
    public SettingsPrefs settingsPrefs;
    public ChannelRepository channelRepository;

    /** 页面打开时传入的频道id */
    public int channelId;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        Single<ChannelModel> load = channelRepository.loadChannelById(channelId);
        load.as(getView().bindToLifecycle())
                .subscribe(new RxObserver<ChannelModel>() {
                    @Override
                    public void onNext(ChannelModel channelModel) {
                        List<String> urls = channelModel.getUrls();
                        getView().showSources(urls == null ? Collections.emptyList() : urls);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, "load channel " + channelId + ": " + e);
                        // A failed lookup is logged with the channel id and shown as an empty
                        // source list.
                        getView().showSources(Collections.emptyList());
                    }
                });
    }
}
