/*
 * Runs the per-channel operation dialog. It loads the channel named by channelId and offers
 * collect or uncollect, hide, and delete for channels whose item id is a valid DIY type. channel
 * stays null until the load succeeds, and every entry point checks it, so operations before then
 * do nothing. Collect and hide change the model and save it through the repository, closing the
 * dialog only on success. Choosing a source passes the channel and the source index to the view.
 */
package com.lansatec.app.ui.live.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.live.di.ChannelOperateView;
import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.runtime.LogUtils;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.ChannelModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import observer.BaseCompletableObserver;
import observer.RxObserver;

/**
 * @desc: 频道操作页的presenter
 */
public class ChannelOperatePresenter extends BasePresenter<ChannelOperateView> {

    public static final String TAG = LogUtils.makeTag("ChannelOperatePresenter");

    /**
     * These strings are both the labels getOperations returns and the cases operate switches on,
     * so the view must pass back exactly the string it received.
     */
    public static final String OPERATE_COLLECT = "收藏频道";
    public static final String OPERATE_UNCOLLECT = "取消收藏";
    public static final String OPERATE_HIDE = "隐藏频道";
    public static final String OPERATE_DELETE = "删除频道";

    public ApiLocator apiLocator;
    public SettingsPrefs settingsPrefs;
    public ChannelRepository channelRepository;
    public DiySourceRepository diySourceRepository;
    public UpdateConfigRepository updateConfigRepository;
    public BlockChecker blockChecker;

    /** 页面打开时传入的频道id */
    public int channelId;
    /**
     * Set by loadChannel; null before the load and after a failed one.
     */
    public ChannelModel channel;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        loadChannel();
    }

    public void loadChannel() {
        Single<ChannelModel> load = channelRepository.loadChannelById(channelId);
        load.as(getView().bindToLifecycle())
                .subscribe(new RxObserver<ChannelModel>() {
                    @Override
                    public void onNext(ChannelModel channelModel) {
                        channel = channelModel;
                        getView().refresh();
                        List<String> urls = channelModel.getUrls();
                        // A null URL list is shown as empty, with source 0 as the highlighted
                        // index.
                        getView().showSourceIndex(urls == null ? Collections.emptyList() : urls, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, "loadChannel " + channelId + ": " + e);
                        getView().showMessage("频道不存在");
                        // A missing channel closes the dialog and leaves channel null.
                        getView().dismissDialog();
                    }
                });
    }

    /**
     * 当前频道可做的操作：收藏或取消收藏、隐藏，自定义频道还可删除
     */
    public List<String> getOperations() {
        List<String> operations = new ArrayList<>();
        if (channel == null) {
            return operations;
        }
        // The label follows the current state; for example, a collected channel offers
        // OPERATE_UNCOLLECT.
        operations.add(channel.isCollect() ? OPERATE_UNCOLLECT : OPERATE_COLLECT);
        operations.add(OPERATE_HIDE);
        // Delete is offered only when the channel's item id passes isValidType.
        if (diySourceRepository.isValidType(channel.getItemId())) {
            operations.add(OPERATE_DELETE);
        }
        return operations;
    }

    public void operate(String operation) {
        if (channel == null) {
            return;
        }
        switch (operation) {
            case OPERATE_COLLECT:
            case OPERATE_UNCOLLECT:
                // Both labels toggle, so either one flips the current state rather than setting a
                // fixed value.
                boolean collect = !channel.isCollect();
                channel.setCollect(collect);
                // collectTime becomes the current time when collecting and 0 when uncollecting.
                channel.setCollectTime(collect ? System.currentTimeMillis() : 0L);
                saveChannel(collect ? "已收藏" : "已取消收藏");
                break;
            case OPERATE_HIDE:
                channel.setHidden(true);
                saveChannel("已隐藏");
                break;
            case OPERATE_DELETE:
                // Delete goes straight to the DIY repository and reports success without waiting
                // for a result.
                diySourceRepository.deleteChannel(channel);
                getView().showMessage("已删除");
                getView().dismissDialog();
                break;
            default:
                break;
        }
    }

    private void saveChannel(String message) {
        channelRepository.updateChannelItemWithCallback(channel, new BaseCompletableObserver() {
            @Override
            public void onComplete() {
                getView().showMessage(message);
                getView().dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the model keeps its changed flags and the dialog stays open.
                getView().showMessage("操作失败");
            }
        });
    }

    /**
     * 选中某个源：把频道和源序号交给播放页
     */
    public void chooseSource(int index) {
        if (channel != null) {
            getView().playChannel(channel, index);
        }
    }

    /**
     * 菜单键或长按某个源：显示该源的地址
     */
    public void showSource(String source) {
        getView().showMessage(source);
    }
}
