package app.runtime;

import android.content.Context;

/**
 * Each get() resolves both providers and builds a new cache, so loaded models are never shared
 * between instances.
 */
public final class ShopBottomPhotoCacheFactory implements u2c9u1d4e.u2bb_2 {
    public final u2c9u1d4e.u2bb_2 contextProvider;
    
    public final u2c9u1d4e.u2bb_2 parserProvider;

    public ShopBottomPhotoCacheFactory(u2c9u1d4e.u2bb_2 contextProvider, u2c9u1d4e.u2bb_2 parserProvider) {
        this.contextProvider = contextProvider;
        this.parserProvider = parserProvider;
    }

    public static ShopBottomPhotoCacheFactory create(u2c9u1d4e.u2bb_2 contextProvider, u2c9u1d4e.u2bb_2 parserProvider) {
        return new ShopBottomPhotoCacheFactory(contextProvider, parserProvider);
    }

    /**
     * Leaves jsonParser unset; direct callers must assign it before calling getPhotoPath.
     */
    public static ShopBottomPhotoCache newShopBottomPhotoCache(Context context) {
        return new ShopBottomPhotoCache(context);
    }

    @Override
    public ShopBottomPhotoCache get() {
        ShopBottomPhotoCache instance = newShopBottomPhotoCache((Context) contextProvider.get());
        JsonCompatInjector.injectJsonCompat(instance, (JsonCompat) parserProvider.get());
        return instance;
    }
}
