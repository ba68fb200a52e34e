/*
 * Shows the account and the service term of the current order when created. While the page is
 * visible, it polls the member status, and a paid status reports success and reloads the order
 * with refresh set. startPay shows the payment QR code and falls back to the login page on any
 * error. Logging out and a successful activation both come through here: logout goes to login, and
 * activation reloads the order.
 */
package com.lansatec.app.ui.member.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.advert.MemberRepository;
import app.error.MessageException;
import app.locator.ApiLocator;
import app.member.di.PaymentView;
import com.lansatec.app.frame.BasePresenter;
import com.lansatec.app.model.entity.LoginInfoModel;
import com.lansatec.app.model.entity.PaymentOrderModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Single;
import observer.ResultSubscriber;
import observer.RxObserver;

/**
 * @desc: 付费页的presenter
 */
public class PaymentPresenter extends BasePresenter<PaymentView> {

    public MemberRepository memberRepository;
    public ApiLocator apiLocator;

    /**
     * 显示登录账号和最后一个有效订单的服务期限
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // A null phone is shown as an empty string.
        String phone = memberRepository.getPhone();
        getView().showAccount(phone == null ? "" : phone);
        // The first load passes false, while payment and activation pass true.
        loadOrder(false);
    }

    /**
     * 页面可见时定时查询会员信息，已付费时刷新订单
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        // onResume runs on every return to the page, so each visit starts a new status poll bound
        // to the view's lifecycle.
        super.onResume(owner);
        ((Observable<LoginInfoModel>) memberRepository.pollMemberStatus())
                .as(getView().<LoginInfoModel>bindToLifecycle())
                .subscribe(new ResultSubscriber<LoginInfoModel>() {
                    @Override
                    public void onNext(LoginInfoModel info) {
                        // Both flags must be 1 to count as paid. For example, billStatus 0 is
                        // ignored and the poll continues.
                        if (info.getOemidType() == 1 && info.getBillStatus() == 1) {
                            // onPaySuccess is also called again when the reloaded order arrives in
                            // loadOrder.
                            getView().onPaySuccess();
                            loadOrder(true);
                        }
                    }
                });
    }

    /**
     * 显示支付二维码；未登录时回到登录页
     */
    public void startPay() {
        ((Single<String>) memberRepository.buildPaymentUrl())
                .as(getView().<String>bindToLifecycle())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void onNext(String url) {
                        getView().showPayQrCode(url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error opens the login page, not only a missing login.
                        super.onError(e);
                        getView().openLogin();
                    }
                });
    }

    /**
     * 退出当前账号，回到登录页
     */
    public void onLogout() {
        // Clears the member state in the repository before switching the view to login.
        memberRepository.logout();
        getView().openLogin();
    }

    public void onActivateSuccess() {
        loadOrder(true);
    }

    /**
     * 有有效订单即已付费，显示其服务期限；没有有效订单时服务期限为已过期
     */
    public final void loadOrder(boolean refresh) {
        ((Single<PaymentOrderModel>) memberRepository.fetchPaymentOrder(refresh))
                .as(getView().<PaymentOrderModel>bindToLifecycle())
                .subscribe(new ResultSubscriber<PaymentOrderModel>() {
                    @Override
                    public void onNext(PaymentOrderModel order) {
                        // endTime is in seconds. Multiplying by 1000L makes the product a long, so
                        // large second counts cannot overflow int arithmetic. SimpleDateFormat
                        // uses the device's default time zone.
                        getView().showServiceTerm(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                .format(new Date(order.getEndTime() * 1000L)));
                        getView().onPaySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a MessageException marks the service as expired. Other errors leave
                        // the shown term unchanged.
                        if (e instanceof MessageException) {
                            getView().showExpired();
                        }
                    }
                });
    }
}
