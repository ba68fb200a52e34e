/*
 * Stores the RoomDatabase given to its constructor in a public field that nothing here reads.
 */
package app.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of ScheduleTaskDao, which declares no query yet.
 */
public final class ScheduleTaskDao_Impl implements ScheduleTaskDao {
    public final RoomDatabase database;

    public ScheduleTaskDao_Impl(final RoomDatabase db) {
        database = db;
    }
}
