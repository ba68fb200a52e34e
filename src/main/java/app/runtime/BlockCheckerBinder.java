/*
 * Plain field setters that BlockCheckerProvider uses to give a new BlockChecker its config
 * repository and API locator.
 */
package app.runtime;

import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;

public abstract class BlockCheckerBinder {
    public static void injectBlockSource(BlockChecker checker, UpdateConfigRepository blockSource) {
        checker.blockSource = blockSource;
    }

    public static void injectServiceLocator(BlockChecker checker, ApiLocator serviceLocator) {
        checker.serviceLocator = serviceLocator;
    }
}
