/*
 * Builds LiveCorePresenter instances: five providers are kept from construction, and each get()
 * creates a bare presenter and fills five fields through LiveCorePresenterMembers. Those setters
 * route values into fields with other names, so the provider names here do not match the presenter
 * fields the values end up in.
 */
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
     * get() passes appPrefsProvider's AppPrefs to injectAppPrefs, which stores it in userSettings.
     */
    public final Provider<AppPrefs> appPrefsProvider;
    public final Provider<UpdateConfigRepository> updateConfigRepositoryProvider;
    public final Provider<MemberRepository> memberRepositoryProvider;
    public final Provider<SettingsPrefs> settingsPrefsProvider;
    public final Provider<FileUtils> fileUtilsProvider;

    /**
     * Only stores the providers; none is invoked here.
     */
    public LiveCorePresenterFactory(Provider<AppPrefs> appPrefsProvider, Provider<UpdateConfigRepository> updateConfigRepositoryProvider, Provider<MemberRepository> memberRepositoryProvider, Provider<SettingsPrefs> settingsPrefsProvider,
                                    Provider<FileUtils> fileUtilsProvider) {
        this.appPrefsProvider = appPrefsProvider;
        this.updateConfigRepositoryProvider = updateConfigRepositoryProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.settingsPrefsProvider = settingsPrefsProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    /**
     * Forwards all five arguments in the same order to the constructor.
     */
    public static LiveCorePresenterFactory create(Provider<AppPrefs> appPrefsProvider, Provider<UpdateConfigRepository> updateConfigRepositoryProvider, Provider<MemberRepository> memberRepositoryProvider, Provider<SettingsPrefs> settingsPrefsProvider,
            Provider<FileUtils> fileUtilsProvider) {
        return new LiveCorePresenterFactory(appPrefsProvider, updateConfigRepositoryProvider, memberRepositoryProvider, settingsPrefsProvider, fileUtilsProvider);
    }

    /**
     * The presenter returned here has none of the five fields set by this class.
     */
    public static LiveCorePresenter newLiveCorePresenter() {
        return new LiveCorePresenter();
    }

    @Override
    public LiveCorePresenter get() {
        // The presenter is constructed before any provider is called, so a failure in a provider's
        // get() discards it and propagates.
        LiveCorePresenter instance = newLiveCorePresenter();
        LiveCorePresenterMembers.injectAppPrefs(instance, appPrefsProvider.get());
        // The remaining values land in fields with different names: UpdateConfigRepository in
        // configRepository, MemberRepository in userRepository, SettingsPrefs in appSettings and
        // FileUtils in storageManager.
        LiveCorePresenterMembers.injectUpdateConfigRepository(instance, updateConfigRepositoryProvider.get());
        LiveCorePresenterMembers.injectMemberRepository(instance, memberRepositoryProvider.get());
        LiveCorePresenterMembers.injectSettingsPrefs(instance, settingsPrefsProvider.get());
        LiveCorePresenterMembers.injectFileUtils(instance, fileUtilsProvider.get());
        return instance;
    }
}
