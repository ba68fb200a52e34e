/*
 * Assigns PaymentPresenter's memberRepository and apiLocator fields, one static method per field,
 * so PaymentPresenterFactory.get() can fill a freshly built presenter.
 */
package app.member.di;

import com.lansatec.app.ui.member.presenter.PaymentPresenter;

import app.advert.MemberRepository;
import app.locator.ApiLocator;

public abstract class PaymentPresenterInjector {
  public static void injectMemberRepository(PaymentPresenter instance, MemberRepository memberRepository) {
    instance.memberRepository = memberRepository;
  }

  public static void injectApiLocator(PaymentPresenter instance, ApiLocator apiLocator) {
    instance.apiLocator = apiLocator;
  }
}
