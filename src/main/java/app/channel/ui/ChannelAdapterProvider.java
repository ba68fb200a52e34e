package app.channel.ui;

import app.storage.SettingsPrefs;
import app.locator.ApiLocator;
import javax.inject.Provider;

public final class ChannelAdapterProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ChannelAdapterProvider(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ChannelAdapterProvider of(Provider firstProvider, Provider secondProvider) {
        return new ChannelAdapterProvider(firstProvider, secondProvider);
    }

    public static ChannelAdapter create(ApiLocator apiLocator){
        return new ChannelAdapter(apiLocator);
    }

    @Override
    public ChannelAdapter get() {
        ChannelAdapter instance = create((ApiLocator) firstProvider.get());
        ChannelAdapterMembersInjector.injectListener(instance, (SettingsPrefs) secondProvider.get());
        return instance;
    }
}
