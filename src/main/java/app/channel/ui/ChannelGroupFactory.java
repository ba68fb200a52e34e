package app.channel.ui;

public final class ChannelGroupFactory implements javax.inject.Provider {
    /**
     * Every call builds a new adapter; only the factory itself is shared.
     */
    @Override
    public StringListAdapter get() {
        return newInstance();
    }

    /**
     * The nested holder class is loaded on first use, so the single instance is created lazily
     * without locking.
     */
    public static ChannelGroupFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static StringListAdapter newInstance() {
        return new StringListAdapter();
    }

    public abstract static class InstanceHolder {
        public static final ChannelGroupFactory INSTANCE = new ChannelGroupFactory();
        public static ChannelGroupFactory getInstance() {
            return INSTANCE;
        }
    }
}
