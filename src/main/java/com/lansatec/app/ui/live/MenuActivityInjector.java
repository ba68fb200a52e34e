/*
 * Static setters assign a click-report hook, an ApiLocator, SettingsPrefs and an
 * UpdateConfigRepository to a MenuActivity's fields; no presenter is injected here, and each field
 * stays null until its setter runs.
 */
package com.lansatec.app.ui.live;

import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.report.ClickEventReportHook;
import app.storage.SettingsPrefs;

public abstract class MenuActivityInjector {

    public static void injectClickEventReportHook(MenuActivity activity, ClickEventReportHook clickEventReportHook) {
        activity.clickEventReportHook = clickEventReportHook;
    }

    public static void injectApiLocator(MenuActivity activity, ApiLocator apiLocator) {
        activity.apiLocator = apiLocator;
    }

    public static void injectSettingsPrefs(MenuActivity activity, SettingsPrefs settingsPrefs) {
        activity.settingsPrefs = settingsPrefs;
    }

    public static void injectUpdateConfigRepository(MenuActivity activity, UpdateConfigRepository updateConfigRepository) {
        activity.updateConfigRepository = updateConfigRepository;
    }

}
