package app.storage;

import android.content.Context;

import javax.inject.Provider;

public final class ContextInjectFactory implements Provider<FileUtils> {

  public final Provider<Context> provider;

  public ContextInjectFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public FileUtils get() {
    // Every get() builds a new FileUtils; its context field is set only after construction, by
    // field injection.
    FileUtils instance = newInstance();
    ContextInjector.injectContext(instance, provider.get());
    return instance;
  }

  public static ContextInjectFactory create(Provider<Context> provider) {
    return new ContextInjectFactory(provider);
  }

  public static FileUtils newInstance() {
    return new FileUtils();
  }
}
