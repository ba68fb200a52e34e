package app.advert;

import android.util.Pair;

import com.lansatec.app.model.entity.UpdateChannelZipModel;

import java.util.HashSet;

/**
 * Set that starts with the name of the model in pair.first. pair.first must be an
 * UpdateChannelZipModel, or the cast fails.
 */
public class ChannelRepository$1 extends HashSet {
    public final ChannelRepository outer;
    public final Pair pair;

    public ChannelRepository$1(final ChannelRepository outer, final Pair pair) {
        super();
        this.outer = outer;
        this.pair = pair;
        this.add(((UpdateChannelZipModel) pair.first).getName());
    }
}
