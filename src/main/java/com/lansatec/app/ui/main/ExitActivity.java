package com.lansatec.app.ui.main;

import android.content.Context;
import android.content.Intent;

import com.lansatec.app.frame.FrameActivity;

/**
 * 退出页。从会员页打开时返回RESULT_OK及"result_member_logout"或"result_activate_success"。
 */
public class ExitActivity extends FrameActivity {

    public static Intent createIntent(Context context, boolean fromMember) {
        Intent intent = new Intent(context, ExitActivity.class);
        intent.putExtra("intent_params_from_member", fromMember);
        return intent;
    }
}
