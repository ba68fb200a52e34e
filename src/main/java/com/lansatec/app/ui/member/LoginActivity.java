/*
 * Shows a login prompt, and once the presenter supplies image bytes, hides the prompt and loads
 * the image. Clicking the prompt, or pressing any non-back key while it is visible, asks the
 * presenter to log in. The presenter then calls back to restore the prompt or open payment.
 */
package com.lansatec.app.ui.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.main.ExitActivity;
import com.lansatec.app.ui.member.presenter.LoginPresenter;

import app.ui.binding.ImageTextLayoutBinding;

import app.frame.inject.LifecycleBound;

import app.runtime.GlideHelper;

import app.member.di.LoginView;

/**
 * Login screen that shows the login QR code once the presenter supplies one.
 */
public class LoginActivity extends FrameActivity implements LoginView {

    public ImageTextLayoutBinding binding;

    @LifecycleBound
    LoginPresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Back press never finishes this screen; it starts the exit screen instead.
        startActivity(ExitActivity.createIntent(this, true));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageTextLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        binding.loginText.setOnClickListener(this::onLoginClick);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back keys, and any key while the prompt is hidden, get default handling; any other key
        // triggers login and is consumed.
        if (!binding.loginText.isShown() || keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        presenter.login();
        return true;
    }

    private void onLoginClick(View view) {
        presenter.login();
    }

    @Override
    public void showLoginQrCode(byte[] captchaImage) {
        // INVISIBLE keeps the prompt's space in the layout and also turns off the key shortcut in
        // onKeyDown.
        binding.loginText.setVisibility(View.INVISIBLE);
        GlideHelper.with(this).load(captchaImage).into(binding.captchaImage);
    }

    @Override
    public void showLoginPrompt() {
        binding.loginText.setVisibility(View.VISIBLE);
    }

    @Override
    public void openPayment() {
        // This screen is not finished, so it stays on the back stack.
        startActivity(new Intent(this, PaymentActivity.class));
    }
}
