/*
 * Produces the application Context on demand: get pulls an object from the wrapped provider, casts
 * it to Application, passes it through the module, and null-checks the result with Preconditions.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import app.util.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider {
  public final ApplicationContextModule module;

  public final Provider applicationProvider;

  public ContextFactory(ApplicationContextModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Each call queries the provider again; a non-Application value makes the cast throw
    // ClassCastException.
    return provideContext(module, (Application) applicationProvider.get());
  }

  public static ContextFactory create(ApplicationContextModule module,
      Provider applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideContext(ApplicationContextModule instance,
      Application application) {
    // A null Application reaches Preconditions.checkNotNull as null.
    return Preconditions.checkNotNull(instance.provideApplicationContext(application));
  }
}
