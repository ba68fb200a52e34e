/*
 * Supplies ChannelTypeAdapter instances for injection: get creates a new adapter on each call. The
 * single factory instance lives in InstanceHolder and is created when that class first loads.
 */
package app.channel.ui;

public final class ChannelTypeAdapterFactory implements javax.inject.Provider {
    @Override
    public ChannelTypeAdapter get() {
        return newInstance();
    }

    public static ChannelTypeAdapterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ChannelTypeAdapter newInstance() {
        return new ChannelTypeAdapter();
    }

    public abstract static class InstanceHolder {
        public static final ChannelTypeAdapterFactory INSTANCE = new ChannelTypeAdapterFactory();
        public static ChannelTypeAdapterFactory getInstance() {
            return INSTANCE;
        }
    }
}
