/*
 * Fills the exit page when it is created: the exit recommendation from the update configuration
 * first, then the first advert of the type-2 list. confirm and cancel only forward to the view's
 * onConfirm and onCancel, and the view decides what exiting means. clickRecommend reports the
 * click before sending the user back. The view must already be attached in onCreate, because
 * getView() is dereferenced there without a check.
 */
package com.lansatec.app.ui.main.presenter;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.advert.AdvertRepository;
import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.MemberRepository;
import app.advert.UpdateConfigRepository;
import app.inject.ExitDialogView;
import app.locator.ApiLocator;
import app.report.ClickEventReportHook;
import app.runtime.HideChannelChecker;
import app.storage.AppPrefs;
import app.storage.BootEnvStore;
import app.storage.ChannelPreferences;
import app.storage.FileUtils;
import app.storage.PluginPrefs;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.AdvertDetailModel;
import com.lansatec.app.model.entity.RecommendModel;

import observer.RxObserver;

/**
 * @desc: 退出页的presenter
 */
public class ExitPresenter extends BasePresenter<ExitDialogView> {

    public AdvertRepository advertRepository;
    public ChannelPreferences channelPreferences;
    public ClickEventReportHook clickEventReportHook;
    public BootEnvStore bootEnvStore;
    public DiySourceRepository diySourceRepository;
    public FileUtils fileUtils;
    public ChannelRepository channelRepository;
    public HideChannelChecker hideChannelChecker;
    public MemberRepository memberRepository;
    public ApiLocator apiLocator;
    public PluginPrefs pluginPrefs;
    public AppPrefs appPrefs;
    public SettingsPrefs settingsPrefs;
    public UpdateConfigRepository updateConfigRepository;

    /**
     * 有退出推荐或退出广告时显示
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // A null result leaves the recommendation text untouched, so the view keeps its layout
        // state for it.
        RecommendModel recommend = updateConfigRepository.getExitRecommend();
        if (recommend != null) {
            getView().showRecommend(recommend);
        }
        // 类型2是退出页的广告（其区域优先级也取退出页的）
        advertRepository.loadType2()
                .as(getView().<List<AdvertDetailModel>>bindToLifecycle())
                .subscribe(new RxObserver<List<AdvertDetailModel>>() {
                    @Override
                    public void onNext(List<AdvertDetailModel> adverts) {
                        // Only the first advert is shown, and an empty list shows nothing.
                        if (!adverts.isEmpty()) {
                            getView().showAdvert(adverts.get(0));
                        }
                    }
                });
    }

    public void confirm() {
        getView().onConfirm();
    }

    public void cancel() {
        getView().onCancel();
    }

    /**
     * 点击退出推荐：上报后回到应用
     */
    public void clickRecommend() {
        // The report is issued before onCancel, so it is sent even though the page closes right
        // after.
        clickEventReportHook.reportExitRecommend();
        getView().onCancel();
    }
}
