/*
 * Supplies ChannelListAdapter objects with no dependencies. getInstance() returns the single
 * factory kept in InstanceHolder, and get() forwards to create().
 */
package app.channel.ui;

import javax.inject.Provider;

/**
 * Provider whose get() returns a fresh ChannelListAdapter each time. The holder keeps one factory,
 * not one adapter.
 */
public final class ChannelListAdapterFactory implements Provider<ChannelListAdapter> {

    /**
     * The static field is created when this nested class is first used, which happens in
     * getInstance().
     */
    public abstract static class InstanceHolder {
        public static final ChannelListAdapterFactory INSTANCE = new ChannelListAdapterFactory();

        public static ChannelListAdapterFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ChannelListAdapterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ChannelListAdapter create() {
        return new ChannelListAdapter();
    }

    @Override
    public ChannelListAdapter get() {
        return create();
    }
}
