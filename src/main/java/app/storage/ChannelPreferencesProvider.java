/*
 * Supplies a new ChannelPreferences on each get call, built from whatever context the injected
 * provider returns at that moment; of is an equivalent static factory, and create builds one
 * directly from a context.
 */
package app.storage;

import android.content.Context;
import javax.inject.Provider;

public final class ChannelPreferencesProvider implements Provider<ChannelPreferences> {
    public final Provider<Context> contextProvider;

    public ChannelPreferencesProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ChannelPreferencesProvider of(Provider<Context> contextProvider) {
        return new ChannelPreferencesProvider(contextProvider);
    }

    public static ChannelPreferences create(Context context) {
        return new ChannelPreferences(context);
    }

    @Override
    public ChannelPreferences get() {
        return create(contextProvider.get());
    }
}
