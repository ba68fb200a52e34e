/*
 * Builds a new BlockChecker on every get() and fills both dependencies from the providers passed
 * at construction. The providers are raw, so their results are cast; they must supply an
 * UpdateConfigRepository and an ApiLocator, or get() throws ClassCastException.
 */
package app.runtime;

import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;

public final class BlockCheckerProvider implements javax.inject.Provider {
    public final javax.inject.Provider blockSourceProvider;
    public final javax.inject.Provider serviceLocatorProvider;

    public BlockCheckerProvider(javax.inject.Provider blockSourceProvider, javax.inject.Provider serviceLocatorProvider) {
        this.blockSourceProvider = blockSourceProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
    }

    public static BlockCheckerProvider create(javax.inject.Provider blockSourceProvider, javax.inject.Provider serviceLocatorProvider) {
        return new BlockCheckerProvider(blockSourceProvider, serviceLocatorProvider);
    }

    public static BlockChecker newBlockChecker() {
        return new BlockChecker();
    }

    @Override
    public BlockChecker get() {
        BlockChecker checker = newBlockChecker();
        BlockCheckerBinder.injectBlockSource(checker, (UpdateConfigRepository) blockSourceProvider.get());
        BlockCheckerBinder.injectServiceLocator(checker, (ApiLocator) serviceLocatorProvider.get());
        return checker;
    }
}
