/*
 * Builds a LiveAdvertPresenter per get() call, then fetches an AdvertRepository and an AppPrefs
 * from two raw Providers and injects them through LiveAdvertPresenter_MembersInjector. create()
 * and the constructor only store the providers.
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.LiveAdvertPresenter;

import app.advert.AdvertRepository;

import app.storage.AppPrefs;

public final class LiveAdvertPresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider advertRepositoryProvider;
    public final javax.inject.Provider appPrefsProvider;

    /**
     * Both parameters are raw Provider, so passing them in swapped order compiles and fails only
     * when get() casts the results.
     */
    public LiveAdvertPresenterFactory(javax.inject.Provider advertRepositoryProvider, javax.inject.Provider appPrefsProvider)
    {
        this.advertRepositoryProvider = advertRepositoryProvider;
        this.appPrefsProvider = appPrefsProvider;
    }

    public static LiveAdvertPresenterFactory create(javax.inject.Provider advertRepositoryProvider, javax.inject.Provider appPrefsProvider)
    {
        return new LiveAdvertPresenterFactory(advertRepositoryProvider, appPrefsProvider);
    }

    public static LiveAdvertPresenter newPresenter()
    {
        return new LiveAdvertPresenter();
    }

    @Override
    public LiveAdvertPresenter get()
    {
        LiveAdvertPresenter instance = newPresenter();
        // Each provider must yield the type in its name, or a
        // ClassCastException is thrown.
        LiveAdvertPresenter_MembersInjector.injectAdvertRepository(instance, (AdvertRepository) advertRepositoryProvider.get());
        // Runs only if the AdvertRepository step succeeded; an exception here leaves the presenter
        // unreturned.
        LiveAdvertPresenter_MembersInjector.injectAppPrefs(instance, (AppPrefs) appPrefsProvider.get());
        return instance;
    }
}
