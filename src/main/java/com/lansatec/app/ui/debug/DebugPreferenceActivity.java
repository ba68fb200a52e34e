/*
 * Reads the typed boot environment when save is clicked. A blank value is rejected with a toast;
 * otherwise the value goes to BootEnvStore and a confirmation toast follows.
 */
package com.lansatec.app.ui.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lansatec.app.frame.FrameActivity;

import app.R;
import app.storage.BootEnvStore;

/**
 * 调试设置页，通过BootEnvStore写启动环境
 */
public class DebugPreferenceActivity extends FrameActivity {

    /**
     * Must be set before the first save click, because onSaveClick calls it directly.
     */
    public BootEnvStore bootEnvStore;

    EditText bootEnvView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_preference);
        bootEnvView = findViewById(R.id.debug_boot_env);
        findViewById(R.id.debug_save).setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        // Trimmed first, so input made only of spaces counts as empty and is rejected.
        String bootEnv = bootEnvView.getText().toString().trim();
        if (TextUtils.isEmpty(bootEnv)) {
            showToast("启动环境不能为空");
            return;
        }
        bootEnvStore.writeBootEnv(bootEnv);
        showToast("启动环境已保存");
    }
}
