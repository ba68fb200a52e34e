/*
 * Provider of the first OSS mirror URL: get() calls the static proxy, which reads
 * AppModule.getPrimaryOssUrl from preferences at that moment and checks it with
 * Preconditions.checkNotNull, so later changes show up.
 */
package app.di3;

import javax.inject.Provider;

import app.util.Preconditions;

public final class PrimaryOssUrlFactory implements Provider {
  public final AppModule module;

  public PrimaryOssUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvidePrimaryUrl(module);
  }

  public static PrimaryOssUrlFactory create(AppModule module) {
    return new PrimaryOssUrlFactory(module);
  }

  public static String proxyProvidePrimaryUrl(AppModule instance) {
    return Preconditions.checkNotNull(instance.getPrimaryOssUrl());
  }
}
