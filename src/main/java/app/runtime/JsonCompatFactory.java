package app.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import u2c9u1d4e.u2bb_2;

@SuppressWarnings("all")
public final class JsonCompatFactory implements u2bb_2<JsonCompat> {
  public final u2bb_2<Gson> gsonProvider;

  public final u2bb_2<ObjectMapper> objectMapperProvider;

  public JsonCompatFactory(u2bb_2<Gson> gsonProvider,
      u2bb_2<ObjectMapper> objectMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public JsonCompat get() {
    JsonCompat instance = newJsonCompat();
    JsonCompatMembersInjector.injectGson(instance, gsonProvider.get());
    JsonCompatMembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    return instance;
  }

  public static JsonCompatFactory create(u2bb_2<Gson> gsonProvider,
      u2bb_2<ObjectMapper> objectMapperProvider) {
    return new JsonCompatFactory(gsonProvider, objectMapperProvider);
  }

  public static JsonCompat newJsonCompat() {
    return new JsonCompat();
  }
}
