/*
 * Builds ChannelSelectAdapter instances for injection, filling the executor field from the given
 * provider.
 */
package app.channel.ui;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ChannelSelectAdapterFactory implements Provider<ChannelSelectAdapter> {
    public final Provider<ExecutorService> executorProvider;

    public ChannelSelectAdapterFactory(Provider<ExecutorService> executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public ChannelSelectAdapter get() {
        // Each call creates a new adapter and asks the provider for an executor, injected before
        // the adapter is returned.
        ChannelSelectAdapter instance = newInstance();
        ChannelSelectAdapterMembersInjector.injectExecutor(instance, executorProvider.get());
        return instance;
    }

    public static ChannelSelectAdapterFactory create(Provider<ExecutorService> executorProvider) {
        return new ChannelSelectAdapterFactory(executorProvider);
    }

    public static ChannelSelectAdapter newInstance() {
        return new ChannelSelectAdapter();
    }
}
