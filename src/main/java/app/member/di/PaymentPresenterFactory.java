/*
 * Supplies PaymentPresenter objects for dependency injection. Two providers are held, one for the
 * member repository and one for the API locator. get() creates a bare presenter and fills both
 * fields through PaymentPresenterInjector.
 */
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
  public final Provider<MemberRepository> memberRepositoryProvider;

  public final Provider<ApiLocator> apiLocatorProvider;

  public PaymentPresenterFactory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<ApiLocator> apiLocatorProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.apiLocatorProvider = apiLocatorProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Both fields are assigned only after the constructor has returned, so the presenter's
    // constructor cannot read them.
    PaymentPresenter instance = newPresenter();
    PaymentPresenterInjector.injectMemberRepository(instance, memberRepositoryProvider.get());
    PaymentPresenterInjector.injectApiLocator(instance, apiLocatorProvider.get());
    return instance;
  }

  /**
   * Gives the same result as calling the constructor with both providers.
   */
  public static PaymentPresenterFactory create(Provider<MemberRepository> memberRepositoryProvider,
      Provider<ApiLocator> apiLocatorProvider) {
    return new PaymentPresenterFactory(memberRepositoryProvider, apiLocatorProvider);
  }

  /**
   * The returned presenter has neither memberRepository nor apiLocator set.
   */
  public static PaymentPresenter newPresenter() {
    return new PaymentPresenter();
  }
}
