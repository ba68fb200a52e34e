package app.member.di;

import com.lansatec.app.ui.member.presenter.LoginPresenter;

import app.advert.MemberRepository;
import javax.inject.Provider;

/**
 * Each get() builds a new LoginPresenter and sets its memberRepository from viewProvider.get(), so two calls
 * give two separate presenters.
 */
public final class LoginPresenterFactory implements Provider<LoginPresenter> {
  public final Provider<MemberRepository> viewProvider;

  public LoginPresenterFactory(Provider<MemberRepository> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newPresenter();
    LoginPresenterInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static LoginPresenterFactory create(Provider<MemberRepository> viewProvider) {
    return new LoginPresenterFactory(viewProvider);
  }

  public static LoginPresenter newPresenter() {
    return new LoginPresenter();
  }
}
