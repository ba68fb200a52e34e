package app.live.di;

import com.lansatec.app.ui.live.presenter.LiveAdvertPresenter;

import app.advert.AdvertRepository;

import app.storage.AppPrefs;

/**
 * Builds a new LiveAdvertPresenter per get(), setting two fields after the no-argument constructor
 * returns.
 */
public final class LiveAdvertPresenterFactory implements javax.inject.Provider
{
    public final javax.inject.Provider routerProvider;
    public final javax.inject.Provider advertProvider;

    public LiveAdvertPresenterFactory(javax.inject.Provider routerProvider, javax.inject.Provider advertProvider)
    {
        this.routerProvider = routerProvider;
        this.advertProvider = advertProvider;
    }

    public static LiveAdvertPresenterFactory create(javax.inject.Provider routerProvider, javax.inject.Provider advertProvider)
    {
        return new LiveAdvertPresenterFactory(routerProvider, advertProvider);
    }

    public static LiveAdvertPresenter newPresenter()
    {
        return new LiveAdvertPresenter();
    }

    @Override
    public LiveAdvertPresenter get()
    {
        LiveAdvertPresenter instance = newPresenter();
        // routerProvider must yield an AdvertRepository and advertProvider an AppPrefs, or a
        // ClassCastException is thrown.
        LiveAdvertPresenter_MembersInjector.injectRouter(instance, (AdvertRepository) routerProvider.get());
        LiveAdvertPresenter_MembersInjector.injectAdvert(instance, (AppPrefs) advertProvider.get());
        return instance;
    }
}
