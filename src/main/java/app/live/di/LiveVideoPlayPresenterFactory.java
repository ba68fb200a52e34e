/*
 * Builds LiveVideoPlayPresenter instances from nine providers kept since construction. Each get()
 * creates a bare presenter, fetches one value from every provider and passes it to the matching
 * LiveVideoPlayMembers setter, then returns the presenter. The factory holds no other state, so
 * one instance can serve repeated get() calls, and each call produces a new presenter.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.LiveVideoPlayPresenter;

import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.report.PlayerReporter;
import app.runtime.BlockChecker;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;
import app.storage.SettingsPrefs;

import javax.inject.Provider;

// Creates a LiveVideoPlayPresenter and fills its injected fields from the given providers.
public final class LiveVideoPlayPresenterFactory implements Provider<LiveVideoPlayPresenter> {
    /**
     * Each type appears once, so a misplaced argument fails to compile.
     */
    public final Provider<ChannelRepository> channelRepositoryProvider;
    /**
     * Fields are public and final: set once by the constructor and readable by other code, but
     * never reassigned.
     */
    public final Provider<DiySourceRepository> diySourceRepositoryProvider;
    public final Provider<UpdateConfigRepository> updateConfigRepositoryProvider;
    public final Provider<ApiLocator> apiLocatorProvider;
    public final Provider<BlockChecker> blockCheckerProvider;
    public final Provider<SettingsPrefs> settingsPrefsProvider;
    public final Provider<JsonCompat> jsonCompatProvider;
    public final Provider<PlayerReporter> playerReporterProvider;
    public final Provider<AppPrefs> appPrefsProvider;

    /**
     * Stores the nine providers without calling any; a null provider is accepted here and only
     * fails later, with a NullPointerException when get() dereferences it.
     */
    public LiveVideoPlayPresenterFactory(Provider<ChannelRepository> channelRepositoryProvider, Provider<DiySourceRepository> diySourceRepositoryProvider, Provider<UpdateConfigRepository> updateConfigRepositoryProvider, Provider<ApiLocator> apiLocatorProvider, Provider<BlockChecker> blockCheckerProvider, Provider<SettingsPrefs> settingsPrefsProvider, Provider<JsonCompat> jsonCompatProvider,
                                         Provider<PlayerReporter> playerReporterProvider, Provider<AppPrefs> appPrefsProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.diySourceRepositoryProvider = diySourceRepositoryProvider;
        this.updateConfigRepositoryProvider = updateConfigRepositoryProvider;
        this.apiLocatorProvider = apiLocatorProvider;
        this.blockCheckerProvider = blockCheckerProvider;
        this.settingsPrefsProvider = settingsPrefsProvider;
        this.jsonCompatProvider = jsonCompatProvider;
        this.playerReporterProvider = playerReporterProvider;
        this.appPrefsProvider = appPrefsProvider;
    }

    /**
     * Static form of the constructor, taking the same nine arguments in the same order.
     */
    public static LiveVideoPlayPresenterFactory create(Provider<ChannelRepository> channelRepositoryProvider, Provider<DiySourceRepository> diySourceRepositoryProvider, Provider<UpdateConfigRepository> updateConfigRepositoryProvider, Provider<ApiLocator> apiLocatorProvider, Provider<BlockChecker> blockCheckerProvider, Provider<SettingsPrefs> settingsPrefsProvider, Provider<JsonCompat> jsonCompatProvider,
            Provider<PlayerReporter> playerReporterProvider, Provider<AppPrefs> appPrefsProvider) {
        return new LiveVideoPlayPresenterFactory(channelRepositoryProvider, diySourceRepositoryProvider, updateConfigRepositoryProvider, apiLocatorProvider, blockCheckerProvider, settingsPrefsProvider, jsonCompatProvider, playerReporterProvider, appPrefsProvider);
    }

    /**
     * Creates a presenter with none of the nine fields set by this class, so a caller using it
     * directly must fill them through LiveVideoPlayMembers.
     */
    public static LiveVideoPlayPresenter newLiveVideoPlayPresenter() {
        return new LiveVideoPlayPresenter();
    }

    @Override
    public LiveVideoPlayPresenter get() {
        // The presenter's constructor runs before any field is filled here, so it cannot see these
        // dependencies.
        LiveVideoPlayPresenter instance = newLiveVideoPlayPresenter();
        // Each provider is called exactly once per get(), in the order of its constructor
        // parameter; whether the same object comes back on later calls depends on the provider. An
        // exception from any provider aborts the build, and the partly filled presenter is not
        // returned.
        LiveVideoPlayMembers.injectChannelRepository(instance, channelRepositoryProvider.get());
        LiveVideoPlayMembers.injectDiySourceRepository(instance, diySourceRepositoryProvider.get());
        LiveVideoPlayMembers.injectUpdateConfigRepository(instance, updateConfigRepositoryProvider.get());
        LiveVideoPlayMembers.injectApiLocator(instance, apiLocatorProvider.get());
        LiveVideoPlayMembers.injectBlockChecker(instance, blockCheckerProvider.get());
        LiveVideoPlayMembers.injectSettingsPrefs(instance, settingsPrefsProvider.get());
        LiveVideoPlayMembers.injectJsonCompat(instance, jsonCompatProvider.get());
        LiveVideoPlayMembers.injectPlayerReporter(instance, playerReporterProvider.get());
        LiveVideoPlayMembers.injectAppPrefs(instance, appPrefsProvider.get());
        return instance;
    }
}
