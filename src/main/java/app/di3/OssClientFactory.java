/*
 * Provider for the OSS client: it holds the module plus providers for credentials and client
 * settings, and each get() pulls fresh values from both before asking AppModule.provideOssClient
 * to build the client, whose result is passed through Preconditions.checkNotNull.
 */
package app.di3;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import javax.inject.Provider;

import app.util.Preconditions;

public final class OssClientFactory implements Provider {
  public final AppModule module;

  public final Provider credentialProvider;

  public final Provider clientConfiguration;

  public OssClientFactory(AppModule module, Provider credentialProvider,
      Provider clientConfiguration) {
    this.module = module;
    this.credentialProvider = credentialProvider;
    this.clientConfiguration = clientConfiguration;
  }

  @Override
  public OSSClient get() {
    // The providers are raw, so their get() returns Object; these casts throw ClassCastException
    // if a provider of another type was passed in.
    return proxyProvideOssClient(module, (OSSCredentialProvider) credentialProvider.get(),
        (ClientConfiguration) clientConfiguration.get());
  }

  public static OssClientFactory create(AppModule module, Provider credentialProvider,
      Provider clientConfiguration) {
    return new OssClientFactory(module, credentialProvider, clientConfiguration);
  }

  public static OSSClient proxyProvideOssClient(AppModule instance,
      OSSCredentialProvider credentialProvider, ClientConfiguration clientConfiguration) {
    return Preconditions.checkNotNull(instance.provideOssClient(credentialProvider, clientConfiguration));
  }
}
