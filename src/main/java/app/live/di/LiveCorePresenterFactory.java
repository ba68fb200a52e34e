package app.live.di;

import com.lansatec.app.ui.live.presenter.LiveCorePresenter;

import app.advert.MemberRepository;
import app.advert.UpdateConfigRepository;
import app.storage.AppPrefs;
import app.storage.FileUtils;
import app.storage.SettingsPrefs;

import javax.inject.Provider;

// Creates a LiveCorePresenter and fills its injected fields from the given providers.
public final class LiveCorePresenterFactory implements Provider<LiveCorePresenter> {
    /**
     * Each provider field's type, not its name, tells what it supplies: get() passes
     * viewProvider's AppPrefs to injectLiveView, which stores it in userSettings.
     */
    public final Provider<AppPrefs> viewProvider;
    public final Provider<UpdateConfigRepository> modelProvider;
    public final Provider<MemberRepository> channelProvider;
    public final Provider<SettingsPrefs> advertProvider;
    public final Provider<FileUtils> recommendProvider;

    /**
     * Argument order is shared with create(). Providers are stored as given with no null check, so
     * a null provider fails only when get() runs.
     */
    public LiveCorePresenterFactory(Provider<AppPrefs> viewProvider, Provider<UpdateConfigRepository> modelProvider, Provider<MemberRepository> channelProvider, Provider<SettingsPrefs> advertProvider,
                                    Provider<FileUtils> recommendProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.channelProvider = channelProvider;
        this.advertProvider = advertProvider;
        this.recommendProvider = recommendProvider;
    }

    public static LiveCorePresenterFactory create(Provider<AppPrefs> viewProvider, Provider<UpdateConfigRepository> modelProvider, Provider<MemberRepository> channelProvider, Provider<SettingsPrefs> advertProvider,
            Provider<FileUtils> recommendProvider) {
        return new LiveCorePresenterFactory(viewProvider, modelProvider, channelProvider, advertProvider, recommendProvider);
    }

    public static LiveCorePresenter newLiveCorePresenter() {
        return new LiveCorePresenter();
    }

    @Override
    public LiveCorePresenter get() {
        // Every call builds a new presenter and asks each provider once, in field order. Any reuse
        // of dependencies comes from the providers themselves.
        LiveCorePresenter instance = newLiveCorePresenter();
        LiveCorePresenterMembers.injectLiveView(instance, viewProvider.get());
        LiveCorePresenterMembers.injectPlayerModel(instance, modelProvider.get());
        LiveCorePresenterMembers.injectChannelModel(instance, channelProvider.get());
        LiveCorePresenterMembers.injectAdvertModel(instance, advertProvider.get());
        LiveCorePresenterMembers.injectMessageView(instance, recommendProvider.get());
        return instance;
    }
}
