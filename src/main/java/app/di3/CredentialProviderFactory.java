/*
 * Provider of OSS credentials: get() delegates through the static proxy to
 * AppModule.provideCredentialProvider and passes the result through Preconditions.checkNotNull.
 * Because the module creates the credential provider on each call, the key values are read again
 * every time get() runs.
 */
package app.di3;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import javax.inject.Provider;

import app.util.Preconditions;

public final class CredentialProviderFactory implements Provider {
  public final AppModule module;

  public CredentialProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OSSCredentialProvider get() {
    return proxyProvideCredentialProvider(module);
  }

  public static CredentialProviderFactory create(AppModule module) {
    return new CredentialProviderFactory(module);
  }

  public static OSSCredentialProvider proxyProvideCredentialProvider(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCredentialProvider());
  }
}
