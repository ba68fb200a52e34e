/*
 * Provides VerticalChannelTypeAdapter instances for injection, asking its Provider for an
 * ExecutorService on each get() and writing it into the new adapter through
 * VerticalChannelTypeAdapterMembersInjector.
 */
package app.channel.ui;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * A new adapter is built on every get(), and the executor is injected before it is returned.
 */
public final class VerticalChannelTypeAdapterFactory implements Provider<VerticalChannelTypeAdapter> {
    /**
     * Asked once per get(), so whether adapters share one executor depends on what this provider
     * returns.
     */
    public final Provider<ExecutorService> executorProvider;

    public VerticalChannelTypeAdapterFactory(Provider<ExecutorService> executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public VerticalChannelTypeAdapter get() {
        VerticalChannelTypeAdapter instance = newInstance();
        // Without this the adapter's executor stays null, and Center/Enter on a row would throw.
        VerticalChannelTypeAdapterMembersInjector.injectExecutor(instance, executorProvider.get());
        return instance;
    }

    public static VerticalChannelTypeAdapterFactory create(Provider<ExecutorService> executorProvider) {
        return new VerticalChannelTypeAdapterFactory(executorProvider);
    }

    /**
     * Used by get(); calling it directly skips the executor injection.
     */
    public static VerticalChannelTypeAdapter newInstance() {
        return new VerticalChannelTypeAdapter();
    }
}
