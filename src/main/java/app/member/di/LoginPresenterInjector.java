/*
 * Writes a MemberRepository straight into a LoginPresenter's memberRepository field, replacing any
 * earlier value.
 */
package app.member.di;

import com.lansatec.app.ui.member.presenter.LoginPresenter;

import app.advert.MemberRepository;

public abstract class LoginPresenterInjector {
  public static void injectMemberRepository(LoginPresenter instance, MemberRepository memberRepository) {
    instance.memberRepository = memberRepository;
  }
}
