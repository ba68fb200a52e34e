/*
 * javax.inject Provider that builds a new JsonCompat on each get and passes it, with the provided
 * Gson and then the provided ObjectMapper, to JsonConfig's setters, since the constructor takes
 * neither.
 */
package app.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class JsonCompatFactory implements Provider<JsonCompat> {
  public final Provider<Gson> gsonProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public JsonCompatFactory(Provider<Gson> gsonProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public JsonCompat get() {
    // The instance has no Gson or ObjectMapper until the two calls below run.
    JsonCompat instance = newJsonCompat();
    JsonConfig.setGson(instance, gsonProvider.get());
    JsonConfig.setObjectMapper(instance, objectMapperProvider.get());
    return instance;
  }

  public static JsonCompatFactory create(Provider<Gson> gsonProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new JsonCompatFactory(gsonProvider, objectMapperProvider);
  }

  public static JsonCompat newJsonCompat() {
    return new JsonCompat();
  }
}
