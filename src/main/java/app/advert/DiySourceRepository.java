/*
 * Manages user-defined channel sources, where each source item id maps to a channel type id.
 * loadSourceChannels turns a name-to-model map into numbered channel rows stored through the
 * channel DAO, and registers the matching custom type along the way. deleteChannel removes one
 * channel and then checks whether any visible channel of its type remains, running both steps in
 * order on the IO scheduler. The DAO and locator fields are public and must be assigned before any
 * method uses them.
 */
package app.advert;

import com.lansatec.api.RemoteApi;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dao.ChannelDao;
import app.dao.ChannelTypeDao;

import app.runtime.Optional;
import app.runtime.ApiTransformers;
import app.runtime.LogUtils;

import app.locator.ApiLocator;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.SingleSource;

public class DiySourceRepository {
    public static final String NAME = LogUtils.makeTag("DiySourceRepository");

    public ChannelDao channelDao;
    public ChannelTypeDao channelTypeDao;
    public UpdateConfigRepository config;
    public ApiLocator serviceLocator;

    /**
     * Accepts exactly the four type ids 2004 to 2007; deleteChannel returns without doing anything
     * for channels whose item id is outside this set.
     */
    public boolean isValidType(int itemId) {
        return 2007 == itemId || 2006 == itemId ||
                2005 == itemId || 2004 == itemId;
    }

    /**
     * Item 1 maps to type 2007 and item 2 to 2006; every other value, including 0 or negative ids,
     * maps to 2005.
     */
    public int toChannelTypeId(int itemId) {
        switch (itemId) {
            case 1:
                return 2007;
            case 2:
                return 2006;

            default:
                return 2005;

        }
    }

    /**
     * Id and number both start at derivedStartingId and rise by one per entry in the map's
     * iteration order, so three entries from 94600 get 94600, 94601 and 94602 as both id and
     * number. The hidden flag and temporary URLs are copied from each map value, and a null or
     * empty map yields an empty list.
     */
    public final List<ChannelModel> buildChannelModels(Map<String, ChannelModel> channelModelMap, int derivedStartingId, int updateType) {
        List<ChannelModel> channelModels = new ArrayList<>();
        int channelNumber = derivedStartingId;
        if (channelModelMap != null && !channelModelMap.isEmpty()) {
            for (String channelName : channelModelMap.keySet()) {
                ChannelModel channelModel = new ChannelModel();
                channelModel.setId(derivedStartingId);
                channelModel.setHidden(channelModelMap.get(channelName).isHidden());
                channelModel.setNum(channelNumber);
                channelModel.setName(channelName);
                channelModel.setItemId(updateType);
                channelModel.setTmpUrls(channelModelMap.get(channelName).getTmpUrls());
                channelModels.add(channelModel);
                channelNumber++;
                derivedStartingId++;
            }
        }
        return channelModels;
    }


    public void deleteChannel(ChannelModel channelModel) {
        if (!isValidType(channelModel.getItemId())) {
            return;
        }
        SingleSource removeChannel = Single.<Optional>create(e -> {
                    channelDao.deleteChannels(channelModel);
                    e.onSuccess(Optional.empty());
                }
        );
        // The channel type is dropped once no channel of it is left
        SingleSource checkType = channelDao.getVisibleChannelsOfType(channelModel.getItemId())
                .map(List::size)
                .flatMap(length -> {
                    // Only a count of zero visible channels of this type leads to deleting the
                    // type; otherwise the step emits an empty Optional.
                    if (0 == length) {
                        return Single.<Optional>create(e -> {
                            channelTypeDao.deleteChannelType(channelModel.getItemId());
                        });
                    }
                    return Single.just(Optional.empty());
                });


        // concat subscribes to the check only after the delete succeeds, so the count of remaining
        // channels is read after the row is gone.
        Single.concat(removeChannel, checkType)
                .subscribeOn(ApiTransformers.ioScheduler()).subscribe();
    }

    /**
     * Falls back to port 12321 when the locator returns no RemoteApi.
     */
    public int resolvePort() {
        RemoteApi api = serviceLocator.getApi(RemoteApi.class);
        if (api != null) {
            return api.getRemotePort();
        }
        return 12321;
    }

    /**
     * Nothing runs until the returned Completable is subscribed. The custom type is inserted after
     * the existing channels of the type are read and before they are replaced, and the built list
     * is saved in doOnSuccess before completion.
     */
    public Completable loadSourceChannels(int itemId, LinkedHashMap<String, ChannelModel> channelsByName) {
        int updateTypeId = toChannelTypeId(itemId);
        return channelDao.getChannelsOfType(updateTypeId)
                .doOnSuccess(channels -> addCustomType(itemId))
                .flatMap(channelModels -> {
                    // Existing rows are deleted only for items 1 and 2, and only when some
                    // exist.
                    if (0 != channelModels.size() && (1 == itemId
                            || 2 == itemId)) {
                        channelDao.deleteChannels(channelModels.toArray(new ChannelModel[0]));
                    }
                    // First id of the channels built from the map
                    int derivedStartingId;
                    // Items 1 and 2 get fixed bases 1000 apart. Other items start after the id of
                    // the last stored channel. When nothing is stored they start at 96600.
                    switch (itemId) {
                        case 1:
                            derivedStartingId = 94600;
                            break;
                        case 2:
                            derivedStartingId = 95600;
                            break;
                        default:
                            // The base is taken from the last element in the order the DAO
                            // returns, so if that channel has id 96610 the new channels start at
                            // 96611.
                            derivedStartingId = channelModels.isEmpty() ? 96600
                                    : channelModels.get(channelModels.size() - 1).getId() + 1;
                            break;
                    }
                    return Single.just(buildChannelModels(channelsByName, derivedStartingId, updateTypeId));
                })
                .doOnSuccess(this::updateChannels)
                .compose(ApiTransformers.singleTransformer())
                .ignoreElement();
    }

    /**
     * All built channels are passed to the DAO in a single call as one array.
     */
    private void updateChannels(List<ChannelModel> channelModels) {
        channelDao.saveChannels((channelModels
                .toArray(new ChannelModel[0])));
    }

    public void addCustomType(int itemId) {
        ChannelTypeModel channelTypeModel = new ChannelTypeModel();
        channelTypeModel.setId(toChannelTypeId(itemId));
        // The name is a fixed prefix followed by the source item id, so item 3 gets the prefix
        // plus "3" under type id 2005.
        channelTypeModel.setName("自定义" + itemId);
        channelTypeDao.insertChannelTypes(channelTypeModel);
    }
}
