package app.di3;

import com.lansatec.app.data.dao.AppDatabase;

import app.dao.ChannelDao;
import javax.inject.Provider;
import app.util.Preconditions;

/**
 * Supplies ChannelDao through DaoModule.channelDao. The database is fetched from databaseProvider on
 * every get().
 */
public final class ChannelDaoFactory implements Provider {
  public final DaoModule daoModule;

  public final Provider databaseProvider;

  public ChannelDaoFactory(DaoModule daoModule, Provider databaseProvider) {
    this.daoModule = daoModule;
    this.databaseProvider = databaseProvider;
  }

  public static ChannelDaoFactory create(DaoModule daoModule,
      Provider databaseProvider) {
    return new ChannelDaoFactory(daoModule, databaseProvider);
  }

  /**
   * A null database reaches DaoModule.channelDao, where calling channelDao() on it throws
   * NullPointerException.
   */
  public static ChannelDao provideChannelDao(DaoModule daoModule, AppDatabase database) {
    return Preconditions.checkNotNull(daoModule.channelDao(database)
    );
  }

  @Override
  public ChannelDao get() {
    return provideChannelDao(daoModule, (AppDatabase) databaseProvider.get());
  }
}
