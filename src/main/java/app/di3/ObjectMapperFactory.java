/*
 * Provider for Jackson's ObjectMapper: get() goes through the static proxy to
 * AppModule.provideObjectMapper, checks it with Preconditions.checkNotNull, and so returns a new
 * mapper that ignores unknown properties on each call.
 */
package app.di3;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import app.util.Preconditions;

public final class ObjectMapperFactory implements Provider {
  public final AppModule module;

  public ObjectMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return proxyProvideObjectMapper(module);
  }

  public static ObjectMapperFactory create(AppModule module) {
    return new ObjectMapperFactory(module);
  }

  public static ObjectMapper proxyProvideObjectMapper(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideObjectMapper());
  }
}
