/*
 * Provider for the Application: get() goes through the static proxy, which returns
 * AppModule.provideApplication passed through Preconditions.checkNotNull, so every call yields the
 * module's one stored Application.
 */
package app.di3;

import android.app.Application;

import javax.inject.Provider;

import app.util.Preconditions;

public final class ApplicationFactory implements Provider {
  public final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application proxyProvideApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication());
  }
}
