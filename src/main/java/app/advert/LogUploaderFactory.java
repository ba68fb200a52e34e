/*
 * Provider that builds a LogUploader with its no-arg constructor and then sets its OSS client from
 * the wrapped provider, so each get call returns a new instance that is ready to use.
 */
package app.advert;

import com.alibaba.sdk.android.oss.OSSClient;

import javax.inject.Provider;

public final class LogUploaderFactory implements Provider {
  public final Provider ossClientProvider;

  public LogUploaderFactory(Provider ossClientProvider) {
    this.ossClientProvider = ossClientProvider;
  }


  @Override
  public LogUploader get() {
    LogUploader instance = newUploader();
    LogUploaderInjector.setOssClient(instance, (OSSClient) ossClientProvider.get());
    return instance;
  }

  public static LogUploaderFactory create(Provider ossClientProvider) {
    return new LogUploaderFactory(ossClientProvider);
  }

  public static LogUploader newUploader() {
    return new LogUploader();
  }
}
