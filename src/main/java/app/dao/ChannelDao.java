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

    void saveChannels(ChannelModel... model);

    void removeChannelsByIds(Integer... itemId);

    /** Deletes the given rows by cid. */
    void insertChannels(ChannelModel... model);

    /** Shows the given ids again, except rows hidden by hand (manualHide). */
    void deleteChannelsByIds(Integer... vararg);

    void updateHiddenByIds(boolean hidden, Integer... ids);

    void updateHiddenByType(int typeId, boolean hidden);

    /** Marks every hidden row as manualHide. */
    void deleteAll();

    void updateHiddenRange(boolean hidden, int itemId, int num);

    /** Clears every manualHide mark. */
    void clearChannels();

    ChannelModel findChannel(int itemId, long channelNum);

    Single<ChannelModel> findChannelById(long channelNum);

    Single<Integer> loadChannelsByGroup(int groupId);

    Single<Integer> countCollectedChannels();

    int countByType(int typeId, int channelNum);

    int countChannelsOfType(int type);

    Single<ChannelModel> getChannelLive(long num);

    int countChannels();

    Single<List<ChannelModel>> getChannelsByNumber(long itemId);

    Single<List<ChannelModel>> getAllChannels();

    Single<List<ChannelModel>> getChannelByName(String name);

    Single<List<ChannelModel>> loadChannelById(long itemId);

    Single<List<ChannelModel>> getVisibleChannels();

    ChannelModel getChannelsByIdsSingle(long itemId);

    Single<List<ChannelModel>> findChannelsByName(String name);

    Maybe<ChannelModel> findFirstChannelByName(String name);

    Single<List<ChannelModel>> loadAllChannels();

    Single<List<ChannelModel>> observeAllChannels();

    List<ChannelModel> getChannelsByIds(Integer... channelIds);

    List<ChannelModel> getChannelsByType(long channelType);

    Single<ChannelModel> observeChannelCount();
}
