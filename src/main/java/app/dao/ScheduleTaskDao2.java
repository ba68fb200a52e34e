package app.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of ScheduleTaskDao, which declares no query yet.
 */
public final class ScheduleTaskDao2 implements ScheduleTaskDao {
    public final RoomDatabase database;

    public ScheduleTaskDao2(final RoomDatabase db) {
        database = db;
    }
}
