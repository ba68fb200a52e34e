package com.lansatec.app.ui.debug;

import com.lansatec.app.frame.FrameActivity;

import app.storage.BootEnvStore;

/**
 * 调试设置页，通过BootEnvStore写启动环境
 */
public class DebugPreferenceActivity extends FrameActivity {

    public BootEnvStore bootEnvStore;
}
