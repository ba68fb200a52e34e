/*
 * Assigns the presenter to the activity's package-private field, so it must stay in this package.
 */
package com.lansatec.app.ui.member;

import com.lansatec.app.ui.member.presenter.ActivatePresenter;

public abstract class ActivateActivityInjector {
    public static void injectPresenter(ActivateActivity activity, ActivatePresenter presenter) {
        activity.presenter = presenter;
    }
}
