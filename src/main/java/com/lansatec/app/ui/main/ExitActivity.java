/*
 * Inflates the exit layout and routes every button to ExitPresenter, which answers through the
 * ExitDialogView callbacks implemented here. Confirm exits the whole app and cancel only closes
 * this page. The presenter pushes the recommendation text and the advert image in through
 * showRecommend and showAdvert. The logout button is wired only when the page is opened with
 * fromMember set, and it reports back to the caller as an activity result.
 */
package com.lansatec.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansatec.app.App;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.model.entity.AdvertDetailModel;
import com.lansatec.app.model.entity.RecommendModel;
import com.lansatec.app.ui.main.presenter.ExitPresenter;

import app.R;
import app.frame.inject.LifecycleBound;
import app.inject.ExitDialogView;
import app.runtime.DeviceUtil;
import app.runtime.GlideHelper;
import app.ui.binding.TwoButtonsBinding;

/**
 * 退出页：询问是否退出应用。从会员页打开时还可退出登录，返回RESULT_OK及"result_member_logout"。
 */
public class ExitActivity extends FrameActivity implements ExitDialogView {

    /**
     * All three click handlers call into this presenter, so it must be set before any click can
     * arrive.
     */
    @LifecycleBound
    public ExitPresenter presenter;

    public TwoButtonsBinding buttons;
    public ImageView advertImage;
    public TextView recommendText;
    public Button logoutButton;

    /**
     * fromMember decides whether the logout button is shown and wired. The caller only sees the
     * logout result if it started this activity for a result.
     */
    public static Intent createIntent(Context context, boolean fromMember) {
        Intent intent = new Intent(context, ExitActivity.class);
        intent.putExtra("intent_params_from_member", fromMember);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_layout);
        advertImage = findViewById(R.id.exitAdvertImage);
        recommendText = findViewById(R.id.exitRecommendText);
        logoutButton = findViewById(R.id.exitLogoutButton);
        buttons = TwoButtonsBinding.bind(findViewById(R.id.exitButtons));

        buttons.confirmButton.setText(R.string.exit_confirm);
        buttons.confirmButton.setOnClickListener(v -> presenter.confirm());
        buttons.cancelButton.setText(R.string.cancel);
        buttons.cancelButton.setOnClickListener(v -> presenter.cancel());
        recommendText.setOnClickListener(v -> presenter.clickRecommend());
        // A missing extra counts as false, so the button then keeps its layout visibility and gets
        // no click listener.
        if (getIntent().getBooleanExtra("intent_params_from_member", false)) {
            logoutButton.setVisibility(View.VISIBLE);
            logoutButton.setOnClickListener(v -> logout());
        }
        // 窗口显示后退出按钮得到焦点，推荐和广告出现时焦点不动
        buttons.confirmButton.post(buttons.confirmButton::requestFocus);
    }

    /**
     * Only reports the logout to the caller as RESULT_OK with "result_member_logout" set to true.
     * The logout itself is left to that caller.
     */
    private void logout() {
        Intent intent = new Intent();
        intent.putExtra("result_member_logout", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onConfirm() {
        // Ends the whole application through DeviceUtil, not just this activity.
        DeviceUtil.exitApp((App) getApplication());
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void showAdvert(AdvertDetailModel advert) {
        advertImage.setVisibility(View.VISIBLE);
        // The image view is made visible first, then Glide loads the advert URL into it.
        GlideHelper.with(this).load(advert.getUrl()).into(advertImage);
    }

    @Override
    public void showRecommend(RecommendModel recommend) {
        // Type 2 fills exit_recommend_channel with the channel number, and any other type fills
        // exit_recommend_app with the package name. For example, type 2 with channel 5 shows the
        // channel string formatted with 5.
        if (recommend.getType() == 2) {
            recommendText.setText(getString(R.string.exit_recommend_channel, recommend.getChannelNum()));
        } else {
            recommendText.setText(getString(R.string.exit_recommend_app, recommend.getPackageName()));
        }
        recommendText.setVisibility(View.VISIBLE);
    }
}
