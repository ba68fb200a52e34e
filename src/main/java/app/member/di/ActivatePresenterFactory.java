/*
 * Supplies ActivatePresenter objects for dependency injection. The constructor stores a
 * MemberRepository provider, and get() pairs a bare presenter from newPresenter() with the field
 * assignment in ActivatePresenterInjector.
 */
package app.member.di;

import com.lansatec.app.ui.member.presenter.ActivatePresenter;

import app.advert.MemberRepository;
import javax.inject.Provider;

/**
 * Each get() builds a new ActivatePresenter and sets its memberRepository from memberRepositoryProvider.get(), so two
 * calls give two separate presenters.
 */
public final class ActivatePresenterFactory implements Provider<ActivatePresenter> {
  /**
   * Queried once per get(), so whether presenters share a repository depends on what this provider
   * returns.
   */
  public final Provider<MemberRepository> memberRepositoryProvider;

  public ActivatePresenterFactory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public ActivatePresenter get() {
    ActivatePresenter instance = newPresenter();
    ActivatePresenterInjector.injectMemberRepository(instance, memberRepositoryProvider.get());
    return instance;
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static ActivatePresenterFactory create(Provider<MemberRepository> memberRepositoryProvider) {
    return new ActivatePresenterFactory(memberRepositoryProvider);
  }

  /**
   * The returned presenter still has memberRepository unset; only get() fills it in.
   */
  public static ActivatePresenter newPresenter() {
    return new ActivatePresenter();
  }
}
