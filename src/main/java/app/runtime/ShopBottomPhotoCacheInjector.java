/*
 * Sets the jsonParser field of an existing ShopBottomPhotoCache by direct assignment.
 */
package app.runtime;

public abstract class ShopBottomPhotoCacheInjector {
  public static void injectJsonCompat(ShopBottomPhotoCache instance, JsonCompat jsonParser) {
    instance.jsonParser = jsonParser;
  }
}
