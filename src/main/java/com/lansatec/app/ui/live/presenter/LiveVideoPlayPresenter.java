/*
 * Chooses which channel and source the live player shows. Boot play, play by id, source changes
 * and neighbour stepping all end in playChannel. playChannel reports the previous viewing time and
 * sets playingChannel. It stops at blocked channels or channels without sources. Otherwise it sets
 * sourceIndex, saves the channel as the recent one and gives the view the channel and its sources.
 * Neighbour stepping reads the list for the playing channel's type and crosses into the adjoining
 * type at either end.
 */
package com.lansatec.app.ui.live.presenter;

import android.util.Pair;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.live.di.LiveVideoView;
import app.locator.ApiLocator;
import app.report.PlayerReporter;
import app.runtime.Optional;
import app.runtime.BlockChecker;
import app.runtime.JsonCompat;
import app.runtime.LogUtils;
import app.storage.AppPrefs;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.BasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import observer.RxObserver;

/**
 * @desc: 直播页视频播放相关的presenter
 */
@SuppressWarnings("unchecked")
public class LiveVideoPlayPresenter extends BasePresenter<LiveVideoView> {

    public static final String TAG = LogUtils.makeTag("LiveVideoPlayPresenter");

    public BlockChecker blockChecker;
    public DiySourceRepository diySourceRepository;
    public UpdateConfigRepository configRepository;
    public ApiLocator apiLocator;
    public JsonCompat jsonCompat;
    public SettingsPrefs settingsPrefs;
    public AppPrefs appPrefs;
    public PlayerReporter playerReporter;
    public ChannelRepository channelRepository;

    // 正在播放的频道和线路
    public ChannelModel playingChannel;
    /**
     * Index into playingChannel's URL list, clamped to a valid position by playChannel.
     */
    public int sourceIndex;

    /**
     * 频道加载完成后播放开机频道：按开机频道设置取频道，取不到时依次取最近观看、央视、高清、卫视或第一个频道
     */
    public void playBootChannel() {
        Single<Pair<Integer, Integer>> boot = channelRepository.loadChannelTypesDefault();
        // The pair's first and second values are passed as the type id and channel id. An empty
        // Optional falls back to loadDefaultChannel.
        boot.flatMap(pair -> (Single<Optional<ChannelModel>>) channelRepository.loadChannelByTypeAndId(pair.first, pair.second))
                .flatMap(state -> state.isPresent() ? Single.just(state.get())
                        : (Single<ChannelModel>) channelRepository.loadDefaultChannel())
                .observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindToLifecycle())
                .subscribe(new RxObserver<ChannelModel>() {
                    @Override
                    public void onNext(ChannelModel channel) {
                        // Boot play always starts on the first source.
                        playChannel(channel, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, "[Play] 没有可播放的频道 - " + e);
                        getView().showError("没有可播放的频道");
                    }
                });
    }

    /**
     * 播放列表等页面选中的频道
     */
    public void playChannelById(int channelId, int index) {
        Single<ChannelModel> channel = channelRepository.loadChannelById(channelId);
        channel.as(getView().bindToLifecycle())
                .subscribe(new RxObserver<ChannelModel>() {
                    @Override
                    public void onNext(ChannelModel channel) {
                        playChannel(channel, index);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, "[Play] 找不到频道 " + channelId + " - " + e);
                        getView().showError("频道不存在");
                    }
                });
    }

    /**
     * 当前频道换到另一条线路
     */
    public void playSource(int index) {
        if (playingChannel != null) {
            // Replays the same channel, so the viewing time is reported again and the
            // recent-channel prefs are rewritten.
            playChannel(playingChannel, index);
        }
    }

    /**
     * 播放相邻频道，step为1是下一个、-1是上一个。到了本分类的一端时换到相邻分类，分类首尾相接
     */
    public void playNeighbour(int step) {
        ChannelModel current = playingChannel;
        if (current == null) {
            return;
        }
        // The channel's item id serves as the type id for loading its list and the adjoining one.
        int typeId = current.getItemId();
        Single<List<ChannelModel>> channels = channelRepository.loadOffsetTypeChannels(typeId, 0);
        channels.flatMap(list -> neighbourOf(list, current, typeId, step))
                .observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindToLifecycle())
                .subscribe(new RxObserver<ChannelModel>() {
                    @Override
                    public void onNext(ChannelModel channel) {
                        playChannel(channel, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, "[Play] 换台失败 - " + e);
                        getView().showError("没有可切换的频道");
                    }
                });
    }

    private Single<ChannelModel> neighbourOf(List<ChannelModel> channels, ChannelModel current, int typeId, int step) {
        // index stays -1 when the current channel is not in the list; in that case the adjoining
        // type is always loaded.
        int index = -1;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getId() == current.getId()) {
                index = i;
                break;
            }
        }
        int target = index + step;
        // Example: with 5 channels and the current one at index 4, step 1 gives target 5, past the
        // end, so the next type is loaded. Step -1 gives 3, which is returned directly.
        if (index >= 0 && target >= 0 && target < channels.size()) {
            return Single.just(channels.get(target));
        }
        Single<List<ChannelModel>> next = channelRepository.loadOffsetTypeChannels(typeId, step);
        // Moving forward enters the next type at its first channel, and moving back enters the
        // previous type at its last. If that list is empty, get throws and the error reaches
        // onError.
        return next.map(list -> step > 0 ? list.get(0) : list.get(list.size() - 1));
    }

    /**
     * 播放频道的某条线路，显示频道号和名称；被版权屏蔽的频道不播放
     */
    public void playChannel(ChannelModel channel, int index) {
        // 先上报上一个频道的观看时长
        playerReporter.reportCurrentChannelTime();
        // playingChannel is set even for blocked or sourceless channels, so playSource and
        // playNeighbour can still start from it.
        playingChannel = channel;
        // Blocking is checked by channel number, not by id.
        if (blockChecker.isChannelBlocked(channel.getNum())) {
            LogUtils.info(TAG, "[Play] 频道被版权屏蔽 " + channel.getName());
            playerReporter.reportCopyrightShield(channel.getName());
            getView().hideAll();
            getView().showChannel(channel);
            getView().showError("因版权原因，该频道暂停播放");
            return;
        }
        List<String> sources = channel.getUrls();
        if (sources == null || sources.isEmpty()) {
            getView().hideAll();
            getView().showChannel(channel);
            getView().showError("该频道暂无可播放的线路");
            return;
        }
        // An out-of-range index falls back to the first source; for example, index 3 on a
        // two-source channel plays source 0, which the log shows as 线路1.
        sourceIndex = index >= 0 && index < sources.size() ? index : 0;
        LogUtils.info(TAG, "[Play] " + channel.getNum() + " " + channel.getName() + " 线路" + (sourceIndex + 1));
        // Only channels that get this far become the recent channel that ChannelListPresenter
        // reads back through appPrefs.
        appPrefs.setRecentChannelType(channel.getItemId());
        appPrefs.setRecentChannelId(channel.getId());
        playerReporter.reportChannelSwitch(channel);
        getView().showChannel(channel);
        // The pair carries the selected index and the total number of sources.
        getView().showSourceList(sources, new Pair<>(sourceIndex, sources.size()));
    }
}
