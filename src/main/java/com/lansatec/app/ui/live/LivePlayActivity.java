package com.lansatec.app.ui.live;

import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.lansatec.app.model.entity.AdvertDetailModel;
import com.lansatec.app.ui.live.presenter.LiveAdvertPresenter;
import com.lansatec.app.ui.live.presenter.LiveCorePresenter;
import com.lansatec.app.ui.live.presenter.LiveVideoPlayPresenter;
import com.lansatec.app.ui.member.LoginActivity;
import com.lansatec.app.ui.member.PaymentActivity;

import app.frame.inject.LifecycleBound;
import app.live.di.AdvertDetailView;
import app.live.di.LiveAdvertView;
import app.report.ClickEventReportHook;
import app.report.PlayerReporter;
import app.runtime.GlideHelper;

/**
 * @desc: 直播播放页。业务逻辑在PlayerBusinessActivity中，广告、会员验证和视频播放由三个presenter随生命周期驱动。
 */
public class LivePlayActivity extends PlayerBusinessActivity implements AdvertDetailView, LiveAdvertView {

    ClickEventReportHook clickEventReportHook;
    @LifecycleBound
    LiveAdvertPresenter mLiveAdvertPresenter;
    @LifecycleBound
    LiveCorePresenter mLiveCorePresenter;
    @LifecycleBound
    LiveVideoPlayPresenter mLiveVideoPlayPresenter;
    PlayerReporter playerReporter;

    @Override
    public void showAdvertDetail(AdvertDetailModel detail) {
        ImageView imageView = new ImageView(this);
        GlideHelper.with(this).load(detail.getUrl()).into(imageView);
        new AlertDialog.Builder(this).setView(imageView).show();
    }

    @Override
    public void showNetworkError() {
        showToast("网络连接异常，请检查网络");
    }

    @Override
    public void showOfflineHint() {
        showToast("当前处于离线状态");
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showRetryLimit() {
        showToast("会员信息获取失败，请稍后重试");
    }

    @Override
    public void showVipDialog() {
        startActivity(LoginActivity.newIntent(this));
    }

    @Override
    public void showPayDialog() {
        startActivity(new Intent(this, PaymentActivity.class));
    }

    @Override
    public void showAdvert() {
    }

    @Override
    public void showCountdown() {
    }

    @Override
    public void onAdvertClick() {
    }

    @Override
    public void hideAdvert() {
    }

    @Override
    public void dismissAdvert() {
    }
}
