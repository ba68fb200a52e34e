/*
 * Wraps the module's provideLoggingInterceptor so the interceptor can be requested through
 * Provider, and it needs nothing besides the module.
 */
package app.di3;

import app.net.LoggingInterceptor;

import javax.inject.Provider;

import app.util.Preconditions;

/**
 * Provides the logging interceptor. A new instance is built on every get().
 */
public final class LoggingInterceptorFactory implements Provider {
  public final AppModule module;

  public LoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return proxyProvideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(AppModule module) {
    return new LoggingInterceptorFactory(module);
  }

  /**
   * Both get() and outside callers come here, and the module's result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static LoggingInterceptor proxyProvideLoggingInterceptor(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor());
  }
}
