/*
 * Drives the channel picker. On create it loads the channel types, shows them with the first one
 * selected and loads that type's channels. Picking a channel hands it back to the view to play.
 * currentTypeId records the newest type requested, so a channel list that arrives for an older
 * request is dropped. channelRepository must be assigned before onCreate, because onCreate reads
 * it.
 */
package com.lansatec.app.ui.live.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.advert.ChannelRepository;
import app.live.di.ChannelChooseView;
import app.runtime.LogUtils;
import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.List;

import io.reactivex.Single;
import observer.RxObserver;

/**
 * @desc: 频道选择页的presenter
 */
public class ChannelChoosePresenter extends BasePresenter<ChannelChooseView> {

    public static final String TAG = LogUtils.makeTag("ChannelChoosePresenter");

    public ChannelRepository channelRepository;

    /** 最近一次请求的分类，较早请求的结果晚到时丢弃 */
    public int currentTypeId;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        Single<List<ChannelTypeModel>> load = channelRepository.loadChannelTypes();
        load.as(getView().bindToLifecycle())
                .subscribe(new RxObserver<List<ChannelTypeModel>>() {
                    @Override
                    public void onNext(List<ChannelTypeModel> types) {
                        // An empty type list shows the empty state and returns, so loadChannels is
                        // never reached without a first element.
                        if (types.isEmpty()) {
                            getView().showEmpty();
                            return;
                        }
                        // The 0 highlights the same type that the next line loads; changing one
                        // without the other would highlight a type other than the one whose
                        // channels appear.
                        getView().showChannelTypes(types, 0);
                        loadChannels(types.get(0));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, "loadChannelTypes: " + e);
                        getView().showError();
                    }
                });
    }

    /**
     * 加载分类下的频道
     */
    public void loadChannels(ChannelTypeModel type) {
        // Set before subscribing so the check in onNext compares against the latest request. For
        // example, request type 3 and then type 5: when 3's list arrives, currentTypeId is already
        // 5, so the list is ignored.
        currentTypeId = type.getId();
        Single<List<ChannelModel>> load = channelRepository.loadChannelsById(type.getId());
        load.as(getView().bindToLifecycle())
                .subscribe(new RxObserver<List<ChannelModel>>() {
                    @Override
                    public void onNext(List<ChannelModel> channels) {
                        if (type.getId() != currentTypeId) {
                            return;
                        }
                        if (channels.isEmpty()) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showChannels(channels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, "loadChannelsById " + type.getId() + ": " + e);
                        getView().showError();
                    }
                });
    }

    /**
     * 选中频道：交回给打开本页的界面
     */
    public void choose(ChannelModel channel) {
        // Only the chosen channel is passed on, with 0L as the second argument of playChannel.
        getView().playChannel(channel, 0L);
    }
}
