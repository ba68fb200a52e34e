package app.advert;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

import app.runtime.ApiTransformers;

import u2c8u674.u2bc_2;
import u2c8u674.u2be_2;

/**
 * Uploads a single log file to the "xuancai-log" bucket. The OSS client is set by
 * LogUploaderInjector after construction.
 */
public class LogUploader {
    public OSSClient ossClient;

    private void uploadFile(String dir, File file, u2be_2 emitter) {
        // Example: dir "crash" and file "a.log" give the key "xuancai2024/crash/a.log".
        String ossKey = String.format(Locale.getDefault(), "xuancai2024/%s/%s", dir, file.getName());

        String bucketName = "xuancai-log";
        PutObjectRequest request = new PutObjectRequest(bucketName, ossKey, file.getAbsolutePath());
        try {
            ossClient.putObject(request);
            emitter.ʼ();
        } catch (Exception e) {
            e.printStackTrace();
            if (!emitter.ˏ()) {
                emitter.ʻ(e);
            }
        }
    }

    /**
     * 上传日志文件到oss，文件夹区分
     */
    public u2bc_2 uploadLogFile(String dirName, File file) {
        // A null or missing file fails at once, without touching the OSS client.
        if (file == null || !file.exists()) {
            return u2bc_2.ˑ(new FileNotFoundException());
        } else {
            return u2bc_2.ˈ(emitter ->
                    uploadFile(dirName, file, emitter)
            ).ˆ(ApiTransformers.locatorTransformer());
        }
    }


}
