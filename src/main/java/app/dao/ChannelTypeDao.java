/*
 * Declares the reads and writes on channel types. The list and single-id reads return RxJava
 * Singles that run when subscribed. The id-list reads and every write return plain values, so they
 * run on the calling thread.
 */
package app.dao;

import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.List;

import io.reactivex.Single;

/**
 * Data access for table channel_type, implemented by ChannelTypeDao_Impl. A type with hidden = 1 hides
 * its channels from ChannelDao's visible queries.
 */
public interface ChannelTypeDao {

    /** All types, hidden ones included, by weigh. */
    Single<List<ChannelTypeModel>> getAllChannelTypes();

    /** Visible types that hold at least one visible channel, by weigh. */
    Single<List<ChannelTypeModel>> getVisibleTypesWithChannels();

    /** Visible types, by weigh. */
    Single<List<ChannelTypeModel>> getVisibleChannelTypes();

    /**
     * Emits the type with that id, or an error when none is stored.
     */
    Single<ChannelTypeModel> getChannelTypeById(int id);

    List<ChannelTypeModel> getChannelTypesByIds(Integer... ids);

    /** Hidden types among the given ids. */
    List<ChannelTypeModel> getHiddenTypesByIds(Integer... ids);

    List<ChannelTypeModel> getHiddenChannelTypes();

    void removeChannelTypes(Integer... ids);

    void deleteChannelType(int id);

    /** Inserts the types; a type whose id is stored already replaces that row. */
    void insertChannelTypes(ChannelTypeModel... model);

    void setTypesHidden(boolean hidden, Integer... ids);
}
