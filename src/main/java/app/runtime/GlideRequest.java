package app.runtime;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The overrides only narrow the return type, so chained calls keep GlideRequest. Each one casts
 * the superclass result, which holds only when that result is this builder or a copy of it;
 * otherwise it throws ClassCastException. The casts are unchecked: TranscodeType is erased, so a
 * wrong type argument fails only where the loaded resource is used.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    @SuppressWarnings("WeakerAccess")
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> ʻـ(u2bcu2cf.u2bf_2 transitionOptions) {
        return (GlideRequest<TranscodeType>) super.ʻـ(transitionOptions);
    }

    @Override
    public GlideRequest<TranscodeType> ʻ(u2bcu2cf.u2bb_2 options) {
        return (GlideRequest<TranscodeType>) super.ʻ(options);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Casting the copy works as long as the superclass clone keeps the runtime class.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> ʿ(Class clazz) {
        return (GlideRequest<TranscodeType>) super.ʿ(clazz);
    }

    @Override
    public GlideRequest<TranscodeType> ˆ(u2bbu1d62.u2cb_2 diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.ˆ(diskCacheStrategy);
    }

    @Override
    public GlideRequest<TranscodeType> ˈ(u2bcu2be.u640_2 value) {
        return (GlideRequest<TranscodeType>) super.ˈ(value);
    }

    @Override
    public GlideRequest<TranscodeType> ˉ(int value) {
        return (GlideRequest<TranscodeType>) super.ˉ(value);
    }

    @Override
    public GlideRequest<TranscodeType> ˊ(int value) {
        return (GlideRequest<TranscodeType>) super.ˊ(value);
    }

    @Override
    public GlideRequest<TranscodeType> ʼʿ(u2bcu2cf.u2bf_2 transitionOptions) {
        return (GlideRequest<TranscodeType>) super.ʼʿ(transitionOptions);
    }

    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer integer) {
        return (GlideRequest<TranscodeType>) super.load(integer);
    }

    @Override
    public GlideRequest<TranscodeType> ʼˉ(Object model) {
        return (GlideRequest<TranscodeType>) super.ʼˉ(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(String model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> ˎˎ() {
        return (GlideRequest<TranscodeType>) super.ˎˎ();
    }

    @Override
    public GlideRequest<TranscodeType> ˑˑ() {
        return (GlideRequest<TranscodeType>) super.ˑˑ();
    }

    @Override
    public GlideRequest<TranscodeType> ᵔᵔ() {
        return (GlideRequest<TranscodeType>) super.ᵔᵔ();
    }

    @Override
    public GlideRequest<TranscodeType> יי() {
        return (GlideRequest<TranscodeType>) super.יי();
    }

    @Override
    public GlideRequest<TranscodeType> ⁱⁱ(int overrideWidth, int overrideHeight) {
        return (GlideRequest<TranscodeType>) super.ⁱⁱ(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequest<TranscodeType> ﹳﹳ(int priority) {
        return (GlideRequest<TranscodeType>) super.ﹳﹳ(priority);
    }

    @Override
    public GlideRequest<TranscodeType> ٴٴ(Priority priority) {
        return (GlideRequest<TranscodeType>) super.ٴٴ(priority);
    }

    @Override
    public GlideRequest<TranscodeType> ʻʿ(u2bbu1d4e.u2c8_2 option, Object value) {
        return (GlideRequest<TranscodeType>) super.ʻʿ(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> ʻˆ(u2bbu1d4e.u2c6_2 o) {
        return (GlideRequest<TranscodeType>) super.ʻˆ(o);
    }

    @Override
    public GlideRequest<TranscodeType> ʻˈ(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.ʻˈ(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> ʻˉ(boolean isCacheable) {
        return (GlideRequest<TranscodeType>) super.ʻˉ(isCacheable);
    }

    @Override
    public GlideRequest<TranscodeType> ʻˊ(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.ʻˊ(theme);
    }

    @Override
    public GlideRequest<TranscodeType> ʻˎ(u2bbu1d4e.u2cf_2 value) {
        return (GlideRequest<TranscodeType>) super.ʻˎ(value);
    }

    @Override
    public GlideRequest<TranscodeType> ʻי(boolean isCacheable) {
        return (GlideRequest<TranscodeType>) super.ʻי(isCacheable);
    }
}
