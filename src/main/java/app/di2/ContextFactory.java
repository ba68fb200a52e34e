package app.di2;

import android.app.Application;
import android.content.Context;

import precondition.Checks;
import provider.ValueProvider;

public final class ContextFactory implements ValueProvider {
  /**
   * Nothing is cached: each get() call asks the provider again.
   */
  public final ApplicationContextModule module;

  public final ValueProvider applicationProvider;

  public ContextFactory(ApplicationContextModule module,
      ValueProvider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Casts the provider's value to Application; any other type throws ClassCastException.
    return provideContext(module, (Application) applicationProvider.get());
  }

  public static ContextFactory create(ApplicationContextModule module,
      ValueProvider applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideContext(ApplicationContextModule instance,
      Application application) {
    // A null Application reaches Checks.checkNotNull as null.
    return (Context) Checks.checkNotNull(instance.provideApplicationContext(application));
  }
}
