/*
 * Provider of the second OSS mirror URL: get() calls the static proxy, which reads
 * AppModule.getSecondaryOssUrl from preferences at call time and checks it with
 * Preconditions.checkNotNull, so later preference changes show up.
 */
package app.di3;

import javax.inject.Provider;

import app.util.Preconditions;

public final class SecondaryOssUrlFactory implements Provider {
  public final AppModule module;

  public SecondaryOssUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideSecondaryUrl(module);
  }

  public static SecondaryOssUrlFactory create(AppModule module) {
    return new SecondaryOssUrlFactory(module);
  }

  public static String proxyProvideSecondaryUrl(AppModule instance) {
    return Preconditions.checkNotNull(instance.getSecondaryOssUrl());
  }
}
