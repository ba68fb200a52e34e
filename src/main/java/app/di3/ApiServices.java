package app.di3;

import app.api.CardActivationApi;
import app.api.ConfigApi;
import app.api.UserApi;

import app.http.ApiService2;

/**
 * Builds API interfaces from whichever ApiService2 is passed in. The three ConfigApi methods are
 * identical; the argument decides the base URL.
 */
public class ApiServices {

    public CardActivationApi createApi(ApiService2 retrofit){
        return retrofit.create(CardActivationApi.class);
    }

    public UserApi createAltApi(ApiService2 retrofit){
        return retrofit.create(UserApi.class);
    }

    public ConfigApi createSecondApi(ApiService2 retrofit){
        return retrofit.create(ConfigApi.class);
    }

    public ConfigApi createThirdApi(ApiService2 retrofit){
        return retrofit.create(ConfigApi.class);
    }

    public ConfigApi createFourthApi(ApiService2 retrofit){
        return retrofit.create(ConfigApi.class);
    }
}
