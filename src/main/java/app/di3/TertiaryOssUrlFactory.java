/*
 * Provider of the third OSS mirror URL: get() calls the static proxy, which reads
 * AppModule.getTertiaryOssUrl from preferences at call time and checks it with
 * Preconditions.checkNotNull, so later changes show up.
 */
package app.di3;

import javax.inject.Provider;

import app.util.Preconditions;

public final class TertiaryOssUrlFactory implements Provider {
  public final AppModule module;

  public TertiaryOssUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideTertiaryUrl(module);
  }

  public static TertiaryOssUrlFactory create(AppModule module) {
    return new TertiaryOssUrlFactory(module);
  }

  public static String proxyProvideTertiaryUrl(AppModule instance) {
    return Preconditions.checkNotNull(instance.getTertiaryOssUrl());
  }
}
