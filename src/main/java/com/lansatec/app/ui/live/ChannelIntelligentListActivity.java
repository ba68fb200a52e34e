/*
 * Shows channel types beside the channels of the selected type. The presenter loads the data and
 * pages between types, and this view renders the lists with the presenter's selectedIndex as the
 * initial selection. Each relay maps to one action: a type event loads that type's channels, a
 * click returns the channel to the caller, a remove event opens the operate screen, and up or down
 * pages to the neighbouring type. Results from the operate screen are passed back through
 * ChannelListActivity's shared helpers.
 */
package com.lansatec.app.ui.live;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import app.R;
import app.channel.ui.ChannelAdapter;
import app.channel.ui.ChannelSelectAdapter;
import app.frame.inject.LifecycleBound;
import app.live.di.ChannelListView;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelTypeModel;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

import java.util.List;

import event.ChannelClickEvent;

/**
 * @desc: 智能频道列表：左边分类，右边所选分类的频道；在频道首尾按上/下翻到相邻分类，点击频道交给播放页播放，长按/菜单键打开频道操作页
 */
public class ChannelIntelligentListActivity extends FrameActivity implements ChannelListView {

    ChannelSelectAdapter channelSelectAdapter;
    ChannelAdapter channelAdapter;
    @LifecycleBound
    ChannelListPresenter mChannelListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_intelligent_list);
        RecyclerView typeList = findViewById(R.id.type_list);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        typeList.setAdapter(channelSelectAdapter);
        RecyclerView channelList = findViewById(R.id.focusAnchorId);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        // The adapters' relays come back untyped. Each one is cast to Observable<Object>, and each
        // lambda casts the event back to its element type, so an event of the wrong type would
        // fail with ClassCastException when it arrives. Every subscription is disposed with the
        // activity.
        channelList.setAdapter(channelAdapter);
        ((Observable<Object>) channelSelectAdapter.getDispatcher())
                .as(bindToLifecycle())
                .subscribe(type -> mChannelListPresenter.loadChannels((ChannelTypeModel) type));
        ((Observable<Object>) channelAdapter.getClickRelay())
                .as(bindToLifecycle())
                .subscribe(event -> ChannelListActivity.returnChannel(this, ((ChannelClickEvent) event).getChannel()));
        ((Observable<Object>) channelAdapter.getRemoveRelay())
                .as(bindToLifecycle())
                .subscribe(channel -> ChannelListActivity.operateChannel(this, (ChannelModel) channel));
        ((Observable<Object>) channelAdapter.getUpRelay())
                .as(bindToLifecycle())
                .subscribe(channel -> mChannelListPresenter.pageType(-1));
        ((Observable<Object>) channelAdapter.getDownRelay())
                .as(bindToLifecycle())
                .subscribe(channel -> mChannelListPresenter.pageType(1));
    }

    @Override
    public void showChannelList(List channels) {
        // selectedIndex picks the row to select from the new list. The same helper serves both the
        // channel list and the type list.
        channelAdapter.setChannels(channels, ChannelListPresenter.selectedIndex(channels));
    }

    @Override
    public void showChannelTypes(List types) {
        // Same rule as the channel list: the presenter's helper decides which category row starts
        // selected.
        channelSelectAdapter.setCategories(types, ChannelListPresenter.selectedIndex(types));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is passed on, and it closes this screen too. A
        // cancelled or empty result leaves the list open.
        ChannelListActivity.passResult(this, resultCode, data);
    }
}
