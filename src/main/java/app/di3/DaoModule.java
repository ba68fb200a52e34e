/*
 * Maps an AppDatabase to its channel, channel type and schedule task DAOs; each method returns the
 * matching accessor of the database it is given.
 */
package app.di3;

import com.lansatec.app.data.dao.AppDatabase;

import app.dao.ChannelDao;
import app.dao.ChannelTypeDao;
import app.dao.ScheduleTaskDao;

public class DaoModule {

    public ChannelDao channelDao( AppDatabase database) {
        return database.channelDao();
    }

    public ChannelTypeDao channelTypeDao( AppDatabase database) {
        return database.channelTypeDao();
    }

    public ScheduleTaskDao scheduleTaskDao( AppDatabase database) {
        return database.scheduleTaskDao();
    }
}
