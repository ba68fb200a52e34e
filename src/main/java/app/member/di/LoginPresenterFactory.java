/*
 * Supplies LoginPresenter objects for dependency injection. The constructor stores a
 * MemberRepository provider, and get() pairs a bare presenter from newPresenter() with the field
 * assignment in LoginPresenterInjector.
 */
package app.member.di;

import com.lansatec.app.ui.member.presenter.LoginPresenter;

import app.advert.MemberRepository;
import javax.inject.Provider;

/**
 * Each get() builds a new LoginPresenter and sets its memberRepository from memberRepositoryProvider.get(), so two calls
 * give two separate presenters.
 */
public final class LoginPresenterFactory implements Provider<LoginPresenter> {
  /**
   * Queried once per get(), so whether presenters share a repository depends on what this provider
   * returns.
   */
  public final Provider<MemberRepository> memberRepositoryProvider;

  public LoginPresenterFactory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newPresenter();
    LoginPresenterInjector.injectMemberRepository(instance, memberRepositoryProvider.get());
    return instance;
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static LoginPresenterFactory create(Provider<MemberRepository> memberRepositoryProvider) {
    return new LoginPresenterFactory(memberRepositoryProvider);
  }

  /**
   * The returned presenter still has memberRepository unset; only get() fills it in.
   */
  public static LoginPresenter newPresenter() {
    return new LoginPresenter();
  }
}
