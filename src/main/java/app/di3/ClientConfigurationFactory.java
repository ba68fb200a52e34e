/*
 * Provider of OSS client settings: get() calls the static proxy, which takes
 * AppModule.provideClientConfiguration and runs it through Preconditions.checkNotNull. The module
 * builds a new configuration with 15-second timeouts on every call, so results are not shared.
 */
package app.di3;

import com.alibaba.sdk.android.oss.ClientConfiguration;

import javax.inject.Provider;

import app.util.Preconditions;

public final class ClientConfigurationFactory implements Provider {
  public final AppModule module;

  public ClientConfigurationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ClientConfiguration get() {
    return proxyProvideClientConfiguration(module);
  }

  public static ClientConfigurationFactory create(AppModule module) {
    return new ClientConfigurationFactory(module);
  }

  public static ClientConfiguration proxyProvideClientConfiguration(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideClientConfiguration());
  }
}
