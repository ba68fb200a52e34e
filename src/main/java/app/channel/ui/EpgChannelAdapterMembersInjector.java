/*
 * Writes EpgChannelAdapter's blockChecker, apiLocator and settings fields from outside that class.
 * Each setter touches only its own field, so EpgChannelAdapterFactory can call them in any order;
 * it uses the reverse of the order listed here.
 */
package app.channel.ui;

import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.storage.SettingsPrefs;

public abstract class EpgChannelAdapterMembersInjector {
    /**
     * Each method only assigns its argument to a field of the target. Nothing is checked for null.
     */
    public static void injectBlockChecker(EpgChannelAdapter target, BlockChecker blockChecker) {
        target.blockChecker = blockChecker;
    }

    public static void injectApiLocator(EpgChannelAdapter target, ApiLocator apiLocator) {
        target.apiLocator = apiLocator;
    }

    public static void injectSettings(EpgChannelAdapter target, SettingsPrefs settings) {
        target.settings = settings;
    }
}
