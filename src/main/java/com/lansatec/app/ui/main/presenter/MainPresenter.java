/*
 * Runs the launch pipeline that LaunchInitializer builds, while the view shows a loading state.
 * The result is moved to the main thread because both outcomes update the view. Success switches
 * to the content and failure shows a network error message. The subscription lasts until the
 * view's ON_DESTROY, so leaving the page does not stop the pipeline.
 */
package com.lansatec.app.ui.main.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.advert.LaunchInitializer;
import app.inject.HomeView;
import app.runtime.BlockChecker;
import app.runtime.LogUtils;
import app.storage.AppPrefs;
import com.lansatec.app.frame.BasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import observer.RxObserver;

/**
 * @desc: 主页的presenter，启动时执行启动初始化流水线（拉取配置、保存频道和插件）
 */
@SuppressWarnings("unchecked")
public class MainPresenter extends BasePresenter<HomeView> {

    public static final String TAG = LogUtils.makeTag("MainPresenter");

    public BlockChecker blockChecker;
    public LaunchInitializer launchInitializer;
    public AppPrefs appPrefs;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Called before subscribing so the loading state covers the whole pipeline.
        getView().showLoading();
        // 离开页面不打断初始化，页面销毁时才取消
        Single<Object> pipeline = launchInitializer.buildPipeline();
        pipeline.observeOn(AndroidSchedulers.mainThread())
                .as(getView().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void onNext(Object config) {
                        LogUtils.info(TAG, "[Launch] 初始化完成");
                        getView().showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(TAG, "[Launch] 初始化失败 - " + LogUtils.stackTraceToString(e));
                        // Only the message is shown. Nothing in this presenter runs the pipeline
                        // again.
                        getView().showError("初始化失败，请检查网络后重试");
                    }
                });
    }
}
