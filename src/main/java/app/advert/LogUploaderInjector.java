/*
 * Writes a LogUploader's public ossClient field after construction.
 */
package app.advert;

import com.alibaba.sdk.android.oss.OSSClient;

public abstract class LogUploaderInjector {
  public static void setOssClient(LogUploader instance, OSSClient ossClient) {
    instance.ossClient = ossClient;
  }
}
