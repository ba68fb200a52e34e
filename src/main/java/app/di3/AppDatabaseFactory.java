/*
 * get() calls the static proxy, which asks AppModule.provideAppDatabase for the database and
 * passes it through Preconditions.checkNotNull before returning it; create() only wraps the
 * module.
 */
package app.di3;

import com.lansatec.app.data.dao.AppDatabase;

import javax.inject.Provider;

import app.util.Preconditions;

public final class AppDatabaseFactory implements Provider {
  public final AppModule module;

  public AppDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return proxyProvideAppDatabase(module);
  }

  public static AppDatabaseFactory create(AppModule module) {
    return new AppDatabaseFactory(module);
  }

  public static AppDatabase proxyProvideAppDatabase(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppDatabase());
  }
}
