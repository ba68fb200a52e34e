/*
 * Lists the channels of one type with their programme guide, under a header that follows the
 * activity title, and returns the channel picked. Its static helpers are shared with the
 * intelligent list: returnChannel hands a channel id back to the player, operateChannel opens the
 * operate screen for a result, and passResult forwards that screen's OK result unchanged. Pressing
 * up on the first row or down on the last row asks the presenter to page to the neighbouring type.
 */
package com.lansatec.app.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import app.R;
import app.channel.ui.EpgChannelAdapter;
import app.frame.inject.LifecycleBound;
import app.live.di.ChannelListView;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

import java.util.List;

/**
 * @desc: 带节目单的频道列表：一个分类的频道，在列表首尾按上/下翻到相邻分类，点击频道交给播放页播放，长按/菜单键打开频道操作页
 */
public class ChannelListActivity extends FrameActivity implements ChannelListView {

    EpgChannelAdapter epgChannelAdapter;
    @LifecycleBound
    ChannelListPresenter presenter;

    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        titleView = findViewById(R.id.channel_title);
        RecyclerView list = findViewById(R.id.channel_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Click events carry a Pair whose first element is the channel, and only that element is
        // used. Long clicks carry the channel itself.
        list.setAdapter(epgChannelAdapter);
        ((Observable<Object>) epgChannelAdapter.getClickRelay())
                .as(bindToLifecycle())
                .subscribe(pair -> ChannelListActivity.returnChannel(this, (ChannelModel) ((Pair) pair).first));
        ((Observable<Object>) epgChannelAdapter.getLongClickRelay())
                .as(bindToLifecycle())
                .subscribe(channel -> ChannelListActivity.operateChannel(this, (ChannelModel) channel));
        // 第一行再按上、最后一行再按下
        ((Observable<Object>) epgChannelAdapter.getUpRelay())
                .as(bindToLifecycle())
                .subscribe(channel -> presenter.pageType(-1));
        ((Observable<Object>) epgChannelAdapter.getDownRelay())
                .as(bindToLifecycle())
                .subscribe(channel -> presenter.pageType(1));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Copies each new title into the header view, so the header follows every setTitle call.
        titleView.setText(title);
    }

    @Override
    public void showChannelList(List channels) {
        // Rows and the selected row are set together, with the selection taken from the
        // presenter's selectedIndex.
        epgChannelAdapter.setItemsAndSelection(channels, ChannelListPresenter.selectedIndex(channels));
    }

    @Override
    public void showChannelTypes(List types) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        passResult(this, resultCode, data);
    }

    /**
     * 选中的频道交给打开列表的播放页
     */
    static void returnChannel(FrameActivity activity, ChannelModel channel) {
        // Uses the same key string as ChannelChooseActivity.RESULT_CHANNEL_ID, so both screens
        // return results in one form.
        activity.setResult(RESULT_OK, new Intent().putExtra("result_channel_id", channel.getId()));
        activity.finish();
    }

    static void operateChannel(FrameActivity activity, ChannelModel channel) {
        // Request code 0. onActivityResult never checks the request code and hands any result to
        // passResult.
        activity.startActivityForResult(new Intent(activity, ChannelOperateActivity.class)
                .putExtra("intent_params_channel_id", channel.getId()), 0);
    }

    /**
     * 频道操作页交回的频道（和线路）原样交给播放页
     */
    static void passResult(FrameActivity activity, int resultCode, Intent data) {
        // A cancelled result, or one without data, is ignored and this screen stays open.
        // Otherwise the operate screen's Intent is returned as the same object and both screens
        // close in turn.
        if (resultCode == RESULT_OK && data != null) {
            activity.setResult(RESULT_OK, data);
            activity.finish();
        }
    }
}
