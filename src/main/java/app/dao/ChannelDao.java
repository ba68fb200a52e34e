/*
 * Declares every read and write on the channel table that ChannelDao_Impl carries out. Writes
 * return nothing. Lookups with plain return types run at once on the caller's thread, and those
 * returning Single or Maybe run their query only when subscribed. Row visibility depends on the
 * hidden and manualHide columns and on the hidden flag of the row's channel_type.
 */
package app.dao;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Data access for table channel, implemented by ChannelDao_Impl. Where a parameter name differs from
 * the column it is bound to, ChannelDao_Impl's javadoc says which column it is.
 */
public interface ChannelDao {

    /**
     * Every model is written in one transaction, and a conflicting row is replaced whole.
     */
    void saveChannels(ChannelModel... model);

    /**
     * Each value is a channel type id matched against itemId, and every row of those types is
     * removed.
     */
    void deleteChannelsOfTypes(Integer... itemId);

    /** Deletes the given rows by cid. */
    void deleteChannels(ChannelModel... model);

    /** Shows the given ids again, except rows hidden by hand (manualHide). */
    void unhideChannelsByIds(Integer... ids);

    /**
     * Sets hidden on the listed ids whatever their manualHide, unlike unhideChannelsByIds.
     */
    void updateHiddenByIds(boolean hidden, Integer... ids);

    /**
     * Changes every row of that type; the type row's own hidden flag is left alone.
     */
    void updateHiddenByType(int typeId, boolean hidden);

    /** Marks every hidden row as manualHide. */
    void setManualHideForHidden();

    /**
     * Changes rows only while the type row with id itemId is visible.
     */
    void updateHiddenByNumAndType(boolean hidden, int itemId, int num);

    /** Clears every manualHide mark. */
    void resetManualHide();

    /**
     * Returns null when nothing visible matches; it does not throw.
     */
    ChannelModel findChannel(int itemId, long channelNum);

    /**
     * The Single fails with EmptyResultSetException when the type has no visible row.
     */
    Single<ChannelModel> getFirstChannelOfType(long itemId);

    Single<Integer> countCollectedByNum(int num);

    Single<Integer> countCollectedChannels();

    int countHiddenChannel(int typeId, int channelId);

    int countChannelsByNum(int num);

    /**
     * Fails with EmptyResultSetException on no match, while findChannelByNum returns null in the
     * same case.
     */
    Single<ChannelModel> getChannelByNum(long num);

    int countChannels();

    Single<List<ChannelModel>> getVisibleChannelsOfType(long itemId);

    Single<List<ChannelModel>> getHiddenChannels();

    Single<List<ChannelModel>> searchChannelsByNum(String numPrefix);

    Single<List<ChannelModel>> getChannelsOfType(long itemId);

    Single<List<ChannelModel>> getVisibleCollectedChannels();

    ChannelModel findChannelByNum(long num);

    Single<List<ChannelModel>> findChannelsByName(String name);

    /**
     * Completes empty when no row has the name.
     */
    Maybe<ChannelModel> findFirstChannelByName(String name);

    Single<List<ChannelModel>> loadAllChannels();

    Single<List<ChannelModel>> getCollectedChannels();

    List<ChannelModel> getHiddenOrCollectedChannels(Integer... itemIds);

    List<ChannelModel> getChannelsByNum(long num);

    Single<ChannelModel> getFirstChannel();
}
