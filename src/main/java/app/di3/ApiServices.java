package app.di3;

import app.api.CardActivationApi;
import app.api.ConfigApi;
import app.api.UserApi;

import retrofit2.Retrofit;

/**
 * Builds API interfaces from whichever ApiService2 is passed in. The three ConfigApi methods are
 * identical; the argument decides the base URL.
 */
public class ApiServices {

    public CardActivationApi createApi(Retrofit retrofit){
        return retrofit.create(CardActivationApi.class);
    }

    public UserApi createAltApi(Retrofit retrofit){
        return retrofit.create(UserApi.class);
    }

    public ConfigApi createSecondApi(Retrofit retrofit){
        return retrofit.create(ConfigApi.class);
    }

    public ConfigApi createThirdApi(Retrofit retrofit){
        return retrofit.create(ConfigApi.class);
    }

    public ConfigApi createFourthApi(Retrofit retrofit){
        return retrofit.create(ConfigApi.class);
    }
}
