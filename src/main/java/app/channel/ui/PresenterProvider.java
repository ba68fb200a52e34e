package app.channel.ui;

import app.storage.SettingsPrefs;
import network.ApiLocator;
import u2c9u1d4e.u2bb_2;

public final class PresenterProvider implements u2bb_2 {
    public final u2bb_2 firstProvider;
    public final u2bb_2 secondProvider;

    public PresenterProvider(u2bb_2 firstProvider, u2bb_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PresenterProvider of(u2bb_2 firstProvider, u2bb_2 secondProvider) {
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
