package com.lansatec.app.ui.member.presenter;

import app.advert.MemberRepository;
import app.member.di.CaptchaView;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 登录页的presenter
 */
public class LoginPresenter extends BasePresenter<CaptchaView> {

    public MemberRepository _view;

    public void login() {
    }
}
