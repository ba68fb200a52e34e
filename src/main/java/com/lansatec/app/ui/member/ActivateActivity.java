/*
 * Runs the activation-code entry screen. On-screen key buttons send characters or deletions to the
 * presenter, which calls back to redraw the row of code cells. When the presenter asks to confirm
 * a bind, a non-cancelable dialog shows the code and account with a 30-second countdown, and
 * binding can be submitted only after it ends. The countdownSeconds field is shared by the timer,
 * the confirm handler and the dismiss reset, and the visible progress frame marks a bind in
 * flight. On back press or logout the activity reports its outcome to its caller through result
 * extras.
 */
package com.lansatec.app.ui.member;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;

import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.member.presenter.ActivatePresenter;
import com.lansatec.app.ui.widget.ActivationCodeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.dialog.CustomAlertDialog;

import androidx.core.content.ContextCompat;

import app.ui.binding.ActivationCodeBinding;

import io.reactivex.disposables.Disposable;

import app.frame.inject.LifecycleBound;

import io.reactivex.Observable;

import app.R;


import io.reactivex.android.schedulers.AndroidSchedulers;

import app.runtime.LogUtils;

import app.member.di.ActivateView;

public class ActivateActivity extends FrameActivity implements ActivateView {
    public static final String TAG = LogUtils.makeTag("ActivateActivity");

    public ActivationCodeBinding binding;
    /**
     * Code cells in grid order, filled once in onCreate; positions passed by the presenter index
     * into this list, so they must be below its size.
     */
    public final List<ActivationCodeView> codeViews = new ArrayList<>();

    @LifecycleBound
    ActivatePresenter presenter;

    /**
     * Seconds elapsed in the bind countdown, from 0 to 30; confirmBind allows binding only at 30,
     * and any dismissal of the confirm dialog resets it to 0.
     */
    public long countdownSeconds = 0;
    /**
     * Current countdown subscription, kept so that a new confirm dialog or any dialog button can
     * stop the previous timer.
     */
    public Disposable countdownDisposable;

