package app.live.di;

import com.lansatec.app.ui.live.presenter.LiveAdvertPresenter;

import app.advert.AdvertRepository;

import app.storage.AppPrefs;

public abstract class LiveAdvertPresenter_MembersInjector
{
    public static void injectRouter(LiveAdvertPresenter instance, AdvertRepository router)
    {
        instance.advertManager = router;
    }

    public static void injectAdvert(LiveAdvertPresenter instance, AppPrefs advert)
    {
        // An AppPrefs goes into the field named appPrefs; names here do not match types.
        instance.appPrefs = advert;
    }
}
