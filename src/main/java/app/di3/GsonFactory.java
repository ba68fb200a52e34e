/*
 * Provider for the app's Gson: get() delegates via the static proxy to AppModule.provideGson and
 * checks the result with Preconditions.checkNotNull, yielding a new Gson with the boolean adapters
 * on each call.
 */
package app.di3;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.util.Preconditions;

public final class GsonFactory implements Provider {
  public final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyProvideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson proxyProvideGson(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideGson());
  }
}
