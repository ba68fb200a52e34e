package app.runtime;

import android.content.res.Resources;

import com.bumptech.glide.Priority;

/**
 * The overrides only narrow the return type, so chained calls keep GlideRequestOptions. Each one
 * casts the superclass result. The cast holds only when that result is this object or a copy of
 * it; otherwise the call throws ClassCastException.
 */
public final class GlideRequestOptions extends u2bcu2cf.u2c6_2 {

    @Override
    public GlideRequestOptions ʻ(u2bcu2cf.u2bb_2 options) {
        // GlideRequestManager.setRequestOptions calls this on a fresh instance to wrap options of
        // any other class.
        return (GlideRequestOptions) super.ʻ(options);
    }

    @Override
    public GlideRequestOptions ʼ() {
        return (GlideRequestOptions) super.ʼ();
    }

    @Override
    public GlideRequestOptions clone() {
        // Casting the copy works as long as the superclass clone keeps the runtime class, as
        // Object.clone does.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions ʿ(Class clazz) {
        return (GlideRequestOptions) super.ʿ(clazz);
    }

    @Override
    public GlideRequestOptions ˆ(u2bbu1d62.u2cb_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.ˆ(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions ˈ(u2bcu2be.u640_2 value) {
        return (GlideRequestOptions) super.ˈ(value);
    }

    @Override
    public GlideRequestOptions ˉ(int value) {
        return (GlideRequestOptions) super.ˉ(value);
    }

    @Override
    public GlideRequestOptions ˊ(int value) {
        return (GlideRequestOptions) super.ˊ(value);
    }

    @Override
    public GlideRequestOptions ˎˎ() {
        return (GlideRequestOptions) super.ˎˎ();
    }

    @Override
    public GlideRequestOptions ˑˑ() {
        return (GlideRequestOptions) super.ˑˑ();
    }

    @Override
    public GlideRequestOptions ᵔᵔ() {
        return (GlideRequestOptions) super.ᵔᵔ();
    }

    @Override
    public GlideRequestOptions יי() {
        return (GlideRequestOptions) super.יי();
    }

    @Override
    public GlideRequestOptions ⁱⁱ(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.ⁱⁱ(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions ﹳﹳ(int priority) {
        return (GlideRequestOptions) super.ﹳﹳ(priority);
    }

    @Override
    public GlideRequestOptions ٴٴ(Priority priority) {
        return (GlideRequestOptions) super.ٴٴ(priority);
    }

    @Override
    public GlideRequestOptions ʻʿ(u2bbu1d4e.u2c8_2 option, Object value) {
        return (GlideRequestOptions) super.ʻʿ(option, value);
    }

    @Override
    public GlideRequestOptions ʻˆ(u2bbu1d4e.u2c6_2 o) {
        return (GlideRequestOptions) super.ʻˆ(o);
    }

    @Override
    public GlideRequestOptions ʻˈ(float sizeMultiplier) {
        return (GlideRequestOptions) super.ʻˈ(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions ʻˉ(boolean isCacheable) {
        return (GlideRequestOptions) super.ʻˉ(isCacheable);
    }

    @Override
    public GlideRequestOptions ʻˊ(Resources.Theme theme) {
        return (GlideRequestOptions) super.ʻˊ(theme);
    }

    @Override
    public GlideRequestOptions ʻˎ(u2bbu1d4e.u2cf_2 value) {
        return (GlideRequestOptions) super.ʻˎ(value);
    }

    @Override
    public GlideRequestOptions ʻי(boolean isCacheable) {
        return (GlideRequestOptions) super.ʻי(isCacheable);
    }
}
