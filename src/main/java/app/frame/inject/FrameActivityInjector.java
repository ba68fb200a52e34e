/*
 * Static setters that write each dependency straight into a FrameActivity field, one method per
 * field. FrameActivity lives in another package, so every field set here must stay public.
 */
package app.frame.inject;

import com.lansatec.app.frame.FrameActivity;

import app.storage.SettingsPrefs;
import app.storage.FileUtils;
import app.storage.AppPrefs;

import app.advert.LogUploader;

import inject.DispatchingInjector;

public abstract class FrameActivityInjector {

    /**
     * No null check: whatever is passed, null included, is stored as is, and a later call
     * overwrites the earlier value.
     */
    public static void injectDispatchingInjector(FrameActivity target, DispatchingInjector dispatchingInjector) {
        target.dispatchingInjector = dispatchingInjector;
    }

    public static void injectFileUtils(FrameActivity target, FileUtils fileUtils) {
        target.fileUtils = fileUtils;
    }

    public static void injectSettings(FrameActivity target, SettingsPrefs settings) {
        target.settings = settings;
    }

    public static void injectLogUploader(FrameActivity target, LogUploader logUploader) {
        target.logUploader = logUploader;
    }

    public static void injectAppPrefs(FrameActivity target, AppPrefs appPrefs) {
        target.appPrefs = appPrefs;
    }
}
