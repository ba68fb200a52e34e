/*
 * Builds ChannelGroupAdapter objects. newInstance() constructs one with no arguments, then get()
 * stores an ExecutorService from the held provider through ChannelGroupAdapterMembersInjector.
 */
package app.channel.ui;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ChannelGroupAdapterFactory implements Provider {
    public final Provider executorProvider;
    public ChannelGroupAdapterFactory(Provider executorProvider) {
        this.executorProvider = executorProvider;
    }
    /**
     * Each call makes a new adapter and fetches the executor again. Whatever the provider returns
     * is cast, so anything other than an ExecutorService throws ClassCastException.
     */
    @Override
    public ChannelGroupAdapter get() {
        ChannelGroupAdapter instance = newInstance();
        ChannelGroupAdapterMembersInjector.injectExecutor(instance, (ExecutorService) executorProvider.get());
        return instance;
    }

    /**
     * Only wraps the constructor; the executor provider is not called until get().
     */
    public static ChannelGroupAdapterFactory create(Provider executorProvider) {
        return new ChannelGroupAdapterFactory(executorProvider);
    }

    /**
     * Static, so the adapter it returns has no executor set.
     */
    public static ChannelGroupAdapter newInstance() {
        return new ChannelGroupAdapter();
    }
}
