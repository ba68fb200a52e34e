/*
 * Feeds the channel list page. Every onStart clears the repository's channel cache and reloads the
 * types, then selects one type and loads its channels with the playing channel marked. types and
 * currentType are the shared state: showTypes replaces the list, selectType flags one entry, and
 * loadChannels and pageType move currentType. Type paging asks the repository for the type at an
 * offset, then swaps in the matching instance from types so the select flag lands on the object
 * the view holds.
 */
package com.lansatec.app.ui.live.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.advert.AdvertRepository;
import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.live.di.ChannelListView;
import app.locator.ApiLocator;
import app.report.ClickEventReportHook;
import app.runtime.BlockChecker;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;
import app.storage.FileUtils;
import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import observer.RxObserver;

/**
 * @desc: 频道列表页的presenter
 */
public class ChannelListPresenter extends BasePresenter<ChannelListView> {

    public ChannelRepository channelRepository;
    public UpdateConfigRepository updateConfigRepository;
    public DiySourceRepository diySourceRepository;
    public AdvertRepository advertRepository;
    public BlockChecker blockChecker;
    public ApiLocator apiLocator;
    public FileUtils fileUtils;
    public AppPrefs appPrefs;
    public JsonCompat jsonCompat;
    public ClickEventReportHook clickEventReportHook;

    /** 界面上显示的频道分类 */
    public List<ChannelTypeModel> types = new ArrayList<>();
    /** 正在显示其频道的分类 */
    public ChannelTypeModel currentType;

    /**
     * 每次回到界面都重新加载（频道操作页可能改了收藏、隐藏），分类缓存一并清掉，翻页与界面用同一份分类
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        channelRepository.clearChannelCache();
        loadTypes();
    }

    public void loadTypes() {
        ((Single<List<ChannelTypeModel>>) channelRepository.loadChannelTypes())
                .as(getView().<List<ChannelTypeModel>>bindToLifecycle())
                .subscribe(new RxObserver<List<ChannelTypeModel>>() {
                    @Override
                    public void onNext(List<ChannelTypeModel> list) {
                        showTypes(list);
                    }
                });
    }

    /**
     * 选中正在显示的分类，第一次打开时选中正在播放的频道所在的分类，都没有时选中第一个
     */
    public void showTypes(List<ChannelTypeModel> list) {
        types = list;
        // currentType takes priority over the playing channel, so returning to the page keeps the
        // type the user was browsing. Only the first load, while currentType is still null, falls
        // back to playingTypeId.
        int typeId = currentType != null ? currentType.getId() : playingTypeId();
        ChannelTypeModel selected = null;
        for (ChannelTypeModel type : list) {
            // The selected == null guard keeps the first match if two entries share an id.
            if (selected == null && type.getId() == typeId) {
                selected = type;
            }
        }
        // When no id matches, the first type is chosen; an empty list leaves selected null.
        if (selected == null && !list.isEmpty()) {
            selected = list.get(0);
        }
        // selectType runs even with null: every select flag is cleared and the list is still
        // pushed to the view.
        selectType(selected);
        if (selected == null) {
            // With no type at all, the title and channel list are cleared instead of loading.
            getView().setTitle("");
            getView().showChannelList(new ArrayList<ChannelModel>());
        } else {
            loadChannels(selected);
        }
    }

    public void selectType(ChannelTypeModel selected) {
        for (ChannelTypeModel type : types) {
            // This compares references, so only the exact instance held in types is flagged; that
            // is why pageType looks up the shown instance first.
            type.select = type == selected;
        }
        getView().showChannelTypes(types);
    }

    /**
     * 分类的频道按列表的方式加载：带角标，隐藏的频道不要（偏移 0 即本分类）
     */
    public void loadChannels(final ChannelTypeModel type) {
        // Set before the request so the stale check in onNext sees the most recently chosen type.
        currentType = type;
        getView().setTitle(type.getName());
        // Read once when the request starts, so the mark reflects the channel playing at that
        // moment.
        final int playingId = playingChannelId();
        ((Single<List<ChannelModel>>) channelRepository.loadOffsetTypeChannels(type.getId(), 0))
                .as(getView().<List<ChannelModel>>bindToLifecycle())
                .subscribe(new RxObserver<List<ChannelModel>>() {
                    @Override
                    public void onNext(List<ChannelModel> channels) {
                        // 快速切换分类时，较早的请求晚到的结果不再显示
                        if (type != currentType) {
                            return;
                        }
                        for (ChannelModel channel : channels) {
                            // Every channel's flag is rewritten, which clears marks left by an
                            // earlier load.
                            channel.select = channel.getId() == playingId;
                        }
                        getView().showChannelList(channels);
                    }
                });
    }

    /**
     * 翻到相对当前分类偏移 offset 的分类（首尾相接）
     */
    public void pageType(int offset) {
        // There is nothing to page from before the first type is shown.
        if (currentType == null) {
            return;
        }
        channelRepository.loadOffsetType(currentType.getId(), offset)
                .as(getView().<ChannelTypeModel>bindToLifecycle())
                .subscribe(new RxObserver<ChannelTypeModel>() {
                    @Override
                    public void onNext(ChannelTypeModel type) {
                        for (ChannelTypeModel shown : types) {
                            if (shown.getId() == type.getId()) {
                                // Swapping in the shown object lets selectType's identity check
                                // match. If no id matches, the repository's object is used and no
                                // shown entry gets flagged.
                                type = shown;
                            }
                        }
                        // The loadChannels call below also sets the title and moves currentType.
                        selectType(type);
                        loadChannels(type);
                    }
                });
    }

    /**
     * 正在播放的频道：即时频道，否则是播放页记下的最近播放的频道
     */
    public int playingTypeId() {
        ChannelModel current = channelRepository.getCurrentChannel();
        // Without a current channel, the values stored in appPrefs are used;
        // LiveVideoPlayPresenter.playChannel writes them with setRecentChannelType and
        // setRecentChannelId.
        return current != null ? current.getItemId() : appPrefs.getRecentChannelType();
    }

    public int playingChannelId() {
        ChannelModel current = channelRepository.getCurrentChannel();
        return current != null ? current.getId() : appPrefs.getRecentChannelId();
    }

    /**
     * 列表中带选中标记的位置，没有时为 0
     */
    public static int selectedIndex(List<?> list) {
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            // Anything that is not a ChannelModel is cast to ChannelTypeModel, so the list must
            // hold only these two types. For example, channels with the third one flagged return
            // 2, and a list with none flagged returns 0.
            if (item instanceof ChannelModel ? ((ChannelModel) item).isSelect() : ((ChannelTypeModel) item).isSelect()) {
                return i;
            }
        }
        return 0;
    }
}
