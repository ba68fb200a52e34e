/*
 * Uploads one local log file to a fixed OSS bucket as an RxJava Completable. uploadLogFile fails
 * at once for a null or missing file. Otherwise the blocking put in uploadFile runs on subscribe,
 * so ossClient must be set before that.
 */
package app.advert;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

import app.runtime.ApiTransformers;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

public class LogUploader {
    public OSSClient ossClient;

    private void uploadFile(String dir, File file, CompletableEmitter emitter) {
        // Key is prefix/dir/name: for example, dir "crash" and file "a.log" give
        // xuancai2024/crash/a.log.
        String ossKey = String.format(Locale.getDefault(), "xuancai2024/%s/%s", dir, file.getName());

        String bucketName = "xuancai-log";
        PutObjectRequest request = new PutObjectRequest(bucketName, ossKey, file.getAbsolutePath());
        try {
            ossClient.putObject(request);
            emitter.onComplete();
        } catch (Exception e) {
            // Failures reach onError only while the subscriber is still attached.
            e.printStackTrace();
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    /**
     * 上传日志文件到oss，文件夹区分
     */
    public Completable uploadLogFile(String dirName, File file) {
        if (file == null || !file.exists()) {
            return Completable.error(new FileNotFoundException());
        } else {
            return Completable.create(emitter ->
                    uploadFile(dirName, file, emitter)
            ).compose(ApiTransformers.completableTransformer());
        }
    }


}
