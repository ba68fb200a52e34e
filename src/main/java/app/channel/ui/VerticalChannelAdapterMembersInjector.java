package app.channel.ui;

import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.storage.SettingsPrefs;

/**
 * Static setters that put collaborators into VerticalChannelAdapter fields, each replacing any value
 * already set.
 */
public abstract class VerticalChannelAdapterMembersInjector {

    public static void injectSource(VerticalChannelAdapter adapter2, BlockChecker source) {
        adapter2.blockChecker = source;
    }

    public static void injectRelay(VerticalChannelAdapter adapter2, ApiLocator relay) {
        adapter2.tracker = relay;
    }

    public static void injectCallback(VerticalChannelAdapter adapter2, SettingsPrefs callback) {
        adapter2.stringAdapter = callback;
    }
}
