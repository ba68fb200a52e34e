package app.member.di;

import com.lansatec.app.ui.member.presenter.PaymentPresenter;

import app.advert.MemberRepository;
import app.locator.ApiLocator;

/**
 * Static field setters. Each assigns one field directly and stores null as given.
 */
public abstract class PaymentPresenterInjector {
  public static void injectView(PaymentPresenter instance, MemberRepository _view) {
    instance.memberRepository = _view;
  }

  public static void injectSubPresenter(PaymentPresenter instance, ApiLocator subPresenter) {
    instance.apiLocator = subPresenter;
  }
}
