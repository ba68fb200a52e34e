package app.channel.ui;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ExecutorInjectingFactory implements Provider {
    public final Provider executorProvider;
    public ExecutorInjectingFactory(Provider executorProvider) {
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

    public static ExecutorInjectingFactory create(Provider executorProvider) {
        return new ExecutorInjectingFactory(executorProvider);
    }

    public static ChannelGroupAdapter newInstance() {
        return new ChannelGroupAdapter();
    }
}
