package app.di3;

import com.lansatec.app.data.dao.AppDatabase;

import app.dao.ChannelDao;
import javax.inject.Provider;
import app.util.Preconditions;

/**
 * Supplies ChannelDao through DaoModule.userDao. The database is fetched from databaseProvider on
 * every get().
 */
public final class UserDaoFactory implements Provider {
  public final DaoModule daoModule;

  public final Provider databaseProvider;

  public UserDaoFactory(DaoModule daoModule, Provider databaseProvider) {
    this.daoModule = daoModule;
    this.databaseProvider = databaseProvider;
  }

  public static UserDaoFactory create(DaoModule daoModule,
      Provider databaseProvider) {
    return new UserDaoFactory(daoModule, databaseProvider);
  }

  /**
   * A null database reaches DaoModule.userDao, where calling channelDao() on it throws
   * NullPointerException.
   */
  public static ChannelDao provideUserDao(DaoModule daoModule, AppDatabase database) {
    return (ChannelDao) Preconditions.checkNotNull(daoModule.userDao(database)
    );
  }

  @Override
  public ChannelDao get() {
    return provideUserDao(daoModule, (AppDatabase) databaseProvider.get());
  }
}
