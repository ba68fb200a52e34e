/*
 * Supplies SourceAdapter instances: create returns one shared factory held by InstanceHolder, and
 * each get call builds a new adapter with nothing injected.
 */
package app.channel.ui;

import javax.inject.Provider;

public final class SourceAdapterFactory implements Provider<SourceAdapter> {
    @Override
    public SourceAdapter get() {
        return newSourceAdapter();
    }

    public static SourceAdapterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SourceAdapter newSourceAdapter() {
        return new SourceAdapter();
    }

    public abstract static class InstanceHolder {
        public static final SourceAdapterFactory INSTANCE = new SourceAdapterFactory();
    }
}
