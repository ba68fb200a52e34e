package app.di3;

import com.lansatec.app.data.dao.AppDatabase;

import app.dao.ScheduleTaskDao;
import javax.inject.Provider;
import app.util.Preconditions;

/**
 * Supplies ScheduleTaskDao through DaoModule.historyDao. The database is fetched from
 * databaseProvider on every get().
 */
public final class HistoryDaoFactory implements Provider {
  public final DaoModule daoModule;

  public final Provider databaseProvider;

  public HistoryDaoFactory(DaoModule daoModule, Provider databaseProvider) {
    this.daoModule = daoModule;
    this.databaseProvider = databaseProvider;
  }

  public static HistoryDaoFactory create(DaoModule daoModule,
      Provider databaseProvider) {
    return new HistoryDaoFactory(daoModule, databaseProvider);
  }

  /**
   * A null database reaches DaoModule.historyDao, where calling scheduleTaskDao() on it throws
   * NullPointerException.
   */
  public static ScheduleTaskDao provideHistoryDao(DaoModule daoModule, AppDatabase database) {
    return (ScheduleTaskDao) Preconditions.checkNotNull(daoModule.historyDao(database)
    );
  }

  @Override
  public ScheduleTaskDao get() {
    return provideHistoryDao(daoModule, (AppDatabase) databaseProvider.get());
  }
}
