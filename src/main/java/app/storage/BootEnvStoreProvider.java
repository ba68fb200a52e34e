/*
 * Creates a new BootEnvStore on every get call from two context providers.
 */
package app.storage;

import android.content.Context;
import javax.inject.Provider;

public final class BootEnvStoreProvider implements Provider<BootEnvStore> {
    public final Provider<Context> contextProvider;
    public final Provider<Context> appContextProvider;

    public BootEnvStoreProvider(Provider<Context> contextProvider, Provider<Context> appContextProvider) {
        this.contextProvider = contextProvider;
        this.appContextProvider = appContextProvider;
    }

    public static BootEnvStoreProvider of(Provider<Context> contextProvider, Provider<Context> appContextProvider) {
        return new BootEnvStoreProvider(contextProvider, appContextProvider);
    }

    public static BootEnvStore create(Context context) {
        return new BootEnvStore(context);
    }

    @Override
    public BootEnvStore get() {
        // The store's preferences and file location come from the first context. The second then
        // only replaces the context field, so the two may refer to different contexts.
        BootEnvStore instance = create(contextProvider.get());
        BootEnvStoreBinder.setContext(instance, appContextProvider.get());
        return instance;
    }
}
