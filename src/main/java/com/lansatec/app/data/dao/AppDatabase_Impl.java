/*
 * Room.databaseBuilder.build instantiates this class and asks it for an open helper and an
 * invalidation tracker. On open, the RoomOpenHelper delegate creates the tables in a new file and
 * compares IDENTITY_HASH with the stored hash; onOpen then hands the connection to RoomDatabase.
 * Each DAO is built on its first request and cached for the life of the database.
 */
package com.lansatec.app.data.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dao.ChannelDao;
import app.dao.ChannelDao_Impl;
import app.dao.ChannelTypeDao;
import app.dao.ChannelTypeDao_Impl;
import app.dao.ScheduleTaskDao;
import app.dao.ScheduleTaskDao_Impl;

/**
 * The class Room.databaseBuilder looks up by name for AppDatabase, written by hand in the form
 * Room's annotation processor gives it (the processor is not run here): the schema of the tables
 * and the DAOs ChannelDao_Impl, ChannelTypeDao_Impl and ScheduleTaskDao_Impl.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Kept in room_master_table and checked on each open; it changes with the schema.
     */
    static final String IDENTITY_HASH = "c5e0b8f31a2d4e6f9b7c3d1a0e8f2b64";

    /**
     * Volatile so the unlocked first check in the DAO getters sees a fully constructed DAO.
     */
    private volatile ChannelDao _channelDao;

    private volatile ChannelTypeDao _channelTypeDao;

    private volatile ScheduleTaskDao _scheduleTaskDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version and matches @Database(version = 1).
        // The identity hash is passed twice, as the current and the legacy hash; if the stored
        // hash differs, Room refuses to open the database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names follow the 20 fields of ChannelModel: booleans become INTEGER, and
                // cid gets AUTOINCREMENT from autoGenerate = true. IF NOT EXISTS makes a repeated
                // call harmless.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `tmpUrls` TEXT, `tmpNewUserUrls` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `area` TEXT, `itemId` INTEGER NOT NULL, `pinyin` TEXT, `quality` TEXT, `epgId` TEXT, `weigh` INTEGER NOT NULL, `company` TEXT, `main` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `collectTime` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `manualHide` INTEGER NOT NULL, `playback` TEXT, `specifyAspectRatio` INTEGER NOT NULL)");
                // id is a plain primary key, so type ids are stored as given rather than
                // generated.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_type` (`id` INTEGER NOT NULL, `name` TEXT, `weigh` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `channel`");
                _db.execSQL("DROP TABLE IF EXISTS `channel_type`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in RoomDatabase, then sets up change tracking on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observed queries are notified only for the tables named here; a new table must be added
        // here for its changes to be reported.
        return new InvalidationTracker(this, "channel", "channel_type");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either one fails, endTransaction in finally
            // rolls back, so the tables are emptied together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `channel`");
            _db.execSQL("DELETE FROM `channel_type`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Only ChannelDao lists converters; at init, Room checks that each listed converter was
        // supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ChannelDao channelDao() {
        if (_channelDao != null) {
            return _channelDao;
        }
        // Double-checked creation: the lock is taken only until the first DAO exists, and the
        // second check stops two threads from each building one. The other DAO getters follow the
        // same pattern.
        synchronized (this) {
            if (_channelDao == null) {
                _channelDao = new ChannelDao_Impl(this);
            }
            return _channelDao;
        }
    }

    @Override
    public ChannelTypeDao channelTypeDao() {
        if (_channelTypeDao != null) {
            return _channelTypeDao;
        }
        synchronized (this) {
            if (_channelTypeDao == null) {
                _channelTypeDao = new ChannelTypeDao_Impl(this);
            }
            return _channelTypeDao;
        }
    }

    @Override
    public ScheduleTaskDao scheduleTaskDao() {
        if (_scheduleTaskDao != null) {
            return _scheduleTaskDao;
        }
        synchronized (this) {
            if (_scheduleTaskDao == null) {
                _scheduleTaskDao = new ScheduleTaskDao_Impl(this);
            }
            return _scheduleTaskDao;
        }
    }
}
