package app.frame.inject;

import com.lansatec.app.frame.FrameActivity;

import app.storage.SettingsPrefs;
import app.storage.FileUtils;
import app.storage.AppPrefs;

import app.advert.LogUploader;

import inject.DispatchingInjector;

/**
 * Assigns FrameActivity fields directly from another package, so those fields must stay public.
 */
public abstract class FrameActivityInjector {

    /**
     * No null check is made, so a null argument is stored as given.
     */
    public static void injectPresenter(FrameActivity target, DispatchingInjector presenter) {
        target.presenter = presenter;
    }

    public static void injectNavigator(FrameActivity target, FileUtils navigator) {
        target.navigator = navigator;
    }

    public static void injectSettings(FrameActivity target, SettingsPrefs settings) {
        target.settings = settings;
    }

    public static void injectSession(FrameActivity target, LogUploader session) {
        target.session = session;
    }

    public static void injectTracker(FrameActivity target, AppPrefs tracker) {
        target.tracker = tracker;
    }
}
