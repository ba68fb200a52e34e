package com.lansatec.app.ui.live;

import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.report.ClickEventReportHook;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.FrameActivity;

public class MenuActivity extends FrameActivity {

    ClickEventReportHook clickEventReportHook;
    ApiLocator apiLocator;
    SettingsPrefs settingsPrefs;
    UpdateConfigRepository updateConfigRepository;
}
