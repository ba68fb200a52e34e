/*
 * Yields a ChannelTypeDao for injection. get() casts the database provider's value to AppDatabase
 * and passes it with daoModule to provideChannelTypeDao, which asks the module for the DAO and
 * runs the result through Preconditions.checkNotNull.
 */
package app.di3;

import com.lansatec.app.data.dao.AppDatabase;

import app.dao.ChannelTypeDao;
import javax.inject.Provider;
import app.util.Preconditions;

/**
 * Supplies ChannelTypeDao through DaoModule.channelTypeDao. The database is fetched from
 * databaseProvider on every get().
 */
public final class ChannelTypeDaoFactory implements Provider {
  public final DaoModule daoModule;

  /**
   * This is a raw Provider, so its value must be an AppDatabase or the cast in get() throws
   * ClassCastException.
   */
  public final Provider databaseProvider;

  public ChannelTypeDaoFactory(DaoModule daoModule, Provider databaseProvider) {
    this.daoModule = daoModule;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Has the same effect as calling the constructor, and neither argument is checked.
   */
  public static ChannelTypeDaoFactory create(DaoModule daoModule,
      Provider databaseProvider) {
    return new ChannelTypeDaoFactory(daoModule, databaseProvider);
  }

  /**
   * A null database reaches DaoModule.channelTypeDao, where calling channelTypeDao() on it throws
   * NullPointerException.
   */
  public static ChannelTypeDao provideChannelTypeDao(DaoModule daoModule, AppDatabase database) {
    return Preconditions.checkNotNull(daoModule.channelTypeDao(database)
    );
  }

  @Override
  public ChannelTypeDao get() {
    return provideChannelTypeDao(daoModule, (AppDatabase) databaseProvider.get());
  }
}
