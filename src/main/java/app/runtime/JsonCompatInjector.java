package app.runtime;

public abstract class JsonCompatInjector {
  public static void injectJsonCompat(ShopBottomPhotoCache instance, JsonCompat jsonParser) {
    instance.jsonParser = jsonParser;
  }
}
