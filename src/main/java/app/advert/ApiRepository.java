/*
 * Reads all stored channels from the channel DAO and reduces them to one entry per channel number,
 * keeping the first model seen for each number. getDistinctChannels does this synchronously and
 * returns parcelable items. refreshChannels does the same reduction as a stream, turns each model
 * into a ChannelItem and hands the list to ChannelStore with context, so channelDao and context
 * must be assigned first.
 */
package app.advert;

import android.content.Context;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.ArrayList;
import java.util.List;

import app.dao.ChannelDao;

import app.runtime.LogUtils;

import app.store.ChannelStore;

import app.channel.ChannelItem;

import lansatec.aidl.ParcelableItem;

import io.reactivex.Observable;

public class ApiRepository {
    public static final String NAME = LogUtils.makeTag("ApiRepository");
    public ChannelDao channelDao;
    public Context context;

    /**
     * Copies only name and number; the number becomes its decimal string, so 7 gives "7", and type
     * is always 0.
     */
    public static ChannelItem toChannelItem(ChannelModel channelModel) {
        ChannelItem channelItem = new ChannelItem();
        channelItem.name = channelModel.getName();
        channelItem.number = String.valueOf(channelModel.getNum());
        channelItem.type = 0;
        return channelItem;
    }

    public List<ParcelableItem> getDistinctChannels() {
        List<ChannelModel> channelModels = channelDao.loadAllChannels().blockingGet();
        List<ParcelableItem> items = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>();
        for (ChannelModel model : channelModels) {
            // A later model with an already seen number is skipped, even if its name differs, so
            // the DAO's order decides which name survives.
            if (!numbers.contains(model.getNum())) {
                ParcelableItem item = new ParcelableItem(model.getNum(), model.getName());
                numbers.add(model.getNum());
                items.add(item);
            }
        }
        return items;
    }

    public void refreshChannels() {
        channelDao.loadAllChannels()
                .toObservable()
                .flatMap(channels -> Observable.fromIterable(channels))
                .distinct(ChannelModel::getNum)
                .map(ApiRepository::toChannelItem)
                .toList()
                .subscribe(this::saveChannels);
    }

    private void saveChannels(List<ChannelItem> items) {
        ChannelStore.saveChannels(context, new ArrayList<>(items));
        LogUtils.info(NAME, "Update channel list: " + items.size());
    }
}
