package app.di3;

import app.net.LoggingInterceptor;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Despite its name, this provides the logging interceptor. A new instance is built on every get().
 */
public final class ConverterFactory implements Provider {
  public final AppModule module;

  public ConverterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return proxyProvideConverter(module);
  }

  public static ConverterFactory create(AppModule module) {
    return new ConverterFactory(module);
  }

  public static LoggingInterceptor proxyProvideConverter(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideConverter());
  }
}
