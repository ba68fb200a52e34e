/*
 * Provider whose get() asks AppModule.provideCache through the static proxy and checks the result
 * with Preconditions.checkNotNull; since the module builds a new Cache each time, so does get().
 */
package app.di3;

import okhttp3.Cache;

import javax.inject.Provider;

import app.util.Preconditions;

public final class CacheFactory implements Provider {
  public final AppModule module;

  public CacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return proxyProvideCache(module);
  }

  public static CacheFactory create(AppModule module) {
    return new CacheFactory(module);
  }

  public static Cache proxyProvideCache(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCache());
  }
}
