package app.channel.ui;

import javax.inject.Provider;

/**
 * Provider whose get() returns a fresh ChannelListAdapter each time. The holder keeps one factory,
 * not one adapter.
 */
public final class ChannelAdapterFactory2 implements Provider<ChannelListAdapter> {

    public abstract static class ChannelAdapterFactoryHolder {
        public static final ChannelAdapterFactory2 INSTANCE = new ChannelAdapterFactory2();

        public static ChannelAdapterFactory2 getInstance() {
            return INSTANCE;
        }
    }

    public static ChannelAdapterFactory2 getInstance() {
        return ChannelAdapterFactoryHolder.getInstance();
    }

    public static ChannelListAdapter create() {
        return new ChannelListAdapter();
    }

    @Override
    public ChannelListAdapter get() {
        return create();
    }
}
