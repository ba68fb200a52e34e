package app.member.di;

import com.lansatec.app.ui.member.presenter.ActivatePresenter;

import app.advert.MemberRepository;
import javax.inject.Provider;

/**
 * Each get() builds a new ActivatePresenter and sets its memberRepository from viewProvider.get(), so two
 * calls give two separate presenters.
 */
public final class ActivatePresenterFactory implements Provider<ActivatePresenter> {
  public final Provider<MemberRepository> viewProvider;

  public ActivatePresenterFactory(Provider<MemberRepository> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ActivatePresenter get() {
    ActivatePresenter instance = newPresenter();
    ActivatePresenterInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static ActivatePresenterFactory create(Provider<MemberRepository> viewProvider) {
    return new ActivatePresenterFactory(viewProvider);
  }

  public static ActivatePresenter newPresenter() {
    return new ActivatePresenter();
  }
}
