package app.member.di;

import com.lansatec.app.ui.member.presenter.PaymentPresenter;

import app.advert.MemberRepository;
import app.locator.ApiLocator;
import javax.inject.Provider;

/**
 * Each get() builds a new PaymentPresenter, then sets memberRepository and then apiLocator, each from its
 * own provider call. Nothing is cached between calls.
 */
public final class PaymentPresenterFactory implements Provider<PaymentPresenter> {
  public final Provider<MemberRepository> viewProvider;

  public final Provider<ApiLocator> subPresenterProvider;

  public PaymentPresenterFactory(Provider<MemberRepository> viewProvider,
      Provider<ApiLocator> subPresenterProvider) {
    this.viewProvider = viewProvider;
    this.subPresenterProvider = subPresenterProvider;
  }

  @Override
  public PaymentPresenter get() {
    PaymentPresenter instance = newPresenter();
    PaymentPresenterInjector.injectView(instance, viewProvider.get());
    PaymentPresenterInjector.injectSubPresenter(instance, subPresenterProvider.get());
    return instance;
  }

  public static PaymentPresenterFactory create(Provider<MemberRepository> viewProvider,
      Provider<ApiLocator> subPresenterProvider) {
    return new PaymentPresenterFactory(viewProvider, subPresenterProvider);
  }

  public static PaymentPresenter newPresenter() {
    return new PaymentPresenter();
  }
}
