package app.dao;

/**
 * Data access for scheduled tasks. ChannelRepository holds one but runs no query through it yet,
 * so it declares none.
 */
public interface ScheduleTaskDao {
}
