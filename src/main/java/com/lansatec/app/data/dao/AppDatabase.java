/*
 * Holds the shared Room database and hands out its DAOs; getInstance builds the database on its
 * first call, and every later caller gets that same object.
 */
package com.lansatec.app.data.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;

import app.dao.ChannelDao;
import app.dao.ChannelTypeDao;
import app.dao.ScheduleTaskDao;

/**
 * The app's channel database (tables channel and channel_type), one per process. Room builds it
 * from AppDatabase_Impl.
 */
@Database(entities = {ChannelModel.class, ChannelTypeModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "channel.db";

    // Volatile so that a thread which skips the lock still sees a fully built database.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the shared instance never keeps an Activity
                    // alive; only the first caller's context is used.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ChannelDao channelDao();

    public abstract ChannelTypeDao channelTypeDao();

    public abstract ScheduleTaskDao scheduleTaskDao();

    /**
     * Empties every table; the database file stays.
     */
    public void clearAllData() {
        // Delegates to AppDatabase_Impl, which deletes both tables in one transaction and throws
        // if called on the main thread.
        clearAllTables();
    }
}
