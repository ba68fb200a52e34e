/*
 * Provides FileUtils for dependency injection in two steps. newInstance builds the object with the
 * no-argument constructor, then FileUtilsInjector fills its context from contextProvider, which is
 * queried once per get(). create only wraps a context provider in a new factory.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;

public final class FileUtilsFactory implements Provider<FileUtils> {

  public final Provider<Context> contextProvider;

  public FileUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtils get() {
    // Every get() builds a new FileUtils; its context field is set only after construction, by
    // field injection.
    FileUtils instance = newInstance();
    FileUtilsInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static FileUtilsFactory create(Provider<Context> contextProvider) {
    return new FileUtilsFactory(contextProvider);
  }

  public static FileUtils newInstance() {
    return new FileUtils();
  }
}
