/*
 * Assigns the presenter to the activity's package-private field, so it must stay in this package.
 */
package com.lansatec.app.ui.member;

import com.lansatec.app.ui.member.presenter.LoginPresenter;

public abstract class LoginActivityInjector {

    public static void injectPresenter(LoginActivity activity, LoginPresenter presenter) {
        activity.presenter = presenter;
    }
}
