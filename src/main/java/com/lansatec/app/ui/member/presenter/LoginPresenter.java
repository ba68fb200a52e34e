/*
 * Runs the QR-code login in two chained requests. login gets the QR image through
 * ensureMemberType, shows it and only then starts pollLogin. pollLogin waits for the scan result
 * and opens the payment page. An error in either step brings back the login prompt so a key press
 * can retry. The QR request lives only with the view's lifecycle binding, but the poll lasts until
 * ON_DESTROY.
 */
package com.lansatec.app.ui.member.presenter;

import androidx.lifecycle.Lifecycle;

import app.advert.MemberRepository;
import app.member.di.LoginView;
import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.MemberModel;

import io.reactivex.Single;
import observer.RxObserver;

/**
 * @desc: 登录页的presenter
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public MemberRepository memberRepository;

    /**
     * 取会员类型和微信登录二维码，显示二维码后轮询扫码结果；出错时恢复登录提示，按键可重试
     */
    public void login() {
        ((Single<byte[]>) memberRepository.ensureMemberType())
                .as(getView().<byte[]>bindToLifecycle())
                .subscribe(new RxObserver<byte[]>() {
                    @Override
                    public void onNext(byte[] image) {
                        // The QR code is shown before polling starts, so the user can scan it
                        // while the poll waits.
                        getView().showLoginQrCode(image);
                        // Each successful login() starts another poll subscription, and every one
                        // of them lasts until ON_DESTROY.
                        pollLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showLoginPrompt();
                    }
                });
    }

    /**
     * 扫码登录后手机号和token已保存，进入付费页。轮询到页面销毁为止，离开再回来时仍在等待扫码
     */
    public final void pollLogin() {
        ((Single<MemberModel>) memberRepository.pollLoginFlow())
                .as(getView().<MemberModel>bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new RxObserver<MemberModel>() {
                    @Override
                    public void onNext(MemberModel member) {
                        // The member value is not used, because the repository keeps the login
                        // data. This presenter only navigates.
                        getView().openPayment();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showLoginPrompt();
                    }
                });
    }
}
