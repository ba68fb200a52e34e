/*
 * A javax.inject Provider that builds a new ShopBottomPhotoCache on each get, taking the context
 * and the JSON parser from its two providers and passing the parser to
 * ShopBottomPhotoCacheInjector.injectJsonCompat before returning.
 */
package app.runtime;

import android.content.Context;

public final class ShopBottomPhotoCacheFactory implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;
    
    public final javax.inject.Provider parserProvider;

    public ShopBottomPhotoCacheFactory(javax.inject.Provider contextProvider, javax.inject.Provider parserProvider) {
        this.contextProvider = contextProvider;
        this.parserProvider = parserProvider;
    }

    public static ShopBottomPhotoCacheFactory create(javax.inject.Provider contextProvider, javax.inject.Provider parserProvider) {
        return new ShopBottomPhotoCacheFactory(contextProvider, parserProvider);
    }

    public static ShopBottomPhotoCache newShopBottomPhotoCache(Context context) {
        return new ShopBottomPhotoCache(context);
    }

    @Override
    public ShopBottomPhotoCache get() {
        ShopBottomPhotoCache instance = newShopBottomPhotoCache((Context) contextProvider.get());
        // The parser is supplied after construction, so the instance has it before any caller can
        // reach getPhotoPath.
        ShopBottomPhotoCacheInjector.injectJsonCompat(instance, (JsonCompat) parserProvider.get());
        return instance;
    }
}
