package app.channel.ui;

import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.storage.SettingsPrefs;

public abstract class EpgChannelAdapterMembersInjector {
    /**
     * Each method only assigns its argument to a field of the target. Nothing is checked for null.
     */
    public static void injectPresenter(EpgChannelAdapter target, BlockChecker presenter) {
        target.playerState = presenter;
    }

    public static void injectDispatcher(EpgChannelAdapter target, ApiLocator dispatcher) {
        target.relayHandler = dispatcher;
    }

    public static void injectTracker(EpgChannelAdapter target, SettingsPrefs tracker) {
        target.epgCallback = tracker;
    }
}
