/*
 * Static setters writing an AdvertRepository and AppPrefs into LiveAdvertPresenter fields for
 * LiveAdvertPresenterFactory.get().
 */
package app.live.di;

import com.lansatec.app.ui.live.presenter.LiveAdvertPresenter;

import app.advert.AdvertRepository;

import app.storage.AppPrefs;

public abstract class LiveAdvertPresenter_MembersInjector
{
    public static void injectAdvertRepository(LiveAdvertPresenter instance, AdvertRepository advertRepository)
    {
        // The repository is stored in the field named advertManager.
        instance.advertManager = advertRepository;
    }

    public static void injectAppPrefs(LiveAdvertPresenter instance, AppPrefs appPrefs)
    {
        instance.appPrefs = appPrefs;
    }
}
