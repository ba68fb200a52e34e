/*
 * Supplies ButtonListAdapter objects, which need no dependencies. getInstance() returns the one
 * factory held in InstanceHolder, and get() and create() each construct a new adapter.
 */
package app.channel.ui;

import javax.inject.Provider;

/**
 * Provider whose get() returns a new ButtonListAdapter each time. Only the factory is shared, held
 * in the nested holder.
 */
public final class ButtonListAdapterFactory implements Provider<ButtonListAdapter> {

    public abstract static class InstanceHolder {
        public static final ButtonListAdapterFactory INSTANCE = new ButtonListAdapterFactory();

        public static ButtonListAdapterFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ButtonListAdapterFactory getInstance() {
        return ButtonListAdapterFactory.InstanceHolder.getInstance();
    }

    /**
     * Static, so callers can build an adapter without going through the shared factory.
     */
    public static ButtonListAdapter create() {
        return new ButtonListAdapter();
    }

    @Override
    public ButtonListAdapter get() {
        return create();
    }
}
