/*
 * Supplies ChannelDetailAdapter objects, which take no dependencies; getInstance() goes through
 * InstanceHolder so that every caller shares one factory.
 */
package app.channel.ui;

public final class ChannelDetailAdapterFactory implements javax.inject.Provider {
    /**
     * Hands out a new ChannelDetailAdapter each call; the factory itself is a lazily created
     * single instance.
     */
    @Override
    public ChannelDetailAdapter get() {
        return newInstance();
    }

    public static ChannelDetailAdapterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ChannelDetailAdapter newInstance() {
        return new ChannelDetailAdapter();
    }

    /**
     * Java initialises this nested class, and so INSTANCE, only on first access, and class
     * initialisation runs once even with several threads.
     */
    public abstract static class InstanceHolder {
        public static final ChannelDetailAdapterFactory INSTANCE = new ChannelDetailAdapterFactory();
        public static ChannelDetailAdapterFactory getInstance() {
            return INSTANCE;
        }
    }
}
