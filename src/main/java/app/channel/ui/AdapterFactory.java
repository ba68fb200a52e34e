package app.channel.ui;

import javax.inject.Provider;

/**
 * Provider whose get() returns a new ButtonListAdapter each time. Only the factory is shared, held
 * in the nested holder.
 */
public final class AdapterFactory implements Provider<ButtonListAdapter> {

    public abstract static class AdapterFactoryHolder {
        public static final AdapterFactory INSTANCE = new AdapterFactory();

        public static AdapterFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AdapterFactory getInstance() {
        return AdapterFactory.AdapterFactoryHolder.getInstance();
    }

    public static ButtonListAdapter create() {
        return new ButtonListAdapter();
    }

    @Override
    public ButtonListAdapter get() {
        return create();
    }
}
