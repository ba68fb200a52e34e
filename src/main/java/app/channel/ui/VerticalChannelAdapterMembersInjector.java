/*
 * Writes collaborators into a VerticalChannelAdapter, one static method per field;
 * VerticalChannelAdapterFactory.get() calls all three on every adapter it builds.
 */
package app.channel.ui;

import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.storage.SettingsPrefs;

/**
 * Static setters that put collaborators into VerticalChannelAdapter fields, each replacing any value
 * already set.
 */
public abstract class VerticalChannelAdapterMembersInjector {

    /**
     * Nothing is checked here: a null value is stored as null, and a null adapter fails with
     * NullPointerException.
     */
    public static void injectBlockChecker(VerticalChannelAdapter adapter, BlockChecker blockChecker) {
        adapter.blockChecker = blockChecker;
    }

    public static void injectApiLocator(VerticalChannelAdapter adapter, ApiLocator apiLocator) {
        adapter.apiLocator = apiLocator;
    }

    public static void injectSettings(VerticalChannelAdapter adapter, SettingsPrefs settings) {
        adapter.settings = settings;
    }
}
