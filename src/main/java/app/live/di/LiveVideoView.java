/*
 * Lists the operations an implementation of this view must offer beyond FrameView, mostly show and
 * hide calls that take model objects or strings.
 */
package app.live.di;

import android.util.Pair;

import com.lansatec.app.model.entity.AdvertDetailModel;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.RecommendModel;

import java.util.List;

import app.frame.inject.FrameView;

public interface LiveVideoView extends FrameView {
    void showMessage(String message);

    /**
     * currentIndex is an android.util.Pair of two Integer values, so either of them may be null.
     */
    void showSourceList(List<String> sources, Pair<Integer, Integer> currentIndex);

    void showChannel(ChannelModel channel);

    void hideAll();

    void showStatus(String status);

    void showProgress(int progress, int maxProgress, String speed);

    void showLoadingView();

    void showAdvertUrl(String url);

    void showTitle(String title);

    void hideAdvert();

    void showError(String error);

    void showAdvertDetail(AdvertDetailModel advertDetail);

    void showAdvertBanner(AdvertDetailModel advertDetail);

    /**
     * isPlaying and getCurrentPosition are the only members that return a value; every other one
     * returns void.
     */
    boolean isPlaying();

    void showChannelList(ChannelModel currentChannel, List<ChannelModel> sourceList);

    void showRecommends(List<RecommendModel> recommends, int currentRecommend, int pageCount);

    void showRecommend(RecommendModel recommend, String channelName);

    int getCurrentPosition();
}
