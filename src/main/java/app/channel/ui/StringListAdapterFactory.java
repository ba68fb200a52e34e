/*
 * Supplies StringListAdapter objects, which take no dependencies. get() forwards to the static
 * newInstance(), and getInstance() returns the factory stored in InstanceHolder.
 */
package app.channel.ui;

public final class StringListAdapterFactory implements javax.inject.Provider {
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
    public static StringListAdapterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static, so it can build adapters without any factory object.
     */
    public static StringListAdapter newInstance() {
        return new StringListAdapter();
    }

    public abstract static class InstanceHolder {
        /**
         * Final, so every getInstance() call returns this same factory.
         */
        public static final StringListAdapterFactory INSTANCE = new StringListAdapterFactory();
        public static StringListAdapterFactory getInstance() {
            return INSTANCE;
        }
    }
}
