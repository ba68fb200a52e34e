/*
 * Yields a ScheduleTaskDao for injection. get() casts the database provider's value to AppDatabase
 * and passes it with daoModule to provideScheduleTaskDao, which asks the module for the DAO and
 * runs the result through Preconditions.checkNotNull.
 */
package app.di3;

import com.lansatec.app.data.dao.AppDatabase;

import app.dao.ScheduleTaskDao;
import javax.inject.Provider;
import app.util.Preconditions;

/**
 * Supplies ScheduleTaskDao through DaoModule.scheduleTaskDao. The database is fetched from
 * databaseProvider on every get().
 */
public final class ScheduleTaskDaoFactory implements Provider {
  public final DaoModule daoModule;

  /**
   * This is a raw Provider, so its value must be an AppDatabase or the cast in get() throws
   * ClassCastException.
   */
  public final Provider databaseProvider;

  public ScheduleTaskDaoFactory(DaoModule daoModule, Provider databaseProvider) {
    this.daoModule = daoModule;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Has the same effect as calling the constructor, and neither argument is checked.
   */
  public static ScheduleTaskDaoFactory create(DaoModule daoModule,
      Provider databaseProvider) {
    return new ScheduleTaskDaoFactory(daoModule, databaseProvider);
  }

  /**
   * A null database reaches DaoModule.scheduleTaskDao, where calling scheduleTaskDao() on it throws
   * NullPointerException.
   */
  public static ScheduleTaskDao provideScheduleTaskDao(DaoModule daoModule, AppDatabase database) {
    return Preconditions.checkNotNull(daoModule.scheduleTaskDao(database)
    );
  }

  @Override
  public ScheduleTaskDao get() {
    return provideScheduleTaskDao(daoModule, (AppDatabase) databaseProvider.get());
  }
}
