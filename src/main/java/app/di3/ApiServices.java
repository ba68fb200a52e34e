package app.di3;

import app.api.CardActivationApi;
import app.api.ConfigApi;
import app.api.UserApi;

import retrofit2.Retrofit;

/**
 * Builds API interfaces from whichever Retrofit is passed in. The three ConfigApi methods are
 * identical; the argument decides the base URL.
 */
public class ApiServices {

    public CardActivationApi createCardActivationApi(Retrofit retrofit){
        return retrofit.create(CardActivationApi.class);
    }

    public UserApi createUserApi(Retrofit retrofit){
        return retrofit.create(UserApi.class);
    }

    public ConfigApi createPrimaryConfigApi(Retrofit retrofit){
        return retrofit.create(ConfigApi.class);
    }

    public ConfigApi createSecondaryConfigApi(Retrofit retrofit){
        return retrofit.create(ConfigApi.class);
    }

    public ConfigApi createTertiaryConfigApi(Retrofit retrofit){
        return retrofit.create(ConfigApi.class);
    }
}
