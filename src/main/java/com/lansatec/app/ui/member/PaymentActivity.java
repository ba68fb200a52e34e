/*
 * Drives the membership payment screen. It shows the account, the service term and a pay QR code
 * built from a URL, and it passes user actions to the presenter. The title view acts as a pay
 * prompt: clicking it or pressing a non-back key hides it and starts payment, and onPaySuccess
 * shows it again. The activation and exit screens are started through result launchers, whose
 * callbacks turn logout or activation-success extras into presenter calls. openLogin replaces this
 * screen with the login screen.
 */
package com.lansatec.app.ui.member;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.main.ExitActivity;
import com.lansatec.app.ui.member.presenter.PaymentPresenter;

import java.util.HashMap;
import java.util.Map;

import app.ui.dialog.CustomAlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.ui.binding.PlayerControlsBinding;

import app.frame.inject.LifecycleBound;

import app.runtime.BitMatrixBitmapConverter;
import app.runtime.GlideHelper;

import app.member.di.PaymentView;

public class PaymentActivity extends FrameActivity implements PaymentView {
    public PlayerControlsBinding binding;

    @LifecycleBound
    PaymentPresenter presenter;

    public ActivityResultLauncher<Intent> activateLauncher;
    public ActivityResultLauncher<Intent> exitLauncher;
    /**
     * Used by exitLauncher; it checks for result_member_logout.
     */
    public final ActivityResultCallback<ActivityResult> memberResultHandler = this::handleMemberResult;
    /**
     * Used by activateLauncher; it checks for result_operating_logout, which ActivateActivity sets
     * when the user confirms a logout.
     */
    public final ActivityResultCallback<ActivityResult> operatingResultHandler = this::handleOperatingResult;

    private void handleOperatingResult(ActivityResult result) {
        // Cancelled results and results without data are ignored; if both extras are set, logout
        // takes precedence over activation success.
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        if (result.getData() == null) {
            return;
        }

        if (result.getData().getBooleanExtra("result_operating_logout", false)) {
            presenter.onLogout();
        } else if (result.getData().getBooleanExtra("result_activate_success", false)) {
            presenter.onActivateSuccess();
        }
    }

    private void handleMemberResult(ActivityResult result) {
        // Same checks as the operating handler, but keyed on result_member_logout.
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        if (result.getData() == null) {
            return;
        }

        if (result.getData().getBooleanExtra("result_member_logout", false)) {
            presenter.onLogout();
        } else if (result.getData().getBooleanExtra("result_activate_success", false)) {
            presenter.onActivateSuccess();
        }
    }

    @Override
    public void onBackPressed() {
        exitLauncher.launch(ExitActivity.createIntent(this, true));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayerControlsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both launchers are registered in onCreate, before the activity starts, as the activity
        // result API requires.
        exitLauncher = registerForActivityResult(new StartActivityForResult(), memberResultHandler);
        activateLauncher = registerForActivityResult(new StartActivityForResult(), operatingResultHandler);

        binding.titleView.setOnClickListener(this::onPayClick);

        // The activate button takes initial focus for key navigation.
        binding.primaryButton.requestFocus();
        binding.primaryButton.setOnClickListener(this::onActivateClick);
        binding.secondaryButton.setOnClickListener(this::onSwitchAccountClick);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the pay prompt is visible, any non-back key hides it and starts payment, and the
        // event is consumed.
        if (binding.titleView.isShown() && keyCode != KeyEvent.KEYCODE_BACK) {
            binding.titleView.setVisibility(View.INVISIBLE);
            presenter.startPay();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onPayClick(View view) {
        presenter.startPay();
        // Hiding the prompt also turns off the key shortcut in onKeyDown; focus moves back to the
        // activate button.
        binding.titleView.setVisibility(View.INVISIBLE);
        binding.primaryButton.requestFocus();
    }

    private void onActivateClick(View view) {
        activateLauncher.launch(ActivateActivity.newIntent(this));
    }

    private void onSwitchAccountClick(View view) {
        showSwitchAccountDialog();
    }

    @Override
    public void showAccount(String account) {
        final SpannableString ss = new SpannableString("登录账号：" + account);
        // Index 5 is the length of the prefix, so the bold span covers exactly the account.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 5, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.subtitleView.setText(ss);
    }

    @Override
    public void showPayQrCode(String url) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            // Builds a 300 by 300 QR bitmap from UTF-8 text with no margin.
            final Bitmap bitmap = new BitMatrixBitmapConverter().encodeBitmap(url, BarcodeFormat.QR_CODE, 300, 300, hints);
            GlideHelper.with(this).load(bitmap).into(binding.coverImage);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void showExpired() {
        final SpannableString ss = new SpannableString("服务期限：已过期");
        // Colors the last three characters of the label red.
        ss.setSpan(new ForegroundColorSpan(Color.RED), ss.length() - 3, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.footerView.setText(ss);
    }

    @Override
    public void showServiceTerm(String endDate) {
        binding.footerView.setText("服务期限：" + endDate);
    }

    public final void showSwitchAccountDialog() {
        new CustomAlertDialog.DialogBuilder(this)
                .setTitle("切换账号")
                .setMessage("是否退出当前账号并重新登录？")
                .setPositiveButton("否", PaymentActivity::dismissDialog)
                .setNeutralButton("是", this::confirmLogout)
                .build()
                .show();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmLogout(DialogInterface dialog, int which) {
        // Unlike ActivateActivity, this screen sends logout straight to the presenter instead of
        // returning a result.
        presenter.onLogout();
        dialog.dismiss();
    }

    @Override
    public void onPaySuccess() {
        // Showing and focusing the prompt turns the key shortcut back on for another payment.
        binding.titleView.setVisibility(View.VISIBLE);
        binding.titleView.requestFocus();
    }

    @Override
    public void openLogin() {
        startActivity(LoginActivity.newIntent(this));
        // Finishing removes this screen, so back from login does not return here.
        finish();
    }

    @Override
    public void onPayCancel() {
        // Only shows the activate button; the pay prompt stays as it is.
        binding.primaryButton.setVisibility(View.VISIBLE);
    }
}
