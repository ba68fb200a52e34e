package com.lansatec.app.ui.member.presenter;

import app.advert.MemberRepository;
import app.locator.ApiLocator;
import app.member.di.PaymentView;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 付费页的presenter
 */
public class PaymentPresenter extends BasePresenter<PaymentView> {

    public MemberRepository _view;
    public ApiLocator subPresenter;

    public void startPay() {
    }

    public void onLogout() {
    }

    public void onActivateSuccess() {
    }
}
