package com.lansatec.app.ui.member.presenter;

import app.advert.MemberRepository;
import app.member.di.ActivateView;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 激活码绑定的presenter
 */
public class ActivatePresenter extends BasePresenter<ActivateView> {

    public MemberRepository _view;

    public void deleteCode() {
    }

    public void inputChar(char c) {
    }

    public void submitBind() {
    }

    public void cancelBind() {
    }
}
