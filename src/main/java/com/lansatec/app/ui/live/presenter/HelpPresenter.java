/*
 * Loads the help question list when the page is created and shows it, or shows an error message if
 * either request fails.
 */
package com.lansatec.app.ui.live.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.advert.ChannelRepository;
import app.live.di.HelpView;
import com.lansatec.app.frame.BasePresenter;

import io.reactivex.Single;
import observer.RxObserver;

/**
 * @desc: 帮助页的presenter
 */
public class HelpPresenter extends BasePresenter<HelpView> {

    public ChannelRepository channelRepository;

    /**
     * 帮助地址在APK配置里：先取APK配置（已加载时用内存中的），再加载问答列表
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // flatMap ignores the config value and only orders the calls: the question list is
        // requested after fetchApkConfig succeeds, and an error there skips the list request and
        // goes to onError.
        Single<List> qaqList = channelRepository.updateConfigRepository.fetchApkConfig()
                .flatMap(config -> channelRepository.loadQaqList());
        qaqList.as(getView().bindToLifecycle())
                .subscribe(new RxObserver<List>() {
                    @Override
                    public void onNext(List questions) {
                        getView().showQuestions(questions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError still runs before the message is shown.
                        super.onError(e);
                        getView().showError("帮助信息加载失败");
                    }
                });
    }
}
