package app.runtime;

import app.advert.UpdateConfigRepository;
import app.service.ApiLocator;

/**
 * Every get() builds a fresh BlockChecker, so instances share nothing, including the lazily found
 * hdpApi.
 */
public final class BlockCheckerProvider implements u2c9u1d4e.u2bb_2 {
    public final u2c9u1d4e.u2bb_2 blockSourceProvider;
    public final u2c9u1d4e.u2bb_2 serviceLocatorProvider;

    public BlockCheckerProvider(u2c9u1d4e.u2bb_2 blockSourceProvider, u2c9u1d4e.u2bb_2 serviceLocatorProvider) {
        this.blockSourceProvider = blockSourceProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
    }

    public static BlockCheckerProvider create(u2c9u1d4e.u2bb_2 blockSourceProvider, u2c9u1d4e.u2bb_2 serviceLocatorProvider) {
        return new BlockCheckerProvider(blockSourceProvider, serviceLocatorProvider);
    }

    public static BlockChecker newBlockChecker() {
        return new BlockChecker();
    }

    /**
     * Only blockSource and serviceLocator are injected here; hdpApi is resolved on first use.
     */
    @Override
    public BlockChecker get() {
        BlockChecker checker = newBlockChecker();
        BlockCheckerBinder.injectBlockSource(checker, (UpdateConfigRepository) blockSourceProvider.get());
        BlockCheckerBinder.injectServiceLocator(checker, (ApiLocator) serviceLocatorProvider.get());
        return checker;
    }
}
