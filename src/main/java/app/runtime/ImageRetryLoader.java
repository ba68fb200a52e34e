/*
 * Loads a network image into an ImageView through Glide and, on failure, tries again until a third
 * call, then shows a locally cached photo looked up by cacheKey. Each failure is posted back to
 * the main thread, where loadWithRetry runs again and advances the shared retryCount, so one
 * instance drives one image's whole retry chain.
 */
package app.runtime;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lansatec.app.App;

/**
 * 当加载网络图像失败的时候重复欧尝试的逻辑操作
 */
public class ImageRetryLoader {
    public static final String LOG_TAG = LogUtils.makeTag("GlideRetryHelper");
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String cacheKey;
    public String url;
    public ImageView imageView;
    /**
     * Counts calls to loadWithRetry, not just failures; it is never reset.
     */
    public int retryCount;


    /**
     * Takes the path from the application's photo cache for cacheKey, which is null when the
     * two-argument constructor was used.
     */
    public final void loadFallbackImage(Activity activity) {
        if (activity == null) return;
        String fallbackPath = ((App) activity.getApplication()).getShopBottomPhotoCache().getPhotoPath(cacheKey);
        if (!activity.isFinishing()) // Activity 已经退出时不再加载
            GlideHelper.with(activity).load(fallbackPath).into(imageView);
    }


    //当图片加载失败的时候重复加载的逻辑
    public void loadWithRetry(Activity activity) {

        // An empty or null url goes straight to the fallback and leaves retryCount unchanged.
        if (TextUtils.isEmpty(url)) {
            loadFallbackImage(activity);
            return;
        }
        // Call 1 sets 1 and loads, call 2 sets 2 and loads again, call 3 reaches 3 and falls back,
        // so there are at most two network attempts.
        if (++retryCount >= 3) {
            LogUtils.info(LOG_TAG, String.format("%s(%s)图片加载失败次数超过限制，将采用APK内部默认图片", cacheKey, url));
            loadFallbackImage(activity);
        } else {
            // With a null or finishing Activity nothing is loaded and no further retry is
            // scheduled.
            if (null != activity && !activity.isFinishing()) {
                GlideHelper.with(activity).load(url).addListener(new RequestListener<Drawable>() {

                    private void retry(Activity activity) {
                        loadWithRetry(activity);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // Posting runs the retry on the main thread, outside the Glide failure
                        // callback.
                        mainHandler.post(() -> retry(activity));
                        // Returning true marks the failure as handled, so Glide does not apply its
                        // own error handling to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into the ImageView as usual.
                        return false;

                    }
                }).into(imageView);
            }

        }
    }

    public ImageRetryLoader(String url, String cacheKey, ImageView imageView) {
        this.url = url;
        this.cacheKey = cacheKey;
        this.imageView = imageView;

    }

    public ImageRetryLoader(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;

    }
}
