package app.channel.ui;

import app.storage.SettingsPrefs;
import app.locator.ApiLocator;
import javax.inject.Provider;

public final class PresenterProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;

    public PresenterProvider(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PresenterProvider of(Provider firstProvider, Provider secondProvider) {
        return new PresenterProvider(firstProvider, secondProvider);
    }

    public static ChannelAdapter create(ApiLocator apiLocator){
        return new ChannelAdapter(apiLocator);
    }

    @Override
    public ChannelAdapter get() {
        ChannelAdapter instance = create((ApiLocator) firstProvider.get());
        PresenterInjector.injectListener(instance, (SettingsPrefs) secondProvider.get());
        return instance;
    }
}
