/*
 * Assigns the presenter to the activity's package-private field, so it must stay in this package.
 */
package com.lansatec.app.ui.member;

import com.lansatec.app.ui.member.presenter.PaymentPresenter;

public abstract class PaymentActivityInjector {
    public static void injectPresenter(PaymentActivity activity, PaymentPresenter presenter) {
        activity.presenter = presenter;
    }
}