    /**
     * Set by a successful showResult and never cleared, so after any success every later normal
     * back press reports it.
     */
    public boolean activateSuccess = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivateActivity.class);
    }

    @Override
    public void onBackPressed() {
        // While the progress frame is visible a bind is in flight, so leaving is refused until
        // showResult hides the frame.
        if (binding.progressFrame.isShown()) {
            showToast("正在激活中，请稍等再退出...");
            return;
        }
        if (activateSuccess) {
            // PaymentActivity's activate-launcher callback reads this extra and then calls the
            // presenter's onActivateSuccess.
            final Intent intent = new Intent();
            intent.putExtra("result_activate_success", true);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivationCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init views
        for (int i = 0; i < binding.codeGrid.getChildCount(); i++) {
            final View child = binding.codeGrid.getChildAt(i);
            // Only exact ActivationCodeView instances are collected, so subclasses and other
            // children are skipped. The index i counts all grid children, so state 1 goes to the
            // first cell only if that cell is the grid's first child.
            if (child.getClass().equals(ActivationCodeView.class)) {
                final ActivationCodeView v = (ActivationCodeView) child;
                if (i == 0) {
                    v.setState(1);
                }
                codeViews.add(v);
            }
        }
    }

    /**
     * Kept by name because nothing in this class calls it; the clicked view must be a Button.
     */
    @Keep
    public void onInputCode(View view) {
        final Button b = ((Button) view);
        // The delete key is recognised by its tag, not its text. Any other button sends the first
        // character of its label, so that label must not be empty.
        if (getString(R.string.deleteKey).equals(b.getTag())) {
            presenter.deleteCode();
        } else {
            char c = b.getText().charAt(0);
            presenter.inputChar(c);
        }
    }

    @Override
    public void clearCode() {
        // Empties every cell, then puts the first back in state 1 and the rest in state 0,
        // matching the state set up in onCreate.
        for (int i = 0; i < codeViews.size(); i++) {
            final ActivationCodeView v = codeViews.get(i);
            v.setText("");
            if (i == 0) {
                v.setState(1);
            } else {
                v.setState(0);
            }
        }
    }

    @Override
    public void showCharDeleted(int position) {
        // The cleared cell takes state 1, and the cell after it, if any, drops to state 0; earlier
        // cells keep their state.
        final ActivationCodeView v = codeViews.get(position);
        v.setText("");
        v.setState(1);

        if (position + 1 < codeViews.size()) {
            final ActivationCodeView next = codeViews.get(position + 1);
            if (null != next) {
                next.setState(0);
            }
        }
    }

    @Override
    public void showCharInput(int position, String text) {
        // Example with six cells and position 2: cells 0 to 2 get state 2, with cell 2 showing the
        // text; cell 3 gets state 1; cells 4 and 5 get state 0. Text already in other cells is
        // left as it is.
        for (int i = 0; i < codeViews.size(); i++) {
            final ActivationCodeView v = codeViews.get(i);
            if (i < position) {
                v.setState(2);
            } else if (i == position) {
                v.setText(String.valueOf(text));
                v.setState(2);
            } else if (i == position + 1) {
                v.setState(1);
            } else {
                v.setState(0);
            }
        }
    }

    @Override
    public void showResult(boolean success, String msg) {
        if (success) {
            activateSuccess = true;
        }
        // The progress frame is hidden on both outcomes, which lets back press work again.
        binding.progressFrame.setVisibility(View.GONE);
        new CustomAlertDialog.DialogBuilder(this)
                .setMessage(msg)
                .setPositiveButton("确定", ActivateActivity::dismissResultDialog)
                .build()
                .show();
    }

    public static void dismissResultDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showMessage(String activateCode, String account) {
        // In this format the code starts at index 7, just after the opening quote, which is where
        // the first highlight span starts.
        final String msg = String.format(Locale.CHINA, "是否将激活码\"%s\"\n绑定到账户\"%s\"\n绑定后需要使用此手机号登录方能享受会员", activateCode, account);
        final SpannableStringBuilder s = new SpannableStringBuilder(msg);
        // Size 22 in dp units, applied to the whole message.
        s.setSpan(new AbsoluteSizeSpan(22, true), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.highlight)),
                7,
                7 + activateCode.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The account highlight starts at a fixed index of 29 and runs for the account's length.
        s.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.accent)),
                29,
                29 + account.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Not cancelable, so the dialog closes only through its buttons or a timer error. Every
        // dismissal resets countdownSeconds to 0 through resetCountdown.
        final CustomAlertDialog d =
                new CustomAlertDialog.DialogBuilder(this)
                        .setMessage(s)
                        .setCancelable(false)
                        .setOnDismissListener(this::resetCountdown)
                        .setPositiveButton(String.format(Locale.CHINA, "%s秒后可绑定", 30), this::confirmBind)
                        .setNegativeButton("重新输入", this::retryInput)
                        .setNeutralButton("切换账号", (dialog, which) -> switchAccount(account, dialog, which))
                        .show();

        // Stops any timer left from an earlier dialog before the field is replaced.
        cancelCountdown();
        // Emits 1 through 30 on the main thread, the first value after one second and then one
        // each second, and ends on ON_DESTROY. Each tick updates the button, an error dismisses
        // the dialog, and completion enables binding.
        countdownDisposable = Observable.intervalRange(1, 30, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(seconds -> updateCountdown(d, seconds), err -> dismissOnError(d, err), () -> enableBindButton(d));
    }

    /**
     * 确认绑定，倒计时未结束时只提示等待
     */
    private void confirmBind(DialogInterface dialog, int which) {
        // Example: after 12 ticks countdownSeconds is 12, so the toast asks the user to wait 18
        // seconds.
        if (countdownSeconds < 30) {
            showToast(String.format(Locale.CHINA, "请等待%s秒提交绑定", 30 - countdownSeconds));
            return;
        }
        // Showing the progress frame blocks back press until the presenter reports back through
        // showResult.
        binding.progressFrame.setVisibility(View.VISIBLE);
        presenter.submitBind();
        presenter.cancelBind();
        cancelCountdown();
        dialog.dismiss();
    }

    /**
     * 重新输入
     */
    private void retryInput(DialogInterface dialog, int which) {
        // Drops the pending bind and stops the timer before closing, so later ticks no longer
        // update the closed dialog.
        presenter.cancelBind();
        cancelCountdown();
        dialog.dismiss();
    }

    /**
     * 切换账号
     */
    private void switchAccount(String account, DialogInterface dialog, int which) {
        // The logout dialog opens before this dialog is dismissed; that dismissal also resets
        // countdownSeconds to 0.
        showLogoutDialog(account);
        presenter.cancelBind();
        cancelCountdown();
        dialog.dismiss();
    }

    /**
     * 更新倒计时按钮文字
     */
    private void updateCountdown(CustomAlertDialog dialog, Long seconds) {
        // At tick 30 the label reads 0 seconds, and the completion callback then replaces it.
        countdownSeconds = seconds;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setText(String.format(Locale.CHINA, "%s秒后可绑定", 30 - countdownSeconds));
    }

    /**
     * 倒计时出错时关闭对话框
     */
    public static void dismissOnError(CustomAlertDialog dialog, Throwable err) {
        dialog.dismiss();
    }

    /**
     * 倒计时结束，允许确认绑定
     */
    private void enableBindButton(CustomAlertDialog dialog) {
        // Setting 30 is what lets confirmBind proceed, and the label switches to the confirm text.
        countdownSeconds = 30;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("确认绑定");
    }

    @Override
    public void showAccount(String account) {
        // Skipped when the binding has no accountText view.
        if (null != binding.accountText) {
            binding.accountText.setText("当前登录账号：" + account);
        }
    }

    public final void showLogoutDialog(String account) {
        final String msg = String.format(Locale.CHINA, "是否退出当前账号\"%s\"并重新登录？", account);
        final SpannableStringBuilder s = new SpannableStringBuilder(msg);
        // The account starts at index 9, just after the opening quote, so the highlight covers
        // exactly the account.
        s.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.accent)),
                9,
                9 + account.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        new CustomAlertDialog.DialogBuilder(this)
                .setTitle("切换账号")
                .setMessage(s)
                .setPositiveButton("否", ActivateActivity::cancelLogout)
                .setNeutralButton("是", this::confirmLogout)
                .show();

    }

    public static void cancelLogout(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmLogout(DialogInterface dialog, int which) {
        dialog.dismiss();
        final Intent intent = new Intent();
        // PaymentActivity's activate-launcher callback reads this extra and calls the presenter's
        // onLogout.
        intent.putExtra("result_operating_logout", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on every dismissal of the confirm dialog, so a reopened dialog starts its wait from
     * zero.
     */
    private void resetCountdown(DialogInterface dialog) {
        countdownSeconds = 0;
    }

    /**
     * 取消倒计时
     */
    public final void cancelCountdown() {
        // The field is set to null only when the subscription was still active; one that was
        // already disposed stays referenced.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }
}
