/*
 * Writes a MemberRepository straight into an ActivatePresenter's memberRepository field, replacing
 * any earlier value.
 */
package app.member.di;

import com.lansatec.app.ui.member.presenter.ActivatePresenter;

import app.advert.MemberRepository;

public abstract class ActivatePresenterInjector {
  public static void injectMemberRepository(ActivatePresenter instance, MemberRepository memberRepository) {
    instance.memberRepository = memberRepository;
  }
}
